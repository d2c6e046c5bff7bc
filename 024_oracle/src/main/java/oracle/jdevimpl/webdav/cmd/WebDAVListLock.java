package oracle.jdevimpl.webdav.cmd;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.jdevimpl.webdav.dialog.ListLocksDialog;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;

/**
 * This class implements the command for list the WebDAV locks
 */
public class WebDAVListLock extends Command
{
  public WebDAVListLock()
  {
    super(HostMenuHandler.WEBDAV_LISTLOCK_CMD);
  }

  /**
   * Invokes the List Locks command.
   */
  @Override
  public final int doit() throws Exception
  {
    Context context = getContext();
    // The dialog gets the context's single element, not the whole selection. The command returns
    // OK only when showDialog returns true, otherwise 1.
    ListLocksDialog dl = new ListLocksDialog(context.getElement());
    if (dl.showDialog())
      return OK;
    else
      return 1;
  }

}
