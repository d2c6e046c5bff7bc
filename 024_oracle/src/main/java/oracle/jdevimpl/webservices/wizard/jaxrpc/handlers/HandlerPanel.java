// Stand-in for the web service wizards' page of message handlers (its package holds no file of the code base; kept beside the model classes it uses): the handlers every port of the service (or of a client proxy, or one port of the proxy) runs, each with its name, class, initialization parameters, SOAP headers and roles.
package oracle.jdevimpl.webservices.wizard.jaxrpc.handlers;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.xml.namespace.QName;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.webservices.model.Handler;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.webservices.WebServicesArb;

public class HandlerPanel extends DefaultTraversablePanel
{
  /** The page's own copies of the service's handlers, written back to the service on leaving the page. */
  private final DefaultListModel m_rows = new DefaultListModel();
  private final JList m_list = new JList(m_rows);
  private final JTextField m_name = new JTextField();
  private final JTextField m_class = new JTextField();
  private final JTable m_params = table(new int[] { 1116, 1117 });
  private final JTable m_headers = table(new int[] { 1136, 1137 });
  private final JTable m_roles = table(new int[] { 1135 });
  /** The handler whose details the fields and tables show. */
  private Handler m_shown;
  /** The port of a proxy whose handlers the page shows; null: those of the service or proxy. */
  private String m_port;

  /** The page of the handlers of the named port of the proxy being edited. */
  public HandlerPanel(String port)
  {
    this();
    m_port = port;
  }

  public HandlerPanel()
  {
    setLayout(new BorderLayout(0, 6));
    JLabel heading = new JLabel();
    ResourceUtils.resLabel(heading, m_list, WebServicesArb.getString(WebServicesArb.JAX_HANDLERS));
    m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_list.setVisibleRowCount(4);
    m_list.addListSelectionListener(e -> show((Handler) m_list.getSelectedValue()));
    JPanel handlers = new JPanel(new BorderLayout());
    handlers.add(heading, BorderLayout.NORTH);
    handlers.add(new JScrollPane(m_list), BorderLayout.CENTER);
    handlers.add(buttons(1112, 1113, null), BorderLayout.SOUTH);
    add(handlers, BorderLayout.NORTH);

    m_name.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        changedUpdate(e);
      }

      public void removeUpdate(DocumentEvent e)
      {
        changedUpdate(e);
      }

      /** The list shows the name as it is typed. */
      public void changedUpdate(DocumentEvent e)
      {
        if (m_shown != null)
        {
          m_shown.setName(m_name.getText().trim());
          m_list.repaint();
        }
      }
    });
    JPanel fields = new JPanel(new GridLayout(0, 1, 0, 2));
    field(fields, m_name, 1114);
    field(fields, m_class, 1115);
    JPanel details = new JPanel(new BorderLayout());
    details.add(fields, BorderLayout.NORTH);
    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_DETAILS_TAB), details);
    tabs.addTab(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_INIT_PARAM_DETAILS), list(m_params, 1120, 1118, 1119));
    tabs.addTab(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_SOAP_HEADER_DETAILS), list(m_headers, 1121, 1125, 1127));
    tabs.addTab(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_SOAP_ROLE_DETAILS), list(m_roles, 1122, 1126, 1128));
    tabs.setBorder(BorderFactory.createTitledBorder(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_DETAILS)));
    add(tabs, BorderLayout.CENTER);
    show(null);
  }

  /** A table of editable text cells with the given column headings. */
  private static JTable table(int[] headings)
  {
    String[] names = new String[headings.length];
    for (int i = 0; i < names.length; i++)
      names[i] = StringUtils.stripMnemonic(WebServicesArb.getString(headings[i]));
    JTable table = new JTable(new DefaultTableModel(names, 0));
    table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    return table;
  }

  private static void field(JPanel panel, JTextField field, int label)
  {
    JLabel l = new JLabel();
    ResourceUtils.resLabel(l, field, WebServicesArb.getString(label));
    panel.add(l);
    panel.add(field);
  }

  /** A labelled table with its Add... and Remove buttons. */
  private JPanel list(JTable table, int label, int add, int remove)
  {
    JPanel panel = new JPanel(new BorderLayout());
    JLabel l = new JLabel();
    ResourceUtils.resLabel(l, table, WebServicesArb.getString(label));
    panel.add(l, BorderLayout.NORTH);
    panel.add(new JScrollPane(table), BorderLayout.CENTER);
    panel.add(buttons(add, remove, table), BorderLayout.SOUTH);
    return panel;
  }

  /** Add... and Remove of the handlers (table null) or of a table's rows. */
  private JPanel buttons(int add, int remove, final JTable table)
  {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
    JButton addButton = new JButton();
    ResourceUtils.resButton(addButton, WebServicesArb.getString(add));
    JButton removeButton = new JButton();
    ResourceUtils.resButton(removeButton, WebServicesArb.getString(remove));
    if (table == null)
    {
      addButton.addActionListener(e -> addHandler());
      removeButton.addActionListener(e -> removeHandler());
    }
    else
    {
      addButton.addActionListener(e -> {
        stopEditing();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addRow(new Object[model.getColumnCount()]);
        int row = model.getRowCount() - 1;
        table.changeSelection(row, 0, false, false);
        table.editCellAt(row, 0);
        table.requestFocusInWindow();
      });
      removeButton.addActionListener(e -> {
        stopEditing();
        int[] rows = table.getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--)
          ((DefaultTableModel) table.getModel()).removeRow(rows[i]);
      });
    }
    panel.add(addButton);
    panel.add(removeButton);
    return panel;
  }

  /** A new handler, named Handler and a number the others do not use, selected for its details. */
  private void addHandler()
  {
    store();
    int n = m_rows.size() + 1;
    for (int i = 0; i < m_rows.size(); i++)
      if (("Handler" + n).equals(((Handler) m_rows.get(i)).getName()))
      {
        n++;
        i = -1;
      }
    Handler handler = new Handler();
    handler.setName("Handler" + n);
    m_rows.addElement(handler);
    m_list.setSelectedValue(handler, true);
    m_class.requestFocusInWindow();
  }

  private void removeHandler()
  {
    int index = m_list.getSelectedIndex();
    if (index < 0)
      return;
    m_shown = null;
    m_rows.remove(index);
    if (m_rows.size() > 0)
      m_list.setSelectedIndex(Math.min(index, m_rows.size() - 1));
    else
      show(null);
  }

  private void stopEditing()
  {
    JTable[] tables = { m_params, m_headers, m_roles };
    for (int i = 0; i < tables.length; i++)
      if (tables[i].isEditing())
        tables[i].getCellEditor().stopCellEditing();
  }

  /** The fields and tables show the handler (empty and disabled for none); the one shown before keeps what they held. */
  private void show(Handler handler)
  {
    store();
    m_shown = handler;
    DefaultTableModel params = (DefaultTableModel) m_params.getModel();
    DefaultTableModel headers = (DefaultTableModel) m_headers.getModel();
    DefaultTableModel roles = (DefaultTableModel) m_roles.getModel();
    params.setRowCount(0);
    headers.setRowCount(0);
    roles.setRowCount(0);
    m_name.setText(handler == null ? "" : handler.getName());
    m_class.setText(handler == null ? "" : handler.getClassName());
    if (handler != null)
    {
      Properties init = handler.getInitParams();
      for (Iterator it = init.keySet().iterator(); it.hasNext(); )
      {
        String name = (String) it.next();
        params.addRow(new Object[] { name, init.getProperty(name) });
      }
      QName[] qnames = handler.getHeaders();
      for (int i = 0; i < qnames.length; i++)
        headers.addRow(new Object[] { qnames[i].getNamespaceURI(), qnames[i].getLocalPart() });
      String[] names = handler.getRoles();
      for (int i = 0; i < names.length; i++)
        roles.addRow(new Object[] { names[i] });
    }
    JComponent[] parts = { m_name, m_class, m_params, m_headers, m_roles };
    for (int i = 0; i < parts.length; i++)
      parts[i].setEnabled(handler != null);
  }

  /** The handler shown takes what the fields and tables hold; rows without a name (a local name for a header) are left out. */
  private void store()
  {
    if (m_shown == null)
      return;
    stopEditing();
    m_shown.setName(m_name.getText().trim());
    m_shown.setClassName(m_class.getText().trim());
    Properties init = new Properties();
    for (int i = 0; i < m_params.getRowCount(); i++)
      if (cell(m_params, i, 0).length() > 0)
        init.setProperty(cell(m_params, i, 0), cell(m_params, i, 1));
    m_shown.setInitParams(init);
    java.util.List qnames = new java.util.ArrayList();
    for (int i = 0; i < m_headers.getRowCount(); i++)
      if (cell(m_headers, i, 1).length() > 0)
        qnames.add(new QName(cell(m_headers, i, 0), cell(m_headers, i, 1)));
    m_shown.setHeaders((QName[]) qnames.toArray(new QName[qnames.size()]));
    java.util.List names = new java.util.ArrayList();
    for (int i = 0; i < m_roles.getRowCount(); i++)
      if (cell(m_roles, i, 0).length() > 0)
        names.add(cell(m_roles, i, 0));
    m_shown.setRoles((String[]) names.toArray(new String[names.size()]));
    m_list.repaint();
  }

  private static String cell(JTable table, int row, int column)
  {
    Object value = table.getValueAt(row, column);
    return value == null ? "" : value.toString().trim();
  }

  /** One row a handler of the service (proxy, port); the first one's details show. */
  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    m_shown = null;
    m_rows.clear();
    List handlers = handlers(context);
    if (handlers != null)
      for (Iterator it = handlers.iterator(); it.hasNext(); )
      {
        Handler h = (Handler) it.next();
        Handler copy = Handler.copyFrom(h);
        copy.setRoles(h.getRoles());
        m_rows.addElement(copy);
      }
    if (m_rows.size() > 0)
      m_list.setSelectedIndex(0);
    else
      show(null);
  }

  /** Each handler needs a name and a class; the service's (proxy's, port's) handlers become those of the page. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    store();
    List rows = new java.util.ArrayList();
    for (int i = 0; i < m_rows.size(); i++)
    {
      Handler h = (Handler) m_rows.get(i);
      if (h.getName() == null || h.getName().length() == 0 || h.getClassName() == null || h.getClassName().length() == 0)
      {
        // Back (direction 2) leaves the page unchecked, keeping the handlers that would pass
        if (context.getDirection() == 2)
          continue;
        m_list.setSelectedIndex(i);
        throw new TraversalException("Each handler needs a " + StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_NAME))
                                     + " and a " + StringUtils.stripMnemonic(WebServicesArb.getString(WebServicesArb.JAX_HANDLER_CLASS)) + ".",
                                     WebServicesArb.getString(WebServicesArb.JAX_HANDLERS_TITLE));
      }
      rows.add(h);
    }
    WebService service = (WebService) context.get(WebService.class.getName());
    WebServiceProxy proxy = (WebServiceProxy) context.get(WebServiceProxy.class.getName());
    if (service != null)
    {
      service.removeAllHandlers();
      for (int i = 0; i < rows.size(); i++)
        service.addHandler((Handler) rows.get(i));
    }
    else if (proxy != null && m_port != null)
      proxy.getPort(m_port).setHandlers(rows);
    else if (proxy != null)
      proxy.setHandlers(rows);
    super.onExit(context);
  }

  /** The handlers of the service, of the proxy or of the proxy's port edited; null for none. */
  private List handlers(TraversableContext context)
  {
    WebService service = (WebService) context.get(WebService.class.getName());
    WebServiceProxy proxy = (WebServiceProxy) context.get(WebServiceProxy.class.getName());
    if (service != null)
      return service.getHandlers();
    if (proxy != null)
      return m_port != null ? proxy.getPort(m_port).getHandlers() : proxy.getHandlers();
    return null;
  }
}
