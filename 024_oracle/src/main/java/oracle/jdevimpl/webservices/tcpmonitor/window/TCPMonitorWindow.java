package oracle.jdevimpl.webservices.tcpmonitor.window;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JSplitPane;

import javax.swing.JPanel;

import oracle.ide.docking.DockableWindow;
import oracle.jdevimpl.webservices.WebServicesArb;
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
    {
      s_instance = new TCPMonitorWindow(model != null ? model : new PacketMonitorModel());
      // The panels are made once the instance is known: they look the window up while they are
      // built.
      s_instance.initUI();
    }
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

  /** The window's name, as its View menu item reads it (the Http Analyzer). */
  public String getTabName()
  {
    return WebServicesArb.getString(WebServicesArb.TCP_PACKET_MON);
  }

  private PacketMonitorToolbar m_toolbar;
  private PacketHistoryPanel m_historyPanel;
  private PacketDataPanel m_dataPanel;
  private Component m_activePanel;

  /**
   * The tool bar above the history of relayed exchanges, with the request and response of the
   * selected exchange below.
   */
  private void initUI()
  {
    m_toolbar = new PacketMonitorToolbar(m_model);
    m_historyPanel = new PacketHistoryPanel(m_model);
    m_dataPanel = new PacketDataPanel(m_model);
    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_historyPanel, m_dataPanel);
    split.setResizeWeight(0.3);
    m_gui.add(m_toolbar, BorderLayout.NORTH);
    m_gui.add(split, BorderLayout.CENTER);
    m_activePanel = m_dataPanel;
  }

  public PacketMonitorToolbar getMonitorToolbar()
  {
    return m_toolbar;
  }

  public PacketHistoryPanel getHistoryPanel()
  {
    return m_historyPanel;
  }

  public PacketDataPanel getDataPanel()
  {
    return m_dataPanel;
  }

  /** The panel the user works in: the history or the data panel. */
  public Component getActivePanel()
  {
    return m_activePanel;
  }

  public void setHistoryPanelActive()
  {
    m_activePanel = m_historyPanel;
    m_historyPanel.m_table.requestFocusInWindow();
  }

  public void setDataPanelActive()
  {
    m_activePanel = m_dataPanel;
    m_dataPanel.requestFocusInWindow();
  }
}
