/*
 * Holds the English messages for the WebDAV connection layer, looked up by key through the
 * standard ResourceBundle machinery. The messages cover locking and unlocking, uploads and
 * downloads, folder creation, loading and saving connections, and server refusals and failures.
 * Most values take one {0} argument, usually a file, folder or server name. Doubled apostrophes
 * such as "Can''t" show as one apostrophe only when the text goes through MessageFormat; read raw,
 * both stay.
 */
package oracle.jdevimpl.webdav.api.res;

import java.util.ListResourceBundle;

/**
 * Serves as the base bundle for its name. A locale bundle such as NLSResource_ja falls back to it
 * for any key it lacks.
 */
public class NLSResource extends ListResourceBundle {

  /**
   * ListResourceBundle calls this to build its key lookup. It returns the shared static array
   * itself, not a copy.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key followed by its value. Not every value is a message: UNIQUE_NAME holds a
   * plain name and ICON_GENERIC_FILE an image file name, and both are kept unchanged in the
   * Japanese bundle. The field is package-private, so classes in this package can read the table
   * directly.
   */
  static final Object[][] contents = {
      { "LOCK_FAIL", "Failed to lock {0}." },
      { "HOST_FORBIDDEN", "WebDAV server refused to service the operation on {0}." },
      { "UPLOAD_FAIL_OVERWRITE", "Failed to upload {0} already exists and not allowed to overwrite." },
      { "LOCK_SUCCESS", "Successfully locked {0}." }, { "LOCKED_ANOTHER_USER", "{0} is locked by another user." },
      { "ERR_ADD_PROJECT", "Failed to add {0} to the active project." },
      { "ERR_CACHE_RESOURCE", "Failed to clear the cache resources for {0}." },
      { "UPLOAD_FAIL", "Failed to upload  {0}." }, { "ERR_CON_STORE", "Failed to save WebDAV connections." },
      { "FAILED_RESOURCE_URL", "Failed to obtain URL from the WebDAV file." },
      { "HOST_INTERNAL", "Internal error within the WebDAV server {0}." },
      { "ERR_NEW_FOLDER_ON_SRV", "Failed to create folder {0}." }, { "UNIQUE_NAME", "WebDAVConnection" },
      { "ERR_FOLDER_EXISTS", "Folder {0} already exists." },
      { "FAILED_DEPENDENCY", "Can''t execute this operation on {0} because some part of execution failed." },
      { "ERR_CON_LOAD", "Failed to load WebDAV connections." },
      { "NO_WEBDAV_CONNECTION", "No WebDAV Connection to enable {0} to be opened." },
      { "SRV_UNAVAILABLE", "WebDAV server {0} is temporarily unavailable." },
      { "UNLOCK_FAIL", "Failed to unlock {0}." },
      { "NOT_IMPLEMENTED", "WebDAV server {0} does not recognize or support the requested operation." },
      { "ERR_ADD_WORKSPACE", "Failed to add {0} to the active application." },
      { "REQ_TIMEOUT", "Failed to connect to {0} request timed out." },
      { "HOSTED_NOT_FOUND", "Not found {0} on the WebDAV server." },
      { "ADD_PROJECT", "Cannot add {0} to the active project." },
      { "ERR_IO_URL", "Failed to find {0} on the WebDAV connection." },
      { "HOSTED_METH_NOT_SUP",
        "WebDAV server {0} does not support this operation.\nThe WebDAV server may not be DAV enabled or if using a proxy server the proxy is not DAV enabled." },
      { "ERR_URL", "Failed to get URL for {0}." }, { "ICON_GENERIC_FILE", "filenode.gif" },
      { "ERR_DOWNLOAD", "Failed to download {0}. Can''t read the content." },
      { "ERR_DETER_COLLECTION", "Can''t determine if {0} is a folder or a file." },
      { "UPLOAD_SAVE_FAIL", "Failed to upload {0}, maybe locked by another user. " },
      { "UNLOCK_SUCCESS", "Successfully unlocked {0}." },
      { "UPLOAD_TIME_FAIL", "Failed to upload {0}, connection timed out." },
      { "UPLOAD_SUC", "Successfully uploaded {0}." }, { "ERR_MEMBERS_OF", "Failed to get children of {0}." },
      { "ERR_OBJECT_LOCKED", "File {0} is already locked." },
      { "FAILED_READ_CONTENT", "Failed to read the content of {0}." },
      { "VERSION_NOT_SUP", "WebDAV server {0} does not support or refuses to support the connection." },
      { "PAR_FLD_NOT_EXIST", "Parent folder of {0} does not exist." },
      { "ERR_NEW_FOLDER_ALL_PRESENT", "Failed to create folder {0} already exists." },
      { "INVALIDUSER", "Incorrect user name or password." }
  };

}
