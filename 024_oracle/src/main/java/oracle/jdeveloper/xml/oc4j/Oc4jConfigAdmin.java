package oracle.jdeveloper.xml.oc4j;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.oc4j.is.InternalSettings;
import oracle.jdeveloper.xml.oc4j.is.InternalSettingsIO;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.oc4j.jms.JmsIO;
import oracle.jdeveloper.xml.oc4j.jms.JmsServer;
import oracle.jdeveloper.xml.oc4j.rmi.RmiServer;
import oracle.jdeveloper.xml.oc4j.rmi.RmiServerIO;
import oracle.jdeveloper.xml.oc4j.server.JmsConfig;
import oracle.jdeveloper.xml.oc4j.server.RmiConfig;
import oracle.jdeveloper.xml.oc4j.server.SepConfig;
import oracle.jdeveloper.xml.oc4j.website.WebSite;
import oracle.jdeveloper.xml.oc4j.website.WebSiteIO;
import oracle.jdeveloper.xml.oc4j.server.Application;
import oracle.jdeveloper.xml.oc4j.server.ApplicationServer;
import oracle.jdeveloper.xml.oc4j.server.ApplicationServerIO;
import oracle.jdeveloper.xml.oc4j.server.ApplicationServerUtil;

/**
 * Administers an embedded server's configuration: its server.xml (read on first use, changed
 * through getServerConf and written by commitChanges) and its applications directory, into which
 * deployEar copies an application's EAR.
 */
public class Oc4jConfigAdmin
{
  private final URL _serverXmlURL;
  private final PrintWriter _log;
  private ApplicationServerIO _serverIO;

  /**
   * An administrator of the configuration in serverXmlURL; messages go to log (null: none).
   */
  public Oc4jConfigAdmin(URL serverXmlURL, PrintWriter log)
  {
    _serverXmlURL = serverXmlURL;
    _log = log;
  }

  public PrintWriter getPrintWriter()
  {
    return _log;
  }

  /** The server configuration, read from server.xml the first time (a new one when there is none). */
  public ApplicationServer getServerConf() throws IOException
  {
    if (_serverIO == null)
    {
      ApplicationServerIO io = new ApplicationServerIO();
      if (URLFileSystem.exists(_serverXmlURL))
        io.load(_serverXmlURL);
      else
        io.create();
      _serverIO = io;
    }
    return _serverIO.getApplicationServer();
  }

  /** Writes the changed configuration to server.xml. */
  public void commitChanges() throws IOException
  {
    if (_serverIO != null)
    {
      URLFileSystem.mkdirs(URLFileSystem.getParent(_serverXmlURL));
      _serverIO.save(_serverXmlURL);
    }
    if (_internalSettingsIO != null)
    {
      URLFileSystem.mkdirs(URLFileSystem.getParent(_serverXmlURL));
      _internalSettingsIO.save(getInternalSettingsURL());
    }
    for (Iterator it = _configIOs.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry) it.next();
      ((BindingIO) e.getValue()).save((URL) e.getKey());
    }
  }

  /** Drops the changes not committed: the configuration is read again on next use. */
  public void rollbackChanges()
  {
    _serverIO = null;
    _internalSettingsIO = null;
    _configIOs.clear();
  }

  /** The directory applications are deployed from (next to the configuration), created if missing. */
  public URL getApplicationDir()
  {
    URL dir = URLFactory.newURL(URLFileSystem.getParent(_serverXmlURL), "../applications/");
    URLFileSystem.mkdirs(dir);
    return dir;
  }

  /** Whether the configuration names an application appName. */
  public boolean containsApp(String appName) throws IOException
  {
    for (Iterator it = getServerConf().getApplications().iterator(); it.hasNext(); )
    {
      if (ModelUtil.areEqual(appName, ((Application) it.next()).getName()))
        return true;
    }
    return false;
  }

  /**
   * Deploys the EAR at earURL as appName (child of the application parent, null: the default):
   * copies it into the applications directory, names it in server.xml and commits. False when
   * the copy or the write fails (the reason is logged).
   */
  public boolean deployEar(URL earURL, String appName, String parent)
  {
    try
    {
      URL target = URLFactory.newURL(getApplicationDir(), appName + ".ear");
      URLFileSystem.copy(earURL, target);
      ApplicationServer server = getServerConf();
      Application app = server.createApplication();
      app.setName(appName);
      app.setPath(URLFileSystem.getPlatformPathName(target));
      if (parent != null)
        app.setParent(parent);
      ApplicationServerUtil.addApplication(server, app);
      commitChanges();
      log("Deployed " + appName);
      return true;
    }
    catch (IOException e)
    {
      log(e.toString());
      return false;
    }
  }

  private void log(String message)
  {
    if (_log != null)
    {
      _log.println(message);
      _log.flush();
    }
  }

  private InternalSettingsIO _internalSettingsIO;

  /**
   * The server's internal settings (internal-settings.xml beside server.xml), read the first time
   * (new ones when there are none); written by commitChanges.
   */
  public InternalSettings getInternalSettings() throws IOException
  {
    if (_internalSettingsIO == null)
    {
      InternalSettingsIO io = new InternalSettingsIO();
      URL url = getInternalSettingsURL();
      if (URLFileSystem.exists(url))
        io.load(url);
      else
        io.create();
      _internalSettingsIO = io;
    }
    return _internalSettingsIO.getInternalSettings();
  }

  private URL getInternalSettingsURL() throws IOException
  {
    SepConfig sep = getServerConf().getSepConfig();
    String path = sep != null && sep.getPath() != null ? sep.getPath() : "internal-settings.xml";
    return resolve(path);
  }

  /** The server configuration file (server.xml) administered. */
  public URL getServerXmlURL()
  {
    return _serverXmlURL;
  }

  /** The configuration files server.xml names (web site, RMI, JMS) read so far, by URL. */
  private final Map _configIOs = new HashMap();

  private URL resolve(String path)
  {
    return URLFactory.newURL(URLFileSystem.getParent(_serverXmlURL), path);
  }

  /** The configuration file at path (relative to server.xml) read through io; null for no path or no file. */
  private BindingIO getConfigIO(String path, BindingIO io) throws IOException
  {
    if (path == null)
      return null;
    URL url = resolve(path);
    BindingIO loaded = (BindingIO) _configIOs.get(url);
    if (loaded == null && URLFileSystem.exists(url))
    {
      io.load(url);
      _configIOs.put(url, io);
      loaded = io;
    }
    return loaded;
  }

  private WebSite getDefaultWebSite() throws IOException
  {
    ElementList sites = getServerConf().getWebSites();
    if (sites.isEmpty())
      return null;
    String path = ((oracle.jdeveloper.xml.oc4j.server.WebSite) sites.get(0)).getPath();
    WebSiteIO io = (WebSiteIO) getConfigIO(path, new WebSiteIO());
    return io == null ? null : io.getWebSite();
  }

  /** The server's RMI configuration (the rmi.xml server.xml names); null when there is none. */
  public RmiServer getRmiServer() throws IOException
  {
    RmiConfig rc = getServerConf().getRmiConfig();
    RmiServerIO io = rc == null ? null : (RmiServerIO) getConfigIO(rc.getPath(), new RmiServerIO());
    return io == null ? null : io.getRmiServer();
  }

  /** Where the RMI configuration is; null when server.xml names none. */
  public URL getRmiServerURL() throws IOException
  {
    RmiConfig rc = getServerConf().getRmiConfig();
    return rc == null || rc.getPath() == null ? null : resolve(rc.getPath());
  }

  private JmsServer getJmsServer() throws IOException
  {
    JmsConfig jc = getServerConf().getJmsConfig();
    JmsIO io = jc == null ? null : (JmsIO) getConfigIO(jc.getPath(), new JmsIO());
    return io == null ? null : io.getJmsServer();
  }

  private static int toPort(String port)
  {
    try
    {
      return port == null ? -1 : Integer.parseInt(port.trim());
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  /** The HTTP port of the server's (first) web site; -1 when its configuration names none. */
  public int getHttpPort() throws IOException
  {
    WebSite ws = getDefaultWebSite();
    return ws == null ? -1 : toPort(ws.getPort());
  }

  public void setHttpPort(int port) throws IOException
  {
    WebSite ws = getDefaultWebSite();
    if (ws != null)
      ws.setPort(Integer.toString(port));
  }

  /** The RMI server's port (rmi.xml); -1 when the configuration names none. */
  public int getRmiPort() throws IOException
  {
    RmiServer rs = getRmiServer();
    return rs == null ? -1 : toPort(rs.getPort());
  }

  public void setRmiPort(int port) throws IOException
  {
    RmiServer rs = getRmiServer();
    if (rs != null)
      rs.setPort(Integer.toString(port));
  }

  /** The JMS server's port (jms.xml); -1 when the configuration names none. */
  public int getJmsPort() throws IOException
  {
    JmsServer js = getJmsServer();
    return js == null ? -1 : toPort(js.getPort());
  }

  public void setJmsPort(int port) throws IOException
  {
    JmsServer js = getJmsServer();
    if (js != null)
      js.setPort(Integer.toString(port));
  }

  /** The IIOP port: none of the files read here configures IIOP, so -1 (disabled). */
  public int getIiopPort()
  {
    return -1;
  }

  public void setIiopPort(int port)
  {
  }

  /** The IIOP/SSL port: -1 (disabled), as getIiopPort. */
  public int getIiopSslPort()
  {
    return -1;
  }

  public void setIiopSslPort(int port)
  {
  }
}
