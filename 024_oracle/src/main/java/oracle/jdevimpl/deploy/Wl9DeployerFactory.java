/*
 * Extends the WebLogic 6 factory for WebLogic_9.x connections. A "RemoteDeployer" request on a
 * J2eePackaging profile gets a WlRemoteDeployer that targets version 9. Every other request is
 * handled by the superclass.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;

/**
 * A factory that creates {@link Deployer}s to deploy to a
 * WebLogic 9.x server.
 */
class Wl9DeployerFactory extends Wl6DeployerFactory
{
  public Deployer newDeployer(String id, Project project, Node profileNode)
  {
    Object profileObj = profileNode.getData();
    if ("RemoteDeployer".equals(id) &&
        profileObj instanceof J2eePackaging)
    {
      return new WlRemoteDeployer(project, (J2eePackaging)profileObj,
                                  WlRemoteDeployer.WEBLOGIC_9);
    }
    return super.newDeployer(id, project, profileNode);
  }

  public boolean supportsConnectionType(String connType)
  {
    return "WebLogic_9.x".equals(connType);
  }
}
