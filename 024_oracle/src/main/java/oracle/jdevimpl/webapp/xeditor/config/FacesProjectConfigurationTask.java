package oracle.jdevimpl.webapp.xeditor.config;

import java.util.Iterator;
import java.util.Map;

import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.ide.model.Project;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Configures a web project for JavaServer Faces, the first time a faces tag is put on one of
 * its pages: web.xml gets the Faces servlet ({@code javax.faces.webapp.FacesServlet}, loaded
 * on startup, mapped to {@code /faces/*}) unless it has one, and the project gets a
 * faces-config.xml unless it has one. Running it again changes nothing.
 * (Written from its caller, JspMetadataMethods.getDefaultConfigurationTask, which gives it
 * for the tags of the faces namespaces.)
 */
public class FacesProjectConfigurationTask
  extends ConfigurationTask
{
  public static final String FACES_SERVLET_CLASS = "javax.faces.webapp.FacesServlet";
  public static final String FACES_SERVLET_NAME = "Faces Servlet";
  public static final String FACES_URL_PATTERN = "/faces/*";

  public FacesProjectConfigurationTask()
  {
  }

  public String getTaskDescription()
  {
    return "Configuring project for JavaServer Faces";
  }

  protected void configureProjectImpl(Project project, Map options) throws Exception
  {
    configureWebXml(project);
    configureFacesConfig(project);
  }

  /** Adds the Faces servlet and its mapping to web.xml unless a Faces servlet is there. */
  protected void configureWebXml(Project project) throws Exception
  {
    WebAppNode webXmlNode = WebAppNode.findOrCreateIn(project);
    WebApp webApp = webXmlNode.getWebApp();
    if (findFacesServletName(webApp) != null)
    {
      return;  // already configured; its mappings are the user's
    }
    if (webApp.findServlet(FACES_SERVLET_NAME) == null)
    {
      webApp.addServlet(FACES_SERVLET_NAME, FACES_SERVLET_CLASS, true);
    }
    if (webApp.findServletMapping(FACES_URL_PATTERN) == null)
    {
      webApp.addServletMapping(FACES_SERVLET_NAME, FACES_URL_PATTERN);
    }
    webXmlNode.commit();
  }

  /** The name of web.xml's servlet of the FacesServlet class, or null. */
  public static String findFacesServletName(WebApp webApp)
  {
    ElementList servlets = webApp.getServlets();
    if (servlets == null)
    {
      return null;
    }
    for (Iterator it = servlets.iterator(); it.hasNext();)
    {
      Servlet servlet = (Servlet) it.next();
      if (FACES_SERVLET_CLASS.equals(servlet.getServletClass()))
      {
        return servlet.getServletName();
      }
    }
    return null;
  }

  /** Makes sure the project has a faces configuration file. */
  protected void configureFacesConfig(Project project)
  {
    FacesConfigNode.findAnyOrCreate(project);
  }
}
