/*
 * Holds the user-visible texts of the archive deployment screens and messages (JAR, client,
 * connector RAR, taglib and loadjava profiles) as one indexed array, and serves them through
 * static lookups by integer ID. During class initialization the shared bundle is fetched once from
 * BundleLoader, using this class's own name and class loader, and kept in resources. The static
 * accessors delegate to that single instance. Each ID constant is the position of its text in
 * contents, so the constants and the array must keep the same order and length: 93 entries,
 * numbered 0 to 92.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JarArb extends ArrayResourceBundle {

    // Declared before its use in the bundle initializer below.
    private static Class jarArbClass;

    /**
     * Evaluated once when the class initializes. The bundle name and class loader both come from
     * jarArbClass, which is resolved by name through classForName, so a missing class shows up as
     * a NoClassDefFoundError during initialization rather than as a checked exception.
     */
    private static final ArrayResourceBundle resources =
            (ArrayResourceBundle) BundleLoader.getBundle(
                    (jarArbClass == null ? jarArbClass = classForName("oracle.jdevimpl.deploy.res.JarArb") : jarArbClass).getName(),
                    (jarArbClass == null ? jarArbClass = classForName("oracle.jdevimpl.deploy.res.JarArb") : jarArbClass).getClassLoader());

    /**
     * IDs are zero-based indexes into contents. For example, MSG_WROTE_JAR_FILE is 16 and selects
     * the seventeenth string, "Wrote JAR file to {0}". To add a message, append its text to
     * contents and give it a constant one higher than the current highest ID. Inserting a text in
     * the middle shifts every later entry out of step with its constant.
     */
    public static final int APP_CLIENT_DEFAULT_DISPLAY_NAME = 0;
    public static final int INTERNAL_NULL_APPLICATIONCLIENT = 1;
    public static final int INTERNAL_NULL_APPLICATIONCLIENT_DISPLAY_NAME = 2;
    public static final int APPCL_NAV_ENV_ENTRIES = 3;
    public static final int APPCL_NAV_EJB_REFS = 4;
    public static final int APPCL_NAV_RESOURCE_REFS = 5;
    public static final int APPCL_NAV_PREVIEW = 6;
    public static final int APPCL_NAV_DEPLOYMENT_DESCRIPTOR = 7;
    public static final int APPCL_DIALOG_TITLE = 8;
    public static final int APPCL_PANEL_DISPLAY_NAME_LABEL = 9;
    public static final int APPCL_PANEL_DESCRIPTION_LABEL = 10;
    public static final int APPCL_PREVIEW_PANEL_TITLE = 11;
    public static final int DEPLOYER_ERROR_NO_OUTPUT_JAR_SPECIFIED = 12;
    public static final int INTERNAL_NULL_TARGET_URL = 13;
    public static final int ARCHIVES_URLCHOOSER_FILTER_NAME = 14;
    public static final int MSG_BEGINNING_ARCHIVE_DEPLOYMENT = 15;
    public static final int MSG_WROTE_JAR_FILE = 16;
    public static final int SAVE_JAR_FILE_DIALOG_TITLE = 17;
    public static final int SAVE_JAR_FILE_DIALOG_PROMPT = 18;
    public static final int JAR_FILE_ALREADY_UP_TO_DATE = 19;
    public static final int ARCHIVE_PROFILE_DISPLAY_NAME = 20;
    public static final int ARCHIVE_PROFILE_DEFAULT_PROFILE_NAME = 21;
    public static final int ARCHIVE_PROFILE_DIALOG_TITLE = 22;
    public static final int BEGINNING_TO_DEPLOY_CLIENT_JAR = 23;
    public static final int BEGINNING_TO_DEPLOY_CLIENT_EAR = 24;
    public static final int BEGINNING_TO_DEPLOY_CLIENT_TO_9IAS = 25;
    public static final int WROTE_CLIENT_JAR_TO_URL = 26;
    public static final int WROTE_TEMPORARY_CLIENT_EAR_TO_URL = 27;
    public static final int WROTE_CLIENT_EAR_TO_URL = 28;
    public static final int CLIENT_PROFILE_TYPE_DISPLAY_NAME = 29;
    public static final int DEFAULT_APPLICATION_CLIENT_PROFILE_FILE_NAME = 30;
    public static final int CLIENT_PROFILE_DEPLOY_TO_JAR_FILE_MENU_ITEM = 31;
    public static final int CLIENT_PROFILE_DEPLOY_TO_EAR_FILE_MENU_ITEM = 32;
    public static final int CONNECTOR_PROFILE_TYPE_DISPLAY_NAME = 33;
    public static final int DEFAULT_CONNECTOR_PROFILE_FILE_NAME = 34;
    public static final int CONNECTOR_PROFILE_DEPLOY_TO_RAR_FILE_MENU_ITEM = 35;
    public static final int MSG_WROTE_RAR_FILE = 36;
    public static final int RAR_FILE_ALREADY_UP_TO_DATE = 37;
    public static final int LOADJAVA_PROFILE_DISPLAY_NAME = 38;
    public static final int LOADJAVA_PROFILE_DEFAULT_PROFILE_NAME = 39;
    public static final int TAGLIB11_PROFILE_TYPE_DIALOG_TITLE = 40;
    public static final int TAGLIB11_PROFILE_TYPE_DISPLAY_NAME = 41;
    public static final int DEFAULT_TAGLIB11_PROFILE_FILE_NAME = 42;
    public static final int TLD11_TAG_PANEL_TITLE = 43;
    public static final int TLD11_TAG_PANEL_NAME_LABEL = 44;
    public static final int TLD11_TAG_PANEL_DETAILS_BUTTON = 45;
    public static final int TLD11_TAG_PANEL_TAG_CLASS_LABEL = 46;
    public static final int TLD11_TAG_PANEL_BROWSE_BUTTON_1 = 47;
    public static final int TLD11_TAG_PANEL_TEI_CLASS_LABEL = 48;
    public static final int TLD11_TAG_PANEL_BROWSE_BUTTON_2 = 49;
    public static final int TLD11_TAG_PANEL_NO_TAG_NAME_ERROR = 50;
    public static final int TLD11_TAG_PANEL_NO_TAG_CLASS_ERROR = 51;
    public static final int TLD11_TAG_PANEL_VALIDATION_TITLE = 52;
    public static final int CREATE_TLD11_TAG_TITLE = 53;
    public static final int TAGLIB11_NAV_TAGS = 54;
    public static final int TAGLIB11_NAV_TAGLIB_DESCRIPTOR = 55;
    public static final int TAGLIB11_DIALOG_TITLE = 56;
    public static final int TAGLIB11_PANEL_TAGLIB_VERSION_LABEL = 57;
    public static final int TAGLIB11_PANEL_JSP_VERSION_LABEL = 58;
    public static final int TAGLIB11_PANEL_SHORT_NAME_LABEL = 59;
    public static final int TAGLIB11_PANEL_PUBLIC_URI_LABEL = 60;
    public static final int TAGLIB11_PANEL_INFO_LABEL = 61;
    public static final int ARCHIVE_PROFILE_NAV_JAR_OPTIONS = 62;
    public static final int ARCHIVE_PROFILE_NAV_PROFILE_DEPS = 63;
    public static final int ARCHIVE_DEPS_PANEL_PROMPT = 64;
    public static final int ARCHIVE_OPTIONS_MAIN_CLASS_LABEL = 65;
    public static final int ARCHIVE_OPTIONS_COMPRESS_ARCHIVE_CHECKBOX = 66;
    public static final int ARCHIVE_OPTIONS_INCLUDE_MANIFEST_FILE_CHECKBOX = 67;
    public static final int ARCHIVE_OPTIONS_ADDITIONAL_MANIFEST_FILES_LABEL = 68;
    public static final int ARCHIVE_OPTIONS_ADD_MANIFEST_FILE_BUTTON = 69;
    public static final int ARCHIVE_OPTIONS_DELETE_MANIFEST_FILE_BUTTON = 70;
    public static final int ARCHIVE_OPTIONS_MANIFEST_FILE_URLCHOOSER_TITLE = 71;
    public static final int ARCHIVE_OPTIONS_JAR_FILE_LABEL = 72;
    public static final int ARCHIVE_OPTIONS_BROWSE_BUTTON_1 = 73;
    public static final int ARCHIVE_OPTIONS_BROWSE_BUTTON_2 = 74;
    public static final int ARCHIVE_CONTENTS_COMBOBOX_ITEM = 75;
    public static final int MANIFEST_FILE_COMBOBOX_ITEM = 76;
    public static final int MSG_IO_EXCEPTION_LOADING_MANIFEST = 77;
    public static final int MSG_NO_MANIFEST_FILE = 78;
    public static final int PREVIEW_ARCHIVE_DIALOG_TITLE = 79;
    public static final int OK_BUTTON_TEXT = 80;
    public static final int CLIENT_EDITOR_NAV_JAR_OPTIONS = 81;
    public static final int CLIENT_EDITOR_DIALOG_TITLE = 82;
    public static final int CONNECTOR_EDITOR_NAV_RAR_OPTIONS = 83;
    public static final int CONNECTOR_EDITOR_DIALOG_TITLE = 84;
    public static final int CONNECTOR_OPTIONS_RAR_FILE_LABEL = 85;
    public static final int LOADJAVA_EDITOR_NAV_FILES = 86;
    public static final int LOADJAVA_EDITOR_DIALOG_TITLE = 87;
    public static final int CONNECT_STRING_ARGUMENT_PLACE_HOLDER = 88;
    public static final int FILES_TO_UPLOAD_COMBOBOX_ITEM = 89;
    public static final int LOADJAVA_OPTIONS_COMBOBOX_ITEM = 90;
    public static final int PREVIEW_LOADJAVA_DEPLOYMENT_DIALOG_TITLE = 91;
    /**
     * This is the highest ID, 92, and it matches the last of the 93 strings in contents, "Database
     * Connection: {0}".
     */
    public static final int DEPLOYMENT_EXPLORER_CONNECTION = 92;

    /**
     * Keeps no state of its own; the static resources bundle serves every lookup.
     */
    public JarArb() {
    }

    /**
     * Returns the bundle created during class initialization, so every caller gets the same
     * instance.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Passes the ID unchanged to the shared bundle. Valid IDs lie in the range 0 to 92, which
     * covers the indexes of contents.
     */
    public static String getString(int resID) {
        return resources.getStringImpl(resID);
    }

    /**
     * Uses the same delegation and IDs as getString. Every entry in contents is a String literal.
     */
    public static char getChar(int resID) {
        return resources.getCharImpl(resID);
    }

    /**
     * Uses the same delegation and IDs as getString, going through the bundle's integer lookup.
     */
    public static Integer getInteger(int resID) {
        return resources.getIntegerImpl(resID);
    }

    /**
     * Supplies the backing array to ArrayResourceBundle by returning the static contents field
     * itself, so all instances share one array of texts.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Takes any number of arguments as an array. The one-, two- and three-argument overloads below
     * forward to the bundle in the same way, so callers need not build an array.
     */
    public static String format(int resID, Object params[]) {
        return resources.formatImpl(resID, params);
    }

    /**
     * Suits entries with a single {0} placeholder, such as ID 26, "Wrote client JAR file to {0}",
     * with param1 given for that placeholder.
     */
    public static String format(int resID, Object param1) {
        return resources.formatImpl(resID, param1);
    }

    /**
     * Forwards both arguments in order, together with the ID, to the shared bundle.
     */
    public static String format(int resID, Object param1, Object param2) {
        return resources.formatImpl(resID, param1, param2);
    }

    /**
     * Forwards all three arguments in order, together with the ID, to the shared bundle.
     */
    public static String format(int resID, Object param1, Object param2, Object param3) {
        return resources.formatImpl(resID, param1, param2, param3);
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
     * so the method can be called inside the static field initializer of resources. The exception
     * message is passed on to the error.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Position defines the ID: the entry at index n belongs to the constant whose value is n. Rows
     * hold ten entries each, except the fourth and fifth with nine each and the last with five.
     * The lowercase entries at 21, 30, 34, 39 and 42 ("archive", "appcl", "connector", "loadjava",
     * "taglib") belong to the constants named as default profile or file names.
     */
    private static final Object contents[] = {
        "Application Client", "Null ApplicationClient not allowed.", "Display name cannot be null.", "Environment Entries", "EJB References", "Resource References", "Preview", "Deployment Descriptor", "Application Client Deployment Descriptor", "Display &Name:",
        "D&escription:", "&Preview of the application client deployment descriptor:", "####  No output JAR file is specified.", "No target URL available.", "Archives", "--- Beginning archive deployment ---", "Wrote JAR file to {0}", "Deploy to Java Archive (JAR) File", "Where would you like to save your JAR file?", "The JAR file is already up to date: {0}",
        "JAR File", "archive", "JAR Deployment Profile Properties", "Beginning to deploy to the client JAR file...", "Beginning to deploy to the EAR file...", "Beginning deployment to OC4J...", "Wrote client JAR file to {0}", "Wrote temporary client EAR file to {0}", "Wrote client .ear file to {0}", "Client JAR File",
        "appcl", "Deploy to &JAR file", "Deploy to &EAR file", "RAR File", "connector", "Deploy to &RAR file", "Wrote RAR file to {0}", "The RAR file is already up to date: {0}", "Loadjava",
        "loadjava", "Taglib JAR Deployment Profile Properties", "Taglib JAR File", "taglib", "&Tags", "&Name:", "&Details...", "Tag &Class:", "&Browse...",
        "T&EI Class:", "B&rowse...", "No tag name is specified.", "No tag class is specified.", "Tag Validation", "Define New Tag", "Tags", "Taglib Descriptor", "Tag Library Descriptor", "&Taglib Version:",
        "&JSP Version:", "&Short Name:", "Public &URI:", "&Info:", "JAR Options", "Profile Dependencies", "Specify dependencies on other JAR deployment profiles.", "&Main Class:", "&Compress Archive", "&Include Manifest File (META-INF/MANIFEST.MF)",
        "Additional Manifest &Files to Merge into MANIFEST.MF", "&Add...", "&Delete", "Select Manifest File", "&JAR File:", "&Browse...", "B&rowse...", "Archive contents", "Manifest file", "*** IOException: Unable to load manifest data. ***",
        "--- Archive does not have a manifest file. ---", "Preview Archive Deployment", "&Close", "JAR Options", "Client JAR Deployment Profile Properties", "RAR Options", "RAR Deployment Profile Properties", "RAR File", "Files", "Loadjava Deployment Profile Properties",
        "<connect string>", "Files to Upload", "Loadjava Options", "Preview Loadjava Deployment", "Database Connection: {0}"
    };

}
