/*
 * Picks deployers for the J2EE_1.4 and IAS_OPMN connection types by matching the requested id and
 * the class of the profile node's data. Two-step requests become a BatchDeployer of
 * DynamicDeployers named by id. Any pair of id and profile type not matched here goes unchanged to
 * the Oc4jDeployerFactory parent.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdevimpl.deploy.jca.Jsr88JcaDeployer;

class Jsr88DeployerFactory
  extends Oc4jDeployerFactory
{
  public boolean
  supportsConnectionType(String connType)
  {
    return "J2EE_1.4".equals(connType) ||
      "IAS_OPMN".equals(connType);
  }

  public Deployer
  newDeployer(String id, Project project, Node profileNode)
  {
    Object profileObj = profileNode.getData();
    // Redeploying runs assembly-sequence and then RemoteRedeployer, whatever the profile type.
    if ("remote-redeploy-sequence".equals(id))
    {
      return new BatchDeployer(new Deployer[] {
          new DynamicDeployer("assembly-sequence",
            project, profileNode),
          new DynamicDeployer("RemoteRedeployer",
            project, profileNode)
        }
      );
    }
    else if ("RemoteDeployer".equals(id))
    {
      // ConnectorProfile is tested before J2eeProfile, so a profile of both types gets the JCA
      // deployer.
      if (profileObj instanceof ConnectorProfile)
        return new Jsr88JcaDeployer(project, (ConnectorProfile) profileObj);
      else if (profileObj instanceof J2eeProfile)
        return new Jsr88RemoteDeployer(project, (J2eeProfile) profileObj);
    }

    else if ("RemoteRedeployer".equals(id))
    {
      // Only an EjbProfile gets a redeployer here. Any other profile reaches the parent with the
      // same id.
      if (profileObj instanceof EjbProfile)
        return new Oc4jRemoteRedeployer(project, (EjbProfile) profileObj);
    }

    else if ("remote-deploy-sequence".equals(id))
    {
      // The order of the deployers matters: package first, then deploy.
      if (profileObj instanceof ConnectorProfile)
      {
        return new BatchDeployer(new Deployer[]
            {
              new DynamicDeployer("packaging-sequence", project, profileNode),
              new DynamicDeployer("RemoteDeployer", project, profileNode)
            });
      }

      // Fall-through to allow delegation to the parent.
    }

    return super.newDeployer(id, project, profileNode);
  }

}
