/*
 * Chooses WebLogic-specific deployers by deployer id and profile type. An EJB profile's default
 * deployment is a batch that deploys and then compiles with WebLogic tools, and a WAR profile gets
 * its own deployer. Module packaging runs a descriptor validator ahead of the superclass packager.
 * Remote deployment of packaged J2EE modules uses WlRemoteDeployer with version 6, and every other
 * request goes to the superclass.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.ejb.WlEjbCompiler;
import oracle.jdevimpl.deploy.ejb.WlEjbDeployer;
import oracle.jdevimpl.deploy.war.WlWarDeployer;

/**
 * Support for deploying to WebLogic 6.x.
 */
class Wl6DeployerFactory extends J2eeDeployerFactory {

  public Deployer newDeployer(String id, Project project,
                              Node profileNode)
  {
    Object profileObj = (profileNode != null) ? profileNode.getData() : null;
    // A null profile node, or a default deployer request for a profile that is neither EJB nor
    // WAR, reaches the superclass call at the end.
    if ("default-deployer".equals(id) && (profileNode != null)) {
      if (profileObj instanceof EjbProfile) {
        EjbProfile ejbProfile = (EjbProfile)profileObj;
        return new BatchDeployer(new Deployer[] {
                                     new WlEjbDeployer(project, ejbProfile),
                                     new WlEjbCompiler(project, ejbProfile)
                                 });
      } else if (profileObj instanceof WarProfile) {
        return new WlWarDeployer(project, (WarProfile)profileObj);
      }
    } else if ("ModulePackager".equals(id)) {
      // Order matters: descriptors are validated before the superclass packager builds the module.
      return new BatchDeployer(new Deployer[] {
                                   new WlDescriptorValidator(project),
                                   super.newDeployer(id, project, profileNode)
                               });
    } else if ("RemoteDeployer".equals(id) && profileObj instanceof J2eePackaging)
    {
      return new WlRemoteDeployer(project, (J2eePackaging)profileObj, 6);
    }
    return super.newDeployer(id, project, profileNode);
  }

  public boolean supportsConnectionType(String connType)
  {
    // Matches only the exact connection type string WEBLOGIC; the version 7 and 8 factories
    // override this with their own types.
    return "WEBLOGIC".equals(connType);
  }
}
