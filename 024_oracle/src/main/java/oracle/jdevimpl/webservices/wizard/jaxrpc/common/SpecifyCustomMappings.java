// Stand-in for the web service wizards' page of custom type mappings (its package holds no file of the code base; kept beside the model classes it uses): the XML types the service maps to Java classes of its own, each with its serializer.
package oracle.jdevimpl.webservices.wizard.jaxrpc.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.xml.namespace.QName;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.webservices.model.CustomTypeMapping;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.webservices.WebServicesArb;

public class SpecifyCustomMappings extends DefaultTraversablePanel
{
  /** XML type ({namespace}local name, or a local name), Java class, serializer class: a row a mapping. */
  private final DefaultTableModel m_rows = new DefaultTableModel(new String[] {
    WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS_XML_TYPE), WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS_JAVA_CLASS), WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS_SERIALIZER_CLASS) }, 0);
  private final JTable m_table = new JTable(m_rows);

  /** topDown: the page of the wizard of a service from a WSDL (false in the Java class's wizard and the editor); the page works alike in both. */
  public SpecifyCustomMappings(Boolean topDown)
  {
    setLayout(new BorderLayout(0, 6));
    m_table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    JPanel top = new JPanel(new BorderLayout(0, 6));
    // the hint wraps at the page's width
    top.add(new JLabel(WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS_HINT_TEXT).replaceFirst("<html>", "<html><body style='width: 420px'>")), BorderLayout.NORTH);
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, m_table, WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS));
    top.add(label, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(m_table), BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
    JButton add = new JButton();
    ResourceUtils.resButton(add, WebServicesArb.getString(WebServicesArb.ADD_MAPPING_BUTTON));
    add.addActionListener(e -> {
      stopEditing();
      m_rows.addRow(new Object[3]);
      int row = m_rows.getRowCount() - 1;
      m_table.changeSelection(row, 0, false, false);
      m_table.editCellAt(row, 0);
      m_table.requestFocusInWindow();
    });
    JButton remove = new JButton();
    ResourceUtils.resButton(remove, WebServicesArb.getString(WebServicesArb.REMOVE_MAPPING_BUTTON));
    remove.addActionListener(e -> {
      stopEditing();
      int[] rows = m_table.getSelectedRows();
      for (int i = rows.length - 1; i >= 0; i--)
        m_rows.removeRow(rows[i]);
    });
    buttons.add(add);
    buttons.add(remove);
    add(buttons, BorderLayout.SOUTH);
  }

  private void stopEditing()
  {
    if (m_table.isEditing())
      m_table.getCellEditor().stopCellEditing();
  }

  /** One row a mapping of the service (or proxy). */
  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    m_rows.setRowCount(0);
    CustomTypeMapping[] mappings = service(context) != null ? service(context).getCustomTypeMappings() : proxy(context).getCustomTypeMappings();
    for (int i = 0; i < mappings.length; i++)
      m_rows.addRow(new Object[] { mappings[i].getQName().toString(), mappings[i].getJavaClass(), mappings[i].getSerializerClass() });
  }

  /** Each mapping needs an XML type and a Java class; the service's (or proxy's) mappings become those of the page. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    stopEditing();
    java.util.List kept = new java.util.ArrayList();
    for (int i = 0; i < m_rows.getRowCount(); i++)
    {
      String type = cell(i, 0);
      // Back (direction 2) leaves the page unchecked, keeping the rows that would pass
      if (context.getDirection() == 2 && (type.length() == 0 || type.endsWith("}") || (type.startsWith("{") && type.indexOf('}') < 2) || cell(i, 1).length() == 0))
        continue;
      if (type.length() == 0 || type.endsWith("}") || (type.startsWith("{") && type.indexOf('}') < 2))
        throw new TraversalException(WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS_NO_QNAME), WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS_TITLE));
      if (cell(i, 1).length() == 0)
        throw new TraversalException(WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS_NO_CLASS), WebServicesArb.getString(WebServicesArb.CUSTOM_DATA_MAPPINGS_TITLE));
      CustomTypeMapping mapping = new CustomTypeMapping();
      mapping.setQName(QName.valueOf(type));
      mapping.setJavaClass(cell(i, 1));
      mapping.setSerializerClass(cell(i, 2).length() == 0 ? null : cell(i, 2));
      kept.add(mapping);
    }
    CustomTypeMapping[] mappings = (CustomTypeMapping[]) kept.toArray(new CustomTypeMapping[kept.size()]);
    if (service(context) != null)
      service(context).setCustomTypeMappings(mappings);
    else
      proxy(context).setCustomTypeMappings(mappings);
    super.onExit(context);
  }

  private String cell(int row, int column)
  {
    Object value = m_rows.getValueAt(row, column);
    return value == null ? "" : value.toString().trim();
  }

  private static WebService service(TraversableContext context)
  {
    return (WebService) context.get(WebService.class.getName());
  }

  /** The proxy whose mappings the page edits, when it edits no service's. */
  private static WebServiceProxy proxy(TraversableContext context)
  {
    return (WebServiceProxy) context.get(WebServiceProxy.class.getName());
  }
}
