package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.util.Iterator;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * Helpers for locating the Faces Servlet in a web application.
 *
 */
public class FacesWebAppUtils {
  private FacesWebAppUtils() {
    super();
  }

  /**
   * Find the first Servlet of class javax.faces.webapp.FacesServlet.
   * @param webApp
   * @return name the name of the Faces Servlet, or null if not found
   */
  public static String findFacesServletName(WebApp webApp) {
    ElementList servlets = webApp.getServlets();

    // This is only a shortcut; iterating an empty list gives the same null result.
    if (!servlets.isEmpty()) {
      Iterator i = servlets.iterator();
      
      while (i.hasNext()) {
        Servlet servlet = (Servlet) i.next();
        
        // An exact, case-sensitive class-name match, so subclasses of FacesServlet are not found.
        // The first match wins.
        if (servlet.getServletClass().equals(FACES_SERVLET_CLASS_NAME)) {
          return servlet.getServletName();
        }
      }
    }
    
    return null;
  }

  /**
   * Find the first ServletMapping with the servlet-name of the Faces Servlet.
   * @param webApp
   * @param facesServletName
   * @return servletMapping the servlet-mapping for the Faces Servlet,
   *    or null if not found
   */
  public static ServletMapping findServletMapping(WebApp webApp, String facesServletName) {
    ElementList servletMappings = webApp.getServletMappings();

    if (!servletMappings.isEmpty()) {
      Iterator i = servletMappings.iterator();
      
      while (i.hasNext()) {
        ServletMapping servletMapping = (ServletMapping) i.next();
        
        // A null facesServletName matches nothing, since equals(null) is false.
        if (servletMapping.getServletName().equals(facesServletName)) {
          return servletMapping;
        }
      }
    }
    
    return null;
  }

  /**
   * Find the first ServletMapping for the Faces Servlet.
   * @param webApp
   * @return servletMapping the servlet-mapping for the Faces Servlet,
   *    or null if not found
   */
  public static ServletMapping findFacesServletMapping(WebApp webApp) {
    String facesServletName = findFacesServletName(webApp);

    // Null covers two cases: no FacesServlet is declared, or it is declared but has no mapping.
    return facesServletName != null?
          findServletMapping(webApp, facesServletName):
          null;
  }

  public static final String FACES_SERVLET_CLASS_NAME =
        "javax.faces.webapp.FacesServlet";

  /**
   * Default names for the FacesServlet
   */
  public static final String DEFAULT_FACES_SERVLET_NAME =
        "Faces Servlet";

  /**
   * A path-prefix mapping, so Faces pages are requested under /faces/.
   */
  public static final String DEFAULT_FACES_SERVLET_MAPPING =
        "/faces/*";
}
