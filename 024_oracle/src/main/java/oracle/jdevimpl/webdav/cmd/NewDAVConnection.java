/*
 * Opens the connection dialog to create a new WebDAV connection, returning OK when
 * createConnection reports true and 1 otherwise.
 */
package oracle.jdevimpl.webdav.cmd;

import oracle.ide.controller.Command;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;
import oracle.jdevimpl.webdav.tool.connection.ConnectionDialog;

public class NewDAVConnection extends Command
{
  public NewDAVConnection()
  {
    super(HostMenuHandler.WEBDAV_NEW_WEBDAV_CMD);
  }

  @Override
  public int doit() throws Exception
  {
    ConnectionDialog dialog = new ConnectionDialog();
    if (dialog.createConnection())
    {
      return OK;
    }
    else
    {
      return 1;
    }
  }
}
