/*
 * Japanese-locale counterpart of the default navigator bundle in the same package.
 * ResourceBundle.getBundle picks this class for a ja locale and chains the default bundle behind
 * it as parent, so a key missing here falls back to the default text. It carries the same
 * Command.attribute keys as the default bundle. The menu names are written as Unicode escapes,
 * while the mnemonics, accelerators, icons and plain WebDAV labels keep the default bundle's
 * values.
 */
package oracle.jdevimpl.webdav.nav.res;

import java.util.ListResourceBundle;

/**
 * The _ja suffix and this package are what tie the class to the Japanese locale. Renaming or
 * moving it breaks that match, and lookups then quietly fall back to the default bundle.
 */
public class NLSResource_ja extends ListResourceBundle
{
  /**
   * Returns the shared static array itself on every call. ListResourceBundle loads these pairs
   * into its own lookup table when a key is first requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Rows are {key, value} pairs, and their order does not affect lookup. A null in either slot
   * makes loading throw NullPointerException, and a repeated key replaces the earlier row. Empty
   * strings stand for no accelerator or icon and come back as "" rather than as a missing
   * resource. The mnemonic letters equal those in the default bundle. AddWorkspace.menuName and
   * AddProject.menuName keep the {0} placeholder inside the escaped text, and getString returns it
   * unformatted.
   */
  static final Object[][] contents = new Object[][]
  {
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
    { "OpenWorkspace.menuName", "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u8ffd\u52a0" },
    { "AddProject.menuAccelerator", "" },
    { "NewConnection.menuAccelerator", "" },
    { "DownLoadCmd.menuName", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9..." },
    { "AddWorkspace.menuIcon", "" },
    { "NewConnection.menuIcon", "" },
    { "WebDAVUnlock.menuMnemonic", "U" },
    { "RefreshCmd.menuMnemonic", "R" },
    { "ImportConnections.menuIcon", "" },
    { "WebDAVUnlock.menuName", "\u30ed\u30c3\u30af\u89e3\u9664..." },
    { "AddProject.menuIcon", "" },
    { "RefreshCmd.menuIcon", "" },
    { "WebDAVLock.menuName", "\u30ed\u30c3\u30af..." },
    { "WebDAVUploadFrJDev.menuIcon", "" },
    { "NewConnection.menuMnemonic", "C" },
    { "WebDAVUploadFrJDev.menuMnemonic", "p" },
    { "WEBDAV_ACTION", "WebDAV" },
    { "WebDAVSyncLoc.menuMnemonic", "S" },
    { "WebDAVSyncLoc.menuName", "\u540c\u671f\u5316..." },
    { "ImportConnections.menuAccelerator", "" },
    { "EditConnection.menuName", "\u7de8\u96c6..." },
    { "CloseHostServer.menuIcon", "" },
    { "NewFolderCmd.menuName", "\u65b0\u898f\u30d5\u30a9\u30eb\u30c0..." },
    { "OpenWorkspace.menuMnemonic", "A"},
    { "ExportConnections.menuIcon", "" },
    { "EditConnection.menuMnemonic", "E"},
    { "AddProject.menuMnemonic", "P" },
    { "RemoveHostServer.menuMnemonic", "D" },
    { "WebDAVLock.menuMnemonic", "L" },
    { "WebDAVLock.menuAccelerator", "" },
    { "RemoveHostServer.menuName", "\u63a5\u7d9a\u306e\u524a\u9664" },
    { "ExportConnections.menuMnemonic", "E" },
    { "OpenWorkspace.menuIcon", "" },
    { "DownLoadCmd.menuIcon", "" },
    { "WebDAV.mainMenu", "WebDAV" },
    { "NewDAVConnection.menuAccelerator", "" },
    { "NewDAVConnection.menuName", "\u65b0\u898fWebDAV\u63a5\u7d9a..." },
    { "WebDAVUnlock.menuIcon", "" },
    { "WebDAVListLock.menuName", "\u30ed\u30c3\u30af\u306e\u30ea\u30b9\u30c8..." },
    { "AddWorkspace.menuAccelerator", "" },
    { "WebDAVSync.menuName", "\u540c\u671f\u5316..." },
    { "WebDAV.menuMnemonic", "D" },
    { "WebDAVLock.menuIcon", "" },
     { "WebDAVSyncLoc.menuAccelerator", "" },
    { "ImportConnections.menuMnemonic", "I" },
     { "WebDAVListLock.menuAccelerator", "" },
    { "AddWorkspace.menuName", "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3{0}\u306b\u8ffd\u52a0" },
    { "WebDAVSyncLoc.menuIcon", "" },
    { "NewConnection.menuName", "\u63a5\u7d9a\u306e\u4f5c\u6210..." },
    { "EditConnection.menuIcon", "" },
    { "ImportConnections.menuName", "\u63a5\u7d9a\u306e\u30a4\u30f3\u30dd\u30fc\u30c8..." },
    { "MGR_DAV_MENU", "WebDAV" },
    { "AddProject.menuName", "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8{0}\u306b\u8ffd\u52a0" },
    { "RefreshCmd.menuName", "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5" },
    { "NewFolderCmd.menuIcon", "" },
     { "WebDAVSync.menuMnemonic", "S" },
    { "WebDAVUploadFrJDev.menuName", "\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9..." },
    { "NewDAVConnection.menuMnemonic", "W" },
    { "ExportConnections.menuAccelerator", "" },
    { "WebDAVSync.menuAccelerator", "" },
    { "NewFolderCmd.menuAccelerator", "" },
    { "WebDAVListLock.menuMnemonic", "i" },
    { "CloseHostServer.menuAccelerator", "" },
    { "CloseHostServer.menuName", "\u30db\u30b9\u30c6\u30a3\u30f3\u30b0\u3055\u308c\u305f\u30b5\u30fc\u30d3\u30b9\u3092\u9589\u3058\u308b" },
    { "AddWorkspace.menuMnemonic", "p" },
    { "DownLoadCmd.menuMnemonic", "w" },
    { "ExportConnections.menuName", "\u63a5\u7d9a\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8..." },
    { "RemoveHostServer.menuIcon", "" },
    { "WebDAVUnlock.menuAccelerator", "" },
  };
}
