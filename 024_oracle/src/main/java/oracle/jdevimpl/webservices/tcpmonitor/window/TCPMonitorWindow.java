package oracle.jdevimpl.webservices.tcpmonitor.window;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import oracle.ide.docking.DockableWindow;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;

/**
 * The packet monitor's dockable window, one per IDE: it shows the model the monitors record
 * into.
 */
public final class TCPMonitorWindow extends DockableWindow
{
  private static TCPMonitorWindow s_instance;

  private final PacketMonitorModel m_model;
  private final JPanel m_gui = new JPanel(new BorderLayout());

  private TCPMonitorWindow(PacketMonitorModel model)
  {
    super("TCPPacketMonitor");
    m_model = model;
  }

  /**
   * The window, made for model on first use. A null model (callers that only need the window)
   * gives a window over a new, empty model when none exists yet.
   */
  public static synchronized TCPMonitorWindow getInstance(PacketMonitorModel model)
  {
    if (s_instance == null)
      s_instance = new TCPMonitorWindow(model != null ? model : new PacketMonitorModel());
    return s_instance;
  }

  public static TCPMonitorWindow getInstance()
  {
    return getInstance(null);
  }

  public PacketMonitorModel getModel()
  {
    return m_model;
  }

  public Component getGUI()
  {
    return m_gui;
  }
}
