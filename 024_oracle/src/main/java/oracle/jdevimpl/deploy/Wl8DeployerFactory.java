/*
 * Handles WebLogic 8 connections, which carry the type string WebLogic_8.x, by inheriting all
 * version 6 deployer choices except remote deployment. For that, J2EE packaging profiles use
 * WlRemoteDeployer with version 8.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;

/**
 * Support for deploying to WebLogic 8.x.
 */
class Wl8DeployerFactory extends Wl6DeployerFactory {

  public Deployer newDeployer(String id, Project project,
                              Node profileNode)
  {
    // Unlike the version 6 factory, this dereferences profileNode without a null check.
    Object profileObj = profileNode.getData();
    if ("RemoteDeployer".equals(id) && profileObj instanceof J2eePackaging) {
      return new WlRemoteDeployer(project, (J2eePackaging)profileObj, 8);
    }
    return super.newDeployer(id, project, profileNode);
  }

  public boolean supportsConnectionType(String connType)
  {
    return "WebLogic_8.x".equals(connType);
  }
}
