/*
 * Supplies the English display strings for the version-control filter dialogs, version viewer,
 * remote read-only status and file browse button, looked up by integer key. The public int
 * constants are indices into the contents array. The static accessors forward to a single bundle
 * instance, loaded once at class initialization through BundleLoader with this class's name and
 * class loader. Callers pass one of the constants to getString, getChar, getInteger or format.
 */
package oracle.jdevimpl.vcs.util.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class UtilArb extends ArrayResourceBundle {

    /**
     * Resolved during static initialization; if the class lookup in getClassLoader$ fails, the
     * NoClassDefFoundError it throws aborts initialization of this whole class.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader
            .getBundle(UtilArb.getClassName$(), UtilArb.getClassLoader$());

    /**
     * Each constant is the index of its string in contents, so the constants 0 through 16 must
     * stay in step with the 17 array entries; inserting a string shifts every later key.
     */
    public static final int FILTER_TITLE = 0;
    public static final int FILTER_AVAILABLE = 1;
    public static final int FILTER_SELECTED = 2;
    public static final int FILTER_NEW = 3;
    public static final int CREATE_FILTER_TITLE = 4;
    public static final int CREATE_FILTER_APPLY_TO = 5;
    public static final int CREATE_FILTER_FILES = 6;
    public static final int CREATE_FILTER_FOLDERS = 7;
    public static final int CREATE_FILTER_FILES_AND_FOLDERS = 8;
    public static final int CREATE_FILTER_DESCRIPTION = 9;
    public static final int CREATE_FILTER_FILTER = 10;
    public static final int CREATE_FILTER_DESC_FILES = 11;
    public static final int CREATE_FILTER_DESC_FOLDERS = 12;
    public static final int CREATE_FILTER_DESC_BOTH = 13;
    public static final int VERSION_BROWSABLE_VIEWER = 14;
    public static final int STATUS_READ_ONLY_REMOTE = 15;
    public static final int FILE_PANEL_BROWSE_BUTTON_LABEL = 16;

    /**
     * The doubled single quotes around {0} follow MessageFormat quoting, where '' yields one
     * literal quote, so Files matching ''{0}'' filled with *.java would read Files matching
     * '*.java'.
     */
    private static final Object[] contents = new Object[] { "Filter Files", "&Available Filters:", "&Selected Filters:",
            "&New...",                        "Create Filter", "A&pply To:", "Fi&les", "Folde&rs", "Files &and Folders",     //  0-8
            "&Description:", "&Filter:", "Files matching ''{0}''",
            "Folders matching ''{0}''", "Files and folders matching ''{0}''", "Version", "Read Only (Remote)", "Browse..." };                                  //  9-16

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * ArrayResourceBundle reads entries from this array by index.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * These overloads fill the pattern stored at key with an argument array or with one to three
     * single arguments.
     */
    public static String format(int key, Object[] arguments) { return resources.formatImpl(key, arguments); }

    public static String format(int key, Object argument) { return resources.formatImpl(key, argument); }

    public static String format(int key, Object argument1, Object argument2) { return resources.formatImpl(key, argument1, argument2); }

    public static String format(int key, Object argument1, Object argument2, Object argument3) { return resources.formatImpl(key, argument1, argument2, argument3); }

    private static String getClassName$() {
        return "oracle.jdevimpl.vcs.util.res.UtilArb";
    }

    /**
     * Turns a missing class into an unchecked Error so it can be called from a static initializer,
     * which cannot throw checked exceptions.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**
     * Loads this class by name only to obtain the loader that the bundle lookup should search.
     */
    private static ClassLoader getClassLoader$() {
        return loadClass( getClassName$() ).getClassLoader();
    }

}
