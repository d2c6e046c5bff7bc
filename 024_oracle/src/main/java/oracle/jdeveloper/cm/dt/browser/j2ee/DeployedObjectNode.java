package oracle.jdeveloper.cm.dt.browser.j2ee;

import javax.enterprise.deploy.shared.ModuleType;
import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.TargetException;

/**
 * A node for something deployed on the server (an application or a module), which the
 * deployment manager can start, stop and undeploy.
 */
public abstract class DeployedObjectNode extends ManagedObjectFolder
{
  /** The module type to use when calling deployment API methods. */
  protected abstract ModuleType getModuleType();

  /**
   * The deployment manager's id of this deployed object on the server's targets: the module of
   * this type whose id is the object's name; null when the manager has none.
   */
  public TargetModuleID getModuleID()
  {
    DeploymentManager mgr = getServer().getDeploymentManager();
    String name = getObjectName().getKeyProperty("name");
    if (mgr == null || name == null)
      return null;
    try
    {
      TargetModuleID[] ids = mgr.getAvailableModules(getModuleType(), mgr.getTargets());
      for (int i = 0; ids != null && i < ids.length; i++)
      {
        if (name.equals(ids[i].getModuleID()))
          return ids[i];
      }
    }
    catch (TargetException ex)
    {
      // no module of the manager matches
    }
    return null;
  }
}
