package oracle.jdeveloper.xml.j2ee.ear;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;

/**
 * Utility methods for Enterprise Application (ear) descriptor (application.xml) access.
 */
public final class ApplicationUtil
{
  /**
   * Convenience method for adding an EJB element url to the
   * application.xml deployment descriptor. If the EJB element url <code>ejb</code>
   * is already in the descriptor, the EJB element is returned, otherwise a
   * new EJB element is returned.
   * <p>
   * @param appl The <code>Application</code> descriptor.
   * @param ejb the URI value of the EJB element (e.g., <code>ejb1.jar</code>).
   * @return the existing or newly added module element.
   */
  public static Module addEjbModule(Application appl, String ejb)
  {
    // A null URI adds nothing and returns null.
    if (ejb != null)
    {
      Iterator it = getModules(appl);
      while (it.hasNext())
      {
        Module module = (Module) it.next();

        // Matches on the ejb URI only. The first matching module is returned, so the same URI is
        // never added twice through this method.
        if (ModelUtil.areEqual(module.getEjb(), ejb))
        {
          return module;
        }
      }

      Module newModule = appl.createModule();
      newModule.setEjb(ejb);
      addModule(appl, newModule);
      return newModule;
    }

    return null;
  }

  /**
   * Convenience method for adding a WEB element url to the
   * application.xml deployment descriptor. If the WEB element url <code>webUri</code>
   * is already in the descriptor, the WEB element is returned, otherwise a
   * new WEB element is returned.
   * <p>
   * @param appl The <code>Application</code> descriptor.
   * @param webUri the URI value of the post application-relative (URI) path to the web module (e.g., <code>aWebApp.war</code>).
   * @param strContext the context root of the post application-relative (URI) path to the web module (e.g., <code>/myVDir</code>).
   * @return the existing or newly added module element.
   */
  public static Module addWebModule(Application appl, String webUri, String strContext)
  {
    if (webUri != null)
    {
      Iterator it = getModules(appl);
      while (it.hasNext())
      {
        Module module = (Module) it.next();
        // Modules without a web child, such as ejb or java ones, are skipped by the check below.
        Web web = module.getWeb();

        // Only the web URI is compared. An existing module is returned unchanged, even if its
        // context root differs from strContext.
        if (web != null && ModelUtil.areEqual(web.getWebUri(), webUri))
        {
          return module;
        }
      }

      Module newModule = appl.createModule();
      Web newWeb = newModule.createWeb();
      newWeb.setWebUri(webUri);
      // Stored as given, so it may be null or lack a leading slash. getContextRoot can add the
      // slash when reading it back.
      newWeb.setContextRoot(strContext);
      newModule.setWeb(newWeb);
      addModule(appl, newModule);
      return newModule;
    }

    return null;
  }

  /**
   * Convenience method for adding a Java element url to the
   * application.xml deployment descriptor. If the Java element url <code>javaName</code>
   * is already in the descriptor, the Java element is returned, otherwise a
   * new Java element is returned.
   * <p>
   * @param appl The <code>Application</code> descriptor.
   * @param javaName the name of the Java client module.
   * @return the existing or newly added module element.
   */
  public static Module addJavaModule(Application appl, String javaName)
  {
    if (javaName != null)
    {
      Iterator it = getModules(appl);
      while (it.hasNext())
      {
        Module module = (Module) it.next();

        if (ModelUtil.areEqual(module.getJava(), javaName))
        {
          return module;
        }
      }

      Module newModule = appl.createModule();
      newModule.setJava(javaName);
      addModule(appl, newModule);
      return newModule;
    }

    return null;
  }

  /**
   * Convenience method for adding a Connector element url to the
   * application.xml deployment descriptor. If the Connector element url <code>connector</code>
   * is already in the descriptor, the existing connector element is returned, otherwise a
   * new Connector element is returned.
   * <p>
   * @param appl The <code>Application</code> descriptor.
   * @param connector the name of the J2EE connector archive file.
   * @return the existing or newly added module element.
   */
  public static Module addConnectorModule(Application appl, String connector)
  {
    if (connector != null)
    {
      Iterator it = getModules(appl);
      while (it.hasNext())
      {
        Module module = (Module) it.next();

        if (ModelUtil.areEqual(module.getConnector(), connector))
        {
          return module;
        }
      }

      Module newModule = appl.createModule();
      newModule.setConnector(connector);
      addModule(appl, newModule);
      return newModule;
    }

    return null;
  }

  /**
   * Convenience method for getting the context root of a Web Module
   * element url in the application.xml deployment.
   * <p>
   * @param web The <code>Web</code> module element.
   * @param forceSlash whether to prefix the context root with a slash.
   * @return the context root with or without a preceeding slash
   */
  public static String getContextRoot(Web web, boolean forceSlash)
  {
    String contextRoot = web.getContextRoot();

    // With forceSlash, "myVDir" becomes "/myVDir". "/" and "/myVDir" are returned unchanged, and
    // null stays null.
    if(forceSlash &&
       (contextRoot != null) &&
       (contextRoot.equals("/") == false) &&
       (contextRoot.startsWith("/") == false))
    {
      return "/" + contextRoot;
    }
    else
    {
       return contextRoot;
    }
  }

  /**
   * Every add method scans this before appending, which keeps each URI to a single module.
   */
  private static Iterator getModules(Application appl)
  {
    return appl.getModules().iterator();
  }

  private static void addModule(Application appl, Module module)
  {
    appl.getModules().add(module);
  }

  private ApplicationUtil(){}
}
