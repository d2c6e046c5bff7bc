package oracle.jdevimpl.deploy;

import oracle.ide.Addin;
import oracle.ide.config.ClientSetting;
import oracle.ide.panels.Navigable;
import oracle.javatools.jndi.Names;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdevimpl.deploy.res.DtArb;

/**
 * Addin that initializes the deployment module.
 */
public class DeployImpl implements Addin
{
  private static Class deploymentOptionsPanelClass;
  private static Class jarPackagingClass;
  private static Class profileLibraryClass;

  /**
   * Called at startup to initialize the addin.
   */
  public void initialize()
  {
    // Initialize deployment support.
    Deployment.init();
    // the deploy add-in of the archive profile type (started when the profile types are first needed)
    Deployment.loadDeployAddin("oracle.jdevimpl.deploy.DeferredStartup");

    // Create the deploy subcontext in the JNDI tree.
    Names.createSubcontext(Names.newInitialContext(), "deploy");

    // Add default global deployment options to client settings.
    final ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
    // Defaults are stored only when absent, so saved options are kept.
    if (!settings.hasData("deployment-options"))
    {
      final DeploymentOptions options = new DeploymentOptions();
      settings.putData("deployment-options", options);
    }

    // Register the deployment options UI.
    final String groupName = DtArb.getString(DtArb.NAV_DEPLOYMENT);
    // Class lookups are cached in statics; a missing class throws NoClassDefFoundError.
    Class panelClass = deploymentOptionsPanelClass;
    if (panelClass == null)
    {
      panelClass = classForName("oracle.jdevimpl.deploy.DeploymentOptionsPanel");
      deploymentOptionsPanelClass = panelClass;
    }
    ClientSetting.registerUI(new Navigable(groupName, panelClass));

    // Register the library derived from JAR packaging.
    Class packagingClass = jarPackagingClass;
    if (packagingClass == null)
    {
      packagingClass = classForName("oracle.jdeveloper.deploy.jar.JarPackaging");
      jarPackagingClass = packagingClass;
    }
    Class libraryClass = profileLibraryClass;
    if (libraryClass == null)
    {
      libraryClass = classForName("oracle.jdevimpl.deploy.ProfileLibrary");
      profileLibraryClass = libraryClass;
    }
    // Registers ProfileLibrary as the library derived from JarPackaging.
    JLibraryManager.registerDerivedLibrary(packagingClass, libraryClass);

    // Create the deployment menu.
    new DeployMainMenu();
  }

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
