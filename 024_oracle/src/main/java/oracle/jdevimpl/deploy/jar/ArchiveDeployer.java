package oracle.jdevimpl.deploy.jar;

import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.ArchivePreviewPacket;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.JarUtil;
import oracle.jdevimpl.deploy.ProfileDeployer;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * Deploys an ArchiveProfile into a jar file using the specified
 * DeployShell.
 */
public class ArchiveDeployer extends ProfileDeployer
{
  protected final ArchiveProfile _profile;
  private final ArchivePreviewer _previewer;

  public ArchiveDeployer (final Project project, final ArchiveProfile profile)
  {
    super(project);
    this._profile = profile;
    this._previewer = new ArchivePreviewer(project, _profile);
  }

  /**
   * Deploy the archive.
   * @param dsh The DeployShell.
   */
  public void deploy (DeployShell dsh) throws DeployException
  {
    try
    {
      PrintWriter log = dsh.getLog();
      // The target is resolved before the previewer runs. A profile with no jar URL therefore
      // fails before any file groups are processed.
      URL target = getTargetURL(dsh);
      // Each call re-runs the previewer, which logs and builds a fresh JarUtil from the current
      // file groups.
      JarUtil jarUtil = getJarUtil(dsh);
      String platformPathName = URLFileSystem.getPlatformPathName(target);

      // Exactly one of the two log lines is printed: written when the jar was changed, up to date
      // when it was left as it was.
      if (jarUtil.writeJarFile(target, log))
      {
        logFileWritten(log, platformPathName);
      }
      else
      {
        logFileUpToDate(log, platformPathName);
      }

      // missing entries are not reported
      if (jarUtil.getMissingEntryNames().size() > 0)
      {
      }
      return;  // didn't throw so its OK
    }
    catch (DeployException de)
    {
      // DeployException passes through unchanged. Any other Exception is wrapped, so callers only
      // see DeployException.
      throw de;
    }
    catch (Exception ex)
    {
      throw new DeployException(ex);
    }
  }

  /**
   * Get the target url for the jar file to write.
   *
   * @param dsh The DeployShell.
   *
   * @return The URL of the jar file to write.
   *
   * @throws DeployException If the URL could not be determined.
   */
  protected URL getTargetURL (DeployShell dsh) throws DeployException
  {
    URL target = _profile.getJarURL();
    if (target == null)
    {
      // The reason is logged before throwing, because the DeployException carries no message or
      // cause.
      dsh.getLog().println(JarArb.getString(JarArb.DEPLOYER_ERROR_NO_OUTPUT_JAR_SPECIFIED));
      throw new DeployException();
    }
    return target;
  }

  /**
   * Returns a JarUtil configured with the entries of this ArchiveProfile.
   *
   * @param dsh The DeployShell.
   *
   * @return A JarUtil configured with the entries of this ArchiveProfile.
   *
   * @throws DeployException
   */
  protected JarUtil getJarUtil(DeployShell dsh) throws DeployException
  {
    ArchivePreviewPacket packet = _previewer.getPreviewPacket(dsh);
    return packet.jarUtil;
  }

  /**
   * Called after the jar file has been written.
   *
   * @param log The log file.
   * @param pathname The platformPathName of the file written.
   */
  protected void logFileWritten (PrintWriter log, String pathname)
  {
    log.println(JarArb.format(JarArb.MSG_WROTE_JAR_FILE, pathname));
  }

  /**
   * Called as an alternative of logFileWritten if the jar file has not been
   * modified by writeJarFile.
   *
   * @param log The log file.
   * @param pathname The platformPathName of the file written.
   */
  protected void logFileUpToDate (PrintWriter log, String pathname)
  {
    log.println(JarArb.format(JarArb.JAR_FILE_ALREADY_UP_TO_DATE, pathname));
  }
}
