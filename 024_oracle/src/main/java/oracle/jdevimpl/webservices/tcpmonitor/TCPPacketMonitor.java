package oracle.jdevimpl.webservices.tcpmonitor;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.webbrowser.ProxyOptions;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorLifecycleListener;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.TCPMonitorOptions;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;
import oracle.jdevimpl.webservices.util.MessageDialog;

/* Class that implements the packet sniffing for the TCP packet monitor. This
 * class waits for connections on the configured port and sets up a Connection-
 * Handler to deal with each connection.
 */
public final class TCPPacketMonitor extends Thread  {
  
  // The serversocket on which we get incoming connections
  private ServerSocket m_serversocket;
  // The object that contains the options for this instance of the Sniffer
    private TCPMonitorOptions m_options;
  // Has this proxy stopped running
  private volatile boolean m_stopped = true;
  // This flag when set will make the sniffer proxy stop
  private volatile boolean m_stop = false;
  // counter
  private int _count = 1;
  // logger
  private Logger m_logger = Logger.getLogger(this.getClass().getName());
  
  // class for notifying of monitor start and stop events
  private PacketMonitorLifecycleListener m_lifecycleListener = null;
  
  // Sniffer proxy constructor
    public TCPPacketMonitor(TCPMonitorOptions options) {
        super();
        this.m_options = options;
    }
  
  // sets the lifecycle listener for the packet monitor
  public void setLifecycleListener(PacketMonitorLifecycleListener listener) {
    m_lifecycleListener = listener;
  }
  
  // removes the lifecycle listener for the packet monitor
  public void removeLifeCycleListener() {
    m_lifecycleListener = null;
  }  

  // get the port at which the proxy is listening
  public int getProxyPortNumber() {
    return Integer.parseInt(getProxyPort());
  }
  
  public String getProxyPort() {
    return m_options.getTunnelPort();
  }
  
  public String getProxyHost() {
    return m_options.getHost();
  }
  
  public String getCustomNoProxyFor() {
    return m_options.getCustomNoProxyFor();
  }
    
  public String getCustomProxyHost() {
    return m_options.getCustomProxyHost();
  }

  public String getCustomProxyPort() {
    return m_options.getCustomProxyPort();
  }
  
  public String getForwardedURL() {
    return m_options.getForwardedURL();
  }
  
  public Boolean isDefault() {
    return m_options.getIsDefault();
  }
  
  public Boolean isForwardedProxy() {
    return m_options.getIsForwardProxy();
  }
  
  public Boolean useProxy() {
    return m_options.getUseConfiguredProxy();
  }
  
  // Accessors for the proxy configuration saved while the monitor is running
  public void setSavedUseProxy(Boolean savedUseProxy) {
	  m_options.setSavedUseProxy(savedUseProxy);
  }
  
  public void setSavedProxyHost(String savedProxyHost) {
	  m_options.setSavedProxyHost(savedProxyHost);
  }
  
  public void setSavedProxyPort(String savedProxyPort) {
	  m_options.setSavedProxyPort(savedProxyPort);
  }
  
  public Boolean getSavedUseProxy() {
    return m_options.getSavedUseProxy();
  }
  
  public String getSavedProxyHost() {
	  return m_options.getSavedProxyHost();
  }
  
  public String getSavedProxyPort() {
	  return m_options.getSavedProxyPort();
  }
  
  public TCPMonitorOptions getTCPMonitorOptions() {
	  return m_options;
  }
  
  public Boolean getHasLocalHost() {
	  return m_options.getHasLocalHost();
  }
  
  // The sniffer proxy waits for connections and sets up a ConnectionHandler
  // to handle each connection
  public void run() {
    // Set before the socket is opened so isRunning() reports true from the start.
    // stopPacketMonitor() polls this flag to learn that the accept loop has exited.
    m_stopped = false;
    TCPMonitorWindow m_window = TCPMonitorWindow.getInstance();
    int portNo = Integer.parseInt(getProxyPort());
    try {
      // setup server socket
      m_serversocket = new ServerSocket(portNo); 
      
      // fire event to notify listeners that the TCPPacketMonitor has been started
      fireMonitorStarted();
      
    } catch (BindException e) {
      MessageDialog.showMessageDialog(Ide.getMainWindow(),
                  WebServicesArb.getString(WebServicesArb.TCPPM_CANNOT_BIND_TO_PORT),
                  WebServicesArb.getString(WebServicesArb.TCPPM_CANNOT_BIND_TO_PORT_DETAIL) + portNo + " " +
                                            WebServicesArb.getString(WebServicesArb.TCPPM_CANNOT_BIND_TO_PORT_HINT));
    } catch (Exception e) {
      MessageDialog.showMessageDialog(Ide.getMainWindow(),
                                          WebServicesArb.getString(WebServicesArb.TCPPM_EXCEPTION_ON_STARTUP) + portNo, 
										e.toString()); 
      
    }
    
    if (m_serversocket == null) {
      m_stopped = true;
      return;
    }

    // Set the timeout on the accept 
    try {
      // The 100 ms accept timeout is what lets the loop below re-check m_stop. stopPacketMonitor()
      // allows 20 such periods (2 seconds) before it gives up.
      m_serversocket.setSoTimeout(100);
    } catch (SocketException se) {
            MessageDialog.showMessageDialog(Ide.getMainWindow(),
                          WebServicesArb.getString(WebServicesArb.TCPPM_EXCEPTION_SETTING_TIMEOUT) + portNo, 
											se.toString());
    }

    while (!m_stop) {
      try {
        // Wait for connection. This will actually return every 0.1 seconds 
        // if there is no connection, so the stop flag gets checked
        Socket client = m_serversocket.accept();
        m_logger.fine("Connect from " + client.getInetAddress().getHostAddress() +
                      ":" + client.getPort());
        ConnectionHandler ch = new ConnectionHandler(m_window.getModel(), client, getTCPMonitorOptions());
        // Handler threads are named Proxy-1, Proxy-2 and so on, counting up for the life of this
        // monitor. They are daemons, so open connections never keep the VM alive.
        Thread thread = new Thread(ch, "Proxy-" + Integer.toString(_count++));
        thread.setDaemon(true);
        thread.start();
      } catch (java.io.IOException e) {
        // An accept timeout surfaces as an IOException with this exact message and is expected
        // every 100 ms. Any other I/O error is printed and the loop keeps accepting.
        if (!e.getMessage().equals("Accept timed out")) {
          System.err.println("I/O error while waiting for a connection : " + e.getMessage());
        }
      }
    }
     
    // Set before the socket is closed so a waiting stopPacketMonitor() can return as soon as the
    // loop ends.
    m_stopped = true;

    try {
      m_serversocket.close();
    } catch (java.io.IOException ioe) {
            MessageDialog.showMessageDialog(Ide.getMainWindow(),
                            WebServicesArb.getString(WebServicesArb.TCPPM_EXCEPTION_ON_SHUTDOWN) + portNo, 
							ioe.toString());
    } finally {
        // Runs in finally, so the IDE proxy settings are put back even when closing the socket
        // fails.
        restoreProxySettings();
    }
   
  }
  
  /**
   * m_stopped starts as true, so a monitor whose thread has not run yet reports not running.
   */
  public boolean isRunning() {
    return !m_stopped;
  }

  // try to extract the URL we need to connect to from the data that we
  // have read so far. Anything read, but not used, is pushed back so that
  // the  other side of the tunnel can continue as if the data had never been 
  // read
  private URL getDestinationURL(PushbackInputStream in) {
    try {
      // Reads one byte at a time, up to and including '\n' or end of stream, so nothing past the
      // request line is consumed. The target is the text between the first and second space,
      // without a leading '/'. Any failure, including a pushback buffer too small for the
      // rewritten line, returns null, and the bytes already read stay consumed.
      byte[] singleByte = new byte[1];
      StringBuffer data = new StringBuffer();
      do {
        int len = in.read(singleByte,0,1);
        if (len == -1) break;
        data.append(new String(singleByte));
      } while (singleByte[0] != (byte)'\n');
      String result = data.toString();
      int start = result.indexOf(' ')+1;
      int end = result.indexOf(' ',start);
      String url = result.substring(start,end);
      if (url.charAt(0)=='/') url = url.substring(1);
      URL destURL = new URL(url);
      String newCommand = result.substring(0,start) + destURL.getFile() + result.substring(end);
      in.unread(newCommand.getBytes());        
      return destURL;
    } catch (Exception e) {
      return null; // the request line could not be parsed
    }
  }

  // this  method sets the proxy settings 
  public void updateProxySettings() {
    // Change the proxy host settings
    if (isDefault()) {
      IdeSettings settings = Ide.getSettings();
      ProxyOptions proxyOptions = null;
      Object proxyData =
          settings.getData("proxy-options");
      if (proxyData instanceof ProxyOptions)
          proxyOptions = (ProxyOptions) proxyData;
          
          
        // Save current proxy configuration
        setSavedUseProxy(proxyOptions.getUseProxy());
        // The current proxy settings are saved before being overwritten, so that
        // restoreProxySettings() can reinstate them when the monitor stops.
        setSavedProxyHost(proxyOptions.getProxyHost());
        setSavedProxyPort(proxyOptions.getProxyPort());
        
        // Now start to set the Packet Monitor proxy options
        
        //get the current noproxyfor string 
        
      String noLocalExceptions = extractLocalhost(proxyOptions.getProxyExceptions(), m_options);
        
        // The IDE proxy now points at the monitor. The localhost entries have been removed from
        // the exceptions so local traffic also passes through it, and extractLocalhost recorded
        // whether they were there.
        proxyOptions.setProxyHost(getProxyHost());            
        proxyOptions.setProxyPort(getProxyPort());           
        proxyOptions.setUseProxy(Boolean.TRUE);            
        proxyOptions.setProxyExceptions(noLocalExceptions);
        // Listeners are notified once, after all four settings have been changed.
        proxyOptions.fireChangeEvent();        
    }
  } 
    
  // this method restores the proxy settings saved by updateProxySettings
  public void restoreProxySettings() {
    // restore the proxy host setting if one was used otherwise with the
    // ProxyOptions set to false we will not try to use a proxy
    if (isDefault()) {
      // Change the proxy host settings
      IdeSettings settings = Ide.getSettings();
      ProxyOptions proxyOptions = null;
      Object proxyData =
          settings.getData("proxy-options");
      if (proxyData instanceof ProxyOptions)
          proxyOptions = (ProxyOptions) proxyData;

      // Reinstate saved proxy configuration
      proxyOptions.setProxyHost(getSavedProxyHost());
      proxyOptions.setProxyPort(getSavedProxyPort());
      proxyOptions.setUseProxy(getSavedUseProxy());
        
      StringBuffer existingProxyOptions = new StringBuffer(proxyOptions.getProxyExceptions());
      // if we switched localhost off, switch it back on again
      if (getHasLocalHost() == true) {
        if (existingProxyOptions.indexOf("127.0.0.1") == -1) {
          if (existingProxyOptions.length() > 0) existingProxyOptions.append("|");
          existingProxyOptions.append("127.0.0.1");
        }
        if (existingProxyOptions.indexOf("localhost") == -1) {
          existingProxyOptions.append("|");
          existingProxyOptions.append("localhost");
        }
      }
        
      proxyOptions.setProxyExceptions(existingProxyOptions.toString());
      
      if (proxyOptions.getUseProxy() != null) {
        if (proxyOptions.getUseProxy().booleanValue()) {
          proxyOptions.setUseProxy(getSavedUseProxy());
        }
      }      
            
      proxyOptions.fireChangeEvent();
    }
  } 
  
  // this method will extract localhost from the exceptions list.
  private String extractLocalhost(String proxyExceptionsList, TCPMonitorOptions snifferOptions) {

    // The flag is reset first so that a list without localhost clears a TRUE left from an earlier
    // run.
    snifferOptions.setHasLocalHost(Boolean.FALSE);
   
    // create a new exceptions list by reading the current one. If the current one
    // contains localhost extract it.
    StringBuffer newExceptionsList =  new StringBuffer();
    StringTokenizer st = new StringTokenizer(proxyExceptionsList, "|");
    
    String tok = null;
    while (st.hasMoreTokens()) {
        tok = st.nextToken();
        if((tok.equals("127.0.0.1")) || (tok.equalsIgnoreCase("localhost"))) {
          snifferOptions.setHasLocalHost(Boolean.TRUE);
        } else {
            if (newExceptionsList.length() > 0) newExceptionsList.append("|");
            newExceptionsList.append(tok);
        }
    }
    return newExceptionsList.toString();
  }
  
  public void setProxyPort(int portNo) {
    // Change the proxy port setting
    Ide.getSettings();
    ProxyOptions proxyOptions = ProxyOptions.getProxyOptions();
    // Changes only the port of the IDE proxy settings. The host and the use-proxy flag are left as
    // they are.
    proxyOptions.setProxyPort(new Integer(portNo).toString());
    proxyOptions.fireChangeEvent();
  }
  
  public String getMonitorAddress() {
    return m_options.toString();
  }
  
  // this method will stop the packet monitor. The socket timeout is set to
  // 100ms so we will wait for no longer than 2 seconds for it to stop.
  public boolean stopPacketMonitor() {
    // Stop the packet monitor
    m_stop = true;
    if (!m_stopped) {
      // Waits up to 20 × 100 ms = 2 s for run() to leave its loop. On timeout it returns false and
      // listeners are not told the monitor stopped.
      for (int i=0;i<20;i++) {
        try {
          Thread.sleep(100);
        } catch (InterruptedException ie) {}
        if (m_stopped)
        {
          fireMonitorStopped();
          return true;
        }                                                      
      }
      return false;
    } else {
      // A monitor that has already stopped, or never started, still fires the stopped event.
      fireMonitorStopped();
      return true;
    }
  }
  
  private void fireMonitorStarted() {
    if (m_lifecycleListener != null) {
      m_lifecycleListener.monitorStarted(this);
    }
  }

  private void fireMonitorStopped() {
    if (m_lifecycleListener != null) {
      m_lifecycleListener.monitorStopped(this);
    }
  }

  
}
