/*
 * onEntry takes the page Document and the template chosen on the previous page from the context
 * and rebuilds the table on each entry. The page's region names come from DOM comment nodes, while
 * the template's come from its text via TemplateGenerationWorker.getRegionNames. onExit commits
 * any open edit and stores row name to target as a HashMap. The target "unresolved" is the same
 * string that TemplateGenerationWorker.generate skips.
 */
package oracle.jdevimpl.webapp.template.wizards.panels;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.template.TemplateArb;
import oracle.jdevimpl.webapp.template.TemplateUtils;
import oracle.jdevimpl.webapp.template.wizards.ApplyTemplateWizard;
import oracle.jdevimpl.webapp.template.wizards.TemplateGenerationWorker;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The Apply Template wizard's second page: for each editable region of the page (its body,
 * "BodyContent", when it has none) the region of the chosen template its text moves to; a
 * region of the same name is taken, a region the template lacks goes to the template's first
 * region until the user picks another ("unresolved": its text is dropped). The choice is kept as
 * "Er2NewErMap".
 */
public class ApplyTemplateRegionsPanel extends DefaultTraversablePanel
{
  public static final String REGION_MAP_KEY = "Er2NewErMap";
  private static final String BODY_CONTENT = "BodyContent";
  private static final String UNRESOLVED = "unresolved";

  /**
   * Rows are page region to target; only the target column can be edited.
   */
  private final DefaultTableModel _model =
    new DefaultTableModel(new Object[] { TemplateArb.getString(69), TemplateArb.getString(71) }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        return column == 1;
      }
    };
  private final JTable _table = new JTable(_model);
  /**
   * One combo box serves as the editor for every row, and its items are refilled on each entry.
   */
  private final JComboBox _targets = new JComboBox();

  public ApplyTemplateRegionsPanel()
  {
    setLayout(new BorderLayout(0, 5));
    _table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(_targets));
    add(new JLabel(TemplateArb.getString(67)), BorderLayout.NORTH);
    add(new JScrollPane(_table), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext context)
  {
    List pageRegions = getPageRegions((Document) context.get(ApplyTemplateWizard.TEMPLATE_DOCUMENT_KEY));
    XMLSourceNode template = (XMLSourceNode) context.get(ApplyTemplateSelectionPanel.SELECTED_TEMPLATE_KEY);
    // With no template, the combo box holds only "unresolved", and every row targets it.
    List templateRegions = template == null ? new ArrayList() : TemplateGenerationWorker.getRegionNames(text(template));
    _targets.removeAllItems();
    for (int i = 0; i < templateRegions.size(); i++)
      _targets.addItem(templateRegions.get(i));
    _targets.addItem(UNRESOLVED);
    // Re-entering the page rebuilds all rows, so choices made on an earlier visit are replaced by
    // the defaults.
    _model.setRowCount(0);
    for (int i = 0; i < pageRegions.size(); i++)
    {
      Object region = pageRegions.get(i);
      // For example, page regions header and main with template regions main and footer both go to
      // main; generate then joins their text in page order.
      Object target = templateRegions.contains(region) ? region
        : templateRegions.isEmpty() ? UNRESOLVED : templateRegions.get(0);
      _model.addRow(new Object[] { region, target });
    }
  }

  public void onExit(TraversableContext context)
  {
    // Commits a choice still open in the combo box; without this, the last edit would be missing
    // from the map.
    if (_table.getCellEditor() != null)
      _table.getCellEditor().stopCellEditing();
    HashMap map = new HashMap();
    for (int i = 0; i < _model.getRowCount(); i++)
      map.put(_model.getValueAt(i, 0), _model.getValueAt(i, 1));
    context.put(REGION_MAP_KEY, map);
  }

  /** The names of the page's editable regions, in page order; "BodyContent" without any. */
  static List getPageRegions(Document page)
  {
    List names = new ArrayList();
    if (page != null)
      collectRegions(page, names);
    // This is the fallback when the Document is null or has no region begin comment.
    if (names.isEmpty())
      names.add(BODY_CONTENT);
    return names;
  }

  private static void collectRegions(Node node, List names)
  {
    // Depth-first in document order; only begin comments are read, and end comments are ignored.
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.COMMENT_NODE)
      {
        String data = ((Comment) child).getData();
        if (TemplateUtils.isTemplateEditableRegionBegin(data))
        {
          String name = TemplateUtils.getEditableRegionName(data);
          // A null name is skipped, and a repeated name is kept once at its first place, so the
          // map keys are unique.
          if (name != null && !names.contains(name))
            names.add(name);
        }
      }
      else
        collectRegions(child, names);
    }
  }

  private static String text(XMLSourceNode node)
  {
    TextBuffer buffer = node.acquireTextBuffer();
    // With no buffer there is no text, so the template has no regions.
    if (buffer == null)
      return "";
    try
    {
      return buffer.getString(0, buffer.getLength());
    }
    finally
    {
      node.releaseTextBuffer();
    }
  }
}
