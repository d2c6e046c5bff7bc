package oracle.jdevimpl.webdav.nav;

import oracle.ide.Ide;

/**
 * The WebDAV commands of the IDE: their command ids, made when the WebDAV add-in starts.
 */
public class HostMenuHandler
{
  public static final int WEBDAV_NEW_WEBDAV_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.NewConnection");

  public HostMenuHandler()
  {
  }
}
