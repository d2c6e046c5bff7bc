// Stand-in for the WebDAV dialogs' English bundle (its package ships no classes): the list-locks, lock and unlock dialogs' texts, by the keys the dialog and its form use.
package oracle.jdevimpl.webdav.dialog.res;

import java.util.ListResourceBundle;

public class Resource extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return new Object[][] {
      { "DLG_TITLE", "List Locks" },
      { "BR_DLG_TITLE", "Select Folder" },
      { "ERROR_NO_URL", "Enter the folder to search." },
      { "ERROR_INVALID_SYNTAX", "The folder is not a valid URL." },
      { "ERROR_DOES_EXIST", "{0} does not exist." },
      { "ListLocks.SearchFolder", "Search Folder:" },
      { "ListLocks.Browse", "Browse..." },
      { "ListLocks.MyLocks", "List My Locks Only" },
      { "ListLocks.Recursive", "Include Subfolders" },
      { "Lock.title", "Lock Files" },
      { "Lock.hint", "Lock these files on the WebDAV server:" },
      { "Lock.novalid", "The selected files are locked already." },
      { "Unlock.title", "Unlock Files" },
      { "Unlock.hint", "Unlock these files on the WebDAV server:" },
      { "Unlock.novalid", "None of the selected files is locked." },
    };
  }
}
