/*
 * Holds the 21 panel strings of PanelsArb again, as escaped Unicode text, at the same indexes and
 * under the same constant values. Its static bundle is fetched under the base name
 * oracle.jdeveloper.resource.PanelsArb and that class's loader, not under this class. As a result
 * the static getters and format overloads read whatever bundle BundleLoader returns for that name,
 * while this array is handed out by the getContents override.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class PanelsArb_ja extends ArrayResourceBundle {

    /**
     * Holds the Class of PanelsArb, not of this class, because both lookups below load that name.
     */
    private static Class panelsArbClass;

    /**
     * Class.forName initializes PanelsArb if it has not been initialized yet, so initializing this
     * class first runs PanelsArb's own static bundle load, and any error thrown there propagates
     * out of this initializer.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(
            (panelsArbClass ==
             null ? panelsArbClass =
                    loadClass("oracle.jdeveloper.resource.PanelsArb") :
             panelsArbClass).getName(),
            (panelsArbClass ==
             null ? panelsArbClass =
                    loadClass("oracle.jdeveloper.resource.PanelsArb") :
             panelsArbClass).getClassLoader());
    /**
     * These values repeat those in PanelsArb one for one. A change to either constant list or to
     * either contents array has to be made in both places to keep the indexes aligned.
     */
    public static final int DB_OBJ_MESSAGE_ERROR = 0;
    public static final int DB_OBJ_MESSAGE_BAD_CONNECTION = 1;
    public static final int DB_OBJ_MESSAGE_CANT_OPEN_CONNECTION = 2;
    public static final int DB_OBJ_MESSAGE_CONNECTING_TO = 3;
    public static final int DB_OBJ_MESSAGE_QUERYING_DATABASE_OBJECTS = 4;
    public static final int DB_OBJ_OBJECT_TYPES_LABEL = 5;
    public static final int DB_OBJ_SCHEMA_COMBO_LABEL = 6;
    public static final int DB_OBJ_TABLE_NAME_LABEL = 7;
    public static final int DB_OBJ_AUTO_QUERY_CHECK_LABEL = 8;
    public static final int DB_OBJ_QUERY_BUTTON_LABEL = 9;
    public static final int DB_OBJ_AVAILABLE_TABLES = 10;
    public static final int DB_OBJ_CHOSEN_TABLES = 11;
    public static final int DB_OBJ_TABLES_CHECK = 12;
    public static final int DB_OBJ_VIEWS_CHECK = 13;
    public static final int DB_OBJ_SYNONYMS_CHECK = 14;
    public static final int DB_OBJ_SNAPSHOTS_CHECK = 15;
    public static final int DB_OBJ_ALL_SCHEMAS = 16;
    public static final int DB_OBJ_ENTITY_NAME_LABEL = 17;
    public static final int DB_OBJ_NAME_EXCEPTION = 18;
    public static final int DB_OBJ_ALERT = 19;
    public static final int DB_OBJ_QUERY_ALERT = 20;
    /**
     * Entries 0 and 16 stay as plain ASCII. The others are backslash-u escapes that keep the {0}
     * placeholders literally and write each & marker in a parenthesized form such as (&S).
     */
    private static final Object[] contents =
    { "ERROR:",
      "\"{0}\"\u306e\u63a5\u7d9a\u60c5\u5831\u306e\u53d6\u5f97\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f",
      "\u30a8\u30e9\u30fc: \u63a5\u7d9a\"{0}\"\u3092\u958b\u3051\u307e\u305b\u3093",
      "\"{0}\"\u306b\u63a5\u7d9a\u4e2d...",
      "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u554f\u5408\u305b\u4e2d...",
      "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7:",
      "\u30b9\u30ad\u30fc\u30de(&S):", "\u540d\u524d\u30d5\u30a3\u30eb\u30bf(&E):",
      "\u81ea\u52d5\u554f\u5408\u305b(&U)", "\u554f\u5408\u305b(&Q)",
      "\u4f7f\u7528\u53ef\u80fd(&A):", "\u9078\u629e\u6e08(&C):", "\u8868(&T)",
      "\u30d3\u30e5\u30fc(&V)", "\u30b7\u30ce\u30cb\u30e0(&Y)",
      "\u30b9\u30ca\u30c3\u30d7\u30b7\u30e7\u30c3\u30c8(&P)", "<all schemas>",
      "\u30a8\u30f3\u30c6\u30a3\u30c6\u30a3\u540d(&M):",
      "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u540d\u306e\u5272\u5f53\u3066\u3092\u8a66\u884c\u4e2d\u306b\u4f8b\u5916\u304c\u767a\u751f\u3057\u307e\u3057\u305f",
      "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u9078\u629e\u306e\u8b66\u544a",
      "\u554f\u5408\u305b\u57fa\u6e96\u3092\u5165\u529b\u3057\u3066<Query>\u3092\u62bc\u3059\u304b\u3001<Auto-Query>\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044" };

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Like every static helper here, it reads from the bundle loaded under PanelsArb's name, never
     * from this class's contents field directly.
     */
    public static String getString(int identifier) {
        return resources.getStringImpl(identifier);
    }

    public static char getChar(int identifier) {
        return resources.getCharImpl(identifier);
    }

    public static Integer getInteger(int identifier) {
        return resources.getIntegerImpl(identifier);
    }

    protected Object[] getContents() {
        return contents;
    }

    public static String format(int identifier, Object[] values) {
        return resources.formatImpl(identifier, values);
    }

    public static String format(int identifier, Object param0) {
        return resources.formatImpl(identifier, param0);
    }

    public static String format(int identifier, Object param0, Object param1) {
        return resources.formatImpl(identifier, param0, param1);
    }

    public static String format(int identifier, Object param0, Object param1,
                                Object param2) {
        return resources.formatImpl(identifier, param0, param1, param2);
    }

    /**
     * Rethrows as NoClassDefFoundError because the static initializer that calls it cannot throw
     * the checked ClassNotFoundException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
