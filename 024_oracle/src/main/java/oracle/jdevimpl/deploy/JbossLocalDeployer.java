/*
 * Deploys a J2EE profile by passing its EAR URL and the key "JBoss_deploy_dir" to the inherited
 * deployImpl, with the deploy shell it is given.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

class JbossLocalDeployer
  extends CopyDeployer
{
  private final J2eeProfile _profile;

  JbossLocalDeployer(Project project, J2eeProfile profile)
  {
    super(project, profile);
    _profile = profile;
  }

  public void
  deploy(DeployShell dsh)
    throws DeployException
  {
    deployImpl(dsh, _profile.getEarURL(), "JBoss_deploy_dir");
  }
}
