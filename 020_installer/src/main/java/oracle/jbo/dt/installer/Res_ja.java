/*
 * Holds a fixed table of 68 display entries and exposes them through static accessors that take an
 * integer index. A static initializer runs once, when the class is first used. It first loads a
 * shared ArrayResourceBundle under the fully qualified name of the sibling class Res, and then
 * builds the entry array. Every static getter and format method forwards to that shared bundle
 * rather than reading the array here. The array is handed out only through getContents. The public
 * int constants are the indices a caller passes in, and their order must match the array.
 */
package oracle.jbo.dt.installer;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * A final bundle subclass, so the index constants and entry order cannot be changed by
 * subclassing.
 */
public final class Res_ja extends ArrayResourceBundle {
    /**
     * Set once in the static initializer and never reassigned; every static accessor reads its
     * value through this field.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Each constant equals its own position in the contents array, running 0 through 67 with no
     * gaps, so an entry is found by index with no key lookup.
     */
    public static final int BC4J_INSTALLER = 0;
    public static final int BC4J_INSTALLER_MENU = 1;
    public static final int INSTALLER_IMAGE = 2;
    public static final int INSTALL_OPTIONS = 3;
    public static final int COMPLETE_WIZARD = 4;
    public static final int COMPLETE_SUMMARY = 5;
    public static final int JDEV_HOME = 6;
    public static final int BROWSE = 7;
    public static final int FILENOTFOUND = 8;
    public static final int FILE_EXISTS = 9;
    public static final int UNZIPPED = 10;
    public static final int TODIR = 11;
    public static final int ARCHIVED = 12;
    public static final int TO = 13;
    public static final int COPIED = 14;
    public static final int DELETED = 15;
    public static final int CREATED = 16;
    public static final int FAILURE_INFO = 17;
    public static final int SUCCESS_INFO = 18;
    public static final int AN = 19;
    public static final int A = 20;
    public static final int HOME = 21;
    public static final int DIRECTORY = 22;
    public static final int NONE = 23;
    public static final int EXIST_BC4J_VERSION = 24;
    public static final int STANDALONE_OC4J = 25;
    public static final int EXT_OC4J_TITLE = 26;
    public static final int OC4J_HOME_SEL = 27;
    public static final int EXT_OC4J_ROOT = 28;
    public static final int IAS_903 = 29;
    public static final int IAS_TITLE = 30;
    public static final int TOMCAT = 31;
    public static final int TOMCAT_TITLE = 32;
    public static final int JBOSS = 33;
    public static final int JBOSS_TITLE = 34;
    public static final int WEBLOGIC = 35;
    public static final int WLS_TITLE = 36;
    public static final int WEBLOGIC_USER = 37;
    public static final int HOME_SEL = 38;
    public static final int WRONG_HOME = 39;
    public static final int BC4J_VERSION_CHECK = 40;
    public static final int BC4J_UNINSTALL_CHECK = 41;
    public static final int BC4J_RESTORE_CHECK = 42;
    public static final int INSTALL_OPTION = 43;
    public static final int UNINSTALL_OPTION = 44;
    public static final int RESTORE_OPTION = 45;
    public static final int INSTALLED = 46;
    public static final int UNINSTALLED = 47;
    public static final int RESTORED = 48;
    public static final int INSTALL_SUMMARY = 49;
    public static final int UNINSTALL_SUMMARY = 50;
    public static final int RESTORE_SUMMARY = 51;
    public static final int UIX = 52;
    public static final int UIX_MIGRATION = 53;
    public static final int WORKSPACE_ICON = 54;
    public static final int PROJECT_ICON = 55;
    public static final int WORKSPACES = 56;
    public static final int UIX_PROJECT_SELECTION = 57;
    public static final int UIX_BUTTON = 58;
    public static final int MIG_UIX_TITLE = 59;
    public static final int MIG_SUMMARY = 60;
    public static final int MIG_UPDATE = 61;
    public static final int UIX_BC4J_MIG = 62;
    public static final int UIX_RESULTS = 63;
    public static final int PROPERTIES_FILE_REQD = 64;
    public static final int PROPERTIES_FILE_NOT_LOADED = 65;
    public static final int UNINSTALL_NOTSUPPORTED = 66;
    public static final int INSTALLER_LOG_FILE = 67;
    /**
     * Entries in the same order as the index constants, so position n belongs to the constant
     * whose value is n; inserting or removing an entry shifts every later index.
     */
    private static final Object[] contents;
    /**
     * Caches the Class object for Res so the reflective lookup is not repeated; it stays null
     * until the static initializer fills it.
     */
    private static Class resClass;

    static {
        // The shared bundle instance is loaded under the base Res name through Res's class loader
        Class cls = resClass;
        // Resolves Res on first use and caches it; if the class is absent, classForName throws and
        // initialization of this class fails.
        if (cls == null) {
            cls = classForName("oracle.jbo.dt.installer.Res");
            resClass = cls;
        }
        // The bundle is requested by the fully qualified name of Res, not by this class's name.
        String name = cls.getName();
        // Reads the cache again to pick the class loader. Because the block above has already
        // filled resClass, this gets the same Res class, so name and loader come from one class.
        Class clsForLoader = resClass;
        if (clsForLoader == null) {
            clsForLoader = classForName("oracle.jbo.dt.installer.Res");
            resClass = clsForLoader;
        }
        // The loaded bundle is cast to ArrayResourceBundle; a bundle of any other type would raise
        // ClassCastException and stop class initialization.
        resources = (ArrayResourceBundle) (Object) BundleLoader.getBundle(name, clsForLoader.getClassLoader());
        // Entries at 2, 54 and 55 are image file names, and the remaining entries are text. Entry
        // 39 carries placeholders {0} and {1}, while entries 5, 24, 38, 42, 49, 51, 60, 61 and 67
        // each carry only {0}. That decides which format overload fits each one.
        contents = new Object[]{"ADF\u30e9\u30f3\u30bf\u30a4\u30e0\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9", "ADF\u30e9\u30f3\u30bf\u30a4\u30e0\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9...", "installer.gif", "\u6b21\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u304b\u3089\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044:", "\u6b21\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u30a6\u30a3\u30b6\u30fc\u30c9\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f:", "\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068ADF\u30e9\u30f3\u30bf\u30a4\u30e0\u306f{0}\u306b\u306a\u308a\u3001\n\u7d50\u679c\u304c\u30a8\u30c7\u30a3\u30bf\u30fb\u30a6\u30a3\u30f3\u30c9\u30a6\u306b\u8868\u793a\u3055\u308c\u307e\u3059\u3002", "\u3053\u308c\u306fJDeveloper\u306e\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306a\u306e\u3067\u3001\u9078\u629e\u3067\u304d\u307e\u305b\u3093\u3002", "\u53c2\u7167(&R)", "\u5165\u529b\u30d5\u30a1\u30a4\u30eb\u304c\u5b58\u5728\u3057\u307e\u305b\u3093", "\u30d5\u30a1\u30a4\u30eb\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002\u4e0a\u66f8\u304d\u3055\u308c\u307e\u305b\u3093\u3002", "\u89e3\u51cd\u3055\u308c\u307e\u3057\u305f", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b", "\u30a2\u30fc\u30ab\u30a4\u30d6", "\u306b", "\u30b3\u30d4\u30fc\u3055\u308c\u307e\u3057\u305f", "\u524a\u9664\u3055\u308c\u307e\u3057\u305f", "\u4f5c\u6210\u3055\u308c\u307e\u3057\u305f", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3092\u7d42\u4e86\u3067\u304d\u307e\u305b\u3093", "ADF\u30e9\u30f3\u30bf\u30a4\u30e0\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002", "", "", "\u30db\u30fc\u30e0", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea", "\u306a\u3057", "\u30b5\u30fc\u30d0\u30fc\u4e0a\u306e\u65e2\u5b58\u306eADF\u30e9\u30f3\u30bf\u30a4\u30e0\u30fb\u30d0\u30fc\u30b8\u30e7\u30f3: {0}", "\u30b9\u30bf\u30f3\u30c9\u30a2\u30ed\u30f3OC4J", "\u30b9\u30bf\u30f3\u30c9\u30a2\u30ed\u30f3OC4J\u30d5\u30ec\u30fc\u30e0\u30ef\u30fc\u30af\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9", "\u30b9\u30bf\u30f3\u30c9\u30a2\u30ed\u30f3OC4J\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044:", "OC4J \u30eb\u30fc\u30c8", "Oracle Application Server", "Oracle Application Server\u30d5\u30ec\u30fc\u30e0\u30ef\u30fc\u30af\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9", "Tomcat ", "Tomcat\u30d5\u30ec\u30fc\u30e0\u30ef\u30fc\u30af\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9", "JBoss", "JBoss\u30d5\u30ec\u30fc\u30e0\u30ef\u30fc\u30af\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9", "WebLogic ", "WebLogic\u30d5\u30ec\u30fc\u30e0\u30ef\u30fc\u30af\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9", "WebLogic Domain ", "{0}\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044:", "\u30bb\u30ec\u30af\u30b7\u30e7\u30f3\n{0}\n\u306f{1}\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", "JDeveloper\u306eBC4J\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u306f\u3001\u73fe\u5728\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u308bBC4J\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3068\u540c\u3058\u304b\u305d\u308c\u3088\u308a\u53e4\u3044\u30d0\u30fc\u30b8\u30e7\u30f3\u3067\u3059\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", "ADF\u30e9\u30f3\u30bf\u30a4\u30e0\u3092\u524a\u9664\u3057\u3066\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002", "ADF\u30e9\u30f3\u30bf\u30a4\u30e0\u306e\u30d0\u30fc\u30b8\u30e7\u30f3{0}\u3092\u30ea\u30b9\u30c8\u30a2\u3057\u3066\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002", "ADF\u30e9\u30f3\u30bf\u30a4\u30e0\u306e\u65b0\u898f\u30d0\u30fc\u30b8\u30e7\u30f3\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb(&I)", "ADF\u30e9\u30f3\u30bf\u30a4\u30e0\u306e\u30a2\u30f3\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb(&U)", "ADF\u30e9\u30f3\u30bf\u30a4\u30e0\u306e\u30a2\u30fc\u30ab\u30a4\u30d6\u3055\u308c\u305f\u30d0\u30fc\u30b8\u30e7\u30f3\u306e\u30ea\u30b9\u30c8\u30a2(&R)", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08", "\u524a\u9664\u6e08", "\u30ea\u30b9\u30c8\u30a2\u6e08", "\nADF\u30e9\u30f3\u30bf\u30a4\u30e0\u306e\u30d0\u30fc\u30b8\u30e7\u30f3{0}\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb", "\nADF\u30e9\u30f3\u30bf\u30a4\u30e0\u306e\u524a\u9664", "\nADF\u30e9\u30f3\u30bf\u30a4\u30e0\u306e\u30d0\u30fc\u30b8\u30e7\u30f3{0}\u306e\u30ea\u30b9\u30c8\u30a2", "UIX\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u79fb\u884c", "BC4J UIX\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u79fb\u884c", "installer.gif", "installer.gif", "\u30ef\u30fc\u30af\u30b9\u30da\u30fc\u30b9", "UIX\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044:", "\u79fb\u884c\u3057\u307e\u3059...", "BC4J UIX JSP\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u79fb\u884c\u3059\u308b\u306b\u306f\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059:", "\nBC4J UIX JSP\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306fBC4J uiXML\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\n{0}\u306b\u30c7\u30d7\u30ed\u30a4\u3059\u308b\u5834\u5408\u306f\u3001\u8ffd\u52a0\u306e\u624b\u9806\u304c\u5fc5\u8981\u306b\u306a\u308a\u307e\u3059\u3002\n\n\u300c\u30c4\u30fc\u30eb\u300d>\u300cADF\u30e9\u30f3\u30bf\u30a4\u30e0\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9\u300d>\u300cUIX\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u79fb\u884c\u300d\u3092\u9078\u629e\u3057\u3001\n\n\u300cUIX\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u79fb\u884c\u300d\u30c0\u30a4\u30a2\u30ed\u30b0\u306e\u624b\u9806\u306b\u5f93\u3044\u307e\u3059\u3002", "UIX\u30d7\u30ed\u30b8\u30a7\u30af\u30c8{0}\u304c\u6b63\u5e38\u306b\u79fb\u884c\u3055\u308c\u307e\u3057\u305f\u3002", "BC4J UIX JSP\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u79fb\u884c", "\u79fb\u884c\u7d50\u679c:", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", "\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u30ed\u30fc\u30c9\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002", "\u30a2\u30f3\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3\u306fIAS\u3067\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002 ", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30e9\u30fb\u30ed\u30b0\u306f{0}\u306b\u66f8\u304d\u8fbc\u307e\u308c\u307e\u3059"};
    }

    /**
     * Returns the same shared bundle on every call, the one loaded under the Res name, which need
     * not be an instance of this class.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Forwards the index to the shared bundle, so the text returned comes from that bundle and not
     * straight from this class's array.
     */
    public static String getString(int i) {
        return resources.getStringImpl(i);
    }

    /**
     * Forwards to the shared bundle's getCharImpl for the entry at index i.
     */
    public static char getChar(int i) {
        return resources.getCharImpl(i);
    }

    /**
     * Forwards to the shared bundle's getIntegerImpl for the entry at index i.
     */
    public static Integer getInteger(int i) {
        return resources.getIntegerImpl(i);
    }

    /**
     * Returns the shared static array itself rather than a copy, so a change made through the
     * result is seen by every user of this class.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Takes any number of arguments, for entries whose placeholder count is not covered by the
     * fixed-arity overloads below.
     */
    public static String format(int i, Object[] args) {
        return resources.formatImpl(i, args);
    }

    /**
     * Suits entries with one {0} placeholder. For example, format(EXIST_BC4J_VERSION, v) works on
     * entry 24, which holds only {0}.
     */
    public static String format(int i, Object arg0) {
        return resources.formatImpl(i, arg0);
    }

    /**
     * Suits entries with two placeholders. For example, format(WRONG_HOME, path, kind) targets
     * entry 39, which holds both {0} and {1}, so path fills {0} and kind fills {1}.
     */
    public static String format(int i, Object arg0, Object arg1) {
        return resources.formatImpl(i, arg0, arg1);
    }

    /**
     * Three-argument form. No entry in this class's array has more than two placeholders, so the
     * third argument only matters if the shared bundle has such an entry.
     */
    public static String format(int i, Object arg0, Object arg1, Object arg2) {
        return resources.formatImpl(i, arg0, arg1, arg2);
    }

    /**
     * Forwards to the shared bundle's getIconImpl. In this class's array, only indices 2, 54 and
     * 55 (INSTALLER_IMAGE, WORKSPACE_ICON, PROJECT_ICON) hold image file names.
     */
    public static Icon getIcon(int i) {
        return resources.getIconImpl(i);
    }

    /**
     * Same indices as getIcon, but returns an AWT Image through getImageImpl instead of a Swing
     * Icon.
     */
    public static Image getImage(int i) {
        return resources.getImageImpl(i);
    }

    /**
     * Loads a class by name through Class.forName, which also initializes it; this is used only by
     * the static initializer to find Res.
     */
    static Class classForName(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException e) {
            // Converts the checked exception into an Error and keeps only the message text. Since
            // it is an Error, it leaves the static initializer unwrapped, and the class then fails
            // to initialize.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
