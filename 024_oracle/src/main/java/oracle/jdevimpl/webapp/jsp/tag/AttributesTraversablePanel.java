/*
 * Edits attribute rows in a six-column table for a wizard page. onEntry rebuilds the table from
 * the String arrays stored in the traversable context. The Add and Remove buttons change rows in
 * place, and onExit checks the names and writes a new list back under the same key. The middle
 * three columns are check boxes in the table but text in the list, so each crossing converts
 * between Boolean and its string form.
 */
package oracle.jdevimpl.webapp.jsp.tag;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.jsp.JspArb;

/**
 * The tag file wizard's attributes page: one row per attribute (name, required, fragment, runtime
 * expression value, type, description), kept as a List of String[6] under ATTRIBUTES_LIST_KEY.
 */
public class AttributesTraversablePanel extends DefaultTraversablePanel implements ActionListener
{
  public static final String ATTRIBUTES_LIST_KEY = "AttributesTraversablePanel.ATTRIBUTES_LIST_KEY";

  /**
   * Starts with zero rows. The header titles come from resource strings in the order name,
   * required, fragment, runtime expression value, type, description.
   */
  private final DefaultTableModel m_Model = new DefaultTableModel(new Object[] {
      JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_NAME_HEADER_TITLE), JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_REQUIRED_HEADER_TITLE), JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_FRAGMENT_HEADER_TITLE),
      JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_RT_EXPRESSION_VALUE_HEADER_TITLE), JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_TYPE_HEADER_TITLE), JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_DESCRIPTION_HEADER_TITLE) }, 0)
  {
    public Class getColumnClass(int column)
    {
      // Columns 1 to 3 report Boolean, so the table draws and edits them as check boxes. For
      // example, column 2 gives Boolean and column 4 gives String.
      return column >= 1 && column <= 3 ? Boolean.class : String.class;
    }
  };
  /**
   * The table views m_Model directly, so every read and write below goes through the model.
   */
  private final JTable m_Table = new JTable(m_Model);
  private final JButton m_Add = new JButton();
  private final JButton m_Remove = new JButton();

  /**
   * The panel listens to both buttons, and actionPerformed tells them apart by the event source.
   */
  public AttributesTraversablePanel()
  {
    setLayout(new BorderLayout(0, 5));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, m_Table, JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_ENTER_ATTRIBUTES_LABEL));
    ResourceUtils.resButton(m_Add, JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_ADD_LABEL));
    ResourceUtils.resButton(m_Remove, JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_REMOVE_LABEL));
    m_Add.addActionListener(this);
    m_Remove.addActionListener(this);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
    buttons.add(m_Add);
    buttons.add(m_Remove);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(m_Table), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  public void onEntry(TraversableContext context)
  {
    // Clearing first stops re-entering the page from stacking a second copy of the rows.
    m_Model.setRowCount(0);
    // A missing key leaves the table empty.
    List attributes = (List) context.get(ATTRIBUTES_LIST_KEY);
    if (attributes != null)
    {
      for (Object o : attributes)
      {
        String[] a = (String[]) o;
        // Each element must be a String[] with at least six entries. Boolean.valueOf is true only
        // for "true" in any case, so null or any other text shows as unchecked.
        m_Model.addRow(new Object[] { a[0], Boolean.valueOf(a[1]), Boolean.valueOf(a[2]),
                                      Boolean.valueOf(a[3]), a[4], a[5] });
      }
    }
  }

  /** Every attribute needs a name without spaces, each name once. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    // Committing an open edit puts the typed value into the model, or the last cell being edited
    // would be read with its old value.
    if (m_Table.isEditing())
      m_Table.getCellEditor().stopCellEditing();
    // A new list is built and the old one in the context is not changed in place.
    List attributes = new ArrayList();
    Set names = new HashSet();
    for (int row = 0; row < m_Model.getRowCount(); row++)
    {
      // The trimmed name is both checked and stored, so " a " is saved as "a".
      String name = _text(row, 0).trim();
      if (name.length() == 0)
        throw new TraversalException(JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTES_MUST_HAVE_NAMES_ERROR));
      if (name.indexOf(' ') != -1)
        throw new TraversalException(JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTE_NAMES_CANNOT_CONTAIN_SPACES_ERROR));
      // Set.add returns false for a name already seen, so comparison is case-sensitive and done
      // after trimming: "a" and " a" clash.
      if (!names.add(name))
        throw new TraversalException(JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTE_NAMES_MUST_BE_UNIQUE_ERROR));
      // Boolean cells turn into "true" or "false" through toString, the same text onEntry reads
      // back.
      attributes.add(new String[] { name, _text(row, 1), _text(row, 2), _text(row, 3),
                                    _text(row, 4), _text(row, 5) });
    }
    // Reached only when every row passes. A rejected row throws first and leaves the earlier list
    // in the context.
    context.put(ATTRIBUTES_LIST_KEY, attributes);
  }

  /** Add appends an attribute under the first free name; Remove drops the selected rows. */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_Add)
    {
      String base = JspArb.getString(JspArb.TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTE_BASE_NAME);
      int n = 1;
      // Counts up from 1 to the first unused suffix. With rows base1 and base2 it picks base3, and
      // with only base2 it picks base1.
      while (_hasName(base + n))
        n++;
      // A new row is not required, not a fragment, takes runtime expressions, and has an empty
      // type and description.
      m_Model.addRow(new Object[] { base + n, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, "", "" });
    }
    else if (e.getSource() == m_Remove)
    {
      int[] rows = m_Table.getSelectedRows();
      // getSelectedRows is ascending, so rows are removed from the highest index down. With rows 1
      // and 3 selected, removing row 1 first would shift the old row 3 to index 2.
      for (int i = rows.length - 1; i >= 0; i--)
        m_Model.removeRow(rows[i]);
    }
  }

  /**
   * Compares the raw cell text without trimming.
   */
  private boolean _hasName(String name)
  {
    for (int row = 0; row < m_Model.getRowCount(); row++)
      if (name.equals(_text(row, 0)))
        return true;
    return false;
  }

  private String _text(int row, int column)
  {
    Object value = m_Model.getValueAt(row, column);
    // Null cells read as "" so callers never see null.
    return value == null ? "" : value.toString();
  }
}
