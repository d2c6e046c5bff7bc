/*
 * Deploys a packaged J2EE profile through the local DCM command line, reusing the remote
 * deployer's profile, connection and EAR accessors.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;

class IasLocalDcmDeployer
 extends Oc4jRemoteDeployer
{

  IasLocalDcmDeployer(Project project, J2eePackaging profile)
  {
    super(project, profile);
  }

  public void deploy(DeployShell dsh)
    throws DeployException
  {
    try
    {
      // The profile may hold a command-line template under this key; whatever it returns is passed
      // on unchanged.
      String deployCmdLine = (String)
        getProfile().getProperty("Oracle9iAS-Local-DCM-deploy");

      IasLocalDcmCommandLine commandLine =
        new IasLocalDcmCommandLine(deployCmdLine, dsh.getLog());
      
      String conn = sanitizeConnectionName(getConnectionName(), dsh);

      commandLine.deployEar(getEarURL(), getEnterpriseAppName(), conn);
    }
    catch (DeployException ex)
    {
      // DeployException passes through as it is, while any other exception is wrapped, so callers
      // see only DeployException.
      throw ex;
    }
    catch (Exception ex)
    {
      throw new DeployException(ex);
    }
  }
}
