/*
 * Edits a list of param/value pairs in a two-column Swing table backed by one DefaultTableModel,
 * which is the only state every method shares. setParamValuePairs loads the model, and the Add and
 * Remove buttons change it through actionPerformed. getParamValuePairs reads the rows back as
 * trimmed strings. chechValidation reads them again and throws when a param name repeats, which
 * can happen after in-table edits even though Add refuses duplicates.
 */
package oracle.jdevimpl.webapp.jsp.dtparams;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.jsp.JspArb;

/**
 * The table of a page's design-time request parameters (param and value), with Add (asks the
 * new param's name) and Remove.
 */
public class DTParamsPanel extends JPanel implements ActionListener
{
  /**
   * The model starts with zero rows. Column 0 holds the param and column 1 its value, and _text
   * reads the cells by these indices.
   */
  private final DefaultTableModel m_Model =
    new DefaultTableModel(new Object[] { JspArb.getString(JspArb.DT_PARAMS_PANEL_PARAM_COLUMN_TITLE), JspArb.getString(JspArb.DT_PARAMS_PANEL_VALUE_COLUMN_TITLE) }, 0);
  private final JTable m_Table = new JTable(m_Model);
  private final JButton m_Add = new JButton();
  private final JButton m_Remove = new JButton();

  public DTParamsPanel()
  {
    super(new BorderLayout());
    ResourceUtils.resButton(m_Add, JspArb.getString(JspArb.DT_PARAMS_PANEL_ADD_BUTTON_LABEL));
    ResourceUtils.resButton(m_Remove, JspArb.getString(JspArb.DT_PARAMS_PANEL_REMOVE_BUTTON_LABEL));
    // The panel listens to both buttons itself, and actionPerformed tells them apart by event
    // source.
    m_Add.addActionListener(this);
    m_Remove.addActionListener(this);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_Add);
    buttons.add(m_Remove);
    add(new JScrollPane(m_Table), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  /** Shows the pairs (ParamValuePair). */
  public void setParamValuePairs(List paramValuePairs)
  {
    // Clearing first makes a second call replace the rows rather than append to them. A null list
    // throws NullPointerException at iterator().
    m_Model.setRowCount(0);
    for (Iterator i = paramValuePairs.iterator(); i.hasNext();)
    {
      ParamValuePair pair = (ParamValuePair) i.next();
      m_Model.addRow(new Object[] { pair.getParam(), pair.getValue() });
    }
  }

  /** The pairs (ParamValuePair) as the table holds them, an edit in progress included. */
  public List getParamValuePairs()
  {
    // Committing the open cell editor first moves a value still being typed into the model.
    // Without this step the cell being edited would be read with its old value.
    if (m_Table.isEditing())
      m_Table.getCellEditor().stopCellEditing();
    List pairs = new ArrayList();
    for (int row = 0; row < m_Model.getRowCount(); row++)
      pairs.add(new ParamValuePair(_text(row, 0), _text(row, 1)));
    return pairs;
  }

  /** Refuses a param defined twice. */
  public void chechValidation() throws Exception
  {
    // HashSet.add returns false for a name already seen. With params "a", "b", "a", the third row
    // throws. Names are compared after trimming, so "a" and " a " also clash, as do two blank
    // params.
    Set params = new HashSet();
    for (Iterator i = getParamValuePairs().iterator(); i.hasNext();)
      if (!params.add(((ParamValuePair) i.next()).getParam()))
        throw new Exception(JspArb.getString(JspArb.ADD_DT_PARAM_PANEL_PARAM_ALREADY_DEFINED_ERROR));
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_Add)
    {
      String param = JOptionPane.showInputDialog(this, StringUtils.stripMnemonic(JspArb.getString(JspArb.ADD_DT_PARAM_PANEL_ENTRY_LABEL)),
                                                 JspArb.getString(JspArb.ADD_DT_PARAM_PANEL_DIALOG_TITLE), JOptionPane.PLAIN_MESSAGE);
      // Cancel (a null result) or an all-blank entry adds nothing.
      if (param == null || param.trim().length() == 0)
        return;
      // The trimmed name is checked against every existing param with case-sensitive equals. On a
      // match an error dialog is shown and no row is added.
      for (Iterator i = getParamValuePairs().iterator(); i.hasNext();)
        if (((ParamValuePair) i.next()).getParam().equals(param.trim()))
        {
          JOptionPane.showMessageDialog(this, JspArb.getString(JspArb.ADD_DT_PARAM_PANEL_PARAM_ALREADY_DEFINED_ERROR), JspArb.getString(JspArb.ADD_DT_PARAM_PANEL_DIALOG_TITLE), JOptionPane.ERROR_MESSAGE);
          return;
        }
      // The new row starts with an empty value for the user to fill in the table.
      m_Model.addRow(new Object[] { param.trim(), "" });
    }
    else if (e.getSource() == m_Remove)
    {
      // getSelectedRows is ascending, so rows are removed from the highest index down. Removing a
      // lower row first would shift the later ones. For example, with selection {1,3}, row 3 is
      // removed and then row 1, which are the intended rows.
      int[] rows = m_Table.getSelectedRows();
      for (int i = rows.length - 1; i >= 0; i--)
        m_Model.removeRow(rows[i]);
    }
  }

  /**
   * Reads one cell as trimmed text, turning null into "".
   */
  private String _text(int row, int column)
  {
    Object value = m_Model.getValueAt(row, column);
    return value == null ? "" : value.toString().trim();
  }
}
