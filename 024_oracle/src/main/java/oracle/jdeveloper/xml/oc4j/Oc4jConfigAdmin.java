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
import oracle.jdeveloper.xml.oc4j.server.GlobalApplication;
import oracle.jdeveloper.xml.oc4j.server.GlobalWebAppConfig;
import oracle.jdeveloper.xml.oc4j.ear.OrionApplication;
import oracle.jdeveloper.xml.oc4j.ear.OrionApplicationIO;
import oracle.jdeveloper.xml.oc4j.war.OrionWebApp;
import oracle.jdeveloper.xml.oc4j.war.OrionWebAppIO;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdevimpl.deploy.res.Oc4jArb;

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

  /** An administrator of the configuration in serverXmlURL that logs nothing. */
  public Oc4jConfigAdmin(URL serverXmlURL)
  {
    this(serverXmlURL, null);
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

  /** Whether the configuration names an application appName (false, logged, when server.xml can't be read). */
  public boolean containsApp(String appName)
  {
    try
    {
      for (Iterator it = getServerConf().getApplications().iterator(); it.hasNext(); )
      {
        if (ModelUtil.areEqual(appName, ((Application) it.next()).getName()))
          return true;
      }
    }
    catch (IOException e)
    {
      log(e.toString());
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

  // the global application and web application, the web site's bindings, the deployment
  // and log folders, the transaction log, and the JSP servlet's repositories (the embedded
  // server's workspace set-up, Oc4jWorkspaceConfig, works through them)

  /** The URL of a path a configuration file names, relative to dir (the file's folder) or absolute. */
  public static URL convertToURL(URL dir, String path)
  {
    return Oc4jUtil.path2URL(dir, path);
  }

  /** The global application's configuration file server.xml names; null (logged) when it names none. */
  public URL getGlobalAppConfURL() throws IOException
  {
    GlobalApplication ga = getServerConf().getGlobalApplication();
    if (ga == null || ga.getPath() == null)
    {
      log(Oc4jArb.format(Oc4jArb.MSG_NO_GLOBAL_APPLICATION, URLFileSystem.getPlatformPathName(_serverXmlURL)));
      return null;
    }
    return resolve(ga.getPath());
  }

  /** The global application's configuration (a new one when its file is missing); null when server.xml names none. */
  public OrionApplication getGlobalAppConf() throws IOException
  {
    URL url = getGlobalAppConfURL();
    if (url == null)
      return null;
    OrionApplicationIO io = (OrionApplicationIO) getOrCreateConfigIO(url, new OrionApplicationIO());
    return io.getOrionApplication();
  }

  // the system application, whose JAZN settings the global application uses
  /**
   * The system application's configuration: none, as no file of the code base says where the
   * server keeps it (server.xml names only the global application).
   */
  public OrionApplication getSystemAppConf() throws IOException
  {
    return null;
  }

  /** The global web application's configuration (a new one when its file is missing); null (logged) when server.xml names none. */
  public OrionWebApp getGlobalWebAppConf() throws IOException
  {
    GlobalWebAppConfig gw = getServerConf().getGlobalWebAppConfig();
    if (gw == null || gw.getPath() == null)
    {
      log(Oc4jArb.format(Oc4jArb.MSG_NO_GLOBAL_WEB_APP_CONFIG, URLFileSystem.getPlatformPathName(_serverXmlURL)));
      return null;
    }
    OrionWebAppIO io = (OrionWebAppIO) getOrCreateConfigIO(resolve(gw.getPath()), new OrionWebAppIO());
    return io.getOrionWebApp();
  }

  /** The configuration file at url read through io, or created in io when missing; saved by commitChanges. */
  private BindingIO getOrCreateConfigIO(URL url, BindingIO io) throws IOException
  {
    BindingIO loaded = (BindingIO) _configIOs.get(url);
    if (loaded == null)
    {
      if (URLFileSystem.exists(url))
        io.load(url);
      else
        io.create();
      _configIOs.put(url, io);
      loaded = io;
    }
    return loaded;
  }

  /** The configuration of the server's (first) web site, where web applications are bound; null (logged) when there is none. */
  public WebSite getHttpWebSiteConf() throws IOException
  {
    ElementList sites = getServerConf().getWebSites();
    if (sites.isEmpty())
    {
      log(Oc4jArb.format(Oc4jArb.MSG_NO_WEB_SITE, URLFileSystem.getPlatformPathName(_serverXmlURL)));
      return null;
    }
    if (((oracle.jdeveloper.xml.oc4j.server.WebSite) sites.get(0)).getPath() == null)
    {
      log(Oc4jArb.format(Oc4jArb.MSG_NO_PATH_IN_FIRST_WEB_SITE_ELEM, URLFileSystem.getPlatformPathName(_serverXmlURL)));
      return null;
    }
    return getDefaultWebSite();
  }

  /**
   * Binds web application webAppName of application appName at contextRoot on the server's web
   * site; an existing binding keeps its root when keepContextRoot. False (logged) when there is no
   * web site to bind on.
   */
  public boolean bindWebApp(String appName, String webAppName, String contextRoot, boolean keepContextRoot)
    throws IOException
  {
    WebSite site = getHttpWebSiteConf();
    if (site == null)
    {
      log(Oc4jArb.getString(Oc4jArb.MSG_NO_WEB_SITE_CONFIG_FOUND));
      log(Oc4jArb.format(Oc4jArb.MSG_WEB_APP_WILL_NOT_BE_ACCESSIBLE, webAppName));
      return false;
    }
    for (Iterator it = site.getWebApps().iterator(); it.hasNext(); )
    {
      oracle.jdeveloper.xml.oc4j.website.WebApp bound = (oracle.jdeveloper.xml.oc4j.website.WebApp) it.next();
      if (ModelUtil.areEqual(appName, bound.getApplication()) && ModelUtil.areEqual(webAppName, bound.getName()))
      {
        if (!keepContextRoot)
          bound.setRoot(contextRoot);
        return true;
      }
    }
    oracle.jdeveloper.xml.oc4j.website.WebApp webApp = site.createWebApp();
    webApp.setApplication(appName);
    webApp.setName(webAppName);
    webApp.setRoot(contextRoot);
    site.getWebApps().add(webApp);
    return true;
  }

  /** Gives the web site's root context back to its default web application: drops the web applications bound at "/". */
  public void restoreDefaultWebApp(WebSite site)
  {
    if (site == null)
      return;
    for (Iterator it = site.getWebApps().iterator(); it.hasNext(); )
    {
      String root = ((oracle.jdeveloper.xml.oc4j.website.WebApp) it.next()).getRoot();
      if ("/".equals(root) || "".equals(root))
        it.remove();
    }
  }

  /** Where deployed applications' generated files go: server.xml's deployment directory, else "deployments" beside the applications (also when server.xml can't be read, logged); created if missing. */
  public URL getDeploymentDir()
  {
    String path = null;
    try
    {
      path = getServerConf().getDeploymentDirectory();
    }
    catch (IOException e)
    {
      log(e.toString());
    }
    URL dir = URLFactory.newDirURL(URLFileSystem.getParent(_serverXmlURL), path != null ? path : "../deployments/");
    URLFileSystem.mkdirs(dir);
    return dir;
  }

  /** The server's transaction log file; null when server.xml names none. */
  public URL getTransactionLog() throws IOException
  {
    String path = getServerConf().getTransactionLog();
    return path == null ? null : resolve(path);
  }

  /** Creates the log folder ("log" beside the configuration) and the transaction log's folder. */
  public void ensureLogDirsExist() throws IOException
  {
    URLFileSystem.mkdirs(URLFactory.newDirURL(URLFileSystem.getParent(_serverXmlURL), "../log/"));
    URL transactionLog = getTransactionLog();
    if (transactionLog != null)
      URLFileSystem.mkdirs(URLFileSystem.getParent(transactionLog));
  }

  /** The servlet name given to a JSP servlet added to a web application. */
  private static final String JSP_SERVLET_NAME = "jsp";
  /** The init parameters of the JSP servlet naming where the translated pages and tag files go. */
  private static final String PAGE_REPOSITORY_ROOT = "page-repository-root";
  private static final String TAGFILE_REPOSITORY_ROOT = "tagfile-repository-root";

  /**
   * The web application's JSP servlet: the servlet mapped to "*.jsp"; when there is none, a
   * servlet of that name mapped to "*.jsp" is added (its class comes from the server's global web
   * application, whose JSP container is the server's version's).
   */
  public static Servlet findOrCreateJspServlet(oracle.jdeveloper.xml.j2ee.war.WebApp webApp,
                                               oracle.ide.util.VersionNumber oc4jVersion)
  {
    ServletMapping mapping = webApp.findServletMapping("*.jsp");
    Servlet servlet = mapping != null ? webApp.findServlet(mapping.getServletName()) : null;
    if (servlet != null)
      return servlet;
    String name = mapping != null ? mapping.getServletName() : JSP_SERVLET_NAME;
    servlet = webApp.findServlet(name);
    if (servlet == null)
    {
      servlet = webApp.createServlet();
      servlet.setServletName(name);
      webApp.getServlets().add(servlet);
    }
    if (mapping == null)
      webApp.addServletMapping(name, "*.jsp");
    return servlet;
  }

  /** Sets where the JSP servlet puts the pages it translates. */
  public static void setPageRepositoryRoot(Servlet jspServlet, URL root)
  {
    setInitParam(jspServlet, PAGE_REPOSITORY_ROOT, URLFileSystem.getPlatformPathName(root));
  }

  /** Sets where the JSP servlet puts the tag files it translates. */
  public static void setTagfileRepositoryRoot(Servlet jspServlet, URL root)
  {
    setInitParam(jspServlet, TAGFILE_REPOSITORY_ROOT, URLFileSystem.getPlatformPathName(root));
  }

  private static void setInitParam(Servlet servlet, String name, String value)
  {
    Param param = servlet.findInitParam(name);
    if (param != null)
      param.setParamValue(value);
    else
      servlet.addInitParam(name, value);
  }
}
