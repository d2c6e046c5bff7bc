/*
 * Supplies the WebDAV extension's user-visible strings and image file names through an index-based
 * resource bundle. Each int constant is a position in the contents array, from
 * DOWNLOAD_WIZARD_TITLE at 0 to LIST_LOCKED_FILES at 113. The static accessors look up that
 * position on one shared bundle, obtained through BundleLoader when the class is initialized.
 * Callers pass a constant to getString, getChar, getInteger, getIcon, getImage or a format
 * overload, and each one delegates to the matching Impl method of that shared bundle. getContents
 * is the override through which the array itself is supplied.
 */
package oracle.jdevimpl.webdav.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * WebDAVArb (WebDAV resource bundle). Provides the strings and icons
 * of the WebDAV extension.
 *
 */
public final class WebDAVArb extends ArrayResourceBundle
{
  /**
   * Built once during class initialization. At that point webDAVArbClass is still null, so
   * classForName loads this class and caches it, and its class loader is passed to BundleLoader
   * along with the bundle's fully qualified name. The result is cast to ArrayResourceBundle and is
   * what every static accessor below reads from.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.
    getBundle("oracle.jdevimpl.webdav.resource.WebDAVArb",
    ((WebDAVArb.webDAVArbClass == null)
     ? (WebDAVArb.webDAVArbClass =
        classForName("oracle.jdevimpl.webdav.resource.WebDAVArb")).
     getClassLoader() :
     WebDAVArb.webDAVArbClass.getClassLoader()));

  /**
   * Constants are positions in contents. Inserting, removing or reordering an entry there shifts
   * the text of every later constant; index 0 maps to the first entry, "Download  ".
   */
  public static final int DOWNLOAD_WIZARD_TITLE = 0;

  public static final int DOWNLOAD_WIZARD_HEADER = 1;

  public static final int DOWNLOAD_WIZARD_WELCOME_TEXT = 2;

  public static final int DOWNLOAD_LOCATION_TITLE = 3;

  public static final int DOWNLOAD_LOCATION_HINT_TEXT = 4;

  public static final int DOWNLOAD_LOCATION_OVERWRITE = 5;

  public static final int DOWNLOAD_FILES_TITLE = 6;

  public static final int DOWNLOAD_FILES_HINT_TEXT = 7;

  public static final int DOWNLOAD_SUMMARY_TITLE = 8;

  public static final int DOWNLOAD_SUMMARY_HINT_TEXT = 9;

  public static final int DOWNLOAD_SUMMARY_LOCATION_FOLDER = 10;

  public static final int DOWNLOAD_SUMMARY_OVERWRITE = 11;

  public static final int DOWNLOAD_SUMMARY_DOWNLOAD_FILES = 12;

  /**
   * Some entries are image file names rather than text: index 13 is "DownloadImage.gif", the
   * fourteenth entry.
   */
  public static final int DOWNLOAD_IMAGE = 13;

  public static final int DOWNLOAD_FAIL = 14;

  public static final int DOWNLOAD_FAIL_NO_OVER_WRITE = 15;

  public static final int DOWNLOAD_FAIL_READONLY = 16;

  public static final int DOWNLOAD_SUC = 17;

  public static final int NO_DOWN_LOAD_ITEMS_TITLE = 18;

  public static final int NO_DOWN_LOAD_ITEMS = 19;

  /**
   * Several constants share identical text, such as NO_DOWN_LOAD_ITEMS_TITLE and
   * DOWNLOAD_PROGRESS, which both hold "Download". The text alone therefore does not identify an
   * index.
   */
  public static final int DOWNLOAD_PROGRESS = 20;

  public static final int DOWNLOAD_NO_LOCATION = 21;

  public static final int UPLOAD_PROGRESS = 22;

  public static final int ERROR_TITLE = 23;

  public static final int DOWNLOAD_NO_FILES = 24;

  public static final int DOWNLOAD_ERROR_TITLE = 25;

  public static final int NO_UPLOAD_ITEMS_TITLE = 26;

  public static final int NO_UPLOAD_ITEMS = 27;

  public static final int UPLOAD_WIZARD_TITLE = 28;

  public static final int UPLOAD_WIZARD_HEADER = 29;

  public static final int UPLOAD_WIZARD_WELCOME_TEXT = 30;

  public static final int UPLOAD_FILES_TITLE = 31;

  public static final int UPLOAD_LOCATION_TITLE = 32;

  public static final int UPLOAD_IMAGE = 33;

  public static final int UPLOAD_LOCATION_HINT_TEXT = 34;

  public static final int UPLOAD_LOCATION_OVERWRITE = 35;

  public static final int UPLOAD_FILES_HINT_TEXT = 36;

  public static final int UPLOAD_SUMMARY_TITLE = 37;

  public static final int UPLOAD_SUMMARY_HINT_TEXT = 38;

  public static final int UPLOAD_SUMMARY_LOCATION_FOLDER = 39;

  public static final int UPLOAD_SUMMARY_OVERWRITE = 40;

  public static final int UPLOAD_SUMMARY_UPLOAD_FILES = 41;

  public static final int UPLOAD_NO_LOCATION = 42;

  public static final int UPLOAD_NO_FILES = 43;

  public static final int UPLOAD_DUPLICATE_FILES = 44;

  public static final int UPLOAD_ERROR_TITLE = 45;

  public static final int NOT_A_DAV_LOCATION = 46;

  public static final int URL_IS_EMPTY = 47;

  public static final int NO_PROXY_CONNECTION = 48;

  public static final int FAILED_TO_OBTAIN = 49;

  public static final int DELETE_CONNECTION = 50;

  public static final int DELETE_TITLE = 51;

  public static final int ICON_CONFUSED_COMPOSITE = 52;

  public static final int TOOLTIP_CONFUSED_COMPOSITE = 53;

  /**
   * LOCKED_OVERLAY and UNLOCKED_OVERLAY hold the image names locked.png and unlocked.png.
   */
  public static final int LOCKED_OVERLAY = 54;

  public static final int UNLOCKED_OVERLAY = 55;

  public static final int CONNECTION_NAME = 56;

  public static final int CONNECTION_LOCATION = 57;

  public static final int CONNECTION_EMAIL = 58;

  public static final int CONNECTION_USERNAME = 59;

  public static final int CONNECTION_PASSWORD = 60;

  public static final int CONNECTION_TEST = 61;

  public static final int CONNECTION_REMEMBER = 62;

  public static final int CONNECTION_CR_TITLE = 63;

  public static final int CONNECTION_UP_TITLE = 64;

  public static final int CONNECTION_DLG_DESCRIPTION = 65;

  public static final int CONNECTION_STATUS = 66;

  public static final int UPDATE_TITLE = 67;

  public static final int URL_NOT_EMPTY = 68;

  public static final int CONNECTION_TITLE = 69;

  public static final int CREATE_TITLE = 70;

  public static final int TESTING_CON = 71;

  public static final int TESTING_CON_PROXY = 72;

  public static final int SUCCESS_CON = 73;

  public static final int ERR_CON_USER = 74;

  /**
   * This entry contains two placeholders, {0} and {1}, which matches the two-argument format
   * overload.
   */
  public static final int ERR_CON_URL = 75;

  public static final int ERR_CON_URL_OTHER_ERROR = 76;

  public static final int DUPLICATE_CON_URL = 77;

  public static final int DUPLICATE_CON_NAME = 78;

  public static final int NO_HOSTNAME_IN_URL = 79;

  public static final int CONNECTION_UPDATE_ERROR = 80;

  public static final int WEBDAV_GALLERY_DESCRIPTION = 81;

  public static final int WEBDAV_GALLERY = 82;

  /**
   * ICON_HOST_CONNECTION and ICON_HOSTING_SERVICE_CONNECTION both name hostserviceconn.png.
   */
  public static final int ICON_HOST_CONNECTION = 83;

  public static final int ICON_HOSTING_SERVICE_CONNECTION = 84;

  public static final int FAIL_CR_PROJECT = 85;

  public static final int FAIL_CR_WORKSPACE = 86;

  public static final int OVERLAY_TEXT = 87;

  public static final int TIME_OUT = 88;

  public static final int TIME_SECONDS = 89;

  public static final int TIME_MINUTES = 90;

  public static final int TIME_HOURS = 91;

  public static final int SAVE_MESSAGE_UPLOAD = 92;

  public static final int SAVE_MESSAGE_DOWNLOAD = 93;

  public static final int SAVE_MESSAGE_UPLOAD_SINGLE_FILE = 94;

  public static final int SAVE_MESSAGE_DOWNLOAD_SINGLE_FILE = 95;

  public static final int SAVE_TITLE = 96;

  public static final int AUTHENTICATION_PROMPT_HINT = 97;

  public static final int AUTHENTICATION_PROMPT_HINT_WITH_PROMPT = 98;

  public static final int AUTHENTICATION_PROMPT = 99;

  public static final int AUTHENTICATION_SITE = 100;

  public static final int AUTHENTICATION_REALM = 101;

  public static final int AUTHENTICATION_USERNAME = 102;

  public static final int AUTHENTICATION_PASSWORD = 103;

  public static final int AUTHENTICATION_REMPASSWORD = 104;

  public static final int AUTHENTICATION_DLG_TITLE = 105;

  public static final int ERR_USERNAME_PASSWD = 106;

  public static final int ERR_USERNAME_PASSWD_TITLE = 107;

  public static final int WEBDAV_ERROR = 108;

  public static final int FAILED_TO_DELETE = 109;

  public static final int FOLDER_DEL_TITLE = 110;

  public static final int FOLDER_DEL_PROMPT = 111;

  public static final int FOLDER_DEL_PROMPT_MESSAGE = 112;
  
  /**
   * LIST_LOCKED_FILES at 113 is the last index and matches the last entry of contents. A new
   * string needs both a new constant here and an entry at the same position in the array.
   */
  public static final int LIST_LOCKED_FILES = 113;  

  /**
   * The 114 entries are listed in constant order. String literals joined with + form a single
   * entry, so a long message wrapped over several lines still counts as one position.
   */
  private static final Object[] contents =
  { 
    "Download  ", "Download from WebDAV Server",
    "This wizard will help you download files and folders from a WebDAV " +
    "location to a file system location.",
    "Select Folder",
    "Select the file system folder for the downloaded files.",
    "&Overwrite existing file(s) and folder(s)",
    "Select Files",
    "The following files will be downloaded. To prevent a file from being " +
    "downloaded, remove it from the list.", "Summary",
    "Download the files and folders to the system folder location.",
    "Download folder location", "Overwrite files", "Files to download",
    "DownloadImage.gif", "Failed to download {0}.",
    "Failed to download {0} already exists and not allowed to overwrite.",
    "Failed to download {0} file or directory is read only.",
    "Successfully downloaded {0}.",
    "Download", "There are no files to download.",
    "Download", "No download folder selected.", 
    "Upload",
    "Error", "No files selected to download", "Download Error",
    "No Files to Upload", "There are no files to upload", 
    "Upload", "Upload to WebDAV server", "This wizard will help you upload files and folders from a file system folder to a WebDAV location.",
    "Select Files", "Select Location",
    "UploadFileImage.gif", 
    "Select the WebDAV folder for the uploaded files.",
    "&Overwrite existing file(s) and folder(s)",
    "The following files will be uploaded. To prevent a file from being " +
    "uploaded, remove it from the list.", "Summary",
    "Upload the files and folders to the WebDAV location.",
    "WebDAV location", "Overwrite files", "Files to upload",
    "No webdav location selected", "No files selected to upload",
    "Duplicate files are present. File paths are the same except for the " +
    "drive letter.",
    "Upload Error",
    "{0} is not a WebDAV location.", "URL of WebDAV location is empty.",
    "\nMay require proxy to connect to the location",
    "Failed to get children of {0} ",
    "Do you want to Delete Connection {0}", "Confirm Delete",
    "overlay_icon_confused_composite.gif",
    "Multiple states", "locked.png", "unlocked.png",
    "&Connection Name:", "&URL Location:", "&Email Address for File Locking:",
    "User &Name:", "&Password:", "&Test Connection",
    "&Remember Password", "Create Connection", "Update Connection",
    "Enter URL location and optionally user name, password " +
    "and email address.", "&Status:", "WebDAV Connection Properties",
    "URL location must not be empty.", "Information",
    "Create WebDAV Connection", "Testing connection...\n",
    "Testing connection through proxy server {0}...\n", "Found {0}\nConnection test successful",
    "No or incorrect user name and password entered.\n", "Connection test failed: unable to connect\nUnable to connect to {0} ({1})",
    "Connection test failed: ", "You have already created a connection to this URL. Either specify another URL or use the " +
                             "connection {0} to connect to the URL.",
    "Connection name already exists.",
    "No host name in the URL.", "Failed to update WebDAV connection.",
    "Launches the Create WebDAV Connection wizard, in which you create a " +
    "connection to a WebDAV-enabled server. This connection can then be " +
    "used for deploying files to the server, and for browsing and " +
    "managing files stored on the server. \n\nThis option is always enabled.",
    "WebDAV Connection", "hostserviceconn.png", "hostserviceconn.png",
    "Failed to create an IDE project for the WebDAV project file.",
    "Failed to create an IDE application for the WebDAV application file " +
    "{0}.", 
    "Use State &Overlay Icons", "&Connection Time Out:", "&Second(s)", "&Minute(s)", "&Hour(s)",
    "Save files before uploading to WebDAV location.", "Save files before downloading to the file system folder.", "Save {0} before " +
    "uploading to WebDAV location.", "Save {0} before downloading to the file system folder.",
    "Save Files",
    "Enter user name and password for {0}.",
    "Enter user name and password for \"{0}\" at {1}.", "Enter your username and password.",
    "Site:", "Realm:", "&Username:", "&Password:", "&Remember password", "Connection Details",
    "Incorrect user name or password.",
    "Authentication Error", "Error", "Failed to delete {0}.", 
    "Erase Folders", "Do you want to erase {0}", "Erase Select Folders",
    "Failed to get list of locked files."
  };

  /**
   * Has an empty body; the static accessors never use an instance made this way and read the
   * shared resources bundle instead.
   */
  public WebDAVArb()
  {
  }

  /**
   * Returns the shared bundle created during class initialization, the same object every static
   * accessor uses.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Looks up the entry at key, which is one of the constants above, through getStringImpl on the
   * shared bundle; getChar and getInteger below do the same through their own Impl methods.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns the contents array itself rather than a copy, so the entries are seen in constant
   * order.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Fills the placeholders of the entry at index with params. The one-, two- and three-argument
   * overloads below do the same for fixed argument counts; for example, format(FAILED_TO_DELETE,
   * name) supplies the single {0} in "Failed to delete {0}.".
   */
  public static String format(int index, Object[] params)
  {
    return resources.formatImpl(index, params);
  }

  public static String format(int index, Object p0)
  {
    return resources.formatImpl(index, p0);
  }

  public static String format(int index, Object p0, Object p1)
  {
    return resources.formatImpl(index, p0, p1);
  }

  public static String format(int index, Object p0, Object p1, Object p2)
  {
    return resources.formatImpl(index, p0, p1, p2);
  }


  /**
   * Applies to entries that hold image file names, such as UNLOCKED_OVERLAY. The name is resolved
   * by getIconImpl on the shared bundle, and getImage below works the same way through
   * getImageImpl.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  /* A convenience method to make writing the static initializers easier */
  static Class classForName(String className)
  {
    try
    {
      // Loads and initializes the named class using the class loader of this class.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrows as NoClassDefFoundError, an unchecked error, because a checked exception cannot
      // escape the static initializer of resources, which calls this method.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Declared without an initializer, so the value assigned while resources was being initialized
   * above is kept rather than reset to null when initialization reaches this line.
   */
  private static Class webDAVArbClass;
}
