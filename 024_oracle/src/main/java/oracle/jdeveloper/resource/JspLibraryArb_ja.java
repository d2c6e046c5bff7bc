package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ArrayResourceBundle for package oracle.jdeveloper.resource
 */
public final class JspLibraryArb_ja extends ArrayResourceBundle {


    // Constants for referencing strings by key
    public static final int XML_NO_CHILD_TAGS = 0;
    /**
     * These values repeat those in JspLibraryArb, and each is the index of the matching Japanese
     * entry in contents. Keep both tables in the same order and length. Each message keeps its
     * single {0} placeholder.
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
    public JspLibraryArb_ja() {
    }


    /**
     * Gets bundle for this resource.
     *
     * @return  ResourceBundle which can be used to look up
     *    strings, arrays,
     *    integers, characters and icons
     */
    public static final ArrayResourceBundle getInstance() {
        // Returns the bundle looked up once under the base JspLibraryArb name and class loader,
        // not this class's own table. Every call returns the same object.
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
        // Returns the static table directly, with no copy. Its order must match the key constants
        // above.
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
        // The Japanese texts still take one argument each. A translation may move {0}, but it must
        // not drop it.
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
        // Wraps the checked exception in NoClassDefFoundError so the static initializer can call
        // this. A missing base bundle class stops this class from initializing.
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
            new String("JSPライブラリの子のタグが{0}で定義されていません。"), // XML_NO_CHILD_TAGS
            new String("タグ・ライブラリ{0}の削除に失敗しました。"), // REMOVE_LIBRARY
        };
}
