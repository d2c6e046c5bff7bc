/*
 * Chooses the remote-DCM deployer for remote deployment of J2EE packaging profiles and leaves all
 * other requests to the OC4J factory.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;

class IasRemoteDcmDeployerFactory
 extends Oc4jDeployerFactory
{
  public Deployer newDeployer(String id,
                              Project project,
                              Node profileNode)
  {
    // A null node gives null data, which fails the instanceof test and falls through to the
    // superclass.
    Object profileObj = (profileNode != null) ? profileNode.getData() : null;

    if ("RemoteDeployer".equals(id) &&
        profileObj instanceof J2eePackaging)
    {
      return new IasRemoteDcmDeployer(project, (J2eePackaging) profileObj);
    }

    return super.newDeployer(id, project, profileNode);
  }

  public boolean supportsConnectionType(String type)
  {
      // Accepts exactly two connection types, "Oracle_AS_10g" and "Oracle_AS_10g_UNIX".
      return "Oracle_AS_10g".equals(type) ||
             "Oracle_AS_10g_UNIX".equals(type);
  }
}
