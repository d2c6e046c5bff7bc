// Stand-in for the WebDAV add-in's list-locks keys (its package ships no classes): the names of the list-locks dialog's arguments and of a listed lock's entries.
package oracle.jdevimpl.webdav.tool.listlock;

public interface ListLockKey
{
  /** The folder to search, its sub-folders too, only the user's own locks. */
  String ARG_FOLDER = "webdav_lockfolder";
  String ARG_SUB_FOLDERS = "webdav_locksubfolders";
  String ARG_MY_LOCKS = "webdav_mylocks";
  Boolean DEFAULT_SUB_FOLDERS = Boolean.TRUE;
  Boolean DEFAULT_MY_LOCKS = Boolean.FALSE;

  /** The URL of a locked file in a listed lock. */
  String LIST_LOCK_FILE = "webdav_lockfile";
}
