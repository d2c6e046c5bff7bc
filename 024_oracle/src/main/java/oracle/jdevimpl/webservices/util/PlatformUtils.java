/*
 * Classifies a project's web services as none, J2EE 1.3 based, 1.4 based, or both.
 * getServicePlatform runs two independent scans and merges their results. One scan looks at
 * deployment descriptors and web.xml servlets, the other at project child nodes and EJB engines.
 * Each scan sets has13 and has14 flags and maps them onto the four constants in the same way.
 */
package oracle.jdevimpl.webservices.util;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;

public class PlatformUtils {
  
  public static final int
    NO_SERVICES=0  // no web services
    ,J2EE_13_SERVICES = 1 // web services depend on J2EE web 1.3 technology
    ,J2EE_14_SERVICES = 2 // web services depend on J2EE web 1.4 technology
    ,BOTH_SERVICES = 3;  // there is a web service that depends on 1.3 and one on 1.4
  
  public static int getServicePlatform(Project project) {
    int webPath = getServicePlatformFromWebPath(project);
    int srcPath = getServicePlatformFromSourcePath(project);
    // If the scans agree, that result stands. NO_SERVICES from one side defers to the other side,
    // and any other mismatch gives BOTH_SERVICES. For example, web path J2EE_13_SERVICES with
    // source path J2EE_14_SERVICES gives BOTH_SERVICES, while NO_SERVICES with J2EE_14_SERVICES
    // gives J2EE_14_SERVICES.
    if (webPath == srcPath) {
      return webPath;
    } else if (webPath == NO_SERVICES) {
      return srcPath;
    } else if (srcPath == NO_SERVICES) {
      return webPath;
    } else {
      return BOTH_SERVICES;
    }
  }
  
  private static int getServicePlatformFromWebPath(Project project) {
    boolean has13 = false;
    boolean has14 = false;
    // check for j2ee 1.4 services.
    // check for a webservices.xml in WEB-INF or META-INF
    URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    URL webInf = URLFactory.newURL(htmlRoot, "WEB-INF/webservices.xml");
    URL metaInfRoot = PathUtils.getMetaInf(project);
    URL metaInf = URLFactory.newURL(metaInfRoot, "webservices.xml");
    // A webservices.xml under WEB-INF of the HTML root, or in the META-INF folder chosen by
    // PathUtils.getMetaInf, marks 1.4 services.
    has14 = URLFileSystem.exists(webInf) || URLFileSystem.exists(metaInf);

    // check for j2ee 1.3 services.
    WebAppNode webAppNode = WebAppNode.findInElement(project);
    if (webAppNode != null) {
      try {
        WebApp webApp = webAppNode.getWebApp();
        
        // has13 is assigned rather than ORed inside the loop, so the !has13 condition is what
        // stops a later non-matching servlet from resetting a match back to false.
        for (Iterator it = webApp.getServlets().iterator(); it.hasNext() && !has13;) {
          Servlet next = (Servlet) it.next();
          String sc = next.getServletClass();
          
          // Oracle web service servlets, other than the JMS ones and the welcome page
          has13 = (sc.startsWith("oracle.j2ee.ws") 
              && !sc.startsWith("oracle.j2ee.ws.server.jms.")
              && !sc.equals("oracle.j2ee.ws.server.WelcomePageServlet")
            );
        }
      } catch (IOException ex) {
        // don't let this fail. no big deal.
      }
    }

    // check for EJBs
    EjbJarNode node = EjbJarNode.findInElement(project);
    if (node != null) {
      // An EJB jar with a 2.1 or 3.0 descriptor counts as 1.4, and any other descriptor version
      // counts as 1.3. So any EJB jar node sets exactly one of the two flags.
      has14 = has14 || EjbUtils.isEjb21(node.getDescriptorVersion())
          || EjbUtils.isEjb30(node.getDescriptorVersion());
      has13 = has13 || (!EjbUtils.isEjb21(node.getDescriptorVersion())
          && !EjbUtils.isEjb30(node.getDescriptorVersion()));
    }
      
    // now make the determination.
    if (!has13 && !has14) {
      return NO_SERVICES;
    } else if (has13 && !has14) {
      return J2EE_13_SERVICES;
    } else if (!has13 && has14) {
      return J2EE_14_SERVICES;
    } else { // has both
      return BOTH_SERVICES;
    }
  }
  
  private static int getServicePlatformFromSourcePath(Project project) {
    boolean has13 = false;
    boolean has14 = false;
    // ModelOwner is loaded by name on first use and cached in modelOwnerClass for later calls.
    Class c = modelOwnerClass;
    if (c == null) {
      c = loadClass("oracle.jdeveloper.webservices.model.ModelOwner");
      modelOwnerClass = c;
    }
    
    for (Iterator nodes = project.findChildren(c); nodes.hasNext();) {
      Object next = nodes.next();
      // Among the ModelOwner children, a WebServicesContainer marks 1.3 and a WebServiceNode marks
      // 1.4. A node that is neither sets no flag.
      has13 = has13 || next instanceof WebServicesContainer;
      has14 = has14 || next instanceof WebServiceNode;
    }
    
    Map ejbEngineMap = EjbAppManager.getEjbModuleEngine(project).getEjbEngineMap();
    for (Iterator ejbEngines = ejbEngineMap.values().iterator(); ejbEngines.hasNext();) {
      EjbEngine ejb = (EjbEngine)ejbEngines.next();
      String version = ejb.getEjbVersion();
      // Engines at EJB 1.1 or 2.0 mark 1.3, and engines at 2.1 or 3.0 mark 1.4. Any other version
      // string sets neither flag.
      has13 = has13 || EjbUtils.isEjb11(version) || EjbUtils.isEjb20(version);
      has14 = has14 || EjbUtils.isEjb21(version) || EjbUtils.isEjb30(version);
    }
    
    // now make the determination.
    if (!has13 && !has14) {
      return NO_SERVICES;
    } else if (has13 && !has14) {
      return J2EE_13_SERVICES;
    } else if (!has13 && has14) {
      return J2EE_14_SERVICES;
    } else { // has both
      return BOTH_SERVICES;
    }
  }
  
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
     // Turns the checked exception into an Error, so callers need not declare it.
     throw new NoClassDefFoundError(e.getMessage());
    }        
  }

  private static Class modelOwnerClass;

}
