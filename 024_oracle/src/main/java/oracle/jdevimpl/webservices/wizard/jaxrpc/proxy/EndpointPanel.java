/*
 * Shows one row per port of the proxy found in the context and lets the user edit each port's
 * endpoint URL. onEntry rebuilds the rows from the ports. onExit parses every row and only then
 * sets the endpoints, so the proxy changes only when all rows are valid.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.proxy;

import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.webservices.WebServicesArb;

/**
 * The proxy wizard's "Port Endpoints" page, also shown alone to change a proxy's endpoints: one
 * row per port of the proxy, whose endpoint URL can be edited. The proxy is found in the context
 * under the WebServiceProxy class name.
 */
public class EndpointPanel extends DefaultTraversablePanel
{
  private final DefaultTableModel m_ports = new DefaultTableModel(
    new Object[] { WebServicesArb.getString(WebServicesArb.PORT_NAME_HEADING),
                   WebServicesArb.getString(WebServicesArb.ENDPOINT_URL_HEADING) }, 0)
  {
    public boolean isCellEditable(int row, int column)
    {
      // Only the URL column is editable; the port names must stay as read because onExit looks up
      // each port by its name.
      return column == 1;
    }
  };

  private final JTable m_table = new JTable(m_ports);

  public EndpointPanel()
  {
    super();
    setLayout(new BorderLayout(0, 6));
    JTextArea hint = new JTextArea(WebServicesArb.getString(WebServicesArb.PROXY_ENDPOINT_HINT_LABEL));
    hint.setEditable(false);
    hint.setLineWrap(true);
    hint.setWrapStyleWord(true);
    hint.setOpaque(false);
    add(hint, BorderLayout.NORTH);
    add(new JScrollPane(m_table), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    // Rows from an earlier visit are dropped before the ports are read again; a port without an
    // endpoint shows an empty cell.
    m_ports.setRowCount(0);
    List ports = getModel(context).getPorts();
    for (int i = 0; i < ports.size(); i++)
    {
      ProxyPort port = (ProxyPort) ports.get(i);
      URL endpoint = port.getEndpoint();
      m_ports.addRow(new Object[] { port.getName(), endpoint == null ? "" : endpoint.toString() });
    }
  }

  /**
   * Every port needs a valid endpoint URL; the URLs are set on the ports only when all are valid.
   */
  public void onExit(TraversableContext context) throws TraversalException
  {
    if (m_table.isEditing())
    {
      // A cell still being edited keeps its text in the editor, not the model; stopping the edit
      // commits it, so the check below sees what was typed.
      m_table.getCellEditor().stopCellEditing();
    }
    WebServiceProxy proxy = getModel(context);
    URL[] endpoints = new URL[m_ports.getRowCount()];
    for (int row = 0; row < endpoints.length; row++)
    {
      String port = (String) m_ports.getValueAt(row, 0);
      Object value = m_ports.getValueAt(row, 1);
      String text = value == null ? "" : value.toString().trim();
      // Blank or whitespace-only text fails with the port's name in the message.
      if (text.length() == 0)
      {
        throw new TraversalException(MessageFormat.format(
          WebServicesArb.getString(WebServicesArb.ENDPOINT_URL_MISSING), new Object[] { port }));
      }
      try
      {
        // Text the URL class cannot parse, such as text with no protocol, fails with both the text
        // and the port in the message.
        endpoints[row] = new URL(text);
      }
      catch (MalformedURLException e)
      {
        throw new TraversalException(MessageFormat.format(
          WebServicesArb.getString(WebServicesArb.ENDPOINT_URL_INVALID), new Object[] { text, port }));
      }
    }
    // Reached only when every row parsed, so a failure leaves all ports as they were.
    for (int row = 0; row < endpoints.length; row++)
    {
      proxy.getPort((String) m_ports.getValueAt(row, 0)).setEndpoint(endpoints[row]);
    }
    super.onExit(context);
  }

  private static WebServiceProxy getModel(TraversableContext context)
  {
    return (WebServiceProxy) context.get(WebServiceProxy.class.getName());
  }
}
