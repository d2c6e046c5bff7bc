/*
 * Deploys a J2EE packaging profile to a remote server through IasRemoteDcmCommandLine, built from
 * the profile's optional command-line template, the shell's log and the sanitized connection name.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;

class IasRemoteDcmDeployer
    extends Oc4jRemoteDeployer
{
    IasRemoteDcmDeployer(Project project, J2eePackaging profile)
  {
    super(project, profile);
  }

  public void deploy(DeployShell dsh) throws DeployException
  {
    try
    {
      // A missing property yields null, which makes the command line use its default template.
      String deployCmdLine = (String)getProfile().getProperty(IasRemoteDcmCommandLine.DEPLOY_CMD_LINE_KEY);

      IasRemoteDcmCommandLine commandLine =
        new IasRemoteDcmCommandLine(getProject(),
                                    deployCmdLine,
                                    dsh.getLog());

      String conn = sanitizeConnectionName(getConnectionName(), dsh);

      Integer maxHeapSize = getMaxHeapSize();
      // The heap size is applied only when one is set; otherwise the command line keeps its own
      // value.
      if( maxHeapSize != null ) commandLine.setMaxHeapSize( maxHeapSize );

      commandLine.deployEar(getEarURL(), getEnterpriseAppName(), conn);
    }
    catch (DeployException ex)
    {
      // DeployException is rethrown as it is, while other exceptions are wrapped, so only
      // DeployException escapes.
      throw ex;
    }
    catch (Exception ex)
    {
      throw new DeployException(ex);
    }
  }
}
