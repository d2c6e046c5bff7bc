package oracle.jdevimpl.webservices.tcpmonitor.preferences;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorLifecycleListener;

/**
 * The quick way to add a listener to the packet monitor from its tool bar: asks for the port to
 * listen on and, when requests are to be forwarded, the URL to send them to; the new listener is
 * added to the configured monitors ("packet-monitor-prefs") and the life cycle listener is told
 * that the definitions changed.
 */
public final class TCPMonitorQuickPrefs
{
  private PacketMonitorLifecycleListener m_listener;

  public void setLifecycleListener(PacketMonitorLifecycleListener listener)
  {
    m_listener = listener;
  }

  public void showDialog(Component parent)
  {
    TCPMonitorOptions options = new TCPMonitorOptions();
    JTextField port = new JTextField(options.getTunnelPort(), 6);
    JCheckBox forward = new JCheckBox("Forward requests to URL:");
    JTextField url = new JTextField(20);
    JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
    panel.add(new JLabel("Listen on port:"));
    panel.add(port);
    panel.add(forward);
    panel.add(url);
    if (JOptionPane.showConfirmDialog(parent, panel, "New Listener", JOptionPane.OK_CANCEL_OPTION,
                                      JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
      return;
    options.setTunnelPort(port.getText().trim());
    if (forward.isSelected())
    {
      options.setIsForwardProxy(Boolean.TRUE);
      options.setForwardedURL(url.getText().trim());
    }
    addMonitor(options);
  }

  /** Adds options to the configured monitors unless one listens on the same host and port. */
  void addMonitor(TCPMonitorOptions options)
  {
    PacketMonitorPreferences prefs =
      (PacketMonitorPreferences) Ide.getSettings().getData("packet-monitor-prefs");
    if (prefs == null)
    {
      prefs = new PacketMonitorPreferences();
      Ide.getSettings().setData("packet-monitor-prefs", prefs);
    }
    for (Object o : prefs.getPacketMonitorOptions())
      if (o.toString().equals(options.toString()))
        return;
    prefs.getPacketMonitorOptions().add(options);
    if (m_listener != null)
      m_listener.monitorDefinitionsChanged(prefs);
  }
}
