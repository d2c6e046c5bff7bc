/*
 * Holds a second English bundle, with messages for connection migration, proxy setup errors,
 * authentication prompts, lock listing and reports on whether a folder has WebDAV enabled.
 */
package oracle.jdevimpl.webdav.api.res;

import java.util.ListResourceBundle;

/**
 * A bundle separate from NLSResource, so INVALIDUSER here has its own text.
 */
public class Resource extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  /**
   * DAV_ENV, DAV_DIS and DAV_PROXY end in a newline, and DAV_PROXY takes two arguments: the folder
   * as {0} and the proxy as {1}. Keys ending in _TITLE have no arguments.
   */
  static final Object[][] contents = {
      { "MIGRATE_CON", "Failed to migrate WebDAV connections." },
      { "WEBDAV_MIGRATOR_DESC", "WebDAV Connections" },
      { "DAV_DIS", "WebDAV is not enabled for the folder {0}\n" }, { "ERR_PROXY", "Failed to set proxy information for {0}" },
      { "ERR_CREATE_SERVER_FOLDER", "Failed to create folder {0} on the WebDAV server." },
      { "DAV_ENV", "WebDAV is enabled for the folder {0}\n" }, { "MIGRATE_CON_TITLE", "WebDAV connections" },
      { "DAV_PROXY",
        "Can connect to the server but can''t determine if WebDAV is enabled for folder {0} because of the proxy {1}\n" },
      { "FAILED_CREATE_FOLDER", "Failed to create folder {0}." },
      { "FAILED_GET_URL", "Failed to get Url from WebDAV resource." }, { "INVALIDUSER_TITLE", "Authentication" },
      { "INVALIDUSER", "The user name or password is incorrect, re-enter your username or password." },
      { "FAILED_CONNECT", "Failed to connect." },
      { "FAILED_GET_CHILDREN", "Failed to get children of {0}." },
      { "DAV_AUTHENTICATION", "User name or password are incorrect. Or have not been entered." },
      { "UNKNOWN_USER", "Unknown owner" }, { "WEBDAV_PREFERENCE", "WebDAV" }, { "PROXY_ERROR_TITLE", "Proxy Settings" },
      { "FAIL_LOCK", "Failed to lock {0}." }, { "ERROR_LIST_LOCK", "Failed to get list of locked files." },
      { "FAIL_UNLOCK", "Failed to unlock {0}." }
  };

}
