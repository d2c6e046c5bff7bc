// Stand-in for the vendor server's JSR-88 deployment manager (oracle.oc4j.admin.deploy.spi): the connected manager's extra operation, redeploying one EJB module of a deployed application.
package oracle.oc4j.admin.deploy.spi;

import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.status.ProgressObject;

public interface ProprietaryConnectedDeploymentManager extends DeploymentManager
{
  /** Replaces the EJB module moduleName of application appName with the archive at archivePath. */
  ProgressObject updateEJBModule(String appName, String moduleName, String archivePath, Object options);
}
