package oracle.jdeveloper.xml.oc4j.server;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;

/**
 * A collection of utility methods for the ApplicationServer interface.
 *
 * @see ApplicationServer
 */
public final class ApplicationServerUtil
{
  /**
   * Creates the element but does not add it to the server's list; addInitLibrary does both.
   */
  public static InitLibrary createInitLibrary(ApplicationServer server,
                                              String path)
  {
    InitLibrary initLib = server.createInitLibrary();
    initLib.setPath(path);
    return initLib;
  }

  // Returns the InitLibrary whose path is the same as the input path.
  // Returns null if there is no existing InitLibrary.
  private static InitLibrary findInitLibrary(ApplicationServer server,
                                             String path)
  {
    ElementList initLibs = server.getInitLibraries();
    for (Iterator iter=initLibs.iterator(); iter.hasNext(); ) {
      InitLibrary initLib = (InitLibrary)iter.next();
      // The first match wins, so if duplicates exist the earliest one is returned.
      if (ModelUtil.areEqual(path, initLib.getPath()))
        return initLib;
    }
    return null;
  }

  /**
   * Returns an existing entry with the same path, so repeated calls with one path add only one
   * InitLibrary.
   */
  public static InitLibrary addInitLibrary(ApplicationServer server,
                                           String path)
  {
    InitLibrary initLib = findInitLibrary(server, path);
    if (initLib == null) {
      initLib = server.createInitLibrary(path);
      server.getInitLibraries().add(initLib);
    }
    return initLib;
  }

  /**
   * Creates the element but does not add it to the server's list; addLibrary does both.
   */
  public static Library createLibrary(ApplicationServer server,
                               String path)
  {
    Library lib = server.createLibrary();
    lib.setPath(path);
    return lib;
  }

  // Returns the Library whose path is the same as the input path.
  // Returns null if there is no existing Library.
  private static Library findLibrary(ApplicationServer server,
                                     String path)
  {
    ElementList libs = server.getLibraries();
    for (Iterator iter=libs.iterator(); iter.hasNext(); ) {
      Library lib = (Library)iter.next();
      if (ModelUtil.areEqual(path, lib.getPath()))
        return lib;
    }
    return null;
  }

  /**
   * Returns an existing entry with the same path, so repeated calls with one path add only one
   * Library.
   */
  public static Library addLibrary(ApplicationServer server, String path)
  {
    Library lib = findLibrary(server, path);
    if (lib == null) {
      lib = server.createLibrary(path);
      server.getLibraries().add(lib);
    }
    return lib;
  }

  // Add an application with the specified name and path to the application
  // server object. If an existing application already has the same name,
  // the path of the application is updated.
  public static void addApplication(ApplicationServer server,
                                    String appName, String path)
  {
    // If any argument is null, nothing happens and no error is raised.
    if ((server != null) && (appName != null) && (path != null)) {
      Application app = server.createApplication();
      app.setName(appName);
      app.setPath(path);
      addApplication(server, app);
    }
  }

  // Add the specified application to the application server object.
  // If an existing application already has the same name, the new
  // application replaces the existing one.
  public static void addApplication(ApplicationServer server,
                                    Application newApp)
  {
    // A null server or application is ignored.
    if ((server != null) && (newApp != null)) {
      ElementList apps = server.getApplications();
      for (Iterator iter=apps.iterator(); iter.hasNext(); ) {
        Application app = (Application)iter.next();
        // Matching is by name. The existing element keeps its place in the list and takes newApp's
        // fields, and newApp itself is never added.
        if (ModelUtil.areEqual(newApp.getName(), app.getName())) {
          copy(newApp, app);
          return;
        }
      }
      apps.add(newApp);
    }
  }

  // Copy the attributes from source to target.
  public static void copy(Application source, Application target) 
  {
    // Only these six attributes are copied; anything else on target is left unchanged.
    target.setAutoStart(source.getAutoStart());
    target.setDeploymentDirectory(source.getDeploymentDirectory());
    target.setName(source.getName());
    target.setParent(source.getParent());
    target.setPath(source.getPath());
    target.setPcdata(source.getPcdata());
  }
    
  /**
   * Static methods only, so no instances are made.
   */
  private ApplicationServerUtil() {}
}
