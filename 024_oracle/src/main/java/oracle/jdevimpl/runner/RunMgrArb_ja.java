/*
 * Supplies the Japanese-locale table of run-manager user-interface text, looked up by int key
 * instead of string key. Each int constant names a position in the _contents array, and
 * getContents hands that array to the ArrayResourceBundle base class. The static accessors never
 * read _contents themselves: each one forwards to the single bundle held in resources, which
 * BundleLoader obtains for RunMgrArb's class name through RunMgrArb's class loader. Which table
 * answers a static call therefore depends on what that loader resolves, not on this class. Entries
 * with {0} or {1} placeholders are meant for the format overloads, and single-letter entries back
 * the mnemonic keys.
 */
package oracle.jdevimpl.runner;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The _ja suffix follows the ResourceBundle naming convention for a Japanese variant of the
 * RunMgrArb base name. Being final, the key layout below cannot be extended by a subclass.
 */
public final class RunMgrArb_ja extends ArrayResourceBundle {
   //------------------------------------------------------------
   // ArrayResourceBundle content -- keys
   //------------------------------------------------------------
   public static final int CHOOSE_RUN_CONFIGURATION_MENU = 0;
   /**
    * Each key is the zero-based index of its value in _contents, so keys must stay dense and in
    * the same order as the array entries. Inserting a key means shifting every later constant and
    * array entry together. Otherwise every following lookup returns its neighbour's text. A key
    * ending in _MNEMONIC directly follows the label it belongs to, as key 1 follows key 0, and its
    * entry is a single letter such as "H".
    */
   public static final int CHOOSE_RUN_CONFIGURATION_MENU_MNEMONIC = 1;
   public static final int EMPTY_RUN_CONFIGURATION_MENUITEM = 2;
   public static final int MANAGE_RUN_CONFIGURATIONS_MENUITEM = 3;
   public static final int MANAGE_RUN_CONFIGURATIONS_MENUITEM_MNEMONIC = 4;
   public static final int MANAGE_RUN_CONFIGURATIONS_MENUITEM_MNEMONIC_ICON = 5;
   public static final int PROJECT_PROPERTIES_RUN_DEBUG = 6;
   public static final int RUN_CONFIGURATIONS_PROFILES_LABEL = 7;
   public static final int RUN_CONFIGURATIONS_EDIT_BUTTON = 8;
   public static final int RUN_CONFIGURATIONS_VIEW_BUTTON = 9;
   public static final int RUN_CONFIGURATIONS_NEW_BUTTON = 10;
   public static final int RUN_CONFIGURATIONS_DELETE_BUTTON = 11;
   public static final int RUN_CONFIGURATIONS_RESTORE_BUTTON = 12;
   public static final int RUN_CONFIGURATIONS_RESTOREDEFAULTS_BUTTON = 13;
   public static final int NEW_RUN_CONFIGURATION_TITLE = 14;
   /**
    * Entry 15 contains a {0} placeholder, so it is read through format with one value rather than
    * getString.
    */
   public static final int NEW_RUN_CONFIGURATION_COPY_OF_NAME = 15;
   public static final int NEW_RUN_CONFIGURATION_NAME_LABEL = 16;
   public static final int NEW_RUN_CONFIGURATION_COPYFROM_LABEL = 17;
   public static final int NEW_RUN_CONFIGURATION_COPYFROM_EMPTY = 18;
   /**
    * Entries 19 and 20 each carry a single {0} placeholder for the name being checked. Entry 19
    * shares no text with the label key 16 before it, so the two cannot be merged into one key.
    */
   public static final int NEW_RUN_CONFIGURATION_NAME_DUPLICATE_TITLE = 19;
   public static final int NEW_RUN_CONFIGURATION_NAME_DUPLICATE_MESSAGE = 20;
   public static final int RESTORE_RUN_CONFIGURATION_TITLE = 21;
   public static final int RESTORE_RUN_CONFIGURATION_LIST_LABEL = 22;
   public static final int EDIT_RUN_CONFIGURATION_TITLE_EDIT = 23;
   public static final int EDIT_RUN_CONFIGURATION_TITLE_VIEW = 24;
   public static final int RUN_CONFIGURATION_LAUNCH_SETTINGS = 25;
   public static final int TARGET_DIALOG_TITLE = 26;
   public static final int TARGET_DIALOG_MESSAGE = 27;
   public static final int DEFAULT_RUN_TARGET_LABEL = 28;
   public static final int TARGET_BROWSE_BUTTON = 29;
   public static final int TARGET_ACTIVE_FILE_CHECKBOX = 30;
   /**
    * Entries 32 and 33 each take one {0} value and are meant to be used together in the same
    * confirmation.
    */
   public static final int TARGET_VALIDATE_TITLE = 31;
   public static final int TARGET_VALIDATE_FAILURE = 32;
   public static final int TARGET_VALIDATE_CONFIRM = 33;
   public static final int RUN_CONFIGURATION_LAUNCH_VM_LABEL = 34;
   public static final int RUN_CONFIGURATION_LAUNCH_JAVA_OPTIONS_LABEL = 35;
   public static final int RUN_CONFIGURATION_LAUNCH_PROGRAM_ARGUMENTS_LABEL = 36;
   public static final int RUN_CONFIGURATION_LAUNCH_RUN_DIRECTORY_LABEL = 37;
   public static final int RUN_CONFIGURATION_LAUNCH_RUN_DIRECTORY_BUTTON = 38;
   public static final int RUN_CONFIGURATION_LAUNCH_RUN_DIRECTORY_TITLE = 39;
   public static final int RUN_CONFIGURATION_LAUNCH_REMOTE_DEBUGGING_PROFILING_CHECKBOX = 40;
   /**
    * Unlike the neighbouring entries, entry 41 has no placeholder, so getString is enough to read
    * it.
    */
   public static final int RUN_CONFIGURATION_LAUNCH_ERROR_VM_NULL = 41;
   public static final int RUN_CONFIGURATION_TOOL_SETTINGS = 42;
   public static final int RUN_CONFIGURATION_TOOL_BEFORE_RUNNING_HEADING = 43;
   public static final int RUN_CONFIGURATION_TOOL_COMPILE_BEFORE_RUN_CHECKBOX = 44;
   public static final int RUN_CONFIGURATION_TOOL_IGNORE_COMPILER_ERRORS_CHECKBOX = 45;
   public static final int RUN_CONFIGURATION_TOOL_CLEAR_LOG_BEFORE_RUN_CHECKBOX = 46;
   public static final int RUN_CONFIGURATION_TOOL_LOG_EVENTS_HEADING = 47;
   public static final int RUN_CONFIGURATION_TOOL_LOG_COMMAND_CHECKBOX = 48;
   public static final int RUN_CONFIGURATION_TOOL_LOG_OUTPUT_CHECKBOX = 49;
   public static final int RUN_CONFIGURATION_TOOL_LOG_ERROR_CHECKBOX = 50;
   public static final int RUN_CONFIGURATION_TOOL_LOG_EXIT_CHECKBOX = 51;
   public static final int RUN_CONFIGURATION_TOOL_ADDITIONAL_HEADING = 52;
   public static final int RUN_CONFIGURATION_TOOL_USE_PROXY_CHECKBOX = 53;
   public static final int RUN_CONFIGURATION_TOOL_ALLOW_INPUT_CHECKBOX = 54;
   /**
    * From here on, every starter error entry begins with a {0} placeholder. A caller must use a
    * format overload and pass the target first.
    */
   public static final int STARTER_ERROR_NOT_EXIST = 55;
   public static final int APPLET_STARTER_NAME = 56;
   public static final int APPLET_STARTER_DISPLAYABLE = 57;
   public static final int APPLET_STARTER_ERROR_FILE_IN_ARCHIVE = 58;
   public static final int APPLET_STARTER_ERROR_FILE_IN_DATABASE = 59;
   public static final int APPLET_STARTER_ERROR_MUST_CREATE_HTML = 60;
   public static final int APPLET_STARTER_ERROR_MUST_SELECT_HTML = 61;
   public static final int APPLICATION_STARTER_NAME = 62;
   public static final int APPLICATION_STARTER_DISPLAYABLE = 63;
   public static final int APPLICATION_STARTER_ERROR_NO_CLASSES = 64;
   public static final int APPLICATION_STARTER_ERROR_EMPTY = 65;
   /**
    * Entries 66 to 70 use both {0} and {1}, so they need the two-value format overload or the
    * array form. Passing only one value leaves {1} without a value.
    */
   public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_STATIC = 66;
   public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_PUBLIC = 67;
   public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_VOID = 68;
   public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_BAD_ARGS = 69;
   public static final int APPLICATION_STARTER_ERROR_CLASS_NO_MAIN = 70;
   /**
    * Entry 71 has no placeholder. It spells out the required main method signature, public static
    * void main(String[] args), literally, so getString returns it as is.
    */
   public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_SHOULD_BE = 71;
   public static final int ADDIN_STARTER_NAME = 72;
   public static final int ADDIN_STARTER_DISPLAYABLE = 73;
   /**
    * Entries 74 to 76 also take two values, {0} and {1}. Entry 76 names the interfaces
    * oracle.ide.addin.Addin and oracle.ide.addin.Wizard literally in its text.
    */
   public static final int ADDIN_STARTER_ERROR_ADDIN_CLASS_NOT_PUBLIC = 74;
   public static final int ADDIN_STARTER_ERROR_ADDIN_CLASS_ABSTRACT = 75;
   public static final int ADDIN_STARTER_ERROR_NOT_ADDIN = 76;
   public static final int JAR_STARTER_NAME = 77;
   public static final int JAR_STARTER_DISPLAYABLE = 78;
   public static final int JAR_STARTER_ERROR_NOT_FILE = 79;
   public static final int JAR_STARTER_ERROR_IN_ARCHIVE = 80;
   public static final int JAR_STARTER_ERROR_NOT_JAR = 81;
   public static final int JAR_STARTER_ERROR_NO_MAIN_CLASS = 82;
   /**
    * Entry 83 is the pattern "{0} - {1}", the same in every locale, so a label is built by joining
    * two values around a spaced hyphen.
    */
   public static final int RUN_TARGET_LABEL_FORMAT = 83;
   /**
    * Entries 84 and 85 are both the literal "PLSQL", so the name and the displayable text read the
    * same here.
    */
   public static final int PLSQL_STARTER_NAME = 84;
   public static final int PLSQL_STARTER_DISPLAYABLE = 85;
   public static final int PLSQL_STARTER_ERROR_NOT_CMURL = 86;
   public static final int PLSQL_STARTER_ERROR_CM_FOLDER = 87;
   public static final int PLSQL_STARTER_ERROR_NOT_PROC_OR_FUNC = 88;
   /**
    * Entries 89 and 90 take the database name as {0} and end in a newline, so consecutive log
    * lines stay separate. Entry 91 has no placeholder and ends in a colon and a space, so any
    * command text has to be joined outside the bundle.
    */
   public static final int PLSQL_LOG_CONNECTING = 89;
   public static final int PLSQL_LOG_DISCONNECTING = 90;
   public static final int PLSQL_LOG_EXECUTING_COMMAND = 91;
   public static final int COMMON_SETTINGS_COLUMNS = 92;
   /**
    * Keys 93 to 100 come in label and mnemonic pairs. Each odd key holds the label and the next
    * even key holds its single-letter mnemonic, for example 93 and 94.
    */
   public static final int COMMON_POPUP_EXPAND_ALL = 93;
   public static final int COMMON_POPUP_EXPAND_ALL_MNEMONIC = 94;
   public static final int COMMON_POPUP_COLLAPSE_ALL = 95;
   public static final int COMMON_POPUP_COLLAPSE_ALL_MNEMONIC = 96;
   public static final int COMMON_POPUP_EXPORT = 97;
   public static final int COMMON_POPUP_EXPORT_MNEMONIC = 98;
   public static final int COMMON_POPUP_SETTINGS = 99;
   public static final int COMMON_POPUP_SETTINGS_MNEMONIC = 100;
   /**
    * This is the last key, and _contents holds exactly 102 entries, indices 0 to 101. A new key
    * must take the value 102 and append its entry at the end of the array, after the trailing
    * comma, which adds no element.
    */
   public static final int COMMON_EXPORT_TITLE = 101;

   //------------------------------------------------------------
   // ArrayResourceBundle
   //------------------------------------------------------------
   private static final ArrayResourceBundle resources =
     (ArrayResourceBundle) BundleLoader.getBundle(RunMgrArb.class.getName(),
                                                  RunMgrArb.class.getClassLoader());

   /**
    * Returns the bundle loaded once when this class is initialized. It is whatever BundleLoader
    * returned for RunMgrArb's name, cast to ArrayResourceBundle, so a result of another type fails
    * the cast during class initialization, before any accessor can run.
    */
   public static final ArrayResourceBundle getInstance() {
      return resources;
   }
   /**
    * The lookup goes to resources, not to this class's own _contents. The key is an array position
    * such as CHOOSE_RUN_CONFIGURATION_MENU (0), so a number outside 0 to 101 has no entry in this
    * table.
    */
   public static String getString( int key ) {
      return resources.getStringImpl( key );
   }
   /**
    * Reads the key's entry through getCharImpl on the shared bundle. The single-letter mnemonic
    * entries, such as key 94, are the values shaped for a char.
    */
   public static char getChar( int key ) {
      return resources.getCharImpl( key );
   }
   /**
    * Delegates to getIntegerImpl on the shared bundle. Every entry in this table is a String
    * literal, so the conversion, if any, happens in the base class.
    */
   public static Integer getInteger( int key ) {
      return resources.getIntegerImpl( key );
   }
   /**
    * This instance method is the only place that reads _contents. It returns the array itself, not
    * a copy, so anything that writes into the returned array changes the table for every later
    * lookup.
    */
   protected Object[] getContents() {
      return _contents;
   }
   /**
    * The array form fits any number of placeholder values, in order: element 0 fills {0}, element
    * 1 fills {1}, and so on. For example, entry 66 takes an array of two values, the target and
    * the class.
    */
   public static String format( int index, Object[] parameters ) {
      return resources.formatImpl( index, parameters );
   }
   /**
    * Fills a one-placeholder pattern. For example, format(NEW_RUN_CONFIGURATION_COPY_OF_NAME,
    * name) places name where entry 15 has {0}.
    */
   public static String format( int index, Object value0 ) {
      return resources.formatImpl( index, value0 );
   }
   /**
    * Fills {0} with value0 and {1} with value1. With RUN_TARGET_LABEL_FORMAT and the values "A"
    * and "B", the "{0} - {1}" pattern gives "A - B" when formatImpl substitutes by position.
    */
   public static String format( int index, Object value0,
                                Object value1 ) {
      return resources.formatImpl( index, value0, value1 );
   }
   /**
    * Fills a pattern with up to three placeholders, in the order value0, value1, value2. Like the
    * other overloads, it formats through the shared bundle rather than this instance.
    */
   public static String format( int index, Object value0,
                                Object value1,
                                Object value2 ) {
      return resources.formatImpl( index, value0, value1, value2 );
   }
   /**
    * Looks up the key through getIconImpl on the shared bundle. Entries here are all strings, so
    * any conversion to an Icon is done by the base class.
    */
   public static Icon getIcon( int key ) {
      return resources.getIconImpl( key );
   }
   /**
    * Same key lookup as getIcon, but through getImageImpl, and it returns an AWT Image instead of
    * a Swing Icon.
    */
   public static Image getImage( int key ) {
      return resources.getImageImpl( key );
   }
   /**
    * Intended for the _MNEMONIC keys, whose entries are single letters such as "E" at key 94. It
    * goes through getMnemonicImpl rather than getCharImpl.
    */
   public static char getMnemonic( int key ) {
      return resources.getMnemonicImpl( key );
   }

   //------------------------------------------------------------
   // ArrayResourceBundle content
   //------------------------------------------------------------
   private static final Object[] _contents = {
      "\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u5b9f\u884c\u69cb\u6210\u3092\u9078\u629e", "H",
      "\u003C\u7A7A\u003E", "\u5b9f\u884c\u69cb\u6210\u306e\u7ba1\u7406...", "R",
      "", "\u5b9f\u884c/\u30c7\u30d0\u30c3\u30b0", "\u5b9f\u884c\u69cb\u6210(&F):",
      "\u7de8\u96c6(&E)...", "\u8868\u793a(&E)",
      "\u65b0\u898f(&N)...", "\u524a\u9664(&D)",
      "\u30ea\u30b9\u30c8\u30a2(&R)...", "\u30c7\u30d5\u30a9\u30eb\u30c8\u306b\u623b\u3059(&R)",
      "\u5b9f\u884c\u69cb\u6210\u306e\u4f5c\u6210", "{0}\u306e\u30b3\u30d4\u30fc",
      "\u540d\u524d(&N):",
      "\u8a2d\u5b9a\u306e\u30b3\u30d4\u30fc\u5143(&C):", "\u003C\u7A7A\u003E",
      "{0}-\u3059\u3067\u306b\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059", "\u540d\u524d\"{0}\"\u306f\u3059\u3067\u306b\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002",
      "\u5b9f\u884c\u69cb\u6210\u306e\u30ea\u30b9\u30c8\u30a2", "\u5b9f\u884c\u69cb\u6210(&R):",
      "\u5b9f\u884c\u69cb\u6210\u306e\u7de8\u96c6", "\u5b9f\u884c\u69cb\u6210\u306e\u8868\u793a",
      "\u8d77\u52d5\u8a2d\u5b9a", "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u5b9f\u884c\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u9078\u629e",
      "\u3053\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u306f\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u5b9f\u884c\u30bf\u30fc\u30b2\u30c3\u30c8\u30d5\u30a1\u30a4\u30eb\u304c\u3042\u308a\u307e\u305b\u3093\u3002\u5b9f\u884c\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
      "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u5b9f\u884c\u30bf\u30fc\u30b2\u30c3\u30c8(&D):", "\u53c2\u7167(&O)...",
      "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u524d\u306b\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u30d5\u30a1\u30a4\u30eb\u3092\u5b9f\u884c\u3059\u308b(&A)", "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u5b9f\u884c\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u78ba\u8a8d",
      "\u6b21\u306e\u7406\u7531\u306b\u3088\u308a\u3001{0}\u306f\u6709\u52b9\u306a\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u5b9f\u884c\u30bf\u30fc\u30b2\u30c3\u30c8\u3067\u306f\u306a\u3044\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059:",
      "{0}\u3092\u4f7f\u7528\u3057\u307e\u3059\u304b\u3002", "\u4eee\u60f3\u30de\u30b7\u30f3(&V):",
      "Java\u30aa\u30d7\u30b7\u30e7\u30f3(&J):", "\u30d7\u30ed\u30b0\u30e9\u30e0\u306e\u5f15\u6570(&P):",
      "\u5b9f\u884c\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&R):", "\u53c2\u7167(&W)...",
      "\u5b9f\u884c\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u9078\u629e", "\u30ea\u30e2\u30fc\u30c8\u306e\u30c7\u30d0\u30c3\u30b0\u304a\u3088\u3073\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb(&E)",
      "\u4eee\u60f3\u30de\u30b7\u30f3\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002", "\u30c4\u30fc\u30eb\u8a2d\u5b9a",
      "\u5b9f\u884c\u524d:", "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30e1\u30a4\u30af(&M)",
      "\u30b3\u30f3\u30d1\u30a4\u30e9\u30fb\u30a8\u30e9\u30fc\u306b\u95a2\u4fc2\u306a\u304f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u5b9f\u884c(&R)", "\u30ed\u30b0\u306e\u6d88\u53bb(&C)",
      "\u6b21\u306e\u30a4\u30d9\u30f3\u30c8\u3092\u30ed\u30b0\u306b\u8a18\u9332:", "\u958b\u59cb\u30b3\u30de\u30f3\u30c9(&S)",
      "\u30d7\u30ed\u30b0\u30e9\u30e0\u51fa\u529b(&O)", "\u30d7\u30ed\u30b0\u30e9\u30e0\u30fb\u30a8\u30e9\u30fc(&E)",
      "\u30d7\u30ed\u30bb\u30b9\u7d42\u4e86(&X)", "\u8ffd\u52a0\u5b9f\u884c\u30aa\u30d7\u30b7\u30e7\u30f3:",
      "\u30d7\u30ed\u30ad\u30b7\u3092\u4f7f\u7528(&P)", "\u30d7\u30ed\u30b0\u30e9\u30e0\u306e\u5165\u529b\u3092\u8a31\u53ef(&I)",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u5b58\u5728\u3057\u306a\u3044\u305f\u3081\u3001\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30a2\u30d7\u30ec\u30c3\u30c8",
      "\u30a2\u30d7\u30ec\u30c3\u30c8\u30fb\u30d3\u30e5\u30fc\u30a2\u5185", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30d5\u30a1\u30a4\u30eb\u5185\u306b\u5b58\u5728\u3059\u308b\u305f\u3081\u30a2\u30d7\u30ec\u30c3\u30c8\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5185\u306b\u5b58\u5728\u3059\u308b\u305f\u3081\u30a2\u30d7\u30ec\u30c3\u30c8\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u3092\u30a2\u30d7\u30ec\u30c3\u30c8\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002\u30a2\u30d7\u30ec\u30c3\u30c8HTML\u30da\u30fc\u30b8\u3092\u4f5c\u6210\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u3092\u30a2\u30d7\u30ec\u30c3\u30c8\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002\u30a2\u30d7\u30ec\u30c3\u30c8HTML\u30da\u30fc\u30b8\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3",
      "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u3057\u3066", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306b\u30af\u30e9\u30b9\u304c\u542b\u307e\u308c\u306a\u3044\u304b\u3001\u307e\u305f\u306f\u69cb\u6587\u30a8\u30e9\u30fc\u304c\u3042\u308b\u305f\u3081\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u304c\u7a7a\u304b\u3001\u307e\u305f\u306f\u69cb\u6587\u30a8\u30e9\u30fc\u304c\u3042\u308b\u305f\u3081\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30af\u30e9\u30b9{1}\u306emain\u30e1\u30bd\u30c3\u30c9\u304cstatic\u3067\u306a\u3044\u305f\u3081\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30af\u30e9\u30b9{1}\u306emain\u30e1\u30bd\u30c3\u30c9\u304cpublic\u3067\u306a\u3044\u305f\u3081\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30af\u30e9\u30b9{1}\u306emain\u30e1\u30bd\u30c3\u30c9\u304cvoid\u3092\u8fd4\u3055\u306a\u3044\u305f\u3081\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30af\u30e9\u30b9{1}\u306emain\u30e1\u30bd\u30c3\u30c9\u304c\u9069\u5207\u306a\u5f15\u6570\u3092\u6301\u305f\u306a\u3044\u305f\u3081\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30af\u30e9\u30b9{1}\u304cmain\u30e1\u30bd\u30c3\u30c9\u3092\u6301\u305f\u306a\u3044\u305f\u3081\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306emain\u30e1\u30bd\u30c3\u30c9\u306f\u6b21\u306e\u3088\u3046\u306b\u5ba3\u8a00\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059: public static void main(String[] args)", "\u30a2\u30c9\u30a4\u30f3",
      "JDeveloper\u5185", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30a2\u30c9\u30a4\u30f3\u30fb\u30af\u30e9\u30b9{1}\u304cpublic\u3067\u306a\u3044\u305f\u3081\u30a2\u30c9\u30a4\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30a2\u30c9\u30a4\u30f3\u30fb\u30af\u30e9\u30b9{1}\u304cabstruct\u3067\u3042\u308b\u305f\u3081\u30a2\u30c9\u30a4\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30af\u30e9\u30b9{1}\u304coracle.ide.addin.Addin\u307e\u305f\u306foracle.ide.addin.Wizard\u3092\u5b9f\u88c5\u3057\u306a\u3044\u305f\u3081\u3001\u30a2\u30c9\u30a4\u30f3\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "JAR", "Jar\u3068\u3057\u3066",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u6a19\u6e96\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u306b\u5b58\u5728\u3057\u306a\u3044\u305f\u3081JAR\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u4ed6\u306e\u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30d5\u30a1\u30a4\u30eb\u5185\u306b\u5b58\u5728\u3059\u308b\u305f\u3081JAR\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30d5\u30a1\u30a4\u30eb\u306e\u63a5\u5c3e\u8f9e\u304c.jar\u3067\u306a\u3044\u305f\u3081JAR\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001manifest\u30d5\u30a1\u30a4\u30eb\u3067\u30e1\u30a4\u30f3\u30fb\u30af\u30e9\u30b9\u3092\u6307\u5b9a\u3057\u3066\u3044\u306a\u3044\u305f\u3081JAR\u3068\u3057\u3066\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "{0} - {1}", "PLSQL", "PLSQL",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u30de\u30cd\u30fc\u30b8\u30e3\u306b\u5b58\u5728\u3057\u306a\u3044\u305f\u3081\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u63a5\u7d9a\u30de\u30cd\u30fc\u30b8\u30e3\u30fb\u30d5\u30a9\u30eb\u30c0\u3067\u3042\u308b\u305f\u3081\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002",
      "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u3001\u30d7\u30ed\u30b7\u30fc\u30b8\u30e3\u307e\u305f\u306f\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3\u3067\u306a\u3044\u305f\u3081\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9{0}\u306b\u63a5\u7d9a\u4e2d\u3067\u3059\u3002\n",
      "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9{0}\u304b\u3089\u5207\u65ad\u4e2d\u3067\u3059\u3002\n", "PL/SQL\u306e\u5b9f\u884c\u4e2d: ", "\u5217",
      "\u3059\u3079\u3066\u5c55\u958b", "E",
      "\u3059\u3079\u3066\u9589\u3058\u308b", "C",
      "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8...", "X",
      "\u8a2d\u5b9a...", "S",
      "{0}\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8",
   };

}
