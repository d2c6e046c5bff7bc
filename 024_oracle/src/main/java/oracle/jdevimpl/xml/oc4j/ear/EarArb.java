/*
 * Supplies the localized texts for the EAR editor through static accessors over an array-based
 * resource bundle. The shared bundle is loaded once, when the class initializes, by BundleLoader
 * using this class's name and class loader. An integer key is an index into the contents array,
 * and the constants below name each index.
 */
package oracle.jdevimpl.xml.oc4j.ear;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * A resource bundle for the EAR editor.
 */
public final class EarArb extends ArrayResourceBundle {
    /**
     * Starts as null and is filled by the first ternary in the initializer below; the second
     * ternary then reuses the cached Class.
     */
    private static Class cachedClass;

    /**
     * Loaded once during class initialization, and every static accessor reads from this one
     * instance.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)
            BundleLoader.getBundle((cachedClass != null ? cachedClass : (cachedClass = classForName("oracle.jdevimpl.xml.oc4j.ear.EarArb"))).getName(),
                                                                 (cachedClass != null ? cachedClass : (cachedClass = classForName("oracle.jdevimpl.xml.oc4j.ear.EarArb"))).getClassLoader());

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Returns the string associated with <code>key</code>.
     */
    public static String getString(int key) {
        // The key is used as an index into the bundle's contents, so it should be one of the
        // constants below.
        return resources.getStringImpl(key);
    }

    /**
     * Returns the character associated with <code>key</code>.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Returns the integer associated with <code>key</code>.
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Each constant must equal the position of its text in contents: for example
     * LIBRARIES_PANEL_PATH_FIELD is 3 and selects "&Path:", the fourth entry. A new key needs its
     * text at the same index.
     */
    public static final int LIBRARIES_PANEL_TABLE_LABEL = 0;
    public static final int LIBRARIES_PANEL_PROMPT = 1;
    public static final int LIBRARIES_PANEL_BROWSE_BUTTON = 2;
    public static final int LIBRARIES_PANEL_PATH_FIELD = 3;
    public static final int LIBRARIES_PANEL_CREATE_TITLE = 4;

    ///////////////////////////////////////////////////////////////////////////
    // Overrides of ArrayResourceBundle                                      //
    ///////////////////////////////////////////////////////////////////////////

    protected Object[] getContents() {
        // Returns the static array that the array-based lookups index into.
        return contents;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Class variables                                                       //
    ///////////////////////////////////////////////////////////////////////////

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The entries are in the order of the key constants, and each one is preceded by a comment
     * naming its constant.
     */
    private static final Object[] contents = {
        // LIBRARIES_PANEL_TABLE_LABEL
        "&Libraries:",

        // LIBRARIES_PANEL_PROMPT
        "Greyed out library paths are dynamically maintained by JDeveloper " +
        "based on IDE and workspace properties.  They cannot be edited.",

        // LIBRARIES_PANEL_BROWSE_BUTTON
        "&Browse...",

        // LIBRARIES_PANEL_PATH_FIELD
        "&Path:",

        // LIBRARIES_PANEL_CREATE_TITLE
        "Create Library Entry"
    };
}
