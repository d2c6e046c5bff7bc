package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ArrayResourceBundle for package oracle.jdeveloper.resource
 */
public final class JspLibraryArb extends ArrayResourceBundle {


    // Constants for referencing strings by key
    public static final int XML_NO_CHILD_TAGS = 0;
    /**
     * Each key is the index of its entry in contents: XML_NO_CHILD_TAGS is 0 and REMOVE_LIBRARY is
     * 1. JspLibraryArb_ja declares the same numbers, so both tables must keep this order. Both
     * messages take one argument for {0}.
     */
    public static final int REMOVE_LIBRARY = 1;


    /**
     * Cached class of the base bundle
     */
    private static Class bundleClass;


    /**
     * Cache for returned resource bundle
     */

    private static final ArrayResourceBundle resources =
            (ArrayResourceBundle) BundleLoader.getBundle(( bundleClass == null ?
                bundleClass = loadClass("oracle.jdeveloper.resource.JspLibraryArb") :
                      bundleClass).getName(),
                                                                                                               ( bundleClass == null ? bundleClass =
                                                                                                                       loadClass("oracle.jdeveloper.resource.JspLibraryArb") :
bundleClass).getClassLoader());


    /**
     * Default constructor
     */
    public JspLibraryArb() {
    }


    /**
     * Gets bundle for this resource.
     *
     * @return  ResourceBundle which can be used to look up
     *    strings, arrays,
     *    integers, characters and icons
     */
    public static final ArrayResourceBundle getInstance() {
        // Returns one shared bundle, loaded once at class initialization by this class's name and
        // class loader. The second bundleClass check reuses the class the first check loaded.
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
        // Returns the static table itself, not a copy. Key constants index straight into it.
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
        // Both messages here take exactly one argument. For example, REMOVE_LIBRARY with "x" gives
        // "Failed to remove tag library x."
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
     * Loads the class with the given name
     *
     * @param   name    the fully qualified class name
     *
     * @return          the loaded class
     */
    static Class loadClass(String name) {
        // Turns ClassNotFoundException into an Error so a static field initializer can call this.
        // If the class is missing, initialization of this bundle fails and later use of it fails
        // too.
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
            new String("No child tags of JSP library defined in {0}."), // XML_NO_CHILD_TAGS
            new String("Failed to remove tag library {0}."), // REMOVE_LIBRARY
        };
}
