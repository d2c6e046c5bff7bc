package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Japanese table for the JavadocUtil bundle. Its static helpers do not read this table directly.
 * They go through the bundle looked up under the base JavadocUtilArb name.
 */
public final class JavadocUtilArb_ja extends ArrayResourceBundle {


    // Constants for referencing strings by key
    public static final int SEARCHING_JAVADOC_TITLE = 0;
    /**
     * Each key is the index of its entry in contents: SEARCHING_JAVADOC_TITLE is entry 0 and
     * SYMBOL_NOT_FOUND is entry 1. Reordering the table without renumbering swaps the messages.
     * SYMBOL_NOT_FOUND expects one argument for {0}, and its two \n\n breaks split it into three
     * paragraphs.
     */
    public static final int SYMBOL_NOT_FOUND = 1;


    /**
     * Cached class of the base bundle
     */
    private static Class bundleClass;


    /**
     * Cache for returned resource bundle
     */

    private static final ArrayResourceBundle resources =
            (ArrayResourceBundle) BundleLoader.getBundle(( bundleClass == null ?
                bundleClass = loadClass("oracle.jdeveloper.resource.JavadocUtilArb") :
                      bundleClass).getName(),
                                                                                                               ( bundleClass == null ? bundleClass =
                                                                                                                       loadClass("oracle.jdeveloper.resource.JavadocUtilArb") :
bundleClass).getClassLoader());


    /**
     * Default constructor
     */
    public JavadocUtilArb_ja() {
    }


    /**
     * Gets bundle for this resource.
     *
     * @return  ResourceBundle which can be used to look up
     *    strings, arrays, integers, characters and
     *    icons
     */
    public static final ArrayResourceBundle getInstance() {
        // Returns the same object on every call. It is built once during class initialization from
        // the base bundle's name and class loader. The two bundleClass checks in that initializer
        // make loadClass run only once, because the second check reads the class cached by the
        // first.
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
        // Returns the static table itself, not a copy, so the entry order here is exactly what the
        // key constants index.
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
        // Use this form for SYMBOL_NOT_FOUND, whose only placeholder is {0}.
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
        // Wraps the checked ClassNotFoundException in an Error because a static field initializer
        // calls this, and such an initializer cannot throw checked exceptions. The error leaves
        // class initialization unchanged, and the class is then unusable.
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
            new String("javadocを検索中"), // SEARCHING_JAVADOC_TITLE
            new String(
            "\"{0}\"のjavadocが見つかりません。\n\nプロジェクト・ライブラリのドキュメント・パスにjavadocファイルがあることを確認してください。\n\njavadocをHTTP接続を介して検索している場合は、接続タイムアウトが原因である可能性があります。その場合は、「ツール: 設定」メニューでプロキシの設定を確認してください。"), // SYMBOL_NOT_FOUND
        };
}
