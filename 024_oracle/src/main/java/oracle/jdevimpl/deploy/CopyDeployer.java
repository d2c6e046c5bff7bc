/*
 * Deploys by copying a built archive into a directory read from the target connection's
 * descriptor. Subclasses supply the source URL and the name of the descriptor property that holds
 * the directory. Any failure, including a missing property, is rethrown as a DeployException.
 */
package oracle.jdevimpl.deploy;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;
import oracle.jdevimpl.deploy.res.CommonArb;

abstract class CopyDeployer
  extends RemoteDeployer
{
  private final Project _project;
  private final J2eeProfile _profile;


  CopyDeployer(final Project project, final J2eeProfile profile)
  {
    super(profile);
    _project = project;
    _profile = profile;
  }


  protected void deployImpl
    (final DeployShell dsh, final URL srcURL, final String destDirPropName)
    throws DeployException
  {
    try
    {
      // Get deployment directory from connection descriptor
      final ConnectionDescriptor desc = getConnectionDescriptor(dsh);
      final String deployDirStr = desc.getProperty(destDirPropName);
      final File deployDir = new File(deployDirStr);

      final String fileName = URLFileSystem.getFileName(srcURL);
      // The copy keeps the source file's name inside the deploy directory.
      final File file = new File(deployDir, fileName);
      URLFileSystem.copy(srcURL, file);
      dsh.getLog().println(CommonArb.format
        (0, URLFileSystem.getPlatformPathName(srcURL),
         deployDir.getAbsolutePath()));

      // Reset the archive URL of a transient profile.
      if (_profile.isTransientProfile())
        _profile.setEarURL(null);
    }
    catch (final Exception e)
    {
      throw new DeployException(e);
    }
  }
}
