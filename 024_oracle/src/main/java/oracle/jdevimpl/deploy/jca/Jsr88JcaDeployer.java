package oracle.jdevimpl.deploy.jca;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdevimpl.deploy.Jsr88RemoteDeployer;

/**
 * Deploys a connector profile's resource adapter archive (RAR) itself, not an EAR, through the
 * connection's JSR-88 deployment manager.
 */
public class Jsr88JcaDeployer extends Jsr88RemoteDeployer
{
  public Jsr88JcaDeployer(Project project, ConnectorProfile profile)
  {
    super(project, profile);
  }

  protected URL getArchiveURL()
  {
    return _profile.getJarURL();
  }
}
