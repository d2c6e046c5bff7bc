package oracle.jdevimpl.deploy;

import java.io.PrintWriter;
import java.net.URL;

import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.status.ProgressObject;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.oc4j.admin.deploy.spi.ProprietaryConnectedDeploymentManager;

/**
 * This class deploys an EJB jar file to oc4j server through its remote
 * JSR 88 deployment interface. This class redeploys the EJB jar
 * to a running ("existing") oc4j instance.
 */

public class Oc4jRemoteRedeployer extends Jsr88RemoteDeployer {

  private URL _jarURL;

  Oc4jRemoteRedeployer(Project project, EjbProfile profile) {
    super(project, profile);
    // The jar URL is read once here; deploy() uses this stored value rather than asking the
    // profile again.
    _jarURL = profile.getJarURL();
  }

  /**
   * Deploy to the remote oc4j server that has the specified connection name.
   *
   * @param dsh  DeployShell holds deployment specific information.
   */

  public void deploy(DeployShell dsh)
    throws DeployException
  {
    PrintWriter log = dsh.getLog();
    String connName = dsh.getConnectionName();

    DeploymentManager mgr = null;
    try {
      mgr = getDeploymentManager(connName, log);
      // Any other manager type deploys nothing and throws no exception; the manager is still
      // released below.
      if (mgr instanceof ProprietaryConnectedDeploymentManager) {
        ProprietaryConnectedDeploymentManager oracleMgr =
          (ProprietaryConnectedDeploymentManager)mgr;

        // wait on the instance lock until the observer reports completion
        Object lock = getInstanceLock();
        synchronized (lock) {
          // remote redeployment of EJB
          ProgressObject progress =
            oracleMgr.updateEJBModule(getApplicationName(),
                                      URLFileSystem.getFileName(_jarURL),
                                      URLFileSystem.getPlatformPathName(_jarURL),
                                      null);
          DeploymentObserver obs =
            new DeploymentObserver(progress, log, null);
          try {
            // The loop checks isRunning() again after every wake-up, so a spurious wake-up does
            // not end the wait early.
            while (obs.isRunning()) {
              lock.wait();
            }
          }
          catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
          }
          // fail unless the deployment succeeded
          if (!obs.succeeded()) {
            throw new DeployException("Deployment failed");
          }
        }
      }
    }
    finally {
      // always release the deployment manager
      if (mgr != null) {
        // This also runs when the failure exception above is thrown.
        mgr.release();
      }
    }
  }

}
