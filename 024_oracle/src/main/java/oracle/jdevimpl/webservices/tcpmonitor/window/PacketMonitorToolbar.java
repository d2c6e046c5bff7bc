/*
 * Builds the toolbar of the TCP packet monitor window and acts as the controller for its actions.
 * It creates the IDE actions, wraps them in buttons and receives action events through
 * handleEvent. Running monitors are tracked in the shared PacketMonitorModel. When a
 * TCPPacketMonitor reports that it started or stopped, the model is updated first and then
 * updateActions rebuilds the start and stop buttons from the configured monitor preferences.
 * History table rows are zero-based, while the model keys requests, responses and message pairs by
 * the row index plus one, as a string. Button enablement changes are posted to the Swing event
 * thread.
 */
package oracle.jdevimpl.webservices.tcpmonitor.window;

import java.awt.Component;
import java.awt.Cursor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.ActionMenuToolButton;
import oracle.ide.controls.NullableJTextField;
import oracle.ide.controls.ToolButton;
import oracle.ide.controls.Toolbar;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.GalleryArb;
import oracle.ide.webbrowser.ProxyOptions;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.analyzer.WSIAnalyzerUtils;
import oracle.jdevimpl.webservices.analyzer.preferences.AnalyzerOptions;
import oracle.jdevimpl.webservices.tcpmonitor.ConnectionHandler;
import oracle.jdevimpl.webservices.tcpmonitor.TCPPacketMonitor;
import oracle.jdevimpl.webservices.tcpmonitor.logger.WSILogger;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpRequest;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpResponse;
import oracle.jdevimpl.webservices.tcpmonitor.model.MessagePair;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorLifecycleListener;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;
import oracle.jdevimpl.webservices.tcpmonitor.model.WSIListener;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.PacketMonitorPreferences;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.TCPMonitorOptions;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.TCPMonitorQuickPrefs;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.WSIAnalyzerWizard;

/**
 * Serves as the monitors' lifecycle listener and as the controller of its own actions, so monitor
 * threads report back here and the buttons are refreshed from one place.
 */
final public class PacketMonitorToolbar extends Toolbar implements
    WSIListener,
    PacketMonitorLifecycleListener, Observer, Controller
{        
  /**
   * Shared actions obtained through IdeAction.get; the constructor registers this toolbar as
   * controller on each of them except emptyAction.
   */
  public IdeAction m_startAction = null; 
  public IdeAction m_stopAction = null;
  public IdeAction m_saveAction = null; 
  public IdeAction m_clearAction = null;
  public IdeAction m_switchAction = null;
  public IdeAction m_previousAction = null;
  public IdeAction m_nextAction = null;
  public IdeAction m_resendAction = null;
  public IdeAction m_wsiAction = null;
  public IdeAction emptyAction = null;
  
  public IdeAction m_startSingle = null;
  public IdeAction m_stopSingle = null;
  
  public IdeAction m_historyView = null;
  public IdeAction m_contentView = null;
  
  /**
   * Start and stop are typed as Component because updateActions swaps them between ToolButton and
   * ActionMenuToolButton, depending on how many monitors are configured.
   */
  private Component m_startButton = null;
  private Component m_stopButton = null;
  private ToolButton m_saveButton = null;
  private ToolButton m_clearButton = null;
  private ToolButton m_switchButton = null;  
  private ToolButton m_previousButton = null;
  private ToolButton m_nextButton = null;
  private ToolButton m_resendButton = null;
  private ToolButton m_wsiButton = null;
  public IdeAction m_createNewProxyAction = null;
  private ToolButton m_createNewProxyButton = null;
  /**
   * Text fields seeded in the constructor with host localhost and port 8099; the destination field
   * starts empty.
   */
  private NullableJTextField m_proxyHost = null;
  private NullableJTextField m_portNo = null;
  private NullableJTextField m_proxyDestination = null;

  private static final String PACKET_EXTENSION = ".txt";
  
  /**
   * Assigned only through setTCPMonitorThread.
   */
  private TCPPacketMonitor m_monitorThread = null;
  private PacketMonitorModel m_model = null;
  /**
   * Suffix for resend thread names, incremented after each use, so threads are named
   * Proxy-Resend0, Proxy-Resend1 and so on.
   */
  private int m_resendThreadCount = 0;
  
  public PacketMonitorToolbar(PacketMonitorModel model)
  {
    super();
    m_model = model;
    
    // Class name string passed to IdeAction.get as the owner of every action created here.
    String thisClass = getClass().toString();
    
    // The start and stop command IDs are reused by the per-monitor menu actions built in
    // newStartAction and newStopAction, and handleEvent recognises those menu entries by that
    // shared ID.
    m_startAction = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_START)), 
            thisClass, "Start all configured listeners", null, null, 
            WebServicesArb.getInstance(), 503, 
            null, true 
        );
    
    m_stopAction = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_STOP)), 
            thisClass, "Stop all running listeners", null, null, 
            WebServicesArb.getInstance(), 504, 
            null, true 
        );

    m_saveAction = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_SAVE)), 
            thisClass, WebServicesArb.getString(WebServicesArb.TCPPM_SAVE), null, null, 
                WebServicesArb.getInstance(), 505,
                null, true 
        );
    
    m_clearAction = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_CLEAR)), 
            thisClass, WebServicesArb.getString(WebServicesArb.TCPPM_CLEAR), null, null, 
            WebServicesArb.getInstance(), 506,
                null, true 
        );
    
    m_switchAction = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_SWITCH)), 
            thisClass, WebServicesArb.getString(WebServicesArb.TCPPM_SWITCH), null, null, 
                WebServicesArb.getInstance(), 507,
                null, true 
        );
    
    m_previousAction = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_PREVIOUS)), 
            thisClass, WebServicesArb.getString(WebServicesArb.TCPPM_PREVIOUS), null, null, 
                WebServicesArb.getInstance(), 508,
                null, true 
        );
    
    m_nextAction = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_NEXT)), 
            thisClass, WebServicesArb.getString(WebServicesArb.TCPPM_NEXT), null, null, 
            WebServicesArb.getInstance(), 509,
                null, true 
        );
    
    m_resendAction = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_RESEND)), 
            thisClass, WebServicesArb.getString(WebServicesArb.TCPPM_RESEND), null, null, 
                WebServicesArb.getInstance(), 510,
                null, true 
        );
    
    // The WS-I action takes its icon from a resource string rather than an index like the actions
    // above.
    m_wsiAction = IdeAction.get( 
        Ide.findOrCreateCmdID("WS-I Analyze"), 
            thisClass, 
            "WS-I Analyze", 
            null, null, 
            WebServicesArb.getInstance(), 
            WebServicesArb.getString(WebServicesArb.WSI_ICON),
                null, true 
        );
    
    m_createNewProxyAction = IdeAction.get( 
        Ide.findOrCreateCmdID("Create New Listener"), 
            thisClass, 
            "New Listener", 
            null, null, 
            GalleryArb.getInstance(), 5,
            null, true 
        );
    
    emptyAction = IdeAction.get( 
        Ide.findOrCreateCmdID("Empty Action"), null, "Empty Action", 
        null, null, null, null, true 
    );

    m_historyView = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_HISTORY)), 
            thisClass, 
            WebServicesArb.getString(WebServicesArb.TCPPM_HISTORY ), 
            null, null, 
            WebServicesArb.getInstance(), 
            null,
            null, true 
        );

    m_contentView = IdeAction.get( 
        Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_DATA)), 
            thisClass, 
            WebServicesArb.getString(WebServicesArb.TCPPM_DATA ), 
            null, null, 
            WebServicesArb.getInstance(), 
            null,
            null, true 
        );
    
    // Registration routes each of these actions to handleEvent and update on this object.
    m_createNewProxyAction.addController(this);
    m_startAction.addController(this); 
    m_stopAction.addController(this);
    m_saveAction.addController(this); 
    m_clearAction.addController(this);
    m_switchAction.addController(this);
    m_previousAction.addController(this);
    m_nextAction.addController(this);
    m_resendAction.addController(this);
    m_wsiAction.addController(this);
    m_historyView.addController( this );
    m_contentView.addController( this );
    
    m_model.registerWSIListener(this);
    
    m_proxyHost = new NullableJTextField();
    m_proxyHost.setColumns(20);
    m_proxyHost.setText("localhost");
    m_portNo = new NullableJTextField();
    m_portNo.setColumns(6);
    m_portNo.setText("8099");
    m_proxyDestination = new NullableJTextField();
    m_proxyDestination.setColumns(20);

    // Add order matters: the new-listener button sits at index 0, start at 1 and stop at 2, and
    // updateActions later removes and reinserts exactly those two indexes.
    m_createNewProxyButton = add( m_createNewProxyAction );
    
    m_startButton = addActionMenuButton( m_startAction );
    m_stopButton = addActionMenuButton( m_stopAction );
    // Called only after both placeholders exist, because its posted runnable removes the
    // components at indexes 2 and 1 and puts buttons built from the current preferences in their
    // place.
    updateActions();
    
    m_saveButton = add( m_saveAction );
    m_clearButton = add( m_clearAction );
    m_switchButton = add( m_switchAction );
    m_previousButton = add( m_previousAction );
    m_nextButton = add( m_nextAction );
    m_resendButton = add( m_resendAction );
    m_wsiButton = add( m_wsiAction );

    // No packets have been captured yet, so the packet-dependent buttons start disabled; these
    // calls are posted to the event thread and run after the constructor returns.
    setSaveEnabled(false);
    setSwitchEnabled(false);
    setPreviousEnabled( false );
    setNextEnabled( false );
    setResendEnabled( false );
    m_createNewProxyButton.setEnabled(true);
    // This direct call disables the placeholder stop button at once; the button that updateActions
    // builds later is enabled only if some monitor is running.
    m_stopButton.setEnabled(false);

    setWSIEnabled( false );
  }

  public void setTCPMonitorThread( TCPPacketMonitor monitorThread )
  {
    m_monitorThread = monitorThread;
  }

  /**
   * Each set*Enabled method posts its change to the Swing event thread, so monitor threads can
   * call it; the is*Enabled getters read the button directly and may not yet show a change posted
   * just before.
   */
  public void setStartEnabled(final boolean enabled)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_startButton.setEnabled(enabled);
      }
    });

  }

  public void setStopEnabled(final boolean enabled)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_stopButton.setEnabled(enabled);
      }
    });
  }

  public void setSaveEnabled(final boolean enabled)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_saveButton.setEnabled(enabled);
      }
    });
  }

  public void setClearEnabled(final boolean enabled)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_clearButton.setEnabled(enabled);
      }
    });
  }

  public void setSwitchEnabled(final boolean enabled)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_switchButton.setEnabled(enabled);
      }
    });
  }

  public void setPreviousEnabled(final boolean enabled)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_previousButton.setEnabled(enabled);
      }
    });
  }

  public void setNextEnabled(final boolean enabled)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_nextButton.setEnabled(enabled);
      }
    });
  }
  
  public boolean isNextEnabled()
  {
    return m_nextButton.isEnabled();
  }

  public boolean isPreviousEnabled()
  {
    return m_previousButton.isEnabled();
  }
  
  public void setResendEnabled(final boolean enabled)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_resendButton.setEnabled(enabled);
      }
    });
  }

  /**
   * Enables Resend only when the row has a message pair whose VIAMONITOR property names a monitor
   * still held in the model. The zero-based row maps to a one-based id, so row 0 looks up "1". If
   * there is no pair or that monitor is no longer held, the button is disabled.
   */
  public void setResendEnabledForRow(int row)
  {
  	TCPPacketMonitor packetMonitor = null;
  	String rowId = Integer.toString(row+1);
    MessagePair messagePair = m_model.getMessagePair(rowId);
    if (messagePair != null)
    {
      String monitorId = messagePair.getProperty("VIAMONITOR");
      packetMonitor = m_model.getMonitorThread(monitorId); 
    }
    setResendEnabled(packetMonitor == null ? false : true);
  }

  public void setWSIEnabled(final boolean enabled)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_wsiButton.setEnabled(enabled);
      }
    });
  }

  public boolean isWSIButtonEnabled()
  {
    return m_wsiButton.isEnabled();
  }

  public boolean isSwitchViewEnabled()
  {
    return m_switchButton.isEnabled();
  }

  public boolean isResendEnabled()
  {
    return m_resendButton.isEnabled();
  }

  @Override
  public void monitorStarted(TCPPacketMonitor monitor)
  {
		// Called by a TCPPacketMonitor once it has started. The model is updated before
		// updateActions so that the rebuilt buttons treat this monitor as running.
		m_model.addMonitorThread(monitor);
    updateActions();
    
    // Rows captured through this monitor can be resent now, so the selected row's Resend state is
    // recomputed.
    TCPMonitorWindow m_window = TCPMonitorWindow.getInstance(m_model);
    int selectedRow = m_window.getHistoryPanel().m_table.getSelectedRow();
    if (selectedRow != -1)
      setResendEnabledForRow(selectedRow);
    
   	// Proxy settings are applied only after the monitor is registered with the model and the
   	// buttons are refreshed.
   	monitor.updateProxySettings();
  }
  
  /**
   * Rebuilds the start and stop buttons: the lists are filled on the calling thread and the
   * buttons are swapped on the event thread. With more than one configured monitor, each button
   * becomes a drop-down with one menu action per monitor; with one or none it is a plain button.
   * Example: three configured monitors with one running give a start menu of two entries and a
   * stop menu of one.
   */
  private synchronized void updateActions()
  {
    final List startActions = new ArrayList();
    final List stopActions = new ArrayList();
    final List startAllList = new ArrayList();
    final List stopAllList = new ArrayList();

    PacketMonitorPreferences monitorPrefs = 
    	(PacketMonitorPreferences)Ide.getSettings().getData(
    			"packet-monitor-prefs");
    final List allConfiguredMonitors =   
    	monitorPrefs.getPacketMonitorOptions();
    
    populateActionLists(startActions, stopActions, 
    										startAllList, stopAllList,
    										allConfiguredMonitors);

    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        // Stop at index 2 is removed before start at index 1; removing index 1 first would shift
        // stop down to index 1, and the second remove would take the wrong component.
        int stopIndex = 2;
        remove(stopIndex);
        int startIndex = 1;
        remove(startIndex);
        
        // Resets the shared action's label to its generic text.
        m_startAction.putValue("Name", WebServicesArb.getString(WebServicesArb.TCPPM_START)); 
        if (allConfiguredMonitors.size() > 1)
        {
          m_startButton = new ActionMenuToolButton(m_startAction);
          add(m_startButton, startIndex);
          ((ActionMenuToolButton)m_startButton).setMenuActions((IdeAction[])startActions.toArray(
                              new IdeAction[startActions.size()]));
          ((ActionMenuToolButton)m_startButton).setEnabled(startActions.size() > 0);
        }
        else
        {
          m_startButton = new ToolButton(m_startAction);
          add(m_startButton, startIndex);
          ((ToolButton)m_startButton).setEnabled(startActions.size() > 0);
        } 

        m_stopAction.putValue("Name", WebServicesArb.getString(WebServicesArb.TCPPM_STOP));
        // Uses the same rule as start: a drop-down only when more than one monitor is configured,
        // enabled when at least one stop action exists.
        if (allConfiguredMonitors.size() > 1)
        {
          m_stopButton = new ActionMenuToolButton( m_stopAction );
          add( m_stopButton, stopIndex );
          ((ActionMenuToolButton)m_stopButton).setMenuActions((IdeAction[])stopActions.toArray(
                              new IdeAction[stopActions.size()]));
          ((ActionMenuToolButton)m_stopButton).setEnabled(stopActions.size() > 0);
        }
        else
        {
        	m_stopButton = new ToolButton(m_stopAction);
          add(m_stopButton,stopIndex);
          ((ToolButton)m_stopButton).setEnabled(stopActions.size() > 0);
        }

        // The buttons themselves carry the whole list as UserData, so pressing start starts every
        // stopped monitor and pressing stop stops every running one; handleEvent tells these apart
        // from single menu entries by the List type.
        m_startAction.putValue("UserData", startAllList);
        m_stopAction.putValue("UserData", stopAllList);
      }
    });
  }
  
  /**
   * Puts each configured monitor into the start lists when the model has no running thread under
   * its key, and into the stop lists otherwise. Running monitors whose options match no configured
   * entry are then added to the stop lists too, so they can still be stopped. When nothing is
   * configured, nothing is added to any list.
   */
  public void populateActionLists(
                List startActions, List stopActions, 
                List startAllList, List stopAllList,
                List allConfiguredMonitors)
  {
    if (allConfiguredMonitors.size() > 0)
    {
      Iterator iterator = allConfiguredMonitors.iterator();
      int monitorIndex = 0;
      while (iterator.hasNext())
      {
        TCPMonitorOptions monitorDef = 
                        (TCPMonitorOptions)iterator.next();

        // The lookup uses the options' toString value as the key into the model's running threads.
        TCPPacketMonitor currentlyRunningMonitor = 
        		m_model.getMonitorThread(monitorDef.toString());

        if (currentlyRunningMonitor == null)
        {
          startActions.add(newStartAction(monitorDef));
          startAllList.add(monitorDef);
        }
        else
        {
          stopActions.add(newStopAction(monitorDef));
          stopAllList.add(monitorDef);
        }
        monitorIndex++;
      }
      
      // Removing the configured entries leaves only running monitors whose options are not equal
      // to any configured one; removeAll compares them with TCPMonitorOptions equality.
      List allRunningMonitorsConfigs = m_model.getMonitorThreadsConfigList();
      allRunningMonitorsConfigs.removeAll(allConfiguredMonitors);
      Iterator orphanedIterator = allRunningMonitorsConfigs.iterator();
      int orphanIndex = 0;
      while (orphanedIterator.hasNext())
      {
        TCPMonitorOptions monitorDef = 
                        (TCPMonitorOptions)orphanedIterator.next();
        stopActions.add(newStopAction(monitorDef));
        stopAllList.add(monitorDef);
        orphanIndex++;
      }
    }
  }

  @Override
  public void monitorStopped(TCPPacketMonitor monitor)
  {
	  // Mirrors monitorStarted: the monitor leaves the model before the buttons are rebuilt.
	  m_model.removeMonitorThread(monitor);
	    updateActions();
	    
	    // The selected row's Resend state is recomputed because the stopped monitor may be the one
	    // that captured it.
	    TCPMonitorWindow m_window = TCPMonitorWindow.getInstance(m_model);
	    int selectedRow = m_window.getHistoryPanel().m_table.getSelectedRow();
	    if (selectedRow != -1)
	      setResendEnabledForRow(selectedRow);
  }
  
  /**
   * A preference change only rebuilds the buttons; monitors that are already running are left as
   * they are.
   */
  public void monitorDefinitionsChanged(PacketMonitorPreferences monitorPrefs)
  {
    updateActions();
  }

  /**
   * Builds one menu entry: a local action under the start command ID, labelled with the monitor's
   * toString and carrying that monitor's options, which handleEvent uses to start only that
   * monitor.
   */
  private IdeAction newStartAction(TCPMonitorOptions monitorPrefs)
  {
    IdeAction action = IdeAction.newLocalAction(Ide.findOrCreateCmdID(
        WebServicesArb.getString(WebServicesArb.TCPPM_START)), 
                                      TCPMonitorWindow.getInstance(m_model));

    action.putValue("Name", monitorPrefs.toString());
    action.putValue("UserData", monitorPrefs);
    action.addController(this);
    return action;
  }
  
  /**
   * Stop counterpart of newStartAction; handleEvent uses the options in UserData to look up the
   * running thread by its toString key.
   */
  private IdeAction newStopAction( TCPMonitorOptions monitorPrefs )
  {
    IdeAction action = 
      IdeAction.newLocalAction(
          Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_STOP)), 
    			TCPMonitorWindow.getInstance(m_model));

    action.putValue( 
          "Name", monitorPrefs.toString() );
    action.putValue("UserData", monitorPrefs);
    action.addController(this);
    return action;
  }
  
  // interface Observer
  public void update(Object observed, UpdateMessage change)
  {
      int m = change.getMessageID();
      
  }

  /**
   * Starts one listener. Before the first listener starts, every address of each local network
   * interface is compared with the IDE proxy exception list, and a warning naming the address is
   * shown for each match. Any exception thrown during that scan is ignored, so the monitor still
   * starts.
   */
  private void startPacketMonitor( TCPMonitorOptions tcpOpts )
  {
    //when no monitor is running yet, check if the user may be using a local
    //address as the destination via the proxy, and complain if the proxy is
    //set to not use proxy for this host
    if (m_model.getMonitorThreads().size() < 1)
    {
      try
      {
        for (Enumeration e = NetworkInterface.getNetworkInterfaces(); 
                              e.hasMoreElements();) 
        {
          NetworkInterface netIf = (NetworkInterface) e.nextElement();
          for (Enumeration f = netIf.getInetAddresses(); 
                                f.hasMoreElements();) 
          {
            InetAddress inetAddress = (InetAddress) f.nextElement();
            String ipAddr = inetAddress.getHostAddress();
            String hostName = inetAddress.getHostName();
            String canonicalHostName = inetAddress.getCanonicalHostName();
            // Reaching a loopback name skips the remaining addresses of this interface; the outer
            // loop goes on to the next interface.
            if ("localhost".equalsIgnoreCase(hostName) || 
                    "127.0.0.1".equals(hostName)) break;
            
            ProxyOptions proxySettings = null;
            IdeSettings settings = Ide.getSettings();
            Object data = settings.getData("proxy-options");
            if (data instanceof ProxyOptions)
            {
              proxySettings = (ProxyOptions)data;
            }
            String exceptions = proxySettings.getProxyExceptions();
            // The IP address is matched case-sensitively and host names in lower case; indexOf
            // matches substrings, so the address appearing anywhere in the exception string
            // triggers the warning.
            if (exceptions.indexOf(ipAddr) != -1
                    || (exceptions.toLowerCase().indexOf(
                            hostName.toLowerCase()) != -1)
                    || (exceptions.toLowerCase().indexOf(
                            canonicalHostName.toLowerCase()) != -1))
            {
              MessageDialog.showMessageDialog(
                      Ide.getMainWindow(),
                      WebServicesArb.getString(WebServicesArb.TCPPM_EXCEPTIONS_WARNING_TITLE),
                      WebServicesArb.getString(WebServicesArb.TCPPM_EXCEPTIONS_WARNING_HINT)
                      + "\n\n" 
                      + ipAddr + "\n"
                      + hostName + "\n"
                      + canonicalHostName);
            }
            
          }
        }
      }
      catch (Exception exc)
      {}
    }
    // The new thread reports back through monitorStarted and monitorStopped, where the model and
    // buttons are updated; nothing is registered in the model here.
    TCPPacketMonitor newMonitor = new TCPPacketMonitor(tcpOpts);
  	newMonitor.setLifecycleListener(this);
  	newMonitor.start();
    
  }
  
  /**
   * Returns null when the settings hold no AnalyzerOptions under that key.
   */
  private AnalyzerOptions getWSIAnalyzerOptions()
  {
    IdeSettings settings = Ide.getSettings();
    Object wsiLoggerData = settings.getData("wsi-analyzer-options");
    if (wsiLoggerData instanceof AnalyzerOptions)
    {
      return (AnalyzerOptions)wsiLoggerData;
    }
    return null;
  }
  
  /**
   * True only when the configured WS-I home passes the tools-location check.
   */
  private boolean isWSIEnabled()
  {
    AnalyzerOptions wsiLoggerOptions = getWSIAnalyzerOptions();
    if (WSIAnalyzerUtils.validateWSIToolsLocation(
                          URLFactory.newFileURL(wsiLoggerOptions.getWSIHome())))
    {
      return true;
    }
    return false;
  }
  
  /**
   * Writes the captured traffic to a WS-I log through WSILogger, opens the file as an IDE node and
   * hands it to the analyzer wizard. Any failure, including absent analyzer options, is shown in a
   * dialog instead of being thrown.
   */
  private void showWSIReport()
  {
    try
    {
      AnalyzerOptions wsiLoggerOptions = getWSIAnalyzerOptions();
      File wsiLog = 
            WSILogger.writeWSILog(m_model, wsiLoggerOptions.getWSIHome());
			Node n = NodeFactory.findOrCreate(URLFactory.newFileURL(wsiLog));
      WSIAnalyzerWizard wizard = new WSIAnalyzerWizard(n);
    }
    catch (Exception exc)
    {
			MessageDialog.showMessageDialog(
							Ide.getMainWindow(), 
							WebServicesArb.getString(WebServicesArb.TCPPM_EXCEPTION_INVOKING_WSI),
							exc.toString());
    }
  }
  
  private void stopPacketMonitor(TCPPacketMonitor monitorThread)
  {
		// A false result from the monitor leads to a dialog with the stop hint.
		if (!monitorThread.stopPacketMonitor())
		{
			MessageDialog.showMessageDialog( 
					Ide.getMainWindow(), 
					WebServicesArb.getString(WebServicesArb.TCPPM_STOP_MONITOR_RESULT),
					WebServicesArb.getString(WebServicesArb.TCPPM_STOP_MONITOR_HINT));
		}
  }

  /**
   * Dispatches every action this toolbar controls. Start and stop are matched by command ID as
   * well as by identity, so the per-monitor menu actions reach this method; every other action is
   * matched by identity. The method returns true on every path.
   */
  public boolean handleEvent(IdeAction action, Context context) 
  {
    TCPMonitorWindow m_window = TCPMonitorWindow.getInstance(m_model);
  
    PacketDataPanel dataPanel = m_window.getDataPanel();
    PacketHistoryPanel historyPanel = m_window.getHistoryPanel();
    if (action == m_startAction || 
        action.getCommandId() == m_startAction.getCommandId())
    {
      // UserData is a single TCPMonitorOptions for a menu entry, or a List of them for the toolbar
      // button set by updateActions.
      Object userDataForAction = action.getValue("UserData");
      if (userDataForAction instanceof TCPMonitorOptions)
      {
        startPacketMonitor((TCPMonitorOptions)userDataForAction);
      }
      else if (userDataForAction instanceof List)
      {
        List monitorsToStart = (List)userDataForAction;
        for (int i=0; i<monitorsToStart.size(); i++)
        {
          TCPMonitorOptions tcpOpts = (TCPMonitorOptions)monitorsToStart.get(i);
          startPacketMonitor(tcpOpts);
        }
        return true;
      }
    }
    else if (action == m_stopAction || 
    				 action.getCommandId() == m_stopAction.getCommandId())
    {
      Object userDataForAction = action.getValue("UserData");
      if (userDataForAction instanceof TCPMonitorOptions)
      {
        TCPMonitorOptions tcpOpts = (TCPMonitorOptions)userDataForAction;
        // The running thread is looked up by the same toString key that populateActionLists used.
        TCPPacketMonitor monitorThread = 
          m_model.getMonitorThread(tcpOpts.toString());
        stopPacketMonitor(monitorThread);
      }
      else if (userDataForAction instanceof List)
      {
        List monitorsToStop = (List)userDataForAction;
        for (int i=0; i<monitorsToStop.size(); i++)
        {
          TCPMonitorOptions tcpOpts = 
                (TCPMonitorOptions)monitorsToStop.get(i);
          TCPPacketMonitor monitorThread = 
            m_model.getMonitorThread(tcpOpts.toString());
          stopPacketMonitor(monitorThread);
        }
        return true;
      }
    }
    else if (action == m_saveAction)
    {
    		// Writes the selected row's request and response to request-N.txt and response-N.txt
    		// in a chosen directory. N is the zero-based row, while the model lookup uses N+1, so
    		// row 0 writes request-0.txt from request "1". Existing files with those names are
    		// overwritten.
    		int selectedRow = historyPanel.m_table.getSelectedRow();
        if (selectedRow != -1)
        {
          URLChooser chooser = DialogUtil.newURLChooser();
          chooser.setSelectionScope(1);
          chooser.setSelectionMode(0);
          chooser.setShowJarsAsDirs(false);
          int ok = chooser.showOpenDialog(this,
              WebServicesArb.getString(WebServicesArb.CHOOSE_DIRECTORY));
          // Continues only when the chooser returns 0.
          if (ok == 0)
          {
            URL url = chooser.getSelectedURL();
            String saveDir = URLFileSystem.getPlatformPathName(url) + 
                             System.getProperty("file.separator");
            if (url != null)
            {
            	FileOutputStream reqFos = null;
              	FileOutputStream respFos = null;
              	try
              	{
                  File reqfile = 
                  		new File(saveDir + "request-" + selectedRow + PACKET_EXTENSION);
                  File respfile = 
                  		new File(saveDir + "response-" + selectedRow + PACKET_EXTENSION);
                    
                  reqFos = new FileOutputStream(reqfile);
                  respFos = new FileOutputStream(respfile);

                  HttpRequest req = 
                    m_model.getRequest(Integer.toString(selectedRow + 1));
                  HttpResponse resp = 
                    m_model.getResponse(Integer.toString(selectedRow +  1));

                  req.write(reqFos);
                  resp.write(respFos);

                  reqFos.flush();
                  respFos.flush();
              	}
              	catch (Exception exc)
              	{
                  MessageDialog.showMessageDialog(Ide.getMainWindow(),
                      WebServicesArb.getString(WebServicesArb.TCPPM_COULD_NOT_SAVE_PACKET),
                      exc.toString());
              	}
              	finally
              	{
              		// The null checks are needed because an exception may occur before either
              		// stream is opened; close failures are ignored.
              		try
              		{
              				if (reqFos != null) reqFos.close();
              				if (respFos != null) respFos.close();
              		}
              		catch (IOException ioe) {}
              	}
            }
          }
        }
    }
    else if (action == m_clearAction)
    {
      // Empties the model's request, response and history stores and clears the SOAP flag, so
      // navigation, save, WS-I and resend have nothing left to act on.
      m_model.getRequests().clear();
      m_model.getResponses().clear();
      m_model.getHistoryList().clear();
      m_model.setContainsSOAPPackets(false);

      PacketMonitorToolbar toolbar = 
        TCPMonitorWindow.getInstance(m_model).getMonitorToolbar();
      toolbar.setSaveEnabled(false);
      toolbar.setNextEnabled(false);
      toolbar.setPreviousEnabled(false);
      toolbar.setWSIEnabled(false);
      toolbar.setResendEnabled(false);
      // -1 tells the data panel that no row is selected.
      dataPanel.setData(-1);
    }
    else if (action == m_switchAction)
    {
      // Toggles between side-by-side and stacked panes and puts the divider back in the middle.
      JSplitPane splitPane = 
        TCPMonitorWindow.getInstance(m_model).getDataPanel().m_splitPane;
      if (splitPane.getOrientation() == JSplitPane.HORIZONTAL_SPLIT)
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
      else
        splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
      splitPane.setDividerLocation(0.5);
    }
    else if (action == m_previousAction)
    {
      // With no selection getSelectedRow gives -1, so the target becomes -2 and nothing happens;
      // on row 0 the target -1 is skipped too.
      int selectedRow = historyPanel.m_table.getSelectedRow()-1;
      if (selectedRow >= 0)
      {
        dataPanel.setData(selectedRow);
        historyPanel.m_table.clearSelection();
        historyPanel.m_table.addRowSelectionInterval(selectedRow, selectedRow);
      }
    }
    else if (action == m_nextAction)
    {
      // With no selection the target becomes 0, so Next selects the first row when the history is
      // not empty; on the last row the target equals the size and is skipped.
      int selectedRow = historyPanel.m_table.getSelectedRow()+1;
      int totalRows = m_model.getHistoryList().getSize();
      if (selectedRow < totalRows)
      {
        dataPanel.setData(selectedRow);
        historyPanel.m_table.clearSelection();
        historyPanel.m_table.addRowSelectionInterval(selectedRow, selectedRow);
      }
    }
    else if (action == m_resendAction)
    {
      int selectedRow = historyPanel.m_table.getSelectedRow();
      if (selectedRow != -1)
      {
        // Called before the request is read, so whatever the data panel stores for this row goes
        // into the copy that is resent.
        dataPanel.saveMessageContents(selectedRow);
        String rowId = Integer.toString(selectedRow + 1);
        HttpRequest req = m_model.getRequest(rowId);
        HttpRequest newReq = new HttpRequest(req);
        MessagePair messagePair = m_model.getMessagePair(rowId);
        // The resend uses the options of the monitor that captured the row, found through
        // VIAMONITOR; setResendEnabledForRow enables the button only while the model still holds
        // that monitor.
        String monitorId = messagePair.getProperty("VIAMONITOR");
        TCPPacketMonitor packetMonitor = m_model.getMonitorThread(monitorId); 
        TCPMonitorOptions options = packetMonitor.getTCPMonitorOptions();
        
        ConnectionHandler ch = new ConnectionHandler(m_model, newReq, options);
        Thread thread = 
          new Thread(ch, "Proxy-Resend" + Integer.toString(m_resendThreadCount++));
        // A daemon thread, so a pending resend does not keep the JVM running; the connection work
        // runs off the event thread.
        thread.setDaemon(true);
        thread.start();
      }
    }
    else if (action == m_wsiAction)
    {
      showWSIReport();
    }
    else if (action == m_createNewProxyAction)
    {
      // create new TCP monitor...
      TCPMonitorQuickPrefs prefs = new TCPMonitorQuickPrefs();
      // The dialog gets this toolbar as lifecycle listener, so a listener started from it reports
      // to monitorStarted like the others.
      prefs.setLifecycleListener(this);
      prefs.showDialog(Ide.getMainWindow());
    }
    else if( action == m_historyView )
    {
      // Switches the window to its history view; the content action below switches to the data
      // view.
      TCPMonitorWindow.getInstance( m_model ).setHistoryPanelActive();
    }
    else if( action == m_contentView )
    {
      TCPMonitorWindow.getInstance( m_model ).setDataPanelActive();
    }

    return true;
  }
  
  /**
   * Returns false for every action; button enablement is handled through the set*Enabled methods
   * instead.
   */
  public boolean update(IdeAction action, Context context) 
  {
    return false;
  }
  
  /**
   * Changes the WS-I button directly on the calling thread, unlike setWSIEnabled, which posts the
   * change to the event thread.
   */
  public void enableWSI(boolean enable)
  {
	  m_wsiButton.setEnabled(enable);
  }
   
  /**
   * True when the directory containing the given URL exists.
   */
  private boolean parentDirectoryExists(URL fileUrl)
  {
    URL parent = URLFileSystem.getParent( fileUrl );
    return URLFileSystem.exists(parent);
  }
  
  /**
   * Holds a selected row and the history panel, and starts its own thread as soon as it is
   * constructed.
   */
  class WaitCursorThread implements Runnable
  {
    private int m_rowSelected = -1;
    private PacketHistoryPanel m_historyPanel = null;

    private Thread m_cursorThread = null;

    public WaitCursorThread(int rowSelected, 
                            PacketHistoryPanel historyPanel)
    {
      m_rowSelected = rowSelected;
      m_historyPanel = historyPanel;
      m_cursorThread = new Thread(this);
      m_cursorThread.start();
    }

    public void run()
    {
    }

    /**
     * Applies one predefined cursor type to the data panel, its split pane and both message panes,
     * so the cursor looks the same across the whole data view.
     */
    private void setCursor(int type)
    {
      TCPMonitorWindow m_window = TCPMonitorWindow.getInstance(m_model);
      PacketDataPanel dataPanel = m_window.getDataPanel();
      
      dataPanel.m_splitPane.setCursor(Cursor.getPredefinedCursor(type));
      dataPanel.setCursor(Cursor.getPredefinedCursor(type));
      dataPanel.m_requestPane.setCursor(Cursor.getPredefinedCursor(type));
      dataPanel.m_responsePane.setCursor(Cursor.getPredefinedCursor(type));
    }
  }
}
