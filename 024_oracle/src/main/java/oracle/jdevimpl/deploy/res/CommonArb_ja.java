package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Holds 113 entries, keyed by the int constants below from 0 through 112. Each constant must equal
 * the position of its entry in contents. A new key is appended as the next value with its entry at
 * the matching index; inserting one in the middle would shift every later key. The static
 * accessors never read this class's own table directly. They all go through the bundle that
 * BundleLoader returns for the CommonArb class name and class loader, so these key values must
 * also line up with that bundle.
 */
public final class CommonArb_ja extends ArrayResourceBundle
{
  /**
   * Get the loaded resource bundle.
   * @return the bundle
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the one bundle loaded while this class is initialized. Every call returns the same
    // object, and every static accessor here uses it. Class initialization runs the BundleLoader
    // lookup and the cast to ArrayResourceBundle before any static method body runs. If the lookup
    // yields some other type, the cast throws during initialization and the class cannot be used
    // afterwards.
    return resources;
  }

  /**
   * Get the string resource with the given key.
   * @param key the key identifying the string resource
   * @return the resource
   */
  public static String getString(int key)
  {
    // The key is passed unchanged to the loaded bundle, so it is a position in the table. For
    // example, NAME_LABEL is 44 and selects the entry at index 44. Pass one of the constants
    // declared here rather than a literal, so the call stays tied to the table order.
    return resources.getStringImpl(key);
  }

  /**
   * Get the character resource with the given key.
   * @param key the key identifying the character resource
   * @return the resource
   */
  public static char getChar(int key)
  {
    // Uses the same key numbering as getString and hands the key unchanged to the loaded bundle.
    return resources.getCharImpl(key);
  }

  /**
   * Get the Integer resource with the given key.
   * @param key the key identifying the Integer resource
   * @return the resource
   */
  public static Integer getInteger(int key)
  {
    // Uses the same key numbering as getString and hands the key unchanged to the loaded bundle.
    return resources.getIntegerImpl(key);
  }

  /**
   * {@inheritDoc}
   */
  protected Object[] getContents()
  {
    // Returns the shared static array itself, not a copy. Every instance of this class sees the
    // same table, and a caller that writes into it changes the entries for all of them. Array
    // order is key order: position n holds the entry for the constant whose value is n. For
    // example, ADD_BUTTON is 28 and its entry is the one marked 28.
    return contents;
  }

  /**
   * Format the message of the resource string and return it.
   * @param key the resource key
   * @return the formatted string
   */
  public static String format(int key, Object[] arguments)
  {
    // Takes the arguments as an array for any count. The array is handed to the loaded bundle as
    // given, with the same key rule as getString.
    return resources.formatImpl(key, arguments);
  }

  /**
   * Format the message of the resource string and return it.
   * @param key the resource key
   * @return the formatted string
   */
  public static String format(int key, Object arg1)
  {
    // Fits entries with a single {0} placeholder, such as SELECTION_RULE_INCLUDE (8),
    // SELECTION_RULE_EXCLUDE (9), PARSING_ERRORS_TITLE (17), IO_ERROR_TITLE (21) and
    // UNKNOWN_FILE_GROUP_TYPE_EXCEPTION (106).
    return resources.formatImpl(key, arg1);
  }

  /**
   * Format the message of the resource string and return it.
   * @param key the resource key
   * @return the formatted string
   */
  public static String format(int key, Object arg1, Object arg2)
  {
    // Fits entries that contain both {0} and {1}, such as COPIED_FILE_TO_DESTINATION (0), ERR_LINE
    // (16), PARSING_ERRORS_EXPLANATION (18) and PARSING_ERROR_EXPLANATION (20). arg1 and arg2 are
    // passed on in that order.
    return resources.formatImpl(key, arg1, arg2);
  }

  /**
   * Format the message of the resource string and return it.
   * @param key the resource key
   * @return the formatted string
   */
  public static String format(int key, Object arg1, Object arg2, Object arg3)
  {
    return resources.formatImpl(key, arg1, arg2, arg3);
  }

  /**
   * A resource key.
   */
  public static final int COPIED_FILE_TO_DESTINATION = 0;
  /**
   * A resource key.
   */
  public static final int CLP_RESTORE_PANEL_BUTTON = 1;
  /**
   * A resource key.
   */
  public static final int CLP_SUPPORTED_MACROS_LABEL = 2;
  /**
   * A resource key.
   */
  public static final int PLATFORM_TARGET_CONNECTION = 3;
  /**
   * A resource key.
   */
  public static final int PLATFORM_TARGET_CONNECTION_HINT = 4;
  /**
   * A resource key.
   */
  public static final int PLATFORM_PLATFORM_NAV = 5;
  /**
   * A resource key.
   */
  public static final int PLATFORM_CONNECTION_NONE = 6;
  /**
   * A resource key.
   */
  public static final int PROFILE_DEPS_J2EE_MODULES_LABEL = 7;
  /**
   * A resource key.
   */
  public static final int SELECTION_RULE_INCLUDE = 8;
  /**
   * A resource key.
   */
  public static final int SELECTION_RULE_EXCLUDE = 9;
  /**
   * A resource key.
   */
  public static final int SELECTION_RULE_UNKNOWN = 10;
  /**
   * A resource key.
   */
  public static final int INTERNAL_NULL_MENU_NOT_ALLOWED = 11;
  /**
   * A resource key.
   */
  public static final int INTERNAL_NULL_CONNECTION_NOT_ALLOWED = 12;
  /**
   * A resource key.
   */
  public static final int INTERNAL_NULL_DESCRIPTOR_IO = 13;
  /**
   * A resource key.
   */
  public static final int INTERNAL_NULL_DATA_CLASS = 14;
  /**
   * A resource key.
   */
  public static final int INTERNAL_NOT_A_DESCRIPTOR_NODE = 15;
  /**
   * A resource key.
   */
  public static final int ERR_LINE = 16;
  /**
   * A resource key.
   */
  public static final int PARSING_ERRORS_TITLE = 17;
  /**
   * A resource key.
   */
  public static final int PARSING_ERRORS_EXPLANATION = 18;
  /**
   * A resource key.
   */
  public static final int PARSING_ERROR_TITLE = 19;
  /**
   * A resource key.
   */
  public static final int PARSING_ERROR_EXPLANATION = 20;
  /**
   * A resource key.
   */
  public static final int IO_ERROR_TITLE = 21;
  /**
   * A resource key.
   */
  public static final int IO_ERROR_EXPLANATION = 22;
  /**
   * A resource key.
   */
  public static final int BEFORE_DEPENDENCY_ANALYSIS_HEADING = 23;
  /**
   * A resource key.
   */
  public static final int DURING_DEPENDENCY_ANALYSIS_HEADING = 24;
  /**
   * A resource key.
   */
  public static final int AFTER_DEPENDENCY_ANALYSIS_HEADING = 25;
  /**
   * A resource key.
   */
  public static final int CURRENT_FILTERS_LABEL = 26;
  /**
   * A resource key.
   */
  public static final int SELECTED_FILTER_SETTINGS_TITLE = 27;
  /**
   * A resource key.
   */
  public static final int ADD_BUTTON = 28;
  /**
   * A resource key.
   */
  public static final int DELETE_BUTTON = 29;
  /**
   * A resource key.
   */
  public static final int REMOVE_BUTTON = 30;
  /**
   * A resource key.
   */
  public static final int BEFORE_DEPENDENCY_ANALYSIS_LABEL = 31;
  /**
   * A resource key.
   */
  public static final int DURING_DEPENDENCY_ANALYSIS_LABEL = 32;
  /**
   * A resource key.
   */
  public static final int AFTER_DEPENDENCY_ANALYSIS_LABEL = 33;
  /**
   * A resource key.
   */
  public static final int INTERNAL_WARNING_NO_INDEX = 34;
  /**
   * A resource key.
   */
  public static final int NONE_FILTER = 35;
  /**
   * A resource key.
   */
  public static final int WHEN_LABEL = 36;
  /**
   * A resource key.
   */
  public static final int INCLUDE_PACKAGE_TREE_ITEM = 37;
  /**
   * A resource key.
   */
  public static final int INCLUDE_PACKAGE_ITEM = 38;
  /**
   * A resource key.
   */
  public static final int INCLUDE_CLASS_ITEM = 39;
  /**
   * A resource key.
   */
  public static final int EXCLUDE_PACKAGE_TREE_ITEM = 40;
  /**
   * A resource key.
   */
  public static final int EXCLUDE_PACKAGE_ITEM = 41;
  /**
   * A resource key.
   */
  public static final int EXCLUDE_CLASS_ITEM = 42;
  /**
   * A resource key.
   */
  public static final int TYPE_LABEL = 43;
  /**
   * A resource key.
   */
  public static final int NAME_LABEL = 44;
  /**
   * A resource key.
   */
  public static final int BROWSE_BUTTON = 45;
  /**
   * A resource key.
   */
  public static final int ADD_DEPENDENCY_ANALYZER_FILTER_TITLE = 46;
  /**
   * A resource key.
   */
  public static final int DEP_ANALYZER_LIBRARIES_LABEL = 47;
  /**
   * A resource key.
   */
  public static final int RB_ADD_TO_DEP_ANALYZER_CLASSPATH = 48;
  /**
   * A resource key.
   */
  public static final int RB_INCLUDE_ALL_ARCHIVE_CONTENTS = 49;
  /**
   * A resource key.
   */
  public static final int HOW_SHOULD_LIBRARIES_BE_USED_PROMPT = 50;
  /**
   * A resource key.
   */
  public static final int INCLUDE_JAR_FILES_IN_OUTPUT = 51;
  /**
   * A resource key.
   */
  public static final int NAV_FILTERS = 52;
  /**
   * A resource key.
   */
  public static final int NAV_DEPENDENCY_ANALYZER = 53;
  /**
   * A resource key.
   */
  public static final int CDA_SETTINGS_TITLE = 54;
  /**
   * A resource key.
   */
  public static final int CURRENT_ACTIVE_PROJECT_LIBRARIES = 55;
  /**
   * A resource key.
   */
  public static final int NAV_FILES = 56;
  /**
   * A resource key.
   */
  public static final int SELECTED_FILES_TITLE = 57;
  /**
   * A resource key.
   */
  public static final int SPF_PANEL_PROMPT = 58;
  /**
   * A resource key.
   */
  public static final int AUTO_INCLUDE_CHECKBOX = 59;
  /**
   * A resource key.
   */
  public static final int AS_COMPILED_OUTPUT_ONLY = 60;
  /**
   * A resource key.
   */
  public static final int AS_SOURCE_FILES_ONLY = 61;
  /**
   * A resource key.
   */
  public static final int HOW_SHOULD_FILES_BE_DEPLOYED_PROMPT = 62;
  /**
   * A resource key.
   */
  public static final int DEFAULT_PACKAGING_FILE_GROUP_DISPLAY_NAME = 63;
  /**
   * A resource key.
   */
  public static final int DEFAULT_PROJECT_FILE_GROUP_DISPLAY_NAME = 64;
  /**
   * A resource key.
   */
  public static final int FILE_GROUP_TYPE_NOT_RECOGNIZED = 65;
  /**
   * A resource key.
   */
  public static final int TARGET_DIRECTORY_IN_ARCHIVE = 66;
  /**
   * A resource key.
   */
  public static final int FILE_GROUP_NAME = 67;
  /**
   * A resource key.
   */
  public static final int FILE_GROUPS_NAV = 68;
  /**
   * A resource key.
   */
  public static final int CONTRIBUTORS_NAV = 69;
  /**
   * A resource key.
   */
  public static final int FILTERS_NAV = 70;
  /**
   * A resource key.
   */
  public static final int FILES_TAB = 71;
  /**
   * A resource key.
   */
  public static final int PATTERNS_TAB = 72;
  /**
   * A resource key.
   */
  public static final int LIBRARIES_TAB = 73;
  /**
   * A resource key.
   */
  public static final int FILE_GROUPS_PANEL_PROMPT_1 = 74;
  /**
   * A resource key.
   */
  public static final int FILE_GROUPS_PANEL_PROMPT_2 = 75;
  /**
   * A resource key.
   */
  public static final int FILE_GROUP_NAME_FIELD = 76;
  /**
   * A resource key.
   */
  public static final int TYPE_OF_FILE_GROUP_PROMPT = 77;
  /**
   * A resource key.
   */
  public static final int PACKAGING_RADIO_BUTTON = 78;
  /**
   * A resource key.
   */
  public static final int DEPENDENCY_ANALYSIS_RADIO_BUTTON = 79;
  /**
   * A resource key.
   */
  public static final int LIBRARIES_RADIO_BUTTON = 80;
  /**
   * A resource key.
   */
  public static final int CREAT_FILE_GROUP_DIALOG_TITLE = 81;
  /**
   * A resource key.
   */
  public static final int LIBRARIES_SELECTED_FOR_DEPLOYMENT_TREE_LABEL = 82;
  /**
   * A resource key.
   */
  public static final int PROJECT_OUTPUT_DIRECTORY_CHECKBOX = 83;
  /**
   * A resource key.
   */
  public static final int PROJECT_HTML_ROOT_DIRECTORY_CHECKBOX = 84;
  /**
   * A resource key.
   */
  public static final int PROJECT_SOURCE_PATH_CHECKBOX = 85;
  /**
   * A resource key.
   */
  public static final int PROJECT_ADDITIONAL_CLASSPATH_CHECKBOX = 86;
  /**
   * A resource key.
   */
  public static final int PROJECT_DEPENDENCIES_CHECKBOX = 87;
  /**
   * A resource key.
   */
  public static final int ORDER_OF_CONTRIBUTORS_LIST = 88;
  /**
   * A resource key.
   */
  public static final int CONTRIBUTOR_COLUMN_NAME = 89;
  /**
   * A resource key.
   */
  public static final int UNKNOWN_COLUMN_NAME = 90;
  /**
   * A resource key.
   */
  public static final int PROJECT_OUTPUT_DIRECTORY_LIST_ITEM = 91;
  /**
   * A resource key.
   */
  public static final int PROJECT_ADDITIONAL_CLASSPATH_LIST_ITEM = 92;
  /**
   * A resource key.
   */
  public static final int PROJECT_HTML_ROOT_DIRECTORY_LIST_ITEM = 93;
  /**
   * A resource key.
   */
  public static final int PROJECT_SOURCE_PATH_LIST_ITEM = 94;
  /**
   * A resource key.
   */
  public static final int PROJECT_DEPENDENCIES_LIST_ITEM = 95;
  /**
   * A resource key.
   */
  public static final int PROFILE_DEPENDENCIES_LIST_ITEM = 96;
  /**
   * A resource key.
   */
  public static final int UNKNOWN_LIST_ITEM = 97;
  /**
   * A resource key.
   */
  public static final int PACKAGING_OTHER_PANEL_BROWSE_BUTTON = 98;
  /**
   * A resource key.
   */
  public static final int DIRECTORY_OR_ARCHIVE_LABEL = 99;
  /**
   * A resource key.
   */
  public static final int PACKAGING_OTHER_ADD_CONTRIBUTOR_DIALOG_TITLE = 100;
  /**
   * A resource key.
   */
  public static final int PACKAGING_PROJECT_OUTPUT_DIRECTORY_CHECKBOX = 101;
  /**
   * A resource key.
   */
  public static final int PACKAGING_PROJECT_SOURCE_PATH_CHECKBOX = 102;
  /**
   * A resource key.
   */
  public static final int PACKAGING_PROJECT_ADDITIONAL_CLASSPATH_CHECKBOX = 103;
  /**
   * A resource key.
   */
  public static final int PACKAGING_PROJECT_HTML_ROOT_DIRECTORY_CHECKBOX = 104;
  /**
   * A resource key.
   */
  public static final int FILTER_PATTERNS_LABEL = 105;
  /**
   * A resource key.
   */
  public static final int UNKNOWN_FILE_GROUP_TYPE_EXCEPTION = 106;
  /**
   * A resource key.
   */
  public static final int NULL_DISPLAY_NAME = 107;
  /**
   * A resource key.
   */
  public static final int SELECTION_RULE_INCLUDE_RADIO_BUTTON = 108;
  /**
   * A resource key.
   */
  public static final int SELECTION_RULE_EXCLUDE_RADIO_BUTTON = 109;
  /**
   * A resource key.
   */
  public static final int SELECTION_RULE_FILTER_TYPE_PROMPT = 110;
  /**
   * A resource key.
   */
  public static final int SELECTION_RULES_TREE_HINT_TEXT = 111;
  /**
   * A resource key.
   */
  public static final int SELECTION_RULES_TREE_ROOT_NODE = 112;

  /* Load the resources of the base CommonArb bundle */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(
    CommonArb.class.getName(), CommonArb.class.getClassLoader());

  /* Resource strings, indexed by the keys above */
  private static final Object[] contents = new Object[]
  {
    /*   0 */ "{0}\u3092{1}\u306b\u30b3\u30d4\u30fc\u6e08",
    /*   1 */ "\u30c7\u30d5\u30a9\u30eb\u30c8\u306b\u623b\u3059(&R)",
    /*   2 */ "\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u308b\u30de\u30af\u30ed:",
    /*   3 */ "\u30bf\u30fc\u30b2\u30c3\u30c8\u63a5\u7d9a(&T):",
    /*   4 */ "\u30a2\u30fc\u30ab\u30a4\u30d6\u3092\u30d1\u30c3\u30b1\u30fc\u30b8\u3057\u3066\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u306b\u30c7\u30d7\u30ed\u30a4\u3059\u308b\u969b\u306b\u4f7f\u7528\u3055\u308c\u308b\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u56fa\u6709\u306e\u52d5\u4f5c\u306f\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u63a5\u7d9a\u306b\u3088\u308a\u6c7a\u5b9a\u3055\u308c\u307e\u3059\u3002",
    /*   5 */ "\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0",
    /*   6 */ "<\u306a\u3057>",
    /*   7 */ "J2EE\u30e2\u30b8\u30e5\u30fc\u30eb(&J):",
    /*   8 */ "\u5bfe\u8c61: {0}",
    /*   9 */ "\u5bfe\u8c61\u5916: {0}",
    /*  10 */ "*** \u4e0d\u660e\u306a\u30d1\u30bf\u30fc\u30f3 ***",
    /*  11 */ "NULL\u306edeployToMenu\u306f\u8a31\u53ef\u3055\u308c\u307e\u305b\u3093\u3002",
    /*  12 */ "NULL\u306enewConnection\u306f\u8a31\u53ef\u3055\u308c\u307e\u305b\u3093\u3002",
    /*  13 */ "DescriptorIO\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306fNULL\u4ee5\u5916\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /*  14 */ "NULL\u306e\u30c7\u30fc\u30bf\u30fb\u30af\u30e9\u30b9\u306f\u8a31\u53ef\u3055\u308c\u307e\u305b\u3093\u3002",
    /*  15 */ "\u30c7\u30fc\u30bf\u30fb\u30af\u30e9\u30b9\u306fDescriptorNode\u306e\u30b5\u30d6\u30af\u30e9\u30b9\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /*  16 */ "\u884c{0}: {1}",
    /*  17 */ "{0}\u3067\u89e3\u6790\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
    /*  18 */ "XML:{1}\u3067\u6b21\u306e\u69cb\u6587\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u305f\u305f\u3081\u3001{0}\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30c0\u30a4\u30a2\u30ed\u30b0\u3092\u958b\u3051\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30c0\u30a4\u30a2\u30ed\u30b0\u3092\u958b\u304f\u524d\u306b\u30a8\u30e9\u30fc\u3092\u4fee\u6b63\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /*  19 */ "{0}\u3067\u89e3\u6790\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
    /*  20 */ "XML:{1}\u3067\u6b21\u306e\u69cb\u6587\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u305f\u305f\u3081\u3001{0}\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30c0\u30a4\u30a2\u30ed\u30b0\u3092\u958b\u3051\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30c0\u30a4\u30a2\u30ed\u30b0\u3092\u958b\u304f\u524d\u306b\u30a8\u30e9\u30fc\u3092\u4fee\u6b63\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /*  21 */ "{0}\u306e\u89e3\u6790\u3067I/O\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
    /*  22 */ "{0}\u30d5\u30a1\u30a4\u30eb\u3092\u8aad\u307f\u53d6\u308c\u307e\u305b\u3093\u3002\u30a2\u30af\u30bb\u30b9\u53ef\u80fd\u3067\u8aad\u53d6\u308a\u53ef\u80fd\u304b\u3069\u3046\u304b\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /*  23 */ "1)  \u4f9d\u5b58\u6027\u5206\u6790\u524d",
    /*  24 */ "2)  \u4f9d\u5b58\u6027\u5206\u6790\u6642(\u30af\u30e9\u30b9\u30d1\u30b9\u306b\u5f71\u97ff)",
    /*  25 */ "3)  \u4f9d\u5b58\u6027\u5206\u6790\u5f8c",
    /*  26 */ "\u4f9d\u5b58\u6027\u30a2\u30ca\u30e9\u30a4\u30b6\u306e\u30d5\u30a3\u30eb\u30bf(&F):",
    /*  27 */ "\u9078\u629e\u3057\u305f\u30d5\u30a3\u30eb\u30bf\u306e\u30d7\u30ed\u30d1\u30c6\u30a3",
    /*  28 */ "\u8ffd\u52a0(&A)...",
    /*  29 */ "\u524a\u9664(&D)",
    /*  30 */ "\u524a\u9664(&R)",
    /*  31 */ "\u4f9d\u5b58\u6027\u5206\u6790\u524d",
    /*  32 */ "\u4f9d\u5b58\u6027\u5206\u6790\u6642",
    /*  33 */ "\u4f9d\u5b58\u6027\u5206\u6790\u5f8c",
    /*  34 */ "\u8b66\u544a: 0\u307e\u3067\u30a4\u30f3\u30c7\u30c3\u30af\u30b9\u3092\u4e38\u3081\u3066\u3044\u307e\u3059\u3002",
    /*  35 */ "<\u306a\u3057>",
    /*  36 */ "\u6642\u9593:",
    /*  37 */ "\u5bfe\u8c61\u3068\u3059\u308b\u30d1\u30c3\u30b1\u30fc\u30b8\u30fb\u30c4\u30ea\u30fc",
    /*  38 */ "\u5bfe\u8c61\u3068\u3059\u308b\u30d1\u30c3\u30b1\u30fc\u30b8",
    /*  39 */ "\u5bfe\u8c61\u3068\u3059\u308b\u30af\u30e9\u30b9",
    /*  40 */ "\u5bfe\u8c61\u5916\u306e\u30d1\u30c3\u30b1\u30fc\u30b8\u30fb\u30c4\u30ea\u30fc",
    /*  41 */ "\u5bfe\u8c61\u5916\u306e\u30d1\u30c3\u30b1\u30fc\u30b8",
    /*  42 */ "\u5bfe\u8c61\u5916\u306e\u30af\u30e9\u30b9",
    /*  43 */ "\u30bf\u30a4\u30d7(&T):",
    /*  44 */ "\u540d\u524d(&N):",
    /*  45 */ "\u53c2\u7167(&B)...",
    /*  46 */ "\u4f9d\u5b58\u6027\u30a2\u30ca\u30e9\u30a4\u30b6\u306e\u30d5\u30a3\u30eb\u30bf\u3092\u8ffd\u52a0",
    /*  47 */ "\u30e9\u30a4\u30d6\u30e9\u30ea(&L):",
    /*  48 */ "\u4f9d\u5b58\u6027\u30a2\u30ca\u30e9\u30a4\u30b6\u306e\u30af\u30e9\u30b9\u30d1\u30b9\u306b\u8ffd\u52a0(&A)",
    /*  49 */ "\u51fa\u529b\u306b\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u542b\u3081\u308b(&I)",
    /*  50 */ "\u9078\u629e\u3055\u308c\u305f\u30e9\u30a4\u30d6\u30e9\u30ea\u306e\u4f7f\u7528\u65b9\u6cd5\u306e\u6307\u5b9a",
    /*  51 */ "\u51fa\u529b\u306bJAR\u30d5\u30a1\u30a4\u30eb\u3092\u542b\u3081\u308b(&J)",
    /*  52 */ "\u30d5\u30a3\u30eb\u30bf",
    /*  53 */ "\u4f9d\u5b58\u6027\u30a2\u30ca\u30e9\u30a4\u30b6",
    /*  54 */ "\u4f9d\u5b58\u6027\u30a2\u30ca\u30e9\u30a4\u30b6\u306e\u30d7\u30ed\u30d1\u30c6\u30a3",
    /*  55 */ "\u30e9\u30a4\u30d6\u30e9\u30ea",
    /*  56 */ "\u30d5\u30a1\u30a4\u30eb",
    /*  57 */ "\u9078\u629e\u3055\u308c\u305f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30d5\u30a1\u30a4\u30eb",
    /*  58 */ "\u30bd\u30fc\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb(&F):",
    /*  59 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u8ffd\u52a0\u3055\u308c\u305f\u30d5\u30a1\u30a4\u30eb\u3092\u81ea\u52d5\u7684\u306b\u7d44\u8fbc\u3080(&A)",
    /*  60 */ "\u30b3\u30f3\u30d1\u30a4\u30eb\u6e08\u306e\u51fa\u529b(&C)",
    /*  61 */ "\u30bd\u30fc\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb(&S)",
    /*  62 */ "\u9078\u629e\u3055\u308c\u305f\u30bd\u30fc\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u30c7\u30d7\u30ed\u30a4\u65b9\u6cd5\u306e\u6307\u5b9a",
    /*  63 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u51fa\u529b",
    /*  64 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8",
    /*  65 */ "**** \u8b66\u544a: FileGroup\u30bf\u30a4\u30d7\u304c\u8a8d\u8b58\u3055\u308c\u307e\u305b\u3093: ",
    /*  66 */ "\u30a2\u30fc\u30ab\u30a4\u30d6\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&T):",
    /*  67 */ "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7\u540d(&F):",
    /*  68 */ "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7",
    /*  69 */ "\u30bd\u30fc\u30b9\u5143",
    /*  70 */ "\u30d5\u30a3\u30eb\u30bf",
    /*  71 */ "\u30d5\u30a1\u30a4\u30eb",
    /*  72 */ "\u30d1\u30bf\u30fc\u30f3",
    /*  73 */ "\u30e9\u30a4\u30d6\u30e9\u30ea",
    /*  74 */ "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7\u3067\u306f\u30bd\u30fc\u30b9\u5143\u3068\u30d5\u30a3\u30eb\u30bf\u3092\u6307\u5b9a\u3057\u3001\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u30d1\u30c3\u30b1\u30fc\u30b8\u51e6\u7406\u3092\u307e\u3068\u3081\u3066\u8aac\u660e\u3057\u307e\u3059\u3002",
    /*  75 */ "\u65b0\u898f\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7\u3092\u4f5c\u6210\u3059\u308b\u306b\u306f\u3001\u300c\u65b0\u898f\u300d\u3092\u9078\u629e\u3057\u307e\u3059\u3002",
    /*  76 */ "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7\u540d(&F):",
    /*  77 */ "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7\u306e\u30bf\u30a4\u30d7:",
    /*  78 */ "\u30d1\u30c3\u30b1\u30fc\u30b8\u5316(&P)",
    /*  79 */ "\u4f9d\u5b58\u6027\u5206\u6790(&E)",
    /*  80 */ "\u30e9\u30a4\u30d6\u30e9\u30ea(&L)",
    /*  81 */ "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7\u306e\u4f5c\u6210",
    /*  82 */ "\u30c7\u30d7\u30ed\u30a4\u7528\u306b\u9078\u629e\u3055\u308c\u305f\u30e9\u30a4\u30d6\u30e9\u30ea(&L):",
    /*  83 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u51fa\u529b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&P)",
    /*  84 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306eHTML\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&R)",
    /*  85 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30bd\u30fc\u30b9\u30fb\u30d1\u30b9(&S)",
    /*  86 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u8ffd\u52a0\u306e\u30af\u30e9\u30b9\u30d1\u30b9(&A)",
    /*  87 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u4f9d\u5b58\u6027(&J)",
    /*  88 */ "\u30bd\u30fc\u30b9\u5143\u306e\u9806\u5e8f(&C):",
    /*  89 */ "\u30bd\u30fc\u30b9\u5143",
    /*  90 */ "????",
    /*  91 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u51fa\u529b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea",
    /*  92 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u8ffd\u52a0\u306e\u30af\u30e9\u30b9\u30d1\u30b9",
    /*  93 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306eHTML\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea",
    /*  94 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30bd\u30fc\u30b9\u30fb\u30d1\u30b9",
    /*  95 */ "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u4f9d\u5b58\u6027",
    /*  96 */ "\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u4f9d\u5b58\u6027",
    /*  97 */ "????",
    /*  98 */ "\u53c2\u7167(&B)...",
    /*  99 */ "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u307e\u305f\u306f\u30a2\u30fc\u30ab\u30a4\u30d6(&D):",
    /* 100 */ "\u30bd\u30fc\u30b9\u5143\u306e\u8ffd\u52a0",
    /* 101 */ "\u51fa\u529b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&O)",
    /* 102 */ "\u30bd\u30fc\u30b9\u30fb\u30d1\u30b9(&S)",
    /* 103 */ "\u8ffd\u52a0\u306e\u30af\u30e9\u30b9\u30d1\u30b9(&A)",
    /* 104 */ "HTML\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&R)",
    /* 105 */ "\u30d5\u30a3\u30eb\u30bf\u30fb\u30d1\u30bf\u30fc\u30f3(&F):",
    /* 106 */ "\u4e0d\u660e\u306a\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30bf\u30a4\u30d7: {0}",
    /* 107 */ "<null>",
    /* 108 */ "\u5bfe\u8c61(&I)",
    /* 109 */ "\u5bfe\u8c61\u5916(&E)",
    /* 110 */ "\u30d5\u30a3\u30eb\u30bf\u30fb\u30bf\u30a4\u30d7:",
    /* 111 */ "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7\u306b\u306f\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u51fa\u529b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u30bd\u30fc\u30b9\u5143\u3068\u3057\u3066\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u30b3\u30f3\u30d1\u30a4\u30eb\u3057\u3066\u3001\u51fa\u529b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304b\u3089\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u3059\u3079\u3066\u53c2\u7167\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /* 112 */ "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u30fb\u30b0\u30eb\u30fc\u30d7\u306e\u30bd\u30fc\u30b9\u5143\u306e\u30de\u30fc\u30b8\u6e08\u30b3\u30f3\u30c6\u30f3\u30c4"
  };
}
