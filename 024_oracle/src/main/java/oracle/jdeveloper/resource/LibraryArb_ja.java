package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Japanese counterpart of LibraryArb. Image path entries are the same as in the base table, and
 * only the display text differs.
 */
public final class LibraryArb_ja extends ArrayResourceBundle {


    // Constants for referencing strings by key
    public static final int SYSTEM_LIBRARIES_NAME = 0;
    public static final int USER_LIBRARIES_NAME = 1;
    public static final int PROJECT_LIBRARIES_NAME = 2;
    public static final int ADDIN_LIBRARIES_NAME = 3;
    /**
     * Keys 4 to 8, and 12 to 14, are image paths copied unchanged from LibraryArb. Keep their
     * positions identical to the base table.
     */
    public static final int LIBRARY_ICON = 4;
    public static final int ADDIN_LIBRARY_ICON = 5;
    public static final int PROJECT_LIBRARY_ICON = 6;
    public static final int JAR_LIBRARY_ICON = 7;
    public static final int DIR_LIBRARY_ICON = 8;
    public static final int LIBRARY = 9;
    public static final int JDK = 10;
    /**
     * Takes one argument for {0}.
     */
    public static final int FAILED_MIGRATION = 11;
    public static final int ADDIN_LIB_LIST_ICON = 12;
    public static final int INTERNAL_LIB_LIST_ICON = 13;
    public static final int EXTERNAL_LIB_LIST_ICON = 14;
    /**
     * This translation puts {1} before {0}, which positional placeholders allow. Callers pass the
     * same two arguments in the same order as for the base text.
     */
    public static final int LIBRARY_EXISTS = 15;
    /**
     * Takes one argument; the translation keeps {0} ahead of the label.
     */
    public static final int DEFAULT_NAME = 16;
    public static final int MIGRATE_SYSTEM_LIBS = 17;
    /**
     * This is the last index, so this table must also hold 19 entries in the base order.
     */
    public static final int MIGRATE_SYSTEM_J2SES = 18;


    /**
     * Cached class of the base bundle
     */
    private static Class bundleClass;


    /**
     * Cache for returned resource bundle
     */

    private static final ArrayResourceBundle resources =
            (ArrayResourceBundle) BundleLoader.getBundle(( bundleClass == null ?
                bundleClass = loadClass("oracle.jdeveloper.resource.LibraryArb") :
                      bundleClass).getName(),
                                                                                                               ( bundleClass == null ? bundleClass =
                                                                                                                       loadClass("oracle.jdeveloper.resource.LibraryArb") :
bundleClass).getClassLoader());


    /**
     * Default constructor
     */
    public LibraryArb_ja() {
    }


    /**
     * Gets bundle for this resource.
     *
     * @return  ResourceBundle which can be used to look up
     *    strings, arrays,
     *    integers, characters and icons
     */
    public static final ArrayResourceBundle getInstance() {
        // Returns the bundle looked up once under the base LibraryArb name and class loader, not
        // this class's own table.
        return resources;
    }


    /**
     * Gets the string with the specified key
     *
     * @param   key     the key to identify the string
     *
     * @return          the string with the specified key
     */
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }


    /**
     * Gets the character with the specified key
     *
     * @param   key     the key to identify the character
     *
     * @return          the character with the specified key
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }


    /**
     * Gets the integer with the specified key
     *
     * @param   key     the key to identify the integer
     *
     * @return          the integer with the specified key
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }


    /**
     * Gets an array of objects containing all of the resources.
     *
     * This maps resource keys onto the localized strings and other
     * objects for this resource
     *
     * @return  an array of all the resources
     */
    protected Object[] getContents() {
        // Returns this class's static table directly, with no copy.
        return contents;
    }


    /**
     * Gets the formatted message with the specified key
     *
     * @param   key   the key to identify the string
     * @param   arg   the argument to format the string
     *
     * @return        the string with the specified key
     */
    public static String format(int key, Object[] arg) {
        return resources.formatImpl(key, arg);
    }


    /**
     * Gets the formatted message with the specified key
     *
     * @param   key     the key to identify the string
     * @param   arg0    the first argument to format the string
     *
     * @return          the string with the specified key
     */
    public static String format(int key, Object arg0) {
        return resources.formatImpl(key, arg0);
    }


    /**
     * Gets the formatted message with the specified key
     *
     * @param   key     the key to identify the string
     * @param   arg0    the first argument to format the string
     * @param   arg1    the second argument to format the string
     *
     * @return          the string with the specified key
     */
    public static String format(int key, Object arg0, Object arg1) {
        return resources.formatImpl(key, arg0, arg1);
    }


    /**
     * Gets the formatted message with the specified key
     *
     * @param   key     the key to identify the string
     * @param   arg0    the first argument to format the string
     * @param   arg1    the second argument to format the string
     * @param   arg2    the third argument to format the string
     *
     * @return          the string with the specified key
     */
    public static String format(int key, Object arg0, Object arg1,
            Object arg2) {
        return resources.formatImpl(key, arg0, arg1, arg2);
    }


    /**
     * Gets the icon with the specified key
     *
     * @param   key     the key to identify the icon
     *
     * @return          the icon with the specified key
     */
    public static Icon getIcon(int key) {
        // Use this for the keys that hold image paths rather than text.
        return resources.getIconImpl(key);
    }


    /**
     * Gets the image with the specified key
     *
     * @param   key     the key to identify the image
     *
     * @return          the image with the specified key
     */
    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }


    /**
     * Loads the class with the given name
     *
     * @param   name    the fully qualified class name
     *
     * @return          the loaded class
     */
    static Class loadClass(String name) {
        // Wraps ClassNotFoundException in an Error so a static initializer can call this. A
        // missing base class prevents this bundle from initializing.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * The table of key-value pairs
     */
    private static final Object[] contents =
        new Object[] {
            "システム・ライブラリ", // SYSTEM_LIBRARIES_NAME
            "ユーザー", // USER_LIBRARIES_NAME
            "プロジェクト", // PROJECT_LIBRARIES_NAME
            "拡張", // ADDIN_LIBRARIES_NAME
            "images/library.png", // LIBRARY_ICON
            "images/library.png", // ADDIN_LIBRARY_ICON
            "images/library.png", // PROJECT_LIBRARY_ICON
            "images/pathlib.png", // JAR_LIBRARY_ICON
            "images/pathlib.png", // DIR_LIBRARY_ICON
            "ライブラリ", // LIBRARY
            "JDK", // JDK
            "移行に失敗しました: {0}", // FAILED_MIGRATION
            "images/addinliblist.gif", // ADDIN_LIB_LIST_ICON
            "images/prjliblist.gif", // INTERNAL_LIB_LIST_ICON
            "images/extliblist.gif", // EXTERNAL_LIB_LIST_ICON
            "{1}という名前の{0}はすでに存在します。{0}定義は移行されません。", // LIBRARY_EXISTS
            "{0}(デフォルト)", // DEFAULT_NAME
            "システム定義ライブラリ", // MIGRATE_SYSTEM_LIBS
            "システム定義のSDKおよびJRE", // MIGRATE_SYSTEM_J2SES
        };
}
