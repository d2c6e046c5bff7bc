/*
 * Deploys a J2EE profile's EAR to a WebLogic 6, 7, 8 or 9 server through a command-line runner
 * chosen for that version. The constructor validates its arguments and fixes the target version.
 * deploy reads that version's command-line property from the profile and applies the profile's
 * client heap size. It then resolves the EAR URL, application name and connection name and passes
 * them to the runner's deployEar.
 */
package oracle.jdevimpl.deploy;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdevimpl.deploy.common.JavaCommandLine;

class WlRemoteDeployer
  extends RemoteDeployer
{
  static final int WEBLOGIC_6 = 6;
  static final int WEBLOGIC_7 = 7;
  static final int WEBLOGIC_8 = 8;
  static final int WEBLOGIC_9 = 9;

  private final Project _project;
  private final J2eePackaging _profile;
  private final int _targetVersion;


  WlRemoteDeployer(Project project, J2eePackaging profile, int targetVersion)
  {
    super(profile);

    if (project == null || profile == null)
      throw new IllegalArgumentException();
    // Any other version number is rejected here, so the else branch in deploy can treat every
    // remaining value as WebLogic 9.
    if (targetVersion != WEBLOGIC_6 && targetVersion != WEBLOGIC_7 &&
        targetVersion != WEBLOGIC_8 && targetVersion != WEBLOGIC_9)
      throw new IllegalArgumentException();

    _project = project;
    _profile = profile;
    _targetVersion = targetVersion;
  }


  public void deploy(DeployShell dsh)
    throws DeployException
  {
    try
    {
      // Create a Java command line runner object.
      JavaCommandLine cmdLine;
      if (_targetVersion == WEBLOGIC_6)
      {
        // Only version 6 reads two templates: a delete command line and a deploy command line.
        String deleteCmdLine =
          (String)_profile.getProperty("weblogic6-delete-cmd-line");
        String deployCmdLine =
          (String)_profile.getProperty("weblogic6-deploy-cmd-line");
        cmdLine = new Wl6CommandLine(getProject(), deleteCmdLine,
                                     deployCmdLine, dsh.getLog());
      }
      else if (_targetVersion == WEBLOGIC_7)
      {
        String deployCmdLine =
          (String)_profile.getProperty("weblogic7-deploy-cmd-line");
        cmdLine = new Wl7CommandLine(getProject(), deployCmdLine, dsh.getLog());
      }
      else if (_targetVersion == WEBLOGIC_8)
      {
        String deployCmdLine =
          (String)_profile.getProperty("weblogic8-deploy-cmd-line");
        cmdLine = new Wl8CommandLine(getProject(), deployCmdLine, dsh.getLog());
      }
      else
      {
        // A missing property gives null, which Wl9CommandLine replaces with
        // DEFAULT_DEPLOY_CMD_LINE.
        String deployCmdLine =
          (String)_profile.getProperty(Wl9CommandLine.DEPLOY_CMD_LINE_KEY);
        cmdLine = new Wl9CommandLine(getProject(), deployCmdLine, dsh.getLog());
      }
      // Set java "max heap size".
      Integer maxHeapSize = _profile.getDeployClientMaxHeapSize();
      if (maxHeapSize != null)
        cmdLine.setMaxHeapSize(maxHeapSize);

      // For all the weblogic version an additional query of the
      // J2eePackaging/Profile is made on the J2EE App Name:
      URL earURL = _profile.getEarURL();
      String j2eeAppName = J2eeUtil.getOrDefaultAppName(_profile);
      // Get the sanitized (and possibly user coerced) connection name:
      String conn = sanitizeConnectionName(null, dsh);

      // Deploy the ear file.
      cmdLine.deployEar(earURL, j2eeAppName, conn);
    }
    catch (DeployException dex)
    {
      // Rethrown unchanged so the catch below does not wrap it.
      throw dex;
    }
    catch (Exception ex)
    {
      // Other failures are wrapped in a DeployException, for example a ClassCastException from a
      // command-line property that is not a String.
      throw new DeployException(ex);
    }
  }

  /**
   * Returns the project given to the constructor, which is passed to whichever runner is built.
   */
  protected Project getProject()
  {
    return _project;
  }
}
