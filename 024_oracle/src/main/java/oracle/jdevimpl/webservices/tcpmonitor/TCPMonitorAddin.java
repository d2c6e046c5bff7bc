/*
 * Hooks the packet monitor into the IDE: initialize builds the shared PacketMonitorModel, creates
 * the toggle action with this class as its controller, loads keyboard accelerators, stores default
 * settings, registers two preference pages, registers itself as the dock factory for the monitor
 * window, adds a View menu item and adds itself as an exit hook. install, getDockable and
 * handleEvent all obtain the window through TCPMonitorWindow.getInstance(m_model), so they rely on
 * initialize having assigned the model. On shutdown it asks the monitor thread, if one was set, to
 * restore proxy settings.
 */
package oracle.jdevimpl.webservices.tcpmonitor;

import java.awt.Component;

import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockingParam;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.layout.ViewId;
import oracle.ide.panels.Navigable;
import oracle.ide.util.GraphicsUtils;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.analyzer.preferences.AnalyzerOptions;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.PacketMonitorPreferences;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;

public final class TCPMonitorAddin implements DockableFactory, ShutdownHook,
                                              Addin, Controller {
  /**
   * Static, so the id is looked up or created once from the localized monitor title; initialize
   * builds the toggle action from it.
   */
  public static final int m_toggleCmdId
    = Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCP_PACKET_MON));
  /**
   * Assigned only from outside through setTCPMonitorThread; shutdown skips it while it is null.
   */
  private TCPPacketMonitor m_monitorThread;
  private IdeAction m_toggleAction;
  /**
   * Created in initialize and passed to every TCPMonitorWindow.getInstance call in this class.
   */
  private PacketMonitorModel m_model;
  
  /**
   * @return the m_monitorThread
   */
  public TCPPacketMonitor getTCPMonitorThread() {
    return m_monitorThread;
  }
  
  /** Sets the m_monitorThread to the argument.
   * @param monitorThread the m_monitorThread to set;
   */
  public void setTCPMonitorThread(TCPPacketMonitor monitorThread) {
    m_monitorThread = monitorThread;
  }


  
  public TCPMonitorAddin() {
  }
  
  public void install() {
    // Uses the same getInstance call as getDockable and handleEvent, so all three refer to the
    // window that getInstance provides for this model.
    Dockable logWnd = TCPMonitorWindow.getInstance(m_model);
    DockStation ds = DockStation.getDockStation();
    DockingParam dockingParam = new DockingParam();
    dockingParam.setPosition(3);
    ds.dock( logWnd, dockingParam);
   }


  /**
   * Returns the same window for any ViewId; the id is not examined.
   */
  public Dockable getDockable(ViewId viewId) {
    return TCPMonitorWindow.getInstance(m_model);
  }

  
  public boolean handleEvent(IdeAction action, Context context) {
    // Actions other than the toggle action skip straight to the return.
    if (action == m_toggleAction) {
      
      // make the window visible, then focus it if it is not
      //   currently focused.
      
      DockStation ds = DockStation.getDockStation();
      Dockable dock = TCPMonitorWindow.getInstance(m_model);
      ds.setDockableVisible(dock, true);  
      
      // The window is made visible first, so the focus check and focus request below act on a
      // shown component.
      Component tcpWindow = TCPMonitorWindow.getInstance
                                                    (m_model).getGUI();
      boolean hasFocus = tcpWindow.hasFocus();
      
      if(! hasFocus)
        GraphicsUtils.focusComponentOrChild(tcpWindow);
    }
    
    // Returns true for every action, whether or not it was the toggle action.
    return true;
  }

  public boolean update(IdeAction action, Context context)
  {
    // Returns false for every action and context, and changes no state.
    return false;
  }
  
  public void initialize() {
    
    m_model = new PacketMonitorModel();
  
    m_toggleAction = IdeAction.get(m_toggleCmdId, null,
                                   WebServicesArb.getString(WebServicesArb.TCP_PACKET_MON),
                                   IdeMainWindow.ACTION_CATEGORY_VIEW,
                                   WebServicesArb.getInteger(WebServicesArb.TCP_PACKET_MON_MNEM),
                                   WebServicesArb.getInstance(),
                                   15,
                                   null, true);
        
    // Routes the toggle action's events to handleEvent and update on this instance.
    m_toggleAction.addController(this);
    
    // add the keystroke accelerators for the tcp monitor window
    KeyStrokeContextRegistry keyStrokeContextRegistry
      = Ide.getKeyStrokeContextRegistry();
  
    keyStrokeContextRegistry.addAcceleratorDefinitionFile(getClass().getClassLoader(),
                                                          "oracle/jdevimpl/webservices/tcpmonitor/accelerators.xml");
  
    ClientSetting settings = ClientSetting.findOrCreate("oracle.j2ee");
    // Defaults are stored only when the key is absent, so preferences already saved under
    // "oracle.j2ee" are kept.
    if (!settings.hasData("packet-monitor-prefs"))
      settings.putData("packet-monitor-prefs", new PacketMonitorPreferences(true));
    if (!settings.hasData("wsi-analyzer-options"))
      settings.putData("wsi-analyzer-options", new AnalyzerOptions());
  
    // Register the new property pages
    String key = WebServicesArb.getString(WebServicesArb.TCP_PACKET_MON);
    // The panel class is cached in a static field, so later initialize calls reuse it instead of
    // loading it again.
    Class panelClass = tcpMonitorPanelClass;
    if (panelClass == null)
      panelClass =
          tcpMonitorPanelClass =
              loadClass("oracle.jdevimpl.webservices.tcpmonitor.preferences.TCPMonitorPanel");
    ClientSetting.registerUI(new Navigable(key, panelClass));

    key = WebServicesArb.getString(WebServicesArb.WSI_ANALYZER_SETTINGS);
    panelClass = analyzerPanelClass;
    if (panelClass == null)
      panelClass =
          analyzerPanelClass =
              loadClass("oracle.jdevimpl.webservices.analyzer.preferences.AnalyzerPanel");
    ClientSetting.registerUI(new Navigable(key, panelClass));

    // Under the key "TCPPacketMonitor", the dock station can ask getDockable for the window.
    DockStation.getDockStation().registerDockableFactory("TCPPacketMonitor",
                                                         this);

    // add this item to the "View -> Debug / Run" section

    Menubar menubar = Ide.getMenubar();
    JMenuItem toggleBar = menubar.createMenuItem(m_toggleAction, JDeveloperMenuConstants.WEIGHT_VIEW_TCP_PACKET_MONITOR);
    // Places the item in the Debug / Run section of the View menu, ordered by the given weight.
    menubar.add(toggleBar, MenuManager.getJMenu("View"), JDeveloperMenuConstants.SECTION_VIEW_DEBUG_RUN);
    // Adds this instance as a shutdown hook, so canShutdown and shutdown run when the IDE exits.
    ExitCommand.addShutdownHook(this);

  }//end initialize()
  
  private static Class tcpMonitorPanelClass;

  private static Class analyzerPanelClass;
  
  public boolean canShutdown() {
    // Never blocks the IDE from exiting.
    return true;
  }

  public void shutdown() {
    // Proxy settings are restored only for a monitor thread that has been set and is not
    // interrupted.
    if (m_monitorThread != null && !m_monitorThread.isInterrupted()) {
      m_monitorThread.restoreProxySettings();
    }
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so initialize needs no
   * handler and the failure propagates out of it.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
