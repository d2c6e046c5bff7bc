package oracle.jdevimpl.deploy.jar;

import java.io.PrintWriter;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.deploy.ArchivePreviewPacket;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.JarUtil;
import oracle.jdevimpl.deploy.ProfileDeployer;

/**
 * This class is an extension of the ProfileDeployer which provides for
 * creation and configuration of a JarUtil instance.  Subclasses can
 * extend the basic implementation through processProfileSubtype.
 * <p>
 * The deploy method creates a JarUtil for the ArchiveProfile, adds the
 * entries of the profile's file groups to it, and wraps it in an
 * ArchivePreviewPacket.
 * </p>
 */
public class ArchivePreviewer extends ProfileDeployer
{

  /**
   * The ArchiveProfile instance being previewed. <P>
   */
  protected final ArchiveProfile _profile;

  /**
   * The packet which will be returned upon getPreviewPacket. <P>
   */
  protected transient ArchivePreviewPacket _previewPacket;

  /**
   * Constructor assigns the archiveProfile being previewed.
   */
  public ArchivePreviewer (Project project, ArchiveProfile archiveProfile)
  {
    super(project);
    _profile = archiveProfile;
  }

  /**
   * Delegate is expected to:
   * <OL>
   * <LI> create a JarUtil from the ArchiveProfile
   * <LI> process the jar entries from the file groups
   * <LI> any necessary additional processing.
   * </OL>
   * <p>
   * Delegate should create and configure the _previewPacket variable for
   * subsequent retrieval by getPreviewPacket.
   * </p>
   * @param dsh The DeployShell to use.
   */
  public void deploy(DeployShell dsh) throws DeployException  {
    // Every call builds a new JarUtil and replaces the packet. The packet is assigned only when
    // all steps succeed, so after a failure it still holds the earlier result or null.
    try {
      JarUtil jarUtil = createJarUtil(dsh, _profile);

      PrintWriter log = dsh.getLog();
      log.println (DeployArb.getString(DeployArb.MSG_RUNNING_DEPENDENCY_ANALYSIS));
      processFileGroups(dsh, _profile.getFileGroups(), jarUtil);
      // The subtype hook runs after the file groups, so subclasses add entries on top of them.
      processProfileSubtype(jarUtil);

      // Make preview packet available to subclasses
      _previewPacket = new ArchivePreviewPacket(jarUtil);
    }
    catch (Exception ex) {
      // DeployException is rethrown as is. Any other exception is wrapped in one.
      if (ex instanceof DeployException) throw (DeployException) ex;
      throw new DeployException(ex);
    }
  }

  /**
   * Hook for subclasses to add additional data to the jar.
   */
  protected void processProfileSubtype(JarUtil jarUtil)
  {
  }

  /**
   * Returns the ArchivePreviewPacket.
   */
  public ArchivePreviewPacket getPreviewPacket(DeployShell dsh)
    throws DeployException
  {
    // Always re-runs deploy. A packet from an earlier call is never returned as is.
    deploy(dsh);
    return _previewPacket;
  }
}
