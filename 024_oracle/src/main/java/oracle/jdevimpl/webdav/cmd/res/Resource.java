/*
 * Lists the English texts of the WebDAV connection import and export dialogs and the new-folder
 * dialog as key and value pairs that ResourceBundle lookups read.
 */
package oracle.jdevimpl.webdav.cmd.res;

import java.util.ListResourceBundle;

/**
 * Texts of the WebDAV commands' dialogs (import and export of connections), by key; Resource_ja
 * holds the Japanese ones. Values with {0} take one argument.
 */
public class Resource extends ListResourceBundle
{
  /**
   * ListResourceBundle builds its key map from the pairs this returns, so each inner array must
   * hold a key and then its value, and a null key or value fails that lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Lookup is by key, so the order of the entries has no effect.
   */
  static final Object[][] contents =
  {
    {"WebDAVConnectionImportExport.Duplicate.title", "Connection Exists"},
    {"ExportConnections.dialogTitle", "Export WebDAV Connections"},
    {"PARENT_DLG_TITLE", "New Folder"},
    {"WebDAVConnectionImportExport.Overwrite.title", "Confirm Connection Overwrite"},
    {"ExportConnections.dialogHelp", "f1_tbddexportconnections_html"},
    {"ExportConnections.dialogHint", "Enter a file name and select the connections to export."},
    {"WebDAVConnectionImportExport.Duplicate.text", "A connection to {0} already exists."},
    {"WebDAVConnectionImportExport.Overwrite.text", "Connection {0} already exists. Do you want to overwrite it?"},
    {"ImportConnections.dialogHelp", "f1_tbddimportconnections_html"},
    {"ImportConnections.dialogTitle", "Import WebDAV Connections"},
    {"ImportConnections.dialogHint", "Enter a file name and select the connections to import."},
    {"ERROR_PARENT", "URL {0} does not exist."},
  };
}
