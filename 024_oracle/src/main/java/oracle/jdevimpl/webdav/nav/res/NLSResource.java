/*
 * Provides the default, fallback text for the WebDAV navigator's menus and actions as a
 * ListResourceBundle. ResourceBundle.getBundle finds it by class name, and every lookup reads the
 * key/value pairs that getContents hands back. Locale variants in the same package, such as
 * NLSResource_ja, are tried first, and any key they lack falls back to the value here. Most keys
 * follow a Command.attribute pattern, where a command is described by its menuName, menuMnemonic,
 * menuAccelerator and menuIcon entries.
 */
package oracle.jdevimpl.webdav.nav.res;

import java.util.ListResourceBundle;

// ---------------------------------------------------------------------
// ---    NLSResource.java
// ---------------------------------------------------------------------

public class NLSResource
      extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this and loads the pairs into its own lookup table the first time a
   * key is asked for. The same static array is returned on every call, not a copy, so any change
   * to it would be seen by later callers.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, value} pair, and row order has no effect on lookup. A null key or value
   * makes the lookup-table load throw NullPointerException, and a repeated key would silently
   * replace the earlier row. An empty string means the command has no accelerator or icon, and
   * getString returns "" for it instead of throwing MissingResourceException; listLockIcon.png is
   * the only non-empty icon value. AddWorkspace.menuName and AddProject.menuName keep a literal
   * {0}, which getString returns unformatted. The trailing comma after the last row is legal Java.
   */
  static final Object[][] contents = new Object[][] {
    { "MGR_DAV_MENU_MNEMONIC", "W" },
    { "RefreshCmd.menuAccelerator", "" },
    { "EditConnection.menuAccelerator", "" },
    { "CloseHostServer.menuMnemonic", "C" },
    { "WebDAVUploadFrJDev.menuAccelerator", "" },
    { "OpenWorkspace.menuAccelerator", "" },
    { "NewDAVConnection.menuIcon", "" },
    { "RemoveHostServer.menuAccelerator", "" },
    { "NewFolderCmd.menuMnemonic", "F" },
    { "WebDAVListLock.menuIcon", "listLockIcon.png" },
    { "WebDAVSync.menuIcon", "" },
    { "DownLoadCmd.menuAccelerator", "" },
    { "OpenWorkspace.menuName", "Add to Applications" },
    { "AddProject.menuAccelerator", "" },
    { "NewConnection.menuAccelerator", "" },
    { "DownLoadCmd.menuName", "Download..." },
    { "AddWorkspace.menuIcon", "" },
    { "NewConnection.menuIcon", "" },
    { "WebDAVUnlock.menuMnemonic", "U" },
    { "RefreshCmd.menuMnemonic", "R" },
    { "ImportConnections.menuIcon", "" },
    { "WebDAVUnlock.menuName", "Unlock..." },
    { "AddProject.menuIcon", "" },
    { "RefreshCmd.menuIcon", "" },
    { "WebDAVLock.menuName", "Lock..." },
    { "WebDAVUploadFrJDev.menuIcon", "" },
    { "NewConnection.menuMnemonic", "C" },
    { "WebDAVUploadFrJDev.menuMnemonic", "p" },
    { "WEBDAV_ACTION", "WebDAV" },
    { "WebDAVSyncLoc.menuMnemonic", "S" },
    { "WebDAVSyncLoc.menuName", "Synchronize..." },
    { "ImportConnections.menuAccelerator", "" },
    { "EditConnection.menuName", "Edit..." },
    { "CloseHostServer.menuIcon", "" },
    { "NewFolderCmd.menuName", "New Folder..." },
    { "OpenWorkspace.menuMnemonic", "A"},
    { "ExportConnections.menuIcon", "" },
    { "EditConnection.menuMnemonic", "E"},
    { "AddProject.menuMnemonic", "P" },
    { "RemoveHostServer.menuMnemonic", "D" },
    { "WebDAVLock.menuMnemonic", "L" },
    { "WebDAVLock.menuAccelerator", "" },
    { "RemoveHostServer.menuName", "Delete Connection" },
    { "ExportConnections.menuMnemonic", "E" },
    { "OpenWorkspace.menuIcon", "" },
    { "DownLoadCmd.menuIcon", "" },
    { "WebDAV.mainMenu", "WebDAV" },
    { "NewDAVConnection.menuAccelerator", "" },
    { "NewDAVConnection.menuName", "New WebDAV Connection..." },
    { "WebDAVUnlock.menuIcon", "" },
    { "WebDAVListLock.menuName", "List Locks..." },
    { "AddWorkspace.menuAccelerator", "" },
    { "WebDAVSync.menuName", "Synchronize..." },
    { "WebDAV.menuMnemonic", "D" },
    { "WebDAVLock.menuIcon", "" },
    { "WebDAVSyncLoc.menuAccelerator", "" },
    { "ImportConnections.menuMnemonic", "I" },
    { "WebDAVListLock.menuAccelerator", "" },
    { "AddWorkspace.menuName", "Add to Application {0}" },
    { "WebDAVSyncLoc.menuIcon", "" },
    { "NewConnection.menuName", "New Connection..." },
    { "EditConnection.menuIcon", "" },
    { "ImportConnections.menuName", "Import Connections..." },
    { "MGR_DAV_MENU", "WebDAV" },
    { "AddProject.menuName", "Add to Project {0}" },
    { "RefreshCmd.menuName", "Refresh" },
    { "NewFolderCmd.menuIcon", "" },
    { "WebDAVSync.menuMnemonic", "S" },
    { "WebDAVUploadFrJDev.menuName", "Upload..." },
    { "NewDAVConnection.menuMnemonic", "W" },
    { "ExportConnections.menuAccelerator", "" },
    { "WebDAVSync.menuAccelerator", "" },
    { "NewFolderCmd.menuAccelerator", "" },
    { "WebDAVListLock.menuMnemonic", "i" },
    { "CloseHostServer.menuAccelerator", "" },
    { "CloseHostServer.menuName", "Close Hosted Service" },
    { "AddWorkspace.menuMnemonic", "p" },
    { "DownLoadCmd.menuMnemonic", "w" },
    { "ExportConnections.menuName", "Export Connections..." },
    { "RemoveHostServer.menuIcon", "" },
    { "WebDAVUnlock.menuAccelerator", "" },
  };
}
