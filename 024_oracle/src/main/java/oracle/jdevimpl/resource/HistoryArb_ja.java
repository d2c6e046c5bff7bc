package oracle.jdevimpl.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declares its own constants rather than reusing HistoryArb's, so a key value changed in one class
 * must be changed in the other to keep them aligned.
 */
public final class HistoryArb_ja extends ArrayResourceBundle {
    /**
     * Filled by looking up HistoryArb's class name with HistoryArb's loader, so the static
     * accessors here use the same name and loader that HistoryArb uses.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Values run 0 to 51 exactly as in HistoryArb, and either class's constants index the same
     * positions only while that holds.
     */
    public static final int HISTORY_EDITOR = 0;
    public static final int RESTORE_FROM_HISTORY_ITEM = 1;
    public static final int RESTORE_FROM_HISTORY_MNEMONIC = 2;
    public static final int RESTORE_FROM_HISTORY_ICON = 3;
    public static final int RESTORE_FROM_HISTORY_TITLE = 4;
    public static final int RESTORE_CONFLICTS_TITLE = 5;
    public static final int RESTORE_CONFLICT_PROMPT = 6;
    public static final int RESTORE_CONFLICTS_PROMPT = 7;
    public static final int RESTORE_HISTORY = 8;
    /**
     * Mnemonic entries such as "e" at index 9 are the same letters as in HistoryArb, whereas the
     * escaped labels mark their letter with a trailing bracketed form, for example entry 11 ends
     * in "(&O):".
     */
    public static final int RESTORE_HISTORY_MNEMONIC = 9;
    /**
     * Image path entries 10, 19, 41, 42 and 47 are the same strings as in HistoryArb.
     */
    public static final int RESTORE_HISTORY_ICON = 10;
    public static final int SELECT_OBJECT = 11;
    public static final int SELECT_REVISION = 12;
    public static final int PREVIEW = 13;
    public static final int RESTORE = 14;
    public static final int PURGE_HISTORY = 15;
    public static final int PURGE_HISTORY_MNEMONIC = 16;
    /**
     * Entries 6 and 17 keep the {0} placeholder; a translated entry must keep the same placeholder
     * numbers as the English one, since callers pass the same arguments for a given key.
     */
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
    /**
     * Entry 39 keeps the doubled apostrophes around {0} found in the English entry.
     */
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
     * Highest key is 51, so contents here must also hold 52 entries.
     */
    public static final int HISTORY_OPEN_VIEWER_MNEMONIC = 51;
    /**
     * Escaped entries in key order, assigned after resources and returned by getContents.
     */
    private static final Object[] contents;
    /**
     * Caches the Class for the name HistoryArb, not HistoryArb_ja; it starts null and is set on
     * the first check in the static block.
     */
    private static Class historyArbClass;

    /**
     * Returns the bundle loaded in the static block, the same object on every call.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Passes the key unchanged to the loaded bundle; the translated contents of this class are not
     * consulted here.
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
     * Reads the static array, so every instance shares one array object.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Takes any number of arguments as an array; the fixed-count overloads below forward to the
     * matching formatImpl overload.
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

    /**
     * Forwards to getIconImpl with the key unchanged, for keys whose entries hold image paths.
     */
    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }

    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }

    /**
     * Forwards to getMnemonicImpl, for keys ending in _MNEMONIC whose entries are single letters.
     */
    public static char getMnemonic(int key) {
        return resources.getMnemonicImpl(key);
    }

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError carrying only the message; being an
     * Error it leaves the static initializer unwrapped.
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
        // Resolves the class named HistoryArb by its literal name, so s holds that class's name,
        // not this class's.
        Class cls = historyArbClass;
        if(cls == null)
        cls = historyArbClass = classForName("oracle.jdevimpl.resource.HistoryArb");
        String s = cls.getName();
        // The cache was set by the lines above, so this check reuses that same Class and its
        // loader.
        cls = historyArbClass;
        if(cls == null)
        cls = historyArbClass = classForName("oracle.jdevimpl.resource.HistoryArb");
        // The cast throws ClassCastException if the bundle found for that name is not an
        // ArrayResourceBundle.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(s, cls.getClassLoader());
        // Labels with a mnemonic end in a bracketed (&X) suffix before any colon or ellipsis, for
        // example entry 13 "(&P):".
        contents = new Object[] {
        "\u5c65\u6b74", /* 0: HISTORY_EDITOR */
        "{0}...", /* 1: RESTORE_FROM_HISTORY_ITEM */
        "R", /* 2: RESTORE_FROM_HISTORY_MNEMONIC */
        "", /* 3: RESTORE_FROM_HISTORY_ICON */
        "\u30ed\u30fc\u30ab\u30eb\u5c65\u6b74\u304b\u3089\u306e\u30ea\u30b9\u30c8\u30a2", /* 4: RESTORE_FROM_HISTORY_TITLE */
        "\u30d5\u30a1\u30a4\u30eb\u306e\u4e0a\u66f8\u304d", /* 5: RESTORE_CONFLICTS_TITLE */
        "{0}\u304c\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002\u3053\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u4e0a\u66f8\u304d\u3057\u307e\u3059\u304b\u3002", /* 6: RESTORE_CONFLICT_PROMPT */
        "\u6b21\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306f\u306b\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002\u3053\u308c\u3089\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u4e0a\u66f8\u304d\u3057\u307e\u3059\u304b\u3002", /* 7: RESTORE_CONFLICTS_PROMPT */
        "\u30ea\u30d3\u30b8\u30e7\u30f3\u304b\u3089\u30ea\u30b9\u30c8\u30a2", /* 8: RESTORE_HISTORY */
        "e", /* 9: RESTORE_HISTORY_MNEMONIC */
        "images/restore.gif", /* 10: RESTORE_HISTORY_ICON */
        "\u30ea\u30b9\u30c8\u30a2\u3059\u308b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8(&O):", /* 11: SELECT_OBJECT */
        "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30ea\u30d3\u30b8\u30e7\u30f3(&R):", /* 12: SELECT_REVISION */
        "\u30d7\u30ec\u30d3\u30e5\u30fc(&P):", /* 13: PREVIEW */
        "\u30ea\u30b9\u30c8\u30a2", /* 14: RESTORE */
        "\u30ed\u30fc\u30ab\u30eb\u5c65\u6b74\u306e\u30d1\u30fc\u30b8", /* 15: PURGE_HISTORY */
        "U", /* 16: PURGE_HISTORY_MNEMONIC */
        "{0}\u306e\u30ed\u30fc\u30ab\u30eb\u5c65\u6b74\u3092\u30d1\u30fc\u30b8\u3057\u307e\u3059\u304b\u3002", /* 17: PURGE_HISTORY_PROMPT */
        "\u30ed\u30fc\u30ab\u30eb\u5c65\u6b74\u30d1\u30fc\u30b8\u306e\u78ba\u8a8d", /* 18: PURGE_HISTORY_TITLE */
        "images/purge_history.png", /* 19: PURGE_HISTORY_ICON */
        "\u9078\u629e\u306b\u5bfe\u3057\u3066\u30ed\u30fc\u30ab\u30eb\u5c65\u6b74\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306f\u30ea\u30b9\u30c8\u30a2\u3067\u304d\u307e\u305b\u3093\u3002", /* 20: RESTORE_NO_OBJECTS */
        "\u30ea\u30b9\u30c8\u30a2\u3059\u308b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u3042\u308a\u307e\u305b\u3093", /* 21: RESTORE_NO_OBJECTS_TITLE */
        "\u30d7\u30ed\u30d1\u30c6\u30a3", /* 22: HISTORY_PROPERTIES */
        "o", /* 23: HISTORY_PROPERTIES_MNEMONIC */
        "\u30d7\u30ed\u30d1\u30c6\u30a3", /* 24: HISTORY_PROPERTIES_TITLE */
        "\u30ea\u30d3\u30b8\u30e7\u30f3: {0}", /* 25: HISTORY_PROPERTIES_REVISION */
        "{0}:", /* 26: HISTORY_PROPERTIES_LABEL */
        "\u30ab\u30b9\u30bf\u30e0\u30fb\u30d5\u30a3\u30eb\u30bf", /* 27: CUSTOM_FILTERS */
        "\u524a\u9664(&R)", /* 28: FILTER_REMOVE */
        "\u30c7\u30d5\u30a9\u30eb\u30c8\u3092\u30ea\u30b9\u30c8\u30a2(&E)", /* 29: FILTER_RESTORE_DEFAULT */
        "\u8ffd\u52a0(&A)...", /* 30: FILTER_ADD */
        "\u30d5\u30a3\u30eb\u30bf\u30fb\u30ea\u30b9\u30c8(&F):", /* 31: FILTER_LIST */
        "\u5358\u7d14\u5f0f(&S):", /* 32: FILTER_EXPRESSION_SIMPLE */
        "\u8907\u96d1\u5f0f(&C):", /* 33: FILTER_EXPRESSION_COMPLEX */
        "\u5217(&L):", /* 34: FILTER_COLUMN */
        "\u6f14\u7b97\u5b50(&O):", /* 35: FILTER_OPERATOR */
        "\u5024(&V):", /* 36: FILTER_VALUE */
        "\u633f\u5165(&I)...", /* 37: FILTER_INSERT */
        "\u4e00\u81f4", /* 38: FILTER_MATCHES */
        "''{0}''\u30d5\u30a3\u30eb\u30bf\u306e\u8a73\u7d30 ", /* 39: FILTER_DETAIL */
        "\u6b63\u898f\u8868\u73fe(&R)", /* 40: FILTER_REGULAR_EXPRESSION */
        "images/filter_order_up.gif", /* 41: FILTER_ORDER_UP */
        "images/filter_order_down.gif", /* 42: FILTER_ORDER_DOWN */
        "\u30d5\u30a3\u30eb\u30bf\u3092\u8ffd\u52a0", /* 43: ADD_FILTER_TITLE */
        "\u30d5\u30a3\u30eb\u30bf\u540d:", /* 44: ADD_FILTER_NAME_LABEL */
        "\u30d5\u30a3\u30eb\u30bf\u306e\u30ab\u30b9\u30bf\u30de\u30a4\u30ba...", /* 45: CUSTOMIZE_FILTERS */
        "C", /* 46: CUSTOMIZE_FILTERS_MNEMONIC */
        "images/customize_filters.gif", /* 47: CUSTOMIZE_FILTERS_ICON */
        "\u5024\u306e\u633f\u5165", /* 48: FILTER_INSERT_TITLE */
        "\u7f6e\u63db(&S):", /* 49: FILTER_INSERT_SUBSTITUTION */
        "\u958b\u304f", /* 50: HISTORY_OPEN_VIEWER */
        "O" /* 51: HISTORY_OPEN_VIEWER_MNEMONIC */
        };
    }
}
