/*
 * Lets the OC4J runner start a Java source node as a servlet. canStartImpl accepts the file only
 * when it holds a public, non-abstract GenericServlet subclass that web.xml maps to a URL pattern,
 * and returns that class name for makeCookies to wrap in a ServletStarterCookie. createStarterImpl
 * later turns the chosen cookie into a starter. Its target URL comes from embedded-server
 * callbacks when they supply URL parts; otherwise it is built from the web context root and the
 * servlet's mapping. web.xml is read through a WebAppNode whose class is loaded once and kept in a
 * static field.
 */
package oracle.jdevimpl.runner.oc4j;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.StarterCookieList;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
   Associates an <code>Oc4jAdmin</code> with a <code>Starter</code>
   that can use these data, using the target Node. 
*/
public final class ServletStarterFactory
  extends WebAppStarterFactory
{
  protected Object canStartImpl(Oc4jAdmin oc4jAdmin, List errors)
  {
    Node node = oc4jAdmin.getTargetNode();
    Project project = oc4jAdmin.getJProject();

    // The node should be a JavaNode now... 
    JavaNode javaNode = (JavaNode)node;
    String servletClass = findServletClass(javaNode, project, errors);
    if (servletClass != null)
    {
      checkWebXml(project);
      
      // TODO: allow user to select a name in the web.xml for this servlet.

      // If the servlet has no mapping in web.xml, the class is reported
      // as not runnable.
      if (getServletPath(project, servletClass) != null)
          return servletClass;
      // A servlet class was found but has no mapping in web.xml, so an error naming the node is
      // added and null is returned, which makes canStart offer no cookies.
      String error = RunMgrArb.format
          (67,
           javaNode.getShortLabel());
      errors.add(error);
    }
    return null;
  }

  protected void makeCookies(Oc4jAdmin oc4jAdmin,
                             Object canStartImplResult,
                             StarterCookieList cookieList)
  {
      // canStartImpl returns the servlet class name as a String, so this cast holds for results
      // that come from it.
      String servletClassName = (String) canStartImplResult;
      cookieList.add(new ServletStarterCookie(oc4jAdmin, servletClassName));
  }

  protected Oc4jStarter createStarterImpl(Oc4jAdmin oc4jAdmin,
                                          Oc4jStarterCookie oc4jStarterCookie)
  {
      URL targetURL = getTargetURL(oc4jAdmin, oc4jStarterCookie);
      // With no target URL a plain Oc4jStarter is returned, so the run still proceeds without a
      // target URL.
      if (targetURL != null)
          return new Oc4jStarterWithBrowser(oc4jAdmin, targetURL);
      return new Oc4jStarter(oc4jAdmin);
  }

  // ---------- local methods ----------
  
  private static URL getTargetURL(Oc4jAdmin oc4jAdmin,
                                  Oc4jStarterCookie oc4jStarterCookie)
  {
      Project project = oc4jAdmin.getJProject();
      Node targetNode = oc4jAdmin.getTargetNode();

      // A non-null result from the callbacks takes precedence over the web.xml mapping.
      URLParts urlParts = getURLPartsFromCallback(oc4jAdmin, project,
                                                  targetNode);
      if (urlParts != null)
          return urlParts.makeTargetURL();
      
      // Cookies made by makeCookies carry the servlet class name that canStartImpl found.
      String servletClassName = ((ServletStarterCookie) oc4jStarterCookie).
          getServletClassName();
      return getServletURL(project, servletClassName);
  }
  
  /** 
      returns the name of the servlet class for the given <code>target</code>, or
      null if the target is not runnable as a servlet.
  */
  private static String findServletClass(JavaNode javaNode, Project jProject,
                                         List errors)
  {
    JavaManager javaManager = JavaManager.getJavaManager(jProject);
    JavaClass genericServletClass =
      javaManager.getClass(GENERIC_SERVLET_CLASS_NAME);
    // If GenericServlet cannot be resolved in the project, no class can qualify, so null is
    // returned without adding any error.
    if (genericServletClass == null)
    {
      return null;
    }

    JavaFile javaFile = javaManager.getFile(javaNode.getURL());
    if (javaFile == null)
      return null;

    Collection classes = javaFile.getClasses();
    if (classes.isEmpty())
      return null;
      
    Iterator iter = classes.iterator();
    while (iter.hasNext())
    {
      JavaClass clazz = (JavaClass)iter.next();
      if (clazz == null)
        continue;
        
      String className = clazz.getQualifiedName();
      int classModifiers = clazz.getModifiers();
      // Classes are checked in order and the first public, concrete subclass wins. For example, a
      // file with a public abstract servlet followed by a public concrete one records an error for
      // the first and returns the second.
      if (genericServletClass.isAssignableFrom(clazz))
      {
        if (Modifier.isPublic(classModifiers))
        {
          if (!Modifier.isAbstract(classModifiers))
              // should we require a no-arg ctor here?
              return className;
          String error = RunMgrArb.format
              (65,
               javaNode.getShortLabel(), className);
          errors.add(error);
        }
        else
        {
          String error = RunMgrArb.format
              (64,
               javaNode.getShortLabel(), className);
          errors.add(error);
        }
      }
      else if (Modifier.isPublic(classModifiers))
      {
          String error = RunMgrArb.format(RunMgrArb.OC4J_SERVLET_STARTER_ERROR_NOT_SERVLET,
                                          javaNode.getShortLabel(),
                                          className);
          errors.add(error);
      }
    }

    // No class qualified; errors now holds one message for each public or non-public servlet class
    // and each public non-servlet that was rejected.
    return null;
  }
      
  /**
     @return the URL for running the servlet with <code>className</code>
     as a name, if the servlet is in the web.xml file; null otherwise.
   */
  private static URL getServletURL(Project jProject, String className)
  {
    // Check to see if the servlet is in the webapp's web.xml;
    // if so get the servlet mapping path
    String path = getServletPath(jProject, className);
    if (path != null)
    {
      // construct the path under the /html directory
      String contextRoot = J2eeSettings.getInstance(jProject)
                          .getJ2eeWebContextRoot(true);
      // The URL joins the context root with the servlet's mapping path, which getServletPath has
      // already made to start with a slash.
      return newTargetURL(contextRoot, path);
    }
    
    return null;
  }

  private static String getServletPath(Project project,
                                       String servletClassName)
  {
      try
      {
          URL htmlRoot = J2eeSettings.getInstance(project).
              getHtmlRootDirectory();
          // web.xml is expected at WEB-INF/web.xml under the project's HTML root directory.
          URL webXml = URLFactory.newURL(htmlRoot, "WEB-INF/web.xml");

            // the WebAppNode class is loaded lazily
            Class nodeClass = webAppNodeClass;
            // The WebAppNode class is resolved by name only on the first call; later calls reuse
            // the cached value.
            if (nodeClass == null)
            {
                nodeClass = loadClass("oracle.jdeveloper.xml.j2ee.war.WebAppNode");
                webAppNodeClass = nodeClass;
            }
            WebAppNode webAppNode = (WebAppNode)
                NodeFactory.findOrCreate(nodeClass, webXml);
          WebApp webApp = webAppNode.getWebApp();
          ElementList servlets = webApp.getServlets();
          String servletName = null;
          for (Iterator servletIter = servlets.iterator();
               servletIter.hasNext();)
          {
              Servlet servlet = (Servlet) servletIter.next();
              String clazzName = servlet.getServletClass();
              // equals is called on the argument, so a servlet entry with no class just fails to
              // match; a null servletClassName throws here and ends up in the catch, returning
              // null.
              if (servletClassName.equals(clazzName))
              {
                  servletName = servlet.getServletName();
                  ElementList mappings = webApp.getServletMappings();
                  for (Iterator mappingIter = mappings.iterator();
                       mappingIter.hasNext();)
                  {
                      ServletMapping map = (ServletMapping) mappingIter.next();
                      String mappedServlet = map.getServletName();
                      if (mappedServlet.equals(servletName))
                      {
                          String urlPattern = map.getUrlPattern();
                          // Patterns are normalised to start with a slash; for example, servlet/x
                          // becomes /servlet/x. Only the first mapping for the matching servlet
                          // name is used.
                          if (!urlPattern.startsWith("/"))
                              urlPattern = "/" + urlPattern;
                          return urlPattern;
                      }
                  }
              }
          }
      }
      catch (Exception ex)
      {
          // Any exception while locating or reading web.xml, including a mapping that has no
          // servlet name, makes the lookup report no mapping.
          return null;
      }
      // No servlet entry has this class, or none of its mappings names it.
      return null;
  }
  
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // The checked exception becomes an Error, which is not an Exception, so it passes through
      // the catch in getServletPath instead of being turned into null.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // ---------- variables ----------
  
  private static final String GENERIC_SERVLET_CLASS_NAME =
    "javax.servlet.GenericServlet";
  private static Class webAppNodeClass;  // null iff not yet lazy loaded

}
