/*
 * Sets up deployment support for archive profiles when the deploy addin starts. startup first
 * registers XSL migrations that update archive profile files saved in older formats, then
 * registers the explorer used for archive profiles, then registers the archive profile type with
 * Deployment. The classes needed for the explorer are looked up by name on first use and kept in
 * static fields.
 */
package oracle.jdevimpl.deploy;

import java.io.File;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.DeployAddin;
import oracle.jdeveloper.deploy.dt.Deployment;

/**
 * Performs deferred initialization of deployment support.
 */
public class DeferredStartup implements DeployAddin
{
  private static Class archiveProfileClass;
  private static Class deploymentExplorerClass;

  public void startup()
  {
    registerMigrationSupport();
    registerExplorerSupport();
    registerProfileTypes();
  }

  private static void registerMigrationSupport()
  {
    // Every migration stylesheet is looked up under the bin directory of the IDE home.
    final String ideHomeDir = Ide.getHomeDirectory();
    URL beta2rc = URLFactory.newFileURL
      (new File(ideHomeDir, "bin/deploy-902beta-to-902rc.xsl"));
    URL rc2prod = URLFactory.newFileURL
      (new File(ideHomeDir, "bin/deploy-902rc-to-902.xsl"));
    URL v902_to_903preview = URLFactory.newFileURL
      (new File(ideHomeDir, "bin/deploy-902-to-903preview.xsl"));
    URL v903preview_to_903 = URLFactory.newFileURL
      (new File(ideHomeDir, "bin/deploy-903preview-to-903.xsl"));
    URL v903_to_904 = URLFactory.newFileURL
      (new File(ideHomeDir, "bin/deploy-903-to-904.xsl"));
    URL v904_to_905 = URLFactory.newFileURL
      (new File(ideHomeDir, "bin/deploy-904-to-905.xsl"));
    URL v905_to_9051 = URLFactory.newFileURL
      (new File(ideHomeDir, "bin/deploy-905-to-9051.xsl"));

    final String jc = "oracle.jdeveloper.deploy.jar.ArchiveProfile";
    final String ns = "simple-archive-deployment";
    // Each registration pairs the archive profile class and the simple-archive-deployment root
    // element with one source namespace and one stylesheet; this first one uses a null namespace.
    Object2Dom.registerTransform(jc, null, ns, beta2rc);
    Object2Dom.registerTransform(jc,
      "http://xmlns.oracle.com/jdeveloper/902rc/deploy/jar",
      ns,
      rc2prod);
    Object2Dom.registerTransform(jc,
      "http://xmlns.oracle.com/jdeveloper/902/deploy/jar",
      ns,
      v902_to_903preview);
    Object2Dom.registerTransform(jc,
      "http://xmlns.oracle.com/jdeveloper/903preview/deploy/jar",
      ns,
      v903preview_to_903);
    Object2Dom.registerTransform(jc,
      "http://xmlns.oracle.com/jdeveloper/903/deploy/jar",
      ns,
      v903_to_904);
    Object2Dom.registerTransform(jc,
      "http://xmlns.oracle.com/jdeveloper/904/deploy/jar",
      ns,
      v904_to_905);
    Object2Dom.registerTransform(jc,
      "http://xmlns.oracle.com/jdeveloper/905/deploy/jar",
      ns,
      v905_to_9051);
  }

  private static void registerExplorerSupport()
  {
    final ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
    // If there is no explorer manager, no explorer is registered and startup goes on.
    if (explorerMgr != null)
    {
      // Both classes are resolved by name once and cached in the static fields; a missing class
      // surfaces as NoClassDefFoundError.
      Class archiveClass = archiveProfileClass;
      if (archiveClass == null)
      {
        archiveClass = classForName("oracle.jdeveloper.deploy.jar.ArchiveProfile");
        archiveProfileClass = archiveClass;
      }
      Class explorerClass = deploymentExplorerClass;
      if (explorerClass == null)
      {
        explorerClass = classForName("oracle.jdevimpl.deploy.explorer.DeploymentExplorer");
        deploymentExplorerClass = explorerClass;
      }
      explorerMgr.register(archiveClass, explorerClass, null);
    }
  }

  private static void registerProfileTypes()
  {
    // A new ArchiveProfileDt is created on each call and handed to Deployment.
    Deployment.registerProfileType(new ArchiveProfileDt());
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError so the registration methods need not
   * declare a checked exception.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
