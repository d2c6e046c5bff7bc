/*
 * Runs the WebDAV upload wizard as an IDE command, parented on the main window and given this
 * command's context; failures are reported through the WebDAV error handler instead of
 * propagating.
 */
package oracle.jdevimpl.webdav.cmd;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;
import oracle.jdevimpl.webdav.tool.upload.UploadWizard;

/**
 *  Command to support uploading of elements into WebDAV from JDeveloper.
 *
 */

public class WebDAVUploadFrJDev extends Command {

  /**
   * Default constructor.
   */
  public WebDAVUploadFrJDev() {
    super(HostMenuHandler.WEBDAV_UPLOADJDEV_CMD);
  }

  public int doit() throws Exception {
    try {
      UploadWizard upload = new UploadWizard();
      upload.runWizard(Ide.getMainWindow(), this.getContext());
      return 0;
    } catch (Throwable t) {
      // ThreadDeath is rethrown so a stopped thread still ends; every other Throwable is reported
      // and doit returns 1 instead of 0.
      if (t instanceof ThreadDeath) {
        throw (ThreadDeath)t;
      }
      DAVErrorHandler.reportError(t);
      return 1;
    }
  }
}
