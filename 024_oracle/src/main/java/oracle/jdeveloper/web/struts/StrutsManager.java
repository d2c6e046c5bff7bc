package oracle.jdeveloper.web.struts;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.web.struts.model.StrutsConfig;
import oracle.jdeveloper.web.struts.model.StrutsConfigIO;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * A project's Struts configuration: where its struts-config.xml is (WEB-INF of the project's HTML
 * root) and reading it into the Struts configuration model.
 */
public final class StrutsManager
{
  private static StrutsManager _instance;

  private StrutsManager()
  {
  }

  public static synchronized StrutsManager getInstance()
  {
    if (_instance == null)
    {
      _instance = new StrutsManager();
    }
    return _instance;
  }

  /** WEB-INF/struts-config.xml under the project's HTML root; null without a root. */
  public static URL getStrutsConfigURL(Project project)
  {
    URL htmlRoot = project == null ? null : J2eeSettings.getInstance(project).getHtmlRootDirectory();
    return htmlRoot == null ? null : URLFactory.newURL(htmlRoot, "WEB-INF/struts-config.xml");
  }

  /** The configuration read from url; null when there is no such file or it is no struts-config. */
  public StrutsConfig loadFromURL(URL url)
  {
    if (url == null || !URLFileSystem.exists(url))
    {
      return null;
    }
    try
    {
      return StrutsConfigIO.newLatest().loadStrutsConfig(url);
    }
    catch (IOException e)
    {
      return null;
    }
  }

  /** The Struts controller servlet web.xml names "action", mapped to *.do. */
  public static final String ACTION_SERVLET_NAME = "action";
  public static final String ACTION_SERVLET_CLASS = "org.apache.struts.action.ActionServlet";
  public static final String ACTION_URL_PATTERN = "*.do";
  /** The Struts library the Struts add-in names its tag libraries' runtime. */
  public static final String STRUTS_LIBRARY = "Struts Runtime";

  /** Writes an empty WEB-INF/struts-config.xml under the project's HTML root unless there is one. */
  public void create(Project project)
  {
    URL url = getStrutsConfigURL(project);
    if (url == null || URLFileSystem.exists(url))
    {
      return;
    }
    String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
      + "<!DOCTYPE " + StrutsConfigIO.ROOT_ELEMENT + " PUBLIC \"" + StrutsConfigIO.PUBLIC_ID
      + "\" \"" + StrutsConfigIO.SYSTEM_ID + "\">\n"
      + "<" + StrutsConfigIO.ROOT_ELEMENT + ">\n  <action-mappings/>\n</"
      + StrutsConfigIO.ROOT_ELEMENT + ">\n";
    URLFileSystem.mkdirs(URLFileSystem.getParent(url));
    try (OutputStream out = URLFileSystem.openOutputStream(url))
    {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException e)
    {
      throw new IllegalStateException("cannot create " + url, e);
    }
  }

  /**
   * Adds the Struts action servlet (reading WEB-INF/struts-config.xml, loaded on startup) and its
   * *.do mapping to the project's web.xml, each unless it is there.
   */
  public void addStrutsToDescriptor(Project project)
  {
    try
    {
      WebAppNode node = WebAppNode.findOrCreateIn(project);
      WebApp webApp = node.getWebApp();
      if (webApp.findServlet(ACTION_SERVLET_NAME) == null)
      {
        Servlet servlet = webApp.addServlet(ACTION_SERVLET_NAME, ACTION_SERVLET_CLASS, true);
        servlet.addInitParam("config", "/WEB-INF/struts-config.xml");
      }
      if (webApp.findServletMapping(ACTION_URL_PATTERN) == null)
      {
        webApp.addServletMapping(ACTION_SERVLET_NAME, ACTION_URL_PATTERN);
      }
      node.commit();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot add Struts to the web.xml of " + project, e);
    }
  }

  /** Adds the Struts library to the project's libraries. */
  public void updateProjectPath(Project project)
  {
    JProjectUtil.addLibraries(project, new Object[] { STRUTS_LIBRARY });
  }
}
