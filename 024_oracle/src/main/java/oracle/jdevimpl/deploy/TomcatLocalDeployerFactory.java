/*
 * Chooses the Deployer for a named deployment sequence on the three listed local connection types,
 * giving WAR profiles their own deployers and leaving all other cases to J2eeDeployerFactory.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.war.TomcatWarDeployer;

/**
 * Create Deployers for Tomcat Local connections.
 */
class TomcatLocalDeployerFactory extends J2eeDeployerFactory
{
  public Deployer newDeployer(String seqName,
                              Project project,
                              Node profileNode)
  {
    // profileObj is null when no node is given, and null fails every instanceof check below.
    Object profileObj = (profileNode != null) ? profileNode.getData() : null;
    // A non-WAR profile on any of these sequence names falls through to the base factory under the
    // same name.
    if ("default-deployer".equals(seqName) && (profileNode != null))
    {
      if (profileObj instanceof WarProfile)
      {
        // Use default deployer for default (remote) deployment sequence.
        return new TomcatWarDeployer(project, (WarProfile)profileObj);
      }
    }
    else if ("RemoteDeployer".equals(seqName))
    {
      if (profileObj instanceof WarProfile)
      {
        return new TomcatLocalDeployer(project, (WarProfile)profileObj);
      }
    }
    else if ("remote-deploy-sequence".equals(seqName))
    {
      if (profileObj instanceof WarProfile)
      {
        // Packaging runs first and then RemoteDeployer, both resolved later as DynamicDeployers
        // for the same project and node.
        return new BatchDeployer(new Deployer[] {
            new DynamicDeployer("packaging-sequence",
                                project,
                                profileNode),
            new DynamicDeployer("RemoteDeployer",
                                project,
                                profileNode)});
      }
    }
    else if ("remote-deploy-assembly-prebuilt-sequence".equals(seqName))
    {
      // The assembly prebuilt sequence is passed to the base factory under the name
      // "remote-deploy-prebuilt-sequence".
      return super.newDeployer("remote-deploy-prebuilt-sequence",
                               project,
                               profileNode);
    }

    return super.newDeployer(seqName, project, profileNode);
  }

  public boolean supportsConnectionType(String type)
  {
    // Exact, case-sensitive matches only; a null type returns false.
    return ("Tomcat_3.x_Local".equals(type) ||
            "Tomcat_4.x_Local".equals(type) ||
            "Tomcat_5.x_Local".equals(type));
  }
}
