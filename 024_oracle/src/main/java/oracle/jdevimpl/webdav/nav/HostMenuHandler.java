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

  public static final int WEBDAV_ADD_PROJECT_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.AddProject");

  public static final int WEBDAV_ADD_WORKSPACE_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.AddWorkspace");

  public static final int WEBDAV_OPEN_WORKSPACE_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.OpenWorkspace");

  public static final int WEBDAV_EXPORT_CONNS_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.ExportConnections");

  public static final int WEBDAV_IMPORT_CONNS_CMD = Ide.findOrCreateCmdID("oracle.jdevimpl.webdav.ImportConnections");

  public HostMenuHandler()
  {
    // Each action runs its command; the menu names come from this package's NLSResource.
    newAction(WEBDAV_NEW_WEBDAV_CMD, "NewDAVConnection");
    newAction(WEBDAV_LISTLOCK_CMD, "WebDAVListLock");
    newAction(WEBDAV_DOWNLOAD_CMD, "DownLoadCmd");
    newAction(WEBDAV_UPLOADJDEV_CMD, "WebDAVUploadFrJDev");
    newAction(WEBDAV_ADD_PROJECT_CMD, "AddProject");
    newAction(WEBDAV_ADD_WORKSPACE_CMD, "AddWorkspace");
    newAction(WEBDAV_OPEN_WORKSPACE_CMD, "OpenWorkspace");
    newAction(WEBDAV_EXPORT_CONNS_CMD, "ExportConnections");
    newAction(WEBDAV_IMPORT_CONNS_CMD, "ImportConnections");
  }

  private static IdeAction newAction(int id, String command)
  {
    return IdeAction.get(id, "oracle.jdevimpl.webdav.cmd." + command,
                         WebDAVResource.getRes(HostMenuHandler.class, "NLSResource", command + ".menuName"));
  }
}
