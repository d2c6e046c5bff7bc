/*
 * Holds one language's table of text, message patterns and image file names, addressed by the int
 * constants declared here, and exposes static methods for looking them up. When the class
 * initializes, the static block resolves the WebDAVArb class through loadClass. It asks
 * BundleLoader for the bundle with that class's name and loader, keeps the result in resources,
 * and then builds the contents array. Every static getter and format overload forwards to
 * resources rather than reading contents directly. contents reaches the bundle machinery only
 * through the getContents override. The constants and the array positions must stay in step,
 * because each constant is simply an index into contents.
 */
package oracle.jdevimpl.webdav.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Instances expose the table through getContents. The static methods ignore any instance and
 * always go to the one bundle held in resources.
 */
public final class WebDAVArb_ja extends ArrayResourceBundle
{
    /**
     * Bundle that BundleLoader returns for the WebDAVArb name. It is set once in the static
     * initializer and is the target of every static lookup, format and getInstance call below.
     */
    private static final ArrayResourceBundle resources;

    /**
     * Each constant is a zero-based position in contents, so DOWNLOAD_WIZARD_TITLE selects element
     * 0. The values run without gaps up to LIST_LOCKED_FILES at 113, so the array must hold 114
     * entries in this same order.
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
     * Index 13 holds the image file name DownloadImage.gif rather than display text. It is the
     * kind of key that getIcon and getImage below accept.
     */
    public static final int DOWNLOAD_IMAGE = 13;  
    /**
     * Entries 14 to 17 are patterns containing a {0} slot. They are read through a format overload
     * with one parameter rather than through getString.
     */
    public static final int DOWNLOAD_FAIL = 14;
    public static final int DOWNLOAD_FAIL_NO_OVER_WRITE = 15;
    public static final int DOWNLOAD_FAIL_READONLY = 16;
    public static final int DOWNLOAD_SUC = 17;            
    public static final int NO_DOWN_LOAD_ITEMS_TITLE = 18;
    public static final int NO_DOWN_LOAD_ITEMS = 19;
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
    /**
     * Index 33 sits between the location page title and its hint text and holds
     * UploadFileImage.gif. Inserting a text entry ahead of it would shift this image key along
     * with everything after it.
     */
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
    /**
     * Entries 46 and 49 carry a {0} slot and entry 50 embeds one inside its text, so all three
     * need a format call. Entry 48 starts with a \n line break, so it reads as a continuation
     * appended after another message.
     */
    public static final int FAILED_TO_OBTAIN = 49;
    public static final int DELETE_CONNECTION = 50;
    public static final int DELETE_TITLE = 51;
    /**
     * Indices 52, 54 and 55 are image file names: overlay_icon_confused_composite.gif, locked.png
     * and unlocked.png. Index 53, between them, is ordinary text.
     */
    public static final int ICON_CONFUSED_COMPOSITE = 52;
    public static final int TOOLTIP_CONFUSED_COMPOSITE = 53;
    public static final int LOCKED_OVERLAY = 54;
    public static final int UNLOCKED_OVERLAY = 55;
    /**
     * The connection-form labels from 56 to 62 contain & mnemonic markers such as (&C) and (&U).
     * The label code decides how the character after & is used.
     */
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
     * Index 75 contains both {0} and {1}, so it needs the two-parameter format overload or an
     * Object[] with two elements. With only param1 supplied, the {1} slot has no value.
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
     * Indices 83 and 84 both hold hostserviceconn.png, so the two keys resolve to the same image
     * file name.
     */
    public static final int ICON_HOST_CONNECTION = 83;
    public static final int ICON_HOSTING_SERVICE_CONNECTION = 84;

    public static final int FAIL_CR_PROJECT = 85;
    public static final int FAIL_CR_WORKSPACE = 86;
	public static final int OVERLAY_TEXT = 87;

    // Preference Settings

    public static final int TIME_OUT = 88;
    /**
     * Entries 89 to 91 are short unit labels, each with its own & mnemonic. They follow the
     * timeout label at 88.
     */
    public static final int TIME_SECONDS = 89;
    public static final int TIME_MINUTES = 90;
    public static final int TIME_HOURS = 91;

    public static final int SAVE_MESSAGE_UPLOAD = 92;
    public static final int SAVE_MESSAGE_DOWNLOAD = 93;
    public static final int SAVE_MESSAGE_UPLOAD_SINGLE_FILE = 94;
    public static final int SAVE_MESSAGE_DOWNLOAD_SINGLE_FILE = 95;
    public static final int SAVE_TITLE = 96;
	
	public static final int AUTHENTICATION_PROMPT_HINT = 97;
	/**
	 * Index 98 places {1} ahead of {0} in its text. Arguments are matched by slot number, not by
	 * where the slot appears, so format(98, a, b) puts b first in the sentence.
	 */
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
     * Last key. Its value must stay equal to contents.length - 1, so any new message needs both a
     * new constant here and a new element at the end of the array.
     */
    public static final int LIST_LOCKED_FILES = 113;

    /**
     * Message table indexed by the constants above. It is filled at the end of the static
     * initializer, and getContents hands out this same array object rather than a copy.
     */
    private static final Object[] contents;

	/**
	 * Cached Class object for WebDAVArb. It is null until the static initializer's first ternary
	 * stores the result of loadClass, and the second ternary then reuses it instead of loading
	 * again.
	 */
	private static Class webDAVArbClass;
    
	/**
	 * Forwards the key to resources.getStringImpl. The text therefore comes from whichever bundle
	 * BundleLoader returned, not from this class's contents field directly.
	 */
	public static String getString(int key)
	{
		return resources.getStringImpl(key);
	}

	/**
	 * Forwards to resources.getCharImpl with the same key. How a table entry becomes a char is
	 * decided there.
	 */
	public static char getChar(int key)
	{
		return resources.getCharImpl(key);
	}

	/**
	 * Forwards to resources.getIntegerImpl with the same key. No shown entry is an Integer
	 * literal, so any conversion happens inside the bundle.
	 */
	public static Integer getInteger(int key)
	{
		return resources.getIntegerImpl(key);
	}

	/**
	 * Override through which ArrayResourceBundle reaches this table. It returns the same array on
	 * every call, with element n belonging to the constant whose value is n.
	 */
	protected Object[] getContents()
	{
		return contents;
	}

	/**
	 * Passes the index and the whole parameter array to resources.formatImpl. For example,
	 * format(ERR_CON_URL, new Object[]{host, port}) fills entry 75's {0} with host and {1} with
	 * port.
	 */
	public static String format(int index, Object[] params)
	{
		return resources.formatImpl(index, params);
	}

	/**
	 * Single-value form. format(FAILED_TO_OBTAIN, x) selects entry 49 and fills its {0} slot with
	 * x.
	 */
	public static String format(int index, Object param1)
	{
		return resources.formatImpl(index, param1);
	}

	/**
	 * Two-value form, used for entries with both {0} and {1}, such as 75 and 98.
	 */
	public static String format(int index, Object param1,
			Object param2)
	{
		return resources.formatImpl(index, param1, param2);
	}

	/**
	 * Three-value form, forwarded unchanged to formatImpl. No shown entry uses a {2} slot, so a
	 * third argument has nowhere to go in this table.
	 */
	public static String format(int index, Object param1,
			Object param2, Object param3)
	{
		return resources.formatImpl(index, param1, param2,
				param3);
	}

	/**
	 * Takes keys whose entries are file names, such as DOWNLOAD_IMAGE (13, DownloadImage.gif) or
	 * LOCKED_OVERLAY (54, locked.png). Turning the name into an Icon is left to
	 * resources.getIconImpl.
	 */
	public static Icon getIcon(int key)
	{
		return resources.getIconImpl(key);
	}

	/**
	 * Same kind of key as getIcon, but the bundle returns an AWT Image instead. Text keys such as
	 * DOWNLOAD_WIZARD_TITLE do not name an image file.
	 */
	public static Image getImage(int key)
	{
		return resources.getImageImpl(key);
	}

	/**
	 * Returns the bundle built in the static initializer, the same object every static method here
	 * forwards to. It may not be an instance of this class.
	 */
	public static final ArrayResourceBundle getInstance()
	{
		return resources;
	}

	/**
	 * Runs once when the class initializes and assigns both final statics. If BundleLoader or
	 * loadClass throws here, class initialization fails, and every later use of this class fails
	 * with it.
	 */
	static
	{
		// Each ternary resolves WebDAVArb at most once. The first finds webDAVArbClass null and
		// stores the result of loadClass, and the second sees it non-null and reuses it. The
		// class's name becomes the bundle name and its loader is passed to BundleLoader. The cast
		// means a returned bundle of another type throws ClassCastException during initialization.
		ArrayResourceBundle bundle = (ArrayResourceBundle) BundleLoader
				.getBundle((
						webDAVArbClass != null ? webDAVArbClass
								: (webDAVArbClass = loadClass(
										"oracle.jdevimpl.webdav.resource.WebDAVArb")))
								.getName(),
						(webDAVArbClass != null ? webDAVArbClass
								: (webDAVArbClass = loadClass("oracle.jdevimpl.webdav.resource.WebDAVArb")))
								.getClassLoader());

		// Assigned exactly once. Because the field is final, the lookup target stays fixed for as
		// long as this class is loaded.
		resources = bundle;
		// Order is the contract: element n belongs to the constant with value n. The text is
		// Unicode-escaped, and some entries carry {0} or {1} slots, & mnemonics or embedded \n
		// breaks, while a few are image file names. Inserting an element in the middle shifts
		// every later key by one. For example, an extra entry before index 13 would make
		// DOWNLOAD_IMAGE return text instead of DownloadImage.gif.
		contents = new Object[] { "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9  ",
				"WebDAV\u30b5\u30fc\u30d0\u30fc\u304b\u3089\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9",
				"\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u30d5\u30a1\u30a4\u30eb\u304a\u3088\u3073\u30d5\u30a9\u30eb\u30c0\u3092WebDAV\u306e\u5834\u6240\u304b\u3089\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u306e\u5834\u6240\u306b\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3067\u304d\u307e\u3059\u3002",

				"\u30d5\u30a9\u30eb\u30c0\u306e\u9078\u629e",
				"\u30d5\u30a1\u30a4\u30eb\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3059\u308b\u30b7\u30b9\u30c6\u30e0\u30fb\u30d5\u30a9\u30eb\u30c0\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
				"\u65e2\u5b58\u306e\u30d5\u30a1\u30a4\u30eb\u3068\u30d5\u30a9\u30eb\u30c0\u3092\u4e0a\u66f8\u304d(&O)",

				"\u30d5\u30a1\u30a4\u30eb\u306e\u9078\u629e",
				"\u6b21\u306e\u30d5\u30a1\u30a4\u30eb\u304c\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3055\u308c\u307e\u3059\u3002\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3057\u305f\u304f\u306a\u3044\u30d5\u30a1\u30a4\u30eb\u306b\u3064\u3044\u3066\u306f\u3001\u30ea\u30b9\u30c8\u304b\u3089\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
				"\u30b5\u30de\u30ea\u30fc",
				"\u30d5\u30a1\u30a4\u30eb\u304a\u3088\u3073\u30d5\u30a9\u30eb\u30c0\u3092\u30b7\u30b9\u30c6\u30e0\u30fb\u30d5\u30a9\u30eb\u30c0\u306e\u5834\u6240\u306b\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3057\u307e\u3059\u3002",
				"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u30fb\u30d5\u30a9\u30eb\u30c0\u306e\u5834\u6240",
				"\u30d5\u30a1\u30a4\u30eb\u3092\u4e0a\u66f8\u304d",
				"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3059\u308b\u30d5\u30a1\u30a4\u30eb",

				"DownloadImage.gif",
				"{0}\u306e\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002",
				"{0}\u306e\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u30d5\u30a1\u30a4\u30eb\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u3044\u3066\u3001\u4e0a\u66f8\u304d\u304c\u8a31\u53ef\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
				"{0}\u306e\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u30d5\u30a1\u30a4\u30eb\u307e\u305f\u306f\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u8aad\u53d6\u308a\u5c02\u7528\u3067\u3059\u3002",
				"{0}\u306e\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u306b\u6210\u529f\u3057\u307e\u3057\u305f\u3002",
				"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9",
				"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u304c\u3042\u308a\u307e\u305b\u3093\u3002",
				"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9",
				"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u30fb\u30d5\u30a9\u30eb\u30c0\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",

				"\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9", "\u30a8\u30e9\u30fc",

				"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093",
				"\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u30fb\u30a8\u30e9\u30fc",

				"\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u304c\u3042\u308a\u307e\u305b\u3093",
				"\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u304c\u3042\u308a\u307e\u305b\u3093",

				"\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9",
				"WebDAV\u30b5\u30fc\u30d0\u30fc\u3078\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9",
				"\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u30fb\u30d5\u30a9\u30eb\u30c0\u304b\u3089WebDAV\u306e\u5834\u6240\u306b\u30d5\u30a1\u30a4\u30eb\u304a\u3088\u3073\u30d5\u30a9\u30eb\u30c0\u3092\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3067\u304d\u307e\u3059\u3002",

				"\u30d5\u30a1\u30a4\u30eb\u306e\u9078\u629e",
				"\u5834\u6240\u306e\u9078\u629e",

				"UploadFileImage.gif",
				"\u30d5\u30a1\u30a4\u30eb\u3092\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3059\u308bWebDAV\u30d5\u30a9\u30eb\u30c0\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
				"\u65e2\u5b58\u306e\u30d5\u30a1\u30a4\u30eb\u3068\u30d5\u30a9\u30eb\u30c0\u3092\u4e0a\u66f8\u304d(&O)",

				"\u6b21\u306e\u30d5\u30a1\u30a4\u30eb\u304c\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3055\u308c\u307e\u3059\u3002\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3057\u305f\u304f\u306a\u3044\u30d5\u30a1\u30a4\u30eb\u306b\u3064\u3044\u3066\u306f\u3001\u30ea\u30b9\u30c8\u304b\u3089\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
				"\u30b5\u30de\u30ea\u30fc",

				"WebDAV\u306e\u5834\u6240\u306b\u30d5\u30a1\u30a4\u30eb\u304a\u3088\u3073\u30d5\u30a9\u30eb\u30c0\u3092\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3057\u307e\u3059\u3002",
				"WebDAV\u306e\u5834\u6240", "\u30d5\u30a1\u30a4\u30eb\u3092\u4e0a\u66f8\u304d",
				"\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3059\u308b\u30d5\u30a1\u30a4\u30eb",

				"WebDAV\u306e\u5834\u6240\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093",
				"\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093",
				"\u91cd\u8907\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u304c\u5b58\u5728\u3057\u307e\u3059\u3002\u30c9\u30e9\u30a4\u30d6\u540d\u4ee5\u5916\u306e\u30d5\u30a1\u30a4\u30eb\u30fb\u30d1\u30b9\u304c\u540c\u3058\u3067\u3059\u3002",

				"\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30a8\u30e9\u30fc",

				"{0}\u306fWebDAV\u306e\u5834\u6240\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002",
				"WebDAV\u306e\u5834\u6240\u306eURL\u304c\u7a7a\u3067\u3059\u3002",
				"\n\u305d\u306e\u5834\u6240\u306b\u63a5\u7d9a\u3059\u308b\u30d7\u30ed\u30ad\u30b7\u3092\u8981\u6c42\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059",
				"{0}\u306e\u5b50\u306e\u53d6\u5f97\u306b\u5931\u6557\u3057\u307e\u3057\u305f ",
				"\u63a5\u7d9a{0}\u3092\u524a\u9664\u3057\u307e\u3059\u304b",
				"\u524a\u9664\u306e\u78ba\u8a8d",
				"overlay_icon_confused_composite.gif",
				"\u8907\u6570\u306e\u72b6\u614b", "locked.png", "unlocked.png",

				"\u63a5\u7d9a\u540d(&C):", "URL\u306e\u5834\u6240(&U):",
				"\u30d5\u30a1\u30a4\u30eb\u30fb\u30ed\u30c3\u30af\u7528\u306e\u96fb\u5b50\u30e1\u30fc\u30eb\u30fb\u30a2\u30c9\u30ec\u30b9(&E):",
				"\u30e6\u30fc\u30b6\u30fc\u540d(&N):", "\u30d1\u30b9\u30ef\u30fc\u30c9(&P):",
				"\u63a5\u7d9a\u306e\u30c6\u30b9\u30c8(&T)",

				"\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u4fdd\u5b58\u3059\u308b(&R)", "\u63a5\u7d9a\u306e\u4f5c\u6210",

				"\u63a5\u7d9a\u306e\u66f4\u65b0",
				"URL\u306e\u5834\u6240\u3092\u5165\u529b\u3057\u3001\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u30e6\u30fc\u30b6\u30fc\u540d\u3001\u30d1\u30b9\u30ef\u30fc\u30c9\u304a\u3088\u3073\u96fb\u5b50\u30e1\u30fc\u30eb\u30fb\u30a2\u30c9\u30ec\u30b9\u3092\u5165\u529b\u3057\u307e\u3059\u3002",
				"\u30b9\u30c6\u30fc\u30bf\u30b9(&S):", "WebDAV\u63a5\u7d9a\u30d7\u30ed\u30d1\u30c6\u30a3",

				"URL\u306e\u5834\u6240\u306f\u3001\u7a7a\u306b\u306f\u3067\u304d\u307e\u305b\u3093\u3002", "\u60c5\u5831",
				"WebDAV\u63a5\u7d9a\u306e\u4f5c\u6210", "\u63a5\u7d9a\u306e\u30c6\u30b9\u30c8\u4e2d...\n",
				"\u30d7\u30ed\u30ad\u30b7\u30fb\u30b5\u30fc\u30d0\u30fc{0}\u3092\u4f7f\u7528\u3057\u3066\u63a5\u7d9a\u306e\u30c6\u30b9\u30c8\u4e2d...\n",
				"{0}\u304c\u898b\u3064\u304b\u308a\u307e\u3057\u305f\n\u63a5\u7d9a\u30c6\u30b9\u30c8\u306b\u6210\u529f\u3057\u307e\u3057\u305f",
				"\u30e6\u30fc\u30b6\u30fc\u540d\u304a\u3088\u3073\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u6b63\u3057\u304f\u306a\u3044\u304b\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\n",

				"\u63a5\u7d9a\u30c6\u30b9\u30c8\u306b\u5931\u6557\u3057\u307e\u3057\u305f: \u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\n{0}({1})\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093",
				"\u63a5\u7d9a\u30c6\u30b9\u30c8\u306b\u5931\u6557\u3057\u307e\u3057\u305f: ",

				"\u3053\u306eURL\u306b\u5bfe\u3059\u308b\u63a5\u7d9a\u306f\u3059\u3067\u306b\u4f5c\u6210\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u4ed6\u306eURL\u3092\u6307\u5b9a\u3059\u308b\u304b\u3001\u3053\u306eURL\u306b\u63a5\u7d9a\u3059\u308b\u306b\u306f\u63a5\u7d9a{0}\u3092\u4f7f\u7528\u3057\u3066\u304f\u3060\u3055\u3044\u3002",

				"\u63a5\u7d9a\u540d\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002", "URL\u306b\u30db\u30b9\u30c8\u540d\u304c\u3042\u308a\u307e\u305b\u3093\u3002",
				"WebDAV\u63a5\u7d9a\u306e\u66f4\u65b0\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002",
				"WebDAV\u63a5\u7d9a\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u8d77\u52d5\u3057\u3001WebDAV\u5bfe\u5fdc\u30b5\u30fc\u30d0\u30fc\u3078\u306e\u63a5\u7d9a\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002\u3053\u306e\u63a5\u7d9a\u306f\u3001\u30b5\u30fc\u30d0\u30fc\u3078\u306e\u30d5\u30a1\u30a4\u30eb\u306e\u30c7\u30d7\u30ed\u30a4\u3068\u3001\u30b5\u30fc\u30d0\u30fc\u306b\u683c\u7d0d\u3055\u308c\u3066\u3044\u308b\u30d5\u30a1\u30a4\u30eb\u306e\u53c2\u7167\u304a\u3088\u3073\u7ba1\u7406\u306b\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002\n\n\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u306f\u5e38\u306b\u4f7f\u7528\u53ef\u80fd\u3067\u3059\u3002",
				"WebDAV\u63a5\u7d9a", "hostserviceconn.png", "hostserviceconn.png",

				"WebDAV\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb\u306eIDE\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002",
				"WebDAV\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30a4\u30eb{0}\u306eIDE\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u4f5c\u6210\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002",
				"\u72b6\u614b\u30aa\u30fc\u30d0\u30fc\u30ec\u30a4\u30fb\u30a2\u30a4\u30b3\u30f3\u3092\u4f7f\u7528(&O)",
				"\u63a5\u7d9a\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&C):", "\u79d2(&S)", "\u5206(&M)",
				"\u6642\u9593(&H)", "WebDAV\u306e\u5834\u6240\u306b\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3059\u308b\u524d\u306b\u30d5\u30a1\u30a4\u30eb\u3092\u4fdd\u5b58\u3057\u307e\u3059\u304b\u3002",
				"\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u30fb\u30d5\u30a9\u30eb\u30c0\u306b\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3059\u308b\u524d\u306b\u30d5\u30a1\u30a4\u30eb\u3092\u4fdd\u5b58\u3057\u307e\u3059\u304b\u3002",
				"WebDAV\u306e\u5834\u6240\u306b\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3059\u308b\u524d\u306b{0}\u3092\u4fdd\u5b58\u3057\u307e\u3059\u3002",
				"\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u30fb\u30d5\u30a9\u30eb\u30c0\u306b\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3059\u308b\u524d\u306b{0}\u3092\u4fdd\u5b58\u3057\u307e\u3059\u3002",
				"\u30d5\u30a1\u30a4\u30eb\u306e\u4fdd\u5b58", "{0}\u306e\u30e6\u30fc\u30b6\u30fc\u540d\u3068\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5165\u529b\u3057\u307e\u3059",
				"{1}\u306e\"{0}\"\u306b\u30e6\u30fc\u30b6\u30fc\u540d\u3068\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5165\u529b\u3057\u307e\u3059",
				"\u30e6\u30fc\u30b6\u30fc\u540d\u3068\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
				"\u30b5\u30a4\u30c8:", "\u30ec\u30eb\u30e0:", "\u30e6\u30fc\u30b6\u30fc\u540d(&U):",
				"\u30d1\u30b9\u30ef\u30fc\u30c9(&P):", "\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u4fdd\u5b58\u3059\u308b(&R)",

				"\u63a5\u7d9a\u306e\u8a73\u7d30", "\u30e6\u30fc\u30b6\u30fc\u540d\u307e\u305f\u306f\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093\u3002",
				"\u8a8d\u8a3c\u30a8\u30e9\u30fc", "\u30a8\u30e9\u30fc",
				"{0}\u306e\u524a\u9664\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002", "\u30d5\u30a9\u30eb\u30c0\u306e\u6d88\u53bb",
				"{0}\u3092\u524a\u9664\u3057\u3066\u3088\u308d\u3057\u3044\u3067\u3059\u304b",
				"\u30d5\u30a9\u30eb\u30c0\u306e\u9078\u629e\u306e\u6d88\u53bb",
				"\u30ed\u30c3\u30af\u3055\u308c\u305f\u30d5\u30a1\u30a4\u30eb\u306e\u53d6\u5f97\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002"

		};
	}

	/**
	 * Package-private helper used only by the static initializer to resolve a class by its fully
	 * qualified name.
	 */
	static Class loadClass(String className) {
		try {
			// Class.forName loads the class through the caller's class loader and initializes it
			// if it has not been initialized yet.
			return Class.forName(className);
		} catch (ClassNotFoundException exc) {
			// Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error that
			// a static initializer may throw. Only the message text is kept, not the original
			// exception as a cause.
			throw new NoClassDefFoundError(exc.getMessage());
		}
	}
}
