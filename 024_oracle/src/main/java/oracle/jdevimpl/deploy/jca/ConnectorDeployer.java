package oracle.jdevimpl.deploy.jca;

import java.io.PrintWriter;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdevimpl.deploy.jar.ArchiveDeployer;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * The assembler for Connector (RAR) archives.
 */
public class ConnectorDeployer extends ArchiveDeployer
{
  /**
   * Constructor.
   * @param project The Project being deployed.
   * @param profile the deployment profile.
   */
  public ConnectorDeployer(Project project, ConnectorProfile profile)
  {
    // The project and profile go straight to ArchiveDeployer; this class only changes how the two
    // output results are logged.
    super(project, profile);
  }

  /** Logs a message that the output was written. */
  protected void logFileWritten(PrintWriter log, String fileName)
  {
    // The file name is substituted into a JarArb message; the up-to-date case uses a different
    // entry, so the two outcomes read differently in the log.
    log.println(JarArb.format(JarArb.MSG_WROTE_RAR_FILE, fileName));
  }

  /** Logs a message that the output was up to date. */
  protected void logFileUpToDate(PrintWriter log, String fileName)
  {
    log.println(JarArb.format(JarArb.RAR_FILE_ALREADY_UP_TO_DATE, fileName));
  }
}
