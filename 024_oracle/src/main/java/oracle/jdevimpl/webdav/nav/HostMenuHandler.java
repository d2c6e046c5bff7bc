package oracle.jdevimpl.webdav.nav;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.webdav.WebDAVResource;

/**
 * The WebDAV commands of the IDE: their command ids, and their actions, made when the WebDAV
 * add-in starts.
 */
public class HostMenuHandler
{
  public static final int WEBDAV_NEW_WEBDAV_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.NewConnection");

  public static final int WEBDAV_LISTLOCK_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.ListLocks");

  public static final int WEBDAV_DOWNLOAD_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.Download");

  public static final int WEBDAV_UPLOADJDEV_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.Upload");

  public HostMenuHandler()
  {
    // Each action runs its command; the menu names come from this package's NLSResource.
    newAction(WEBDAV_NEW_WEBDAV_CMD, "NewDAVConnection");
    newAction(WEBDAV_LISTLOCK_CMD, "WebDAVListLock");
    newAction(WEBDAV_DOWNLOAD_CMD, "DownLoadCmd");
    newAction(WEBDAV_UPLOADJDEV_CMD, "WebDAVUploadFrJDev");
  }

  private static IdeAction newAction(int id, String command)
  {
    return IdeAction.get(id, "oracle.jdevimpl.webdav.cmd." + command,
                         WebDAVResource.getRes(HostMenuHandler.class, "NLSResource", command + ".menuName"));
  }
}
