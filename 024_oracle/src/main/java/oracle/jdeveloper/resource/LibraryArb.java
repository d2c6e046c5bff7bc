package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Holds library labels, messages and image paths in one table indexed by the key constants.
 */
public final class LibraryArb extends ArrayResourceBundle {


    // Constants for referencing strings by key
    public static final int SYSTEM_LIBRARIES_NAME = 0;
    public static final int USER_LIBRARIES_NAME = 1;
    public static final int PROJECT_LIBRARIES_NAME = 2;
    public static final int ADDIN_LIBRARIES_NAME = 3;
    /**
     * Keys 4 to 8 hold image paths rather than display text, so read them with getIcon or
     * getImage. LIBRARY_ICON, ADDIN_LIBRARY_ICON and PROJECT_LIBRARY_ICON share one path, and the
     * JAR and DIR keys share another. Each key still has its own entry, so changing one path
     * leaves the others alone.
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
    /**
     * Keys 12 to 14 are also image paths, in GIF form.
     */
    public static final int ADDIN_LIB_LIST_ICON = 12;
    public static final int INTERNAL_LIB_LIST_ICON = 13;
    public static final int EXTERNAL_LIB_LIST_ICON = 14;
    /**
     * Needs two arguments, and {0} appears twice. With "Library" and "X" the text reads "A Library
     * named X already exists.  Library definition not migrated."
     */
    public static final int LIBRARY_EXISTS = 15;
    /**
     * Takes one argument: "X" gives "X (Default)".
     */
    public static final int DEFAULT_NAME = 16;
    public static final int MIGRATE_SYSTEM_LIBS = 17;
    /**
     * This is the last key, so contents must hold 19 entries, indexes 0 to 18, in this order.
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
    public LibraryArb() {
    }


    /**
     * Gets bundle for this resource.
     *
     * @return  ResourceBundle which can be used to look up
     *    strings, arrays,
     *    integers, characters and icons
     */
    public static final ArrayResourceBundle getInstance() {
        // Returns the single bundle loaded at class initialization. loadClass runs only once
        // because the second bundleClass check reuses the cached class.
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
        // Returns the static table itself, not a copy.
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
        // Use this for the keys whose entries are image paths, such as LIBRARY_ICON or
        // ADDIN_LIB_LIST_ICON.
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
        // Converts the checked exception into an Error so the static initializer can call this. A
        // missing class aborts this bundle's initialization.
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
            "System Libraries", // SYSTEM_LIBRARIES_NAME
            "User", // USER_LIBRARIES_NAME
            "Project", // PROJECT_LIBRARIES_NAME
            "Extension", // ADDIN_LIBRARIES_NAME
            "images/library.png", // LIBRARY_ICON
            "images/library.png", // ADDIN_LIBRARY_ICON
            "images/library.png", // PROJECT_LIBRARY_ICON
            "images/pathlib.png", // JAR_LIBRARY_ICON
            "images/pathlib.png", // DIR_LIBRARY_ICON
            "Library", // LIBRARY
            "JDK", // JDK
            "Failed trying to migrate: {0}", // FAILED_MIGRATION
            "images/addinliblist.gif", // ADDIN_LIB_LIST_ICON
            "images/prjliblist.gif", // INTERNAL_LIB_LIST_ICON
            "images/extliblist.gif", // EXTERNAL_LIB_LIST_ICON
            "A {0} named {1} already exists.  {0} definition not migrated.", // LIBRARY_EXISTS
            "{0} (Default)", // DEFAULT_NAME
            "System Defined Libraries", // MIGRATE_SYSTEM_LIBS
            "System Defined SDKs and JREs", // MIGRATE_SYSTEM_J2SES
        };
}
