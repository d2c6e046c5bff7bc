package oracle.jdevimpl.deploy;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import javax.enterprise.deploy.shared.factories.DeploymentFactoryManager;
import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.DeploymentManagerCreationException;
import javax.enterprise.deploy.spi.status.ProgressObject;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;
import oracle.jdevimpl.deploy.res.LogArb;

/**
 * Deploys a J2EE profile's archive (its EAR, assembled before) to an application server through
 * the JSR-88 deployment manager of the connection: distributed to all the server's targets, then
 * started.
 */
public class Jsr88RemoteDeployer extends ProfileDeployer
{
  /** The monitor deployers wait on while a JSR-88 operation runs (DeploymentObserver wakes them). */
  static final Object INSTANCE_LOCK = new Object();

  protected final J2eeProfile _profile;

  public Jsr88RemoteDeployer(Project project, J2eeProfile profile)
  {
    super(project);
    _profile = profile;
  }

  public void deploy(DeployShell dsh) throws DeployException
  {
    PrintWriter log = dsh.getLog();
    DeploymentManager mgr = getDeploymentManager(getConnectionName(dsh, _profile), log);
    try
    {
      URL archive = getArchiveURL();
      if (archive == null)
      {
        log.println(LogArb.getString(LogArb.ERROR_NO_OUTPUT_EAR_SPECIFIED));
        throw new DeployException();
      }
      if (!URLFileSystem.exists(archive))
        throw new DeployException("No archive at " + URLFileSystem.getPlatformPathName(archive));
      Target[] targets = mgr.getTargets();
      synchronized (INSTANCE_LOCK)
      {
        ProgressObject progress =
          mgr.distribute(targets, new File(URLFileSystem.getPlatformPathName(archive)), null);
        waitFor(progress, log);
        TargetModuleID[] modules = progress.getResultTargetModuleIDs();
        waitFor(mgr.start(modules), log);
      }
    }
    finally
    {
      mgr.release();
    }
  }

  /** The archive this deployer sends: the EAR of the profile. */
  protected URL getArchiveURL()
  {
    return _profile.getEarURL();
  }

  /**
   * The JSR-88 deployment manager of the connection: the one a registered deployment factory
   * gives for the connection's URL and credentials.
   */
  protected DeploymentManager getDeploymentManager(String connName, PrintWriter log)
    throws DeployException
  {
    ConnectionDescriptor desc = connName != null
      ? ConnectionManager.getInstance().getConnectionDescriptor(connName) : null;
    if (desc == null)
      throw new DeployException("No connection named " + connName);
    try
    {
      return DeploymentFactoryManager.getInstance().getDeploymentManager(
        desc.getURL(), desc.getUsername(), desc.getPassword());
    }
    catch (DeploymentManagerCreationException e)
    {
      log.println(e.getMessage());
      throw new DeployException(e);
    }
  }

  protected Object getInstanceLock()
  {
    return INSTANCE_LOCK;
  }

  protected String getApplicationName()
  {
    return J2eeUtil.getOrDefaultAppName(_profile);
  }

  /** Waits (holding the instance lock) until the operation ends; fails when it failed. */
  private static void waitFor(ProgressObject progress, PrintWriter log) throws DeployException
  {
    DeploymentObserver obs = new DeploymentObserver(progress, log, null);
    try
    {
      while (obs.isRunning())
        INSTANCE_LOCK.wait();
    }
    catch (InterruptedException e)
    {
      throw new DeployException(e);
    }
    if (!obs.succeeded())
      throw new DeployException();
  }
}
