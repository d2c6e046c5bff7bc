package oracle.jdevimpl.xml.xdk.xpath;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The page of the XPath search dialog: the expression, and the namespace prefixes it uses with
 * their URIs (one row each; rows left blank are ignored by the search).
 */
class XPathPanel extends JPanel
{
  private static final int NAMESPACE_ROWS = 4;

  private final JTextField xpathFld = new JTextField(40);
  private final DefaultTableModel namespaces =
    new DefaultTableModel(new Object[] { "Prefix", "Namespace URI" }, NAMESPACE_ROWS);
  private final JTable namespaceTable = new JTable(namespaces);

  XPathPanel()
  {
    super(new BorderLayout(0, 6));
    JPanel expression = new JPanel(new BorderLayout(0, 2));
    JLabel label = new JLabel("XPath expression:");
    label.setLabelFor(xpathFld);
    expression.add(label, BorderLayout.NORTH);
    expression.add(xpathFld, BorderLayout.CENTER);
    add(expression, BorderLayout.NORTH);
    JScrollPane scroll = new JScrollPane(namespaceTable);
    scroll.setPreferredSize(new java.awt.Dimension(400, 100));
    add(scroll, BorderLayout.CENTER);
  }

  JTextField getXpathFld()
  {
    return xpathFld;
  }

  /** The namespace URIs of the rows, in step with getNsPrefix; null when no row names one. */
  String[] getNsURI()
  {
    return column(1);
  }

  String[] getNsPrefix()
  {
    return column(0);
  }

  /** The column's cells of the rows whose URI is not blank (an edit in progress is taken first). */
  private String[] column(int col)
  {
    if (namespaceTable.isEditing())
      namespaceTable.getCellEditor().stopCellEditing();
    java.util.List values = new java.util.ArrayList();
    for (int row = 0; row < namespaces.getRowCount(); row++)
    {
      Object uri = namespaces.getValueAt(row, 1);
      if (uri != null && uri.toString().trim().length() > 0)
      {
        Object value = namespaces.getValueAt(row, col);
        values.add(value == null ? "" : value.toString().trim());
      }
    }
    return values.isEmpty() ? null : (String[]) values.toArray(new String[values.size()]);
  }
}
