package oracle.jdevimpl.webdav.cmd;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;
import oracle.jdevimpl.webdav.tool.download.DownloadWizard;

/**
 * This class implements the command for downloading webdav files to the
 * local file system.   The command passes its context on to the
 * Download Wizard.
 */
public class DownLoadCmd extends Command
{
  public DownLoadCmd()
  {
    super(HostMenuHandler.WEBDAV_DOWNLOAD_CMD);
  }

  /**
   * Invokes the Download Wizard.  If an exception/error occurs, it is
   * reported through the error handler.
   */
  @Override
  public int doit() throws Exception
  {
    try
    {
      DownloadWizard wizard = new DownloadWizard();
      wizard.runWizard(Ide.getMainWindow(), getContext());
      return OK;
    }
    catch (Throwable t)
    {
      // ThreadDeath is rethrown so that stopping the thread still works. Every other Throwable,
      // including errors, is reported and turned into a return code of 1.
      if (t instanceof ThreadDeath)
      {
        throw (ThreadDeath)t;
      }
      DAVErrorHandler.reportError(t);
      return 1;
    }
  }
}
