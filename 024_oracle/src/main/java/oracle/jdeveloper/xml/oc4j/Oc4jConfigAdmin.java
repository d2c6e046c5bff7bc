package oracle.jdeveloper.xml.oc4j;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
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
  }

  /** Drops the changes not committed: the configuration is read again on next use. */
  public void rollbackChanges()
  {
    _serverIO = null;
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
}
