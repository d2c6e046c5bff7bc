/*
 * Deploys a WAR profile by copying its built archive, passing the profile's jar URL and the
 * "Tomcat_webapps_dir" key to the inherited deployImpl.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.war.WarProfile;

/**
 * Deployer implementation for a Jakarta Tomcat-connection.
 */
class TomcatLocalDeployer extends CopyDeployer
{
  TomcatLocalDeployer(Project project, WarProfile profile)
  {
    super(project, profile);
    _profile = profile;
  }

  public void deploy(DeployShell dsh) throws DeployException
  {
    deployImpl(dsh, _profile.getJarURL(), "Tomcat_webapps_dir");
  }

  private final WarProfile _profile;
}
