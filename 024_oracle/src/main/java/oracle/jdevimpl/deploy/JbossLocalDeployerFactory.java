/*
 * Picks deployers for three local JBoss connection types. A RemoteDeployer request on a
 * J2eeProfile gets a JbossLocalDeployer, and every other request goes to the parent factory.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

class JbossLocalDeployerFactory
  extends J2eeDeployerFactory
{
  public Deployer
  newDeployer(String id, Project project, Node profileNode)
  {
    Object profileObj = profileNode.getData();
    // A RemoteDeployer request whose data is not a J2eeProfile goes to the parent with its own id.
    // The assembly prebuilt sequence is asked for under the plain prebuilt-sequence id.
    if ("RemoteDeployer".equals(id))
    {
      if (profileObj instanceof J2eeProfile)
        return new JbossLocalDeployer(project, (J2eeProfile) profileObj);
    }
    else if ("remote-deploy-assembly-prebuilt-sequence".equals(id))
    {
      // Delegate to the parent.
      return super.newDeployer("remote-deploy-prebuilt-sequence",
        project, profileNode);
    }
    return super.newDeployer(id, project, profileNode);
  }

  public boolean
  supportsConnectionType(String connType)
  {
    return "JBoss_3.0.x_Local".equals(connType) ||
      "JBoss_3.2.x_Local".equals(connType) ||
      "JBoss_4.0.x_Local".equals(connType);
  }
}
