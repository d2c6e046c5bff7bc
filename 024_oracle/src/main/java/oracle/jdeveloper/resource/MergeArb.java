package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Holds labels, prompts and one image path for the merge feature, indexed by the key constants.
 */
public final class MergeArb extends ArrayResourceBundle {


    // Constants for referencing strings by key
    public static final int MERGE_TAB = 0;
    public static final int MERGE_MENU = 1;
    public static final int MERGE_CATEGORY = 2;
    public static final int RESTART_MERGE_TEXT = 3;
    public static final int SAVE_MERGE_TEXT = 4;
    /**
     * This entry is an image path, not text, so read it through getIcon or getImage.
     */
    public static final int SAVE_MERGE_ICON = 5;
    public static final int MERGE_STATUS_ZERO = 6;
    /**
     * Takes three arguments. With 5, 3 and 2 it reads "5 merge conflicts: 3 resolved, 2
     * unresolved".
     */
    public static final int MERGE_STATUS_FORMAT = 7;
    public static final int MERGE_STATUS_COMPLETE = 8;
    public static final int CONFIRM_RESTART_MERGE = 9;
    public static final int CONFIRM_RESTART_MERGE_TITLE = 10;
    /**
     * Takes one argument for {0}.
     */
    public static final int CONFIRM_SAVE_MERGE = 11;
    public static final int CONFIRM_SAVE_MERGE_TITLE = 12;
    public static final int MERGE_COMPLETE = 13;
    public static final int MERGE_DOCUMENT_CHANGED = 14;
    /**
     * Takes one argument for {0}. CLOSE_MERGE_LIST_PROMPT below takes none.
     */
    public static final int CLOSE_MERGE_FILE_PROMPT = 15;
    public static final int CLOSE_MERGE_LIST_PROMPT = 16;
    /**
     * This is the last key, so contents must hold 18 entries, indexes 0 to 17, in this order.
     */
    public static final int CLOSE_MERGE_TITLE = 17;


    /**
     * Cached class of the base bundle
     */
    private static Class bundleClass;


    /**
     * Cache for returned resource bundle
     */

    private static final ArrayResourceBundle resources =
            (ArrayResourceBundle) BundleLoader.getBundle(( bundleClass == null ?
                bundleClass = loadClass("oracle.jdeveloper.resource.MergeArb") :
                      bundleClass).getName(),
                                                                                                               ( bundleClass == null ? bundleClass =
                                                                                                                       loadClass("oracle.jdeveloper.resource.MergeArb") :
bundleClass).getClassLoader());


    /**
     * Default constructor
     */
    public MergeArb() {
    }


    /**
     * Gets bundle for this resource.
     *
     * @return  ResourceBundle which can be used to look up
     *    strings, arrays,
     *    integers, characters and icons
     */
    public static final ArrayResourceBundle getInstance() {
        // Returns the single bundle loaded at class initialization. The second bundleClass check
        // reuses the class loaded by the first.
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
        // Three arguments is the most any fixed-arity overload takes. MERGE_STATUS_FORMAT fits
        // here, and longer argument lists need the Object[] form.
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
        // The only image key in this table is SAVE_MERGE_ICON.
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
        // Converts the checked exception into an Error so the static field initializer can call
        // this. A missing class leaves the bundle uninitialized.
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
            new String("Merge"), // MERGE_TAB
            new String("&Merge "), // MERGE_MENU
            new String("Merge"), // MERGE_CATEGORY
            new String("&Restart Merge"), // RESTART_MERGE_TEXT
            new String("&Save"), // SAVE_MERGE_TEXT
            new String("images/save_merge.png"), // SAVE_MERGE_ICON
            new String("No merge conflicts"), // MERGE_STATUS_ZERO
            new String("{0} merge conflicts: {1} resolved, {2} unresolved"), // MERGE_STATUS_FORMAT
            new String("Merge complete"), // MERGE_STATUS_COMPLETE
            new String("Restart merge and lose unsaved changes?"), // CONFIRM_RESTART_MERGE
            new String("Confirm Restart Merge"), // CONFIRM_RESTART_MERGE_TITLE
            new String("Save results from merge to {0}?"), // CONFIRM_SAVE_MERGE
            new String("Confirm Save Merge"), // CONFIRM_SAVE_MERGE_TITLE
            new String("The merge is complete."), // MERGE_COMPLETE
            new String("Warning: the document state has changed since the merge began. Restart the merge to pick up these changes."), // MERGE_DOCUMENT_CHANGED
            new String("{0} has a merge task in progress. Close without saving?"), // CLOSE_MERGE_FILE_PROMPT
            new String("Close merge tasks without saving?"), // CLOSE_MERGE_LIST_PROMPT
            new String("Close Merge"), // CLOSE_MERGE_TITLE
        };
}
