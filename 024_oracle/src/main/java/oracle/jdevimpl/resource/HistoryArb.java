/*
 * Holds the English strings shown by the local-history restore, purge, properties and
 * custom-filter dialogs, together with their mnemonic letters and image paths, each under a fixed
 * integer key. A static block first loads a bundle through BundleLoader into resources and then
 * fills contents with one entry per key. Every static accessor forwards its key to resources,
 * while the instance method getContents hands back contents. Callers pass one of the int
 * constants, whose value is the position of the matching entry in contents.
 */
package oracle.jdevimpl.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final subclass of ArrayResourceBundle with no declared constructor, so only the default
 * no-argument one exists.
 */
public final class HistoryArb extends ArrayResourceBundle {
    /**
     * Bundle loaded once in the static block; all the static lookups below go through it rather
     * than reading contents directly.
     */
    private static final ArrayResourceBundle resources;
    public static final int HISTORY_EDITOR = 0;
    public static final int RESTORE_FROM_HISTORY_ITEM = 1;
    /**
     * Keys ending in _MNEMONIC point at one-character strings, here "R" at index 2, kept apart
     * from the label they go with.
     */
    public static final int RESTORE_FROM_HISTORY_MNEMONIC = 2;
    public static final int RESTORE_FROM_HISTORY_ICON = 3;
    public static final int RESTORE_FROM_HISTORY_TITLE = 4;
    public static final int RESTORE_CONFLICTS_TITLE = 5;
    /**
     * Entries 6 and 17 contain a {0} placeholder and take one argument through format, for example
     * format(PURGE_HISTORY_PROMPT, name).
     */
    public static final int RESTORE_CONFLICT_PROMPT = 6;
    public static final int RESTORE_CONFLICTS_PROMPT = 7;
    public static final int RESTORE_HISTORY = 8;
    public static final int RESTORE_HISTORY_MNEMONIC = 9;
    /**
     * Keys ending in _ICON point at relative image paths, here "images/restore.gif" at index 10;
     * turning a path into an image is left to getIcon and getImage.
     */
    public static final int RESTORE_HISTORY_ICON = 10;
    public static final int SELECT_OBJECT = 11;
    public static final int SELECT_REVISION = 12;
    public static final int PREVIEW = 13;
    public static final int RESTORE = 14;
    public static final int PURGE_HISTORY = 15;
    public static final int PURGE_HISTORY_MNEMONIC = 16;
    public static final int PURGE_HISTORY_PROMPT = 17;
    public static final int PURGE_HISTORY_TITLE = 18;
    public static final int PURGE_HISTORY_ICON = 19;
    public static final int RESTORE_NO_OBJECTS = 20;
    public static final int RESTORE_NO_OBJECTS_TITLE = 21;
    public static final int HISTORY_PROPERTIES = 22;
    public static final int HISTORY_PROPERTIES_MNEMONIC = 23;
    public static final int HISTORY_PROPERTIES_TITLE = 24;
    public static final int HISTORY_PROPERTIES_REVISION = 25;
    public static final int HISTORY_PROPERTIES_LABEL = 26;
    /**
     * Keys 27 to 49 label the custom-filter editor; 41 and 42 among them are image paths rather
     * than text.
     */
    public static final int CUSTOM_FILTERS = 27;
    public static final int FILTER_REMOVE = 28;
    public static final int FILTER_RESTORE_DEFAULT = 29;
    public static final int FILTER_ADD = 30;
    public static final int FILTER_LIST = 31;
    public static final int FILTER_EXPRESSION_SIMPLE = 32;
    public static final int FILTER_EXPRESSION_COMPLEX = 33;
    public static final int FILTER_COLUMN = 34;
    public static final int FILTER_OPERATOR = 35;
    public static final int FILTER_VALUE = 36;
    public static final int FILTER_INSERT = 37;
    public static final int FILTER_MATCHES = 38;
    public static final int FILTER_DETAIL = 39;
    public static final int FILTER_REGULAR_EXPRESSION = 40;
    public static final int FILTER_ORDER_UP = 41;
    public static final int FILTER_ORDER_DOWN = 42;
    public static final int ADD_FILTER_TITLE = 43;
    public static final int ADD_FILTER_NAME_LABEL = 44;
    public static final int CUSTOMIZE_FILTERS = 45;
    public static final int CUSTOMIZE_FILTERS_MNEMONIC = 46;
    public static final int CUSTOMIZE_FILTERS_ICON = 47;
    public static final int FILTER_INSERT_TITLE = 48;
    public static final int FILTER_INSERT_SUBSTITUTION = 49;
    public static final int HISTORY_OPEN_VIEWER = 50;
    /**
     * Highest key is 51, so contents needs 52 entries for every constant to have one.
     */
    public static final int HISTORY_OPEN_VIEWER_MNEMONIC = 51;
    /**
     * Entries in key order, assigned after resources in the static block and returned by
     * getContents.
     */
    private static final Object[] contents;
    /**
     * Caches the resolved Class; it is non-final and starts null, so the static block fills it on
     * the first check.
     */
    private static Class historyArbClass;

    /**
     * Returns the bundle loaded in the static block, so every call yields the same object.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * The key is handed unchanged to the loaded bundle's getStringImpl; no range check happens
     * here.
     */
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
     * Reads the static array, so every instance returns the same array object.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Array form for any number of arguments; the one-, two- and three-argument overloads below
     * each forward to the matching formatImpl overload instead of building an array.
     */
    public static String format(int index, Object params[]) {
        return resources.formatImpl(index, params);
    }

    public static String format(int index, Object param1) {
        return resources.formatImpl(index, param1);
    }

    public static String format(int index, Object param1, Object param2) {
        return resources.formatImpl(index, param1, param2);
    }

    public static String format(int index, Object param1, Object param2, Object param3) {
        return resources.formatImpl(index, param1, param2, param3);
    }

    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }

    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }

    public static char getMnemonic(int key) {
        return resources.getMnemonicImpl(key);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, which as an Error passes
     * out of the static initializer unwrapped; only the message is kept, not the original
     * exception as cause.
     */
    static Class classForName(String s) {
        try {
        return Class.forName(s);
        }
        catch(ClassNotFoundException x) {
        throw new NoClassDefFoundError(x.getMessage());
        }
    }

    static {
        // Resolves this class by its fully qualified name and caches it, so s becomes the bundle
        // base name passed to BundleLoader.
        Class cls = historyArbClass;
        if(cls == null)
        cls = historyArbClass = classForName("oracle.jdevimpl.resource.HistoryArb");
        String s = cls.getName();
        // This second check finds historyArbClass already set by the lines above, so cls is the
        // same Class whose loader is used next.
        cls = historyArbClass;
        if(cls == null)
        cls = historyArbClass = classForName("oracle.jdevimpl.resource.HistoryArb");
        // Loads the bundle by base name and class loader; the cast throws ClassCastException if
        // the result is not an ArrayResourceBundle.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(s, cls.getClassLoader());
        // Some labels carry an & before a letter inside the text, while separate _MNEMONIC entries
        // give single letters.
        contents = new Object[] {
        "History", /* 0: HISTORY_EDITOR */
        "{0}...", /* 1: RESTORE_FROM_HISTORY_ITEM */
        "R", /* 2: RESTORE_FROM_HISTORY_MNEMONIC */
        "", /* 3: RESTORE_FROM_HISTORY_ICON */
        "Restore from Local History", /* 4: RESTORE_FROM_HISTORY_TITLE */
        "Overwrite Files", /* 5: RESTORE_CONFLICTS_TITLE */
        "{0} already exists. Overwrite this object?", /* 6: RESTORE_CONFLICT_PROMPT */
        "The following objects already exist.  Overwrite these objects?", /* 7: RESTORE_CONFLICTS_PROMPT */
        "Restore from Revision", /* 8: RESTORE_HISTORY */
        "e", /* 9: RESTORE_HISTORY_MNEMONIC */
        "images/restore.gif", /* 10: RESTORE_HISTORY_ICON */
        "&Objects to Restore:", /* 11: SELECT_OBJECT */
        "&Revision of Object:", /* 12: SELECT_REVISION */
        "&Preview:", /* 13: PREVIEW */
        "Restore", /* 14: RESTORE */
        "Purge Local History", /* 15: PURGE_HISTORY */
        "U", /* 16: PURGE_HISTORY_MNEMONIC */
        "Purge local history for {0}?", /* 17: PURGE_HISTORY_PROMPT */
        "Confirm Purge Local History", /* 18: PURGE_HISTORY_TITLE */
        "images/purge_history.png", /* 19: PURGE_HISTORY_ICON */
        "No local history objects can be restored for the selection.", /* 20: RESTORE_NO_OBJECTS */
        "No Objects to Restore", /* 21: RESTORE_NO_OBJECTS_TITLE */
        "Properties", /* 22: HISTORY_PROPERTIES */
        "o", /* 23: HISTORY_PROPERTIES_MNEMONIC */
        "Properties", /* 24: HISTORY_PROPERTIES_TITLE */
        "Revision: {0}", /* 25: HISTORY_PROPERTIES_REVISION */
        "{0}:", /* 26: HISTORY_PROPERTIES_LABEL */
        "Custom Filters", /* 27: CUSTOM_FILTERS */
        "&Remove", /* 28: FILTER_REMOVE */
        "R&estore Defaults", /* 29: FILTER_RESTORE_DEFAULT */
        "&Add...", /* 30: FILTER_ADD */
        "&Filter List:", /* 31: FILTER_LIST */
        "&Simple Expression:", /* 32: FILTER_EXPRESSION_SIMPLE */
        "&Complex Expression:", /* 33: FILTER_EXPRESSION_COMPLEX */
        "Co&lumn:", /* 34: FILTER_COLUMN */
        "&Operator:", /* 35: FILTER_OPERATOR */
        "&Value:", /* 36: FILTER_VALUE */
        "&Insert...", /* 37: FILTER_INSERT */
        "Matches", /* 38: FILTER_MATCHES */
        "Details for ''{0}'' Filter ", /* 39: FILTER_DETAIL */
        "&Regular Expression", /* 40: FILTER_REGULAR_EXPRESSION */
        "images/filter_order_up.gif", /* 41: FILTER_ORDER_UP */
        "images/filter_order_down.gif", /* 42: FILTER_ORDER_DOWN */
        "Add Filter", /* 43: ADD_FILTER_TITLE */
        "Filter Name:", /* 44: ADD_FILTER_NAME_LABEL */
        "Customize Filters...", /* 45: CUSTOMIZE_FILTERS */
        "C", /* 46: CUSTOMIZE_FILTERS_MNEMONIC */
        "images/customize_filters.gif", /* 47: CUSTOMIZE_FILTERS_ICON */
        "Insert Value", /* 48: FILTER_INSERT_TITLE */
        "&Substitutions:", /* 49: FILTER_INSERT_SUBSTITUTION */
        "Open", /* 50: HISTORY_OPEN_VIEWER */
        "O" /* 51: HISTORY_OPEN_VIEWER_MNEMONIC */
        };
    }
}
