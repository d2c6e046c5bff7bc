/*
 * Holds the 21 English strings of a panel for picking database objects, from connection and query
 * messages to schema, filter and object-type labels. Each int constant names a position in
 * contents. When the class initializes, one bundle is fetched through BundleLoader under this
 * class's name and loader. Every static getter and format overload then forwards its identifier to
 * that shared instance.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class PanelsArb extends ArrayResourceBundle {

    /**
     * Must stay declared above resources, because Java forbids reading a field by simple name in
     * an earlier field's initializer. It is still null when that initializer starts.
     */
    private static Class panelsArbClass;

    /**
     * The first ternary finds the cache null and calls loadClass, and the second reuses the stored
     * Class, so the name and the loader come from one lookup.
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
     * Each value equals the index of its text in contents, e.g. DB_OBJ_MESSAGE_CONNECTING_TO = 3
     * is the "Connecting to" entry, so inserting an entry shifts every later index.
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
    private static final Object[] contents =
    { "ERROR:",
      "Error while obtaining connection information for connection \"{0}\"",
      "Error:  Unable to open connection \"{0}\"",
      "Connecting to \"{0}\"...", "Querying Database Objects...",
      "Object Types:", "&Schema:", "Nam&e Filter:", "A&uto-Query", "&Query",
      "&Available:", "Sele&cted:", "&Tables", "&Views", "S&ynonyms",
      "Sna&pshots", "<all schemas>", "Entity Na&me:",
      "An exception occurred while attempting to assign the object name",
      "Select Database Objects Alert",
      "Enter query criteria and hit <Query>, or select the <Auto-Query> option" };

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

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

    /**
     * The templated entries, indexes 1 to 3, carry a single {0}, so both this array form and the
     * one-argument overload fit them.
     */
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
     * Called from the static initializer, which may not throw a checked exception, so
     * ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
