/*
 * Maps deployer ids to Deployer objects. The sequence ids compose other ids through
 * DynamicDeployer and BatchDeployer: remote-deploy-sequence runs assembly-sequence, which runs
 * packaging-sequence (ModulePackager) and then ApplicationAssembler, and finally RemoteDeployer.
 * Unknown ids return null, as does default-deployer when the profile is not an ArchiveProfile.
 */
package oracle.jdevimpl.deploy;

import java.io.PrintWriter;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.jar.ArchiveDeployer;
import oracle.jdevimpl.deploy.res.DtArb;

class DefaultDeployerFactory
  implements DeployerFactory
{
  public Deployer newDeployer(final String id, final Project project,
                              final Node profileNode)
  {
    // profileObj is null when no profile node is given, so the instanceof test below fails.
    Object profileObj = profileNode != null ? profileNode.getData() : null;

    if ("default-deployer".equals(id) && profileNode != null)
    {
      if (profileObj instanceof ArchiveProfile)
        return new ArchiveDeployer(project, (ArchiveProfile) profileObj);
    }
    else if ("ModulePackager".equals(id))
    {
      // Unlike default-deployer, this branch needs a non-null profileNode.
      return new ModulePackager(project, profileNode.getURL());
    }
    else if ("RemoteDeployer".equals(id))
    {
      // not implemented
      return
        new Deployer()
        {
          // For the RemoteDeployer id this only writes two notes to the log and deploys nothing,
          // in line with supportsConnectionType accepting no connection type.
          public void deploy(final DeployShell dsh)
          {
            PrintWriter log = dsh.getLog();
            log.println(DtArb.getString(DtArb.NOTE_PROFILE_DOES_NOT_SPECIFY_CONNECTION));
            log.println(DtArb.getString(DtArb.NOTE_HOW_TO_SPECIFY_A_CONNECTION));
          }
        };
    }
    else if ("packaging-sequence".equals(id))
    {
      return new DynamicDeployer("ModulePackager", project, profileNode);
    }
    else if ("assembly-sequence".equals(id))
    {
      // BatchDeployer gets the array in order, so packaging comes before assembly.
      return new BatchDeployer(new Deployer[]
                               {
                                 new DynamicDeployer("packaging-sequence", project, profileNode),
                                 new DynamicDeployer("ApplicationAssembler", project, profileNode)
                               });
    }
    else if ("remote-deploy-sequence".equals(id))
    {
      return new BatchDeployer(new Deployer[]
                               {
                                 new DynamicDeployer("assembly-sequence", project, profileNode),
                                 new DynamicDeployer("RemoteDeployer", project, profileNode)
                               });
    }
    else if ("remote-deploy-assembly-prebuilt-sequence".equals(id))
    {
      return new BatchDeployer(new Deployer[]
                               {
                                 new DynamicDeployer("ApplicationAssembler", project, profileNode),
                                 new DynamicDeployer("RemoteDeployer", project, profileNode)
                               });
    }
    else if ("remote-deploy-prebuilt-sequence".equals(id))
    {
      // A one-element batch that skips packaging and assembly and reaches only RemoteDeployer.
      return new BatchDeployer(new Deployer[]
                               {
                                 new DynamicDeployer("RemoteDeployer", project, profileNode)
                               });
    }

    return null;
  }

  public boolean supportsConnectionType(final String connType)
  {
    return false; // No remote deployment supported.
  }
}
