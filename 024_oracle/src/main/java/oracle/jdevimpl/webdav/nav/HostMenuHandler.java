package oracle.jdevimpl.webdav.nav;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * The WebDAV commands of the IDE: their command ids, made when the WebDAV add-in starts.
 */
public class HostMenuHandler
{
  public static final int WEBDAV_NEW_WEBDAV_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.NewConnection");

  public static final int WEBDAV_LISTLOCK_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.ListLocks");

  public HostMenuHandler()
  {
    // The actions run their commands: a new connection, and the list of locks under a folder.
    IdeAction.get(WEBDAV_NEW_WEBDAV_CMD, "oracle.jdevimpl.webdav.cmd.NewDAVConnection",
                  WebDAVArb.getString(WebDAVArb.CREATE_TITLE));
    IdeAction.get(WEBDAV_LISTLOCK_CMD, "oracle.jdevimpl.webdav.cmd.WebDAVListLock",
                  WebDAVArb.getString(WebDAVArb.LIST_LOCKED_FILES));
  }
}
