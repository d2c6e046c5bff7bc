package oracle.jdevimpl.webapp.design;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.jsp.utils.WebXml;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppIO;

/**
 * The design-time web application of each project, made on first use and kept until it is
 * restarted: its class loader (the project's classes, then the web content under its HTML root),
 * its context root and the servlets and filters of its web.xml as read then.
 */
public class DesignTimeRenderThreadCache
{
  private static final DesignTimeRenderThreadCache _mInstance = new DesignTimeRenderThreadCache();

  private final Map _mThreads = new HashMap();

  private DesignTimeRenderThreadCache()
  {
  }

  public static DesignTimeRenderThreadCache getInstance()
  {
    return _mInstance;
  }

  /** The project's design-time web application, made from its current settings and web.xml on first use. */
  public synchronized DesignTimeThread getWebAppThread(Project project)
  {
    DesignTimeThread thread = (DesignTimeThread) _mThreads.get(project);
    if (thread == null)
    {
      J2eeSettings settings = J2eeSettings.getInstance(project);
      ClassLoader loader =
        new DesignTimeClassLoader(project, new URL[] { settings.getHtmlRootDirectory() });
      thread = new DesignTimeThread(project, loader, settings.getJ2eeWebContextRoot(true),
                                    loadWebApp(project), null);
      _mThreads.put(project, thread);
    }
    return thread;
  }

  /**
   * Drops the project's design-time web application (its class loader is closed), so that the
   * next page rendered gets one made from the project's classes and web.xml as they are now.
   */
  public synchronized void restartWebApp(Project project)
  {
    DesignTimeThread thread = (DesignTimeThread) _mThreads.remove(project);
    if (thread != null && thread.getClassLoader() instanceof DesignTimeClassLoader)
    {
      try
      {
        ((DesignTimeClassLoader) thread.getClassLoader()).close();
      }
      catch (IOException e)
      {
        // the loader's jars are released when it is collected
      }
    }
  }

  /** The project's web.xml, or null when it has none or it can't be read (then only JSP pages are served). */
  private static WebApp loadWebApp(Project project)
  {
    URL webXml = WebXml.getWebXmlURL(project);
    if (webXml == null || !URLFileSystem.exists(webXml))
      return null;
    try
    {
      return (WebApp) new WebAppIO().load(webXml);
    }
    catch (Exception e)
    {
      System.err.println("DesignTimeRenderThreadCache: " + webXml + " not read: " + e);
      return null;
    }
  }
}
