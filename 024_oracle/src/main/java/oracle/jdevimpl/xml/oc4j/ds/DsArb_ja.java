/*
 * Supplies a fixed table of display strings, each looked up by an integer key, and several entries
 * hold a {0} slot for formatting. The contents array holds the text, and each public int constant
 * gives the position of its entry in that array. When the class initializes, a static block
 * resolves the class named oracle.jdevimpl.xml.oc4j.ds.DsArb and passes that class's name and
 * class loader to BundleLoader.getBundle. The result is stored in resources. Every static getter
 * and format overload then delegates to that loaded bundle, so they work only once initialization
 * has succeeded.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declared final, so no subclass can extend the key set or replace the table. Its public API is
 * made of static methods that reach the bundle held in resources.
 */
public final class DsArb_ja extends ArrayResourceBundle {
    /**
     * Assigned once by the static block from BundleLoader.getBundle and cast to
     * ArrayResourceBundle. If the returned object is of another type, the cast throws
     * ClassCastException during class initialization. Every static getter and format method
     * dereferences this field.
     */
    private static final ArrayResourceBundle resources;

    /**
     * Each key is the zero-based index of its text in contents, running from 0 here up to 101 for
     * the last entry. The constants and the array order must therefore change together, because
     * inserting an entry in the middle shifts every later index. These are static final int
     * compile-time constants, so Java copies their values into calling classes, and those classes
     * must be recompiled if a number changes.
     */
    public static final int CONNECTION_PANEL_NAME_FIELD = 0;
    public static final int CONNECTION_PANEL_CLASS_NAME_FIELD = 1;
    public static final int CONNECTION_PANEL_CONNECTION_DRIVER_FIELD = 2;
    public static final int CONNECTION_PANEL_URL_FIELD = 3;
    public static final int CONNECTION_PANEL_USERNAME_FIELD = 4;
    /**
     * The entry at index 15 begins with a {0} slot, so this key is meant for the format methods
     * rather than getString. Entries 50, 83 and 94 are the only other entries that contain {0}.
     */
    public static final int CONNECTION_PANEL_PASSWORD_FIELD = 5;
    public static final int CONNECTION_PANEL_SCHEMA_FIELD = 6;
    public static final int CONNECTION_PANEL_DESCRIPTION_FIELD = 7;
    public static final int CONN_FACTORY_PANEL_FACTORY_CLASS_FIELD = 8;
    public static final int CONN_FACTORY_PANEL_USER_FIELD = 9;
    public static final int CONN_FACTORY_PANEL_PASSWORD_FIELD = 10;
    public static final int CONN_FACTORY_PANEL_LOGIN_TIMEOUT_FIELD = 11;
    public static final int CONN_FACTORY_PANEL_URL_FIELD = 12;
    public static final int CONN_POOL_PANEL_A_NAV = 13;
    public static final int CONN_POOL_PANEL_B_NAV = 14;
    public static final int CONN_POOL_A_PANEL_NAV_TYPE = 15;
    public static final int CONN_POOL_A_PANEL_NAME_FIELD = 16;
    public static final int CONN_POOL_A_PANEL_ABANDONED_CONN_TIMEOUT_FIELD = 17;
    public static final int CONN_POOL_A_PANEL_CONN_RETRY_INTERVAL_FIELD = 18;
    public static final int CONN_POOL_A_PANEL_DIS_POOLING_LABEL = 19;
    public static final int CONN_POOL_A_PANEL_INACTIVITY_TIMEOUT_FIELD = 20;
    public static final int CONN_POOL_A_PANEL_INITIAL_LIMIT_FIELD = 21;
    public static final int CONN_POOL_A_PANEL_LOGIN_TIMEOUT_FIELD = 22;
    public static final int CONN_POOL_A_PANEL_MAX_CONNECT_ATTEMPTS_FIELD = 23;
    public static final int CONN_POOL_A_PANEL_MAX_CONNECTIONS_FIELD = 24;
    public static final int CONN_POOL_A_PANEL_MIN_CONNECTIONS_FIELD = 25;
    public static final int CONN_POOL_B_PANEL_NUM_CACHED_STMTS_FIELD = 26;
    public static final int CONN_POOL_B_PANEL_PROP_CHECK_INTERVAL_FIELD = 27;
    public static final int CONN_POOL_B_PANEL_TTL_TIMEOUT_FIELD = 28;
    public static final int CONN_POOL_B_PANEL_USED_CONN_WAIT_TIMEOUT_FIELD = 29;
    public static final int CONN_POOL_B_PANEL_VAL_CONN_LABEL = 30;
    public static final int CONN_POOL_B_PANEL_VAL_CONN_STMT_FIELD = 31;
    public static final int DATA_SOURCE_PANEL_CONNECTION_NAV = 32;
    public static final int DATA_SOURCE_PANEL_JNDI_NAMES_NAV = 33;
    public static final int DATA_SOURCE_PANEL_TUNING_NAV = 34;
    public static final int DATA_SOURCE_PANEL_PROPERTIES_NAV = 35;
    public static final int DATA_SOURCE_PANEL_MANAGED_DS_NAV = 36;
    public static final int DATA_SOURCES_EDITOR_TITLE = 37;
    public static final int DATA_SOURCES_EDITOR_PREVIEW_NAV = 38;
    public static final int DATA_SOURCES_NAV = 39;
    /**
     * The text of this entry places {0} between line breaks, with \n\n on each side of the slot.
     */
    public static final int CONNECTION_FACTORY_NAV = 40;
    public static final int CONN_POOL_NAV = 41;
    public static final int LEGACY_DS_NAV = 42;
    public static final int MANAGED_DS_NAV = 43;
    public static final int NATIVE_DS_NAV = 44;
    public static final int DATA_SOURCES_PANEL_PROMPT = 45;
    public static final int DATA_SOURCES_PANEL_AUTO_CREATE_FIELD = 46;
    public static final int DATA_SOURCES_PANEL_NAME_FIELD = 47;
    public static final int DATA_SOURCES_PANEL_CREATE_TITLE = 48;
    public static final int DATA_SOURCES_PANEL_DESC = 49;
    public static final int DATA_SOURCES_PANEL_DESC2 = 50;
    public static final int DATA_SOURCES_PANEL_CREATE_CHECK = 51;
    public static final int DATA_SOURCES_PANEL_UPDATE_CHECK = 52;
    public static final int DATA_SOURCES_PANEL_DELETE_CHECK = 53;
    public static final int DATA_SOURCES_PANEL_HINT = 54;
    public static final int DATA_SOURCES_PANEL_REFRESH_NOW_BUTTON = 55;
    public static final int DATA_SOURCES_PANEL_REFRESH_NOW_LABEL = 56;
    public static final int DATA_SOURCES_PANEL_AUTO_SYNC_CHECK = 57;
    public static final int DATA_SOURCES_PANEL_DETAIL_NAME = 58;
    public static final int DATA_SOURCES_PANEL_DETAIL_CONN_POOL_BTN = 59;
    public static final int DATA_SOURCES_PANEL_DETAIL_MANAGED_DS_BTN = 60;
    public static final int DATA_SOURCES_PANEL_DETAIL_NATIVE_DS_BTN = 61;
    public static final int DATA_SOURCES_PANEL_NO_BUNDLING_MSG = 62;
    public static final int JNDI_NAMES_PANEL_LOCATION_FIELD = 63;
    public static final int JNDI_NAMES_PANEL_EJB_LOCATION_FIELD = 64;
    public static final int JNDI_NAMES_PANEL_XA_LOCATION_FIELD = 65;
    public static final int JNDI_NAMES_PANEL_POOLED_LOCATION_FIELD = 66;
    public static final int JNDI_NAMES_PANEL_SOURCE_LOCATION_FIELD = 67;
    public static final int JNDI_NAMES_PANEL_XA_SOURCE_LOCATION_FIELD = 68;
    public static final int PROPERTIES_PANEL_TABLE_LABEL = 69;
    public static final int PROPERTIES_PANEL_NAME_COLUMN = 70;
    public static final int PROPERTIES_PANEL_VALUE_COLUMN = 71;
    public static final int PROPERTIES_PANEL_UNKNOWN_COLUMN = 72;
    /**
     * Like CONN_POOL_A_PANEL_NAV_TYPE and NATIVE_DS_NAV_TYPE, this entry's text starts with {0}
     * followed by an angle-bracketed suffix, so it is read through format.
     */
    public static final int PROPERTIES_PANEL_UNKNOWN_VALUE = 73;
    public static final int PROPERTIES_PANEL_NAME_FIELD = 74;
    public static final int PROPERTIES_PANEL_VALUE_FIELD = 75;
    public static final int PROPERTIES_PANEL_CREATE_TITLE = 76;
    public static final int TUNING_PANEL_WAIT_TIMEOUT_FIELD = 77;
    public static final int TUNING_PANEL_INACTIVITY_TIMEOUT_FIELD = 78;
    public static final int TUNING_PANEL_MIN_CONNECTIONS_FIELD = 79;
    public static final int TUNING_PANEL_MAX_CONNECTIONS_FIELD = 80;
    public static final int TUNING_PANEL_MAX_CONNECT_ATTEMPTS_FIELD = 81;
    public static final int TUNING_PANEL_CONNECTION_RETRY_INTERVAL_FIELD = 82;
    public static final int MANAGED_DS_NAV_TYPE = 83;
    /**
     * This is the last of the four keys whose text begins with {0}, and its entry follows the same
     * pattern as index 83.
     */
    public static final int MANAGED_DS_PANEL_NAME_FIELD = 84;
    public static final int MANAGED_DS_PANEL_CONN_POOL_NAME_FIELD = 85;
    public static final int MANAGED_DS_PANEL_JNDI_NAME_FIELD = 86;
    public static final int MANAGED_DS_PANEL_USER_FIELD = 87;
    public static final int MANAGED_DS_PANEL_PASSWORD_FIELD = 88;
    public static final int MANAGED_DS_PANEL_LOGIN_TIMEOUT_FIELD = 89;
    public static final int MANAGED_DS_PANEL_TX_LEVEL_LABEL = 90;
    public static final int MANAGED_DS_PANEL_TX_LEVEL_GLOBAL_BTN = 91;
    public static final int MANAGED_DS_PANEL_TX_LEVEL_LOCAL_BTN = 92;
    public static final int MANAGED_DS_PANEL_TX_LEVEL_UNDEFINED_BTN = 93;
    public static final int NATIVE_DS_NAV_TYPE = 94;
    public static final int NATIVE_DS_PANEL_NAME_FIELD = 95;
    public static final int NATIVE_DS_PANEL_DATA_SOURCE_CLASS_FIELD = 96;
    public static final int NATIVE_DS_PANEL_JNDI_NAME_FIELD = 97;
    public static final int NATIVE_DS_PANEL_USER_FIELD = 98;
    public static final int NATIVE_DS_PANEL_PASSWORD_FIELD = 99;
    public static final int NATIVE_DS_PANEL_LOGIN_TIMEOUT_FIELD = 100;
    public static final int NATIVE_DS_PANEL_URL_FIELD = 101;
    /**
     * Order is the contract here: position N must hold the text for the constant whose value is N,
     * and there are 102 entries for keys 0 to 101. The same string appears under several keys, for
     * example indices 0, 16, 47, 58, 84 and 95 all hold one identical label. Editing one of those
     * entries does not change its duplicates. Non-ASCII text is written as Unicode escape
     * sequences, which the compiler turns into characters.
     */
    private static final Object[] contents = {
            "\u540d\u524d(&N):",
            "\u30af\u30e9\u30b9\u540d(&C):",
            "\u63a5\u7d9a\u30c9\u30e9\u30a4\u30d0(&O)",
            "URL(&U):",
            "\u30e6\u30fc\u30b6\u30fc\u540d(&S):",
            "\u30d1\u30b9\u30ef\u30fc\u30c9(&P):",
            "\u30b9\u30ad\u30fc\u30de(&M):",
            "\u8aac\u660e(&E):",
            "\u30d5\u30a1\u30af\u30c8\u30ea\u30fb\u30af\u30e9\u30b9(&F):",
            "\u30e6\u30fc\u30b6\u30fc(&U):",
            "\u30d1\u30b9\u30ef\u30fc\u30c9(&P):",
            "\u30ed\u30b0\u30a4\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&L):",
            "URL(&R):",
            "\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30bb\u30c3\u30c8A",
            "\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30bb\u30c3\u30c8B",
            "{0}<\u63a5\u7d9a\u30d7\u30fc\u30eb>",
            "\u540d\u524d(&N):",
            "\u7834\u68c4\u3055\u308c\u305f\u63a5\u7d9a\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&B):",
            "\u518d\u8a66\u884c\u9593\u9694(&R):",
            "\u63a5\u7d9a\u30d7\u30fc\u30eb\u306e\u7121\u52b9\u5316",
            "\u975e\u30a2\u30af\u30c6\u30a3\u30d6\u306e\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&C):",
            "\u521d\u671f\u5236\u9650(&I):",
            "\u30ed\u30b0\u30a4\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&G):",
            "\u63a5\u7d9a\u306e\u6700\u5927\u8a66\u884c\u56de\u6570(&P):",
            "\u6700\u5927\u63a5\u7d9a\u6570(&X):",
            "\u6700\u5c0f\u63a5\u7d9a\u6570(&M):",
            "\u30ad\u30e3\u30c3\u30b7\u30e5\u306b\u4fdd\u5b58\u3055\u308c\u305f\u6587\u306e\u6570(&S):",
            "\u30d7\u30ed\u30d1\u30c6\u30a3\u78ba\u8a8d\u306e\u9593\u9694(&Y):",
            "\u6709\u52b9\u6642\u9593\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&V):",
            "\u4f7f\u7528\u3055\u308c\u305f\u63a5\u7d9a\u306e\u5f85\u6a5f\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&W):",
            "\u63a5\u7d9a\u306e\u691c\u8a3c",
            "\u63a5\u7d9a\u6587\u306e\u691c\u8a3c(&E):",
            "\u63a5\u7d9a",
            "JNDI\u540d",
            "\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0",
            "\u30d7\u30ed\u30d1\u30c6\u30a3",
            "\u30de\u30cd\u30fc\u30b8\u30c9\u30fb\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9",
            "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3",
            "data-sources.xml\u306e\u30d7\u30ec\u30d3\u30e5\u30fc(&P)",
            "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9",
            "\u30b3\u30cd\u30af\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30af\u30c8\u30ea",
            "\u63a5\u7d9a\u30d7\u30fc\u30eb",
            "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9",
            "\u30de\u30cd\u30fc\u30b8\u30c9\u30fb\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9",
            "\u30cd\u30a4\u30c6\u30a3\u30d6\u30fb\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9",
            "\u65b0\u898f\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u3092\u4f5c\u6210\u3059\u308b\u306b\u306f\u300c\u65b0\u898f\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
            "IDE\u63a5\u7d9a\u304b\u3089\u81ea\u52d5\u4f5c\u6210(&A)",
            "\u540d\u524d(&N):",
            "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u306e\u4f5c\u6210",
            "\u6b21\u306e\u8a2d\u5b9a\u3092\u4f7f\u7528\u3057\u3066\u3001\u3053\u306edata-sources.xml\u30d5\u30a1\u30a4\u30eb\u3068IDE\u63a5\u7d9a\u5b9a\u7fa9\u3092\u540c\u671f\u5316\u3059\u308b\u65b9\u6cd5\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002",
            "\u6b21\u306e\u8a2d\u5b9a\u3092\u4f7f\u7528\u3057\u3066\u3001data-sources.xml\u30d5\u30a1\u30a4\u30eb:\n\n{0}\n\n\u3068IDE\u63a5\u7d9a\u5b9a\u7fa9\u3092\u540c\u671f\u5316\u3059\u308b\u65b9\u6cd5\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002",
            "\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u306a\u3044\u5834\u6240\u306b\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u30fb\u30a8\u30ec\u30e1\u30f3\u30c8\u3092\u4f5c\u6210(&C)*",
            "\u65e2\u5b58\u306e\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u30fb\u30a8\u30ec\u30e1\u30f3\u30c8\u3092\u66f4\u65b0(&U)*",
            "\u4e0d\u4e00\u81f4\u306e\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u30fb\u30a8\u30ec\u30e1\u30f3\u30c8\u3092\u524a\u9664(&D)*",
            "* '<conn>'\u3068\u3044\u3046\u540d\u524d\u306eIDE\u63a5\u7d9a\u306f\u3001'jdev-connection-<conn>'\u3068\u3044\u3046\u540d\u524d\u306e\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u306b\u4e00\u81f4\u3057\u307e\u3059\u3002",
            "\u5373\u6642\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5(&R)",
            "\u524d\u8ff0\u306e\u8a2d\u5b9a\u3092\u4f7f\u7528\u3057\u3066data-sources.xml\u3092\u66f4\u65b0\u3057\u3001\u6700\u65b0\u306eIDE\u63a5\u7d9a\u5b9a\u7fa9\u3092\u53cd\u6620\u3057\u307e\u3059:",
            "\u5b9f\u884c\u6642\u307e\u305f\u306fOC4J\u3078\u306e\u30c7\u30d7\u30ed\u30a4\u6642\u306bdata-sources.xml\u3092\u81ea\u52d5\u66f4\u65b0(&A)",
            "\u540d\u524d(&N):",
            "\u63a5\u7d9a\u30d7\u30fc\u30eb(&C)",
            "\u30de\u30cd\u30fc\u30b8\u30c9\u30fb\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9(&M)",
            "\u30cd\u30a4\u30c6\u30a3\u30d6\u30fb\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9(&A)",
            "\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u8a2d\u5b9a\u306f\u3001\u30c7\u30d5\u30a9\u30eb\u30c8\u306edata-sources.xml\u30d5\u30a1\u30a4\u30eb\u304c\u3053\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u30d0\u30f3\u30c9\u30eb\u3055\u308c\u306a\u3044\u3053\u3068\u3092\u793a\u3057\u3066\u3044\u307e\u3059\u3002",
            "\u5834\u6240(&L):",
            "EJB\u306e\u4f4d\u7f6e(&E)",
            "XA\u306e\u4f4d\u7f6e(&X):",
            "\u30d7\u30fc\u30eb\u3055\u308c\u308b\u5834\u6240(&P):",
            "\u30bd\u30fc\u30b9\u306e\u4f4d\u7f6e(&S):",
            "XA\u30bd\u30fc\u30b9\u306e\u4f4d\u7f6e(&A):",
            "\u30d7\u30ed\u30d1\u30c6\u30a3(&P):",
            "\u540d\u524d",
            "\u5024",
            "????",
            "????",
            "\u540d\u524d:",
            "\u5024:",
            "\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u4f5c\u6210",
            "\u5f85\u6a5f\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&W):",
            "\u975e\u30a2\u30af\u30c6\u30a3\u30d6\u306e\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&I):",
            "\u6700\u5c0f\u63a5\u7d9a\u6570(&M):",
            "\u6700\u5927\u63a5\u7d9a\u6570(&C):",
            "\u63a5\u7d9a\u306e\u6700\u5927\u8a66\u884c\u56de\u6570(&A):",
            "\u63a5\u7d9a\u8a66\u884c\u306e\u9593\u9694(&R):",
            "{0}<\u30de\u30cd\u30fc\u30b8\u30c9\u30fb\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9>",
            "\u540d\u524d(&N):",
            "\u63a5\u7d9a\u30d7\u30fc\u30eb\u540d(&C):",
            "JNDI\u540d(&J):",
            "\u30e6\u30fc\u30b6\u30fc(&S):",
            "\u30d1\u30b9\u30ef\u30fc\u30c9(&P):",
            "\u30ed\u30b0\u30a4\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&L):",
            "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30ec\u30d9\u30eb:",
            "\u30b0\u30ed\u30fc\u30d0\u30eb(&G)",
            "\u30ed\u30fc\u30ab\u30eb(&O)",
            "\u672a\u5b9a\u7fa9(&U)",
            "{0}<\u30cd\u30a4\u30c6\u30a3\u30d6\u30fb\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9>",
            "\u540d\u524d(&N):",
            "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u30fb\u30af\u30e9\u30b9(&D):",
            "JNDI\u540d(&J):",
            "\u30e6\u30fc\u30b6\u30fc(&U):",
            "\u30d1\u30b9\u30ef\u30fc\u30c9(&P):",
            "\u30ed\u30b0\u30a4\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(&L):",
            "URL(&R):"};
    // Cached base bundle class, resolved lazily by name
    private static Class bundleClassCache;

    /**
     * Returns the shared bundle held in resources, the same reference on every call. It serves
     * code that needs the ArrayResourceBundle object itself instead of the static shortcuts.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Looks up the text for key through getStringImpl on the loaded bundle. The key should be one
     * of the constants above, 0 to 101, because other values have no entry in this class's table.
     */
    public static String getString(final int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Delegates to getCharImpl on the same loaded bundle; how a char is taken from the entry is
     * decided in that method.
     */
    public static char getChar(final int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Delegates to getIntegerImpl on the same loaded bundle. Every entry in contents is a String,
     * so turning one into an Integer rests entirely on that method.
     */
    public static Integer getInteger(final int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Overrides the base class's getContents and returns the contents array field itself, the
     * table that the integer keys index.
     */
    @Override
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Passes the entry index and the params array to formatImpl on the loaded bundle. The three
     * overloads below pass one to three objects directly instead of an array.
     */
    public static String format(final int index,
                                final Object[] params) {
        return resources.formatImpl(index, params);
    }

    /**
     * One-argument form, matching the single {0} slot found in entries 15, 50, 83 and 94. For
     * example, format(MANAGED_DS_NAV_TYPE, name) works on entry 83, whose text starts with {0}.
     */
    public static String format(final int index,
                                final Object p1) {
        return resources.formatImpl(index, p1);
    }

    /**
     * Two-argument form. The entries in contents contain at most a {0} slot and never {1}.
     */
    public static String format(final int index,
                                final Object p1,
                                final Object p2) {
        return resources.formatImpl(index, p1, p2);
    }

    /**
     * Three-argument form, delegating to formatImpl in the same way as the smaller overloads.
     */
    public static String format(final int index,
                                final Object p1,
                                final Object p2,
                                final Object p3) {
        return resources.formatImpl(index, p1, p2, p3);
    }

    static {
        {
            // bundleClassCache has no initializer, and static members initialize in textual order,
            // so the field is still null here. The first branch therefore resolves the class by
            // name.
            Class bundleClass = bundleClassCache;
            if (bundleClass == null) {
                // classForName turns a missing class into NoClassDefFoundError. Because that is an
                // Error, it propagates out of the static initializer unwrapped and leaves DsArb_ja
                // unusable for the rest of the run.
                bundleClass = classForName("oracle.jdevimpl.xml.oc4j.ds.DsArb");
                bundleClassCache = bundleClass;
            }
            // The bundle is requested under the name of the resolved DsArb class, not under this
            // class's own name.
            String name = bundleClass.getName();
            // Reads the cache again. The step above has just filled it, so this yields the same
            // Class object, and the lookup below uses that class's loader.
            Class loaderClass = bundleClassCache;
            if (loaderClass == null) {
                loaderClass = classForName("oracle.jdevimpl.xml.oc4j.ds.DsArb");
                bundleClassCache = loaderClass;
            }
            // BundleLoader.getBundle receives the name and the loader of the DsArb class. The
            // result is cast and stored in the final field, which Java requires to be assigned
            // exactly once inside this static block.
            resources = (ArrayResourceBundle) BundleLoader.getBundle(name, loaderClass.getClassLoader());
        }
    }

    /**
     * Package-private helper used by the static block to resolve a class by its fully qualified
     * name.
     */
    static Class classForName(final String className) {
        try {
            // The one-argument Class.forName loads the class with the caller's class loader and
            // also initializes it.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Only the message of the ClassNotFoundException is kept; its cause and stack trace
            // are not attached to the new error.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
