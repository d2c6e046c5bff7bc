/*
 * Supplies one fixed table of localized user-interface text for the web page designer, covering
 * editor options, menus, dialogs, pickers and validation messages, and exposes it through static
 * lookups keyed by the int constants below. A static initializer runs once when the class is first
 * used. It resolves the VisualArb class, loads a shared ArrayResourceBundle by that class's name
 * and class loader, and then builds the contents array. Each static accessor delegates to that
 * shared bundle. Only getContents returns the local array, which is what the bundle machinery
 * reads when this class is used as the bundle instance itself.
 */
package oracle.jdevimpl.webapp.common;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final subclass of ArrayResourceBundle whose entries are looked up by array position rather than
 * by string key, so each public int constant is an index into contents.
 */
public final class VisualArb_ja extends ArrayResourceBundle {
  /**
   * Shared bundle set once in the static block and read by every static accessor; if the block
   * fails, the class never becomes usable and these lookups cannot run.
   */
  private static final ArrayResourceBundle resources;
  /**
   * Keys run densely from 0 to 128 and each must equal the position of its text in contents, so
   * inserting or removing an entry in the array shifts every later key unless the constants are
   * renumbered to match.
   */
  public static final int EDITOR_PANEL_NAME = 0;
  public static final int TEXT_SELECTION_FG_COLOR = 1;
  public static final int TEXT_SELECTION_BG_COLOR = 2;
  public static final int BOX_SELECTION_COLOR = 3;
  public static final int CONTAINMENT_SELECTION_COLOR = 4;
  public static final int CARET_COLOR = 5;
  public static final int AUTO_SYNC = 6;
  public static final int SYNC_EXPLORER = 7;
  public static final int SYNC_CODE_EDITOR_SELECTION = 8;
  public static final int SHOW_ERRORS_IN_EXPLORER = 9;
  public static final int SHOW_WARNINGS_IN_EXPLORER = 10;
  public static final int SHOW_DESIGN_TIME_ERRORS_IN_LOG_WINDOW = 11;
  public static final int HIDE_FAVORITE_ATTRIBUTE = 12;
  public static final int AUTO_BIND_JSF_COMPONENTS = 13;
  /**
   * Some keys share text, such as index 0 and 34 or index 83 and 89, but each still owns its own
   * slot, so editing one entry leaves the other untouched.
   */
  public static final int INV_EDITOR_PANEL_NAME = 14;
  public static final int SHOW_OUTSIDE_BODY = 15;
  public static final int SHOW_HTML_INVISIBLE = 16;
  public static final int SHOW_JSP_INVISIBLE = 17;
  public static final int HTML_ELEMENTS = 18;
  public static final int SHOW_COMMENTS = 19;
  public static final int SHOW_ANCHORS = 20;
  public static final int SHOW_HIDDEN_CONTROLS = 21;
  public static final int SHOW_SCRIPTS = 22;
  public static final int SHOW_BRS = 23;
  public static final int JSP_ELEMENTS = 24;
  public static final int SHOW_TAGLIBS = 25;
  public static final int SHOW_SCRIPTLETS = 26;
  /**
   * Each MENU_ITEM key is followed by a MNEMONIC key whose entry is a single letter, for example
   * index 36 holds "G" for the menu text at 35; labels elsewhere instead embed their mnemonic
   * inline as an (&X) marker.
   */
  public static final int SHOW_BEANS = 27;
  public static final int SHOW_CUSTOM_TAGS = 28;
  public static final int TAGGEN_PANEL_NAME = 29;
  public static final int USE_CSS = 30;
  public static final int USE_HTML = 31;
  public static final int USE_STRONG_EM = 32;
  public static final int USE_EXAMPLES = 33;
  public static final int JSPHTML_CATEGORY = 34;
  public static final int GO_TO_SOURCE_MENU_ITEM = 35;
  public static final int GO_TO_SOURCE_MENU_ITEM_MNEMONIC = 36;
  public static final int FIND_IN_EXPLORER_MENU_ITEM = 37;
  /**
   * Index 47 is not display text but an identifier, "f1_markupinsert_html", kept in the same table
   * as the dialog strings at 46, 48, 49 and 50.
   */
  public static final int FIND_IN_EXPLORER_MENU_ITEM_MNEMONIC = 38;
  public static final int AUTO_INDENT_MENU_ITEM = 39;
  public static final int AUTO_INDENT_MENU_ITEM_MNEMONIC = 40;
  public static final int OPEN_REFERENCED_MENU_ITEM = 41;
  public static final int OPEN_REFERENCED_MENU_ITEM_MNEMONIC = 42;
  public static final int PROMPT_FOR_FORM = 43;
  public static final int ADD_FORM = 44;
  public static final int SHOW_INCLUDES = 45;
  public static final int INSERT_AS_MARKUP_MSG = 46;
  public static final int INSERT_AS_MARKUP_HELP_ID = 47;
  public static final int INSERT_AS_MARKUP_TITLE = 48;
  public static final int INSERT_AS_MARKUP = 49;
  public static final int INSERT_AS_TEXT = 50;
  public static final int AVAILABLE_CLASSES_LIST_TITLE = 51;
  public static final int SELECTED_CLASSES_LIST_TITLE = 52;
  public static final int DYNAMIC_MENU_NAME = 53;
  public static final int SHOW_MENU_NAME = 54;
  public static final int SHOW_MENU_MNEMONIC = 55;
  public static final int SHOW_HEAD_MENU_ITEM = 56;
  public static final int SHOW_HEAD_MNEMONIC = 57;
  public static final int SHOW_HTML_INVISIBLE_MENU_ITEM = 58;
  public static final int SHOW_HTML_INVISIBLE_MNEMONIC = 59;
  /**
   * Entry 69 carries two placeholders, {0} and {1}, so it is meant for the two-argument format
   * overload, while entry 41 takes one via format(index, param1).
   */
  public static final int SHOW_JSP_INVISIBLE_MENU_ITEM = 60;
  public static final int SHOW_JSP_INVISIBLE_MNEMONIC = 61;
  public static final int SHOW_PRELUDE_CODA_MENU_ITEM = 62;
  public static final int SHOW_PRELUDE_CODA_MNEMONIC = 63;
  public static final int PROJECT_SETTINGS_WEB_APP = 64;
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_PROMPT = 65;
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_HTML_ROOT_DIRECTORY_LABEL = 66;
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_BROWSE_BUTTON_LABEL = 67;
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_TITLE_HTML_ROOT_DIR = 68;
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_RELATIVE_FILENAME_ERROR = 69;
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_HTML_ROOT_DIRECTORY_TITLE = 70;
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_TITLE_INVALID_HTML_ROOT_DIR = 71;
  public static final int WEB_APP_PROJECT_CONTEXT_PANEL_INVALID_PATH = 72;
  public static final int ABSTRACT_FACES_BINDING_PANEL_NONE = 73;
  public static final int ABSTRACT_FACES_BINDING_PANEL_MANAGED_BEAN_LABEL = 74;
  public static final int ABSTRACT_FACES_BINDING_PANEL_MANAGED_BEAN_BUTTON_LABEL = 75;
  public static final int ABSTRACT_FACES_BINDING_PANEL_NEW_BUTTON_LABEL = 76;
  public static final int ABSTRACT_FACES_BINDING_PANEL_MISSING_MISSING_NAME_ERROR = 77;
  public static final int FACES_BINDING_PANEL_PROPERTY_LABEL = 78;
  public static final int FACES_METHOD_BINDING_PANEL_METHOD_LABEL = 79;
  public static final int FACES_METHOD_BINDING_PANEL_ADD_EVENT_CODE_HERE_COMMENT = 80;
  public static final int PROPERTY_NAME_PANEL_DIALOG_TITLE = 81;
  public static final int PROPERTY_NAME_PANEL_DIALOG_ENTRY_LABEL = 82;
  public static final int PROPERTY_NAME_PANEL_DIALOG_VALIDATION_ERROR = 83;
  public static final int PROPERTY_NAME_PANEL_DIALOG_PROPERTY_NAME_EMPTY_ERROR = 84;
  public static final int PROPERTY_NAME_PANEL_DIALOG_START_NOT_IDENTIFIER_ERROR = 85;
  public static final int PROPERTY_NAME_PANEL_DIALOG_PART_NOT_IDENTIFIER_ERROR = 86;
  public static final int METHOD_NAME_PANEL_DIALOG_TITLE = 87;
  public static final int METHOD_NAME_PANEL_DIALOG_ENTRY_LABEL = 88;
  public static final int METHOD_NAME_PANEL_DIALOG_VALIDATION_ERROR = 89;
  public static final int METHOD_NAME_PANEL_DIALOG_METHOD_NAME_EMPTY_ERROR = 90;
  public static final int METHOD_NAME_PANEL_DIALOG_START_NOT_IDENTIFIER_ERROR = 91;
  public static final int METHOD_NAME_PANEL_DIALOG_PART_NOT_IDENTIFIER_ERROR = 92;
  public static final int METHOD_NAME_PANEL_DIALOG_DUPLICATE_METHOD_NAME_ERROR = 93;
  public static final int INSPECTOR_SUPPORT_NO_FACES_CONFIG_NODE_FOUND_ERROR = 94;
  public static final int INSPECTOR_SUPPORT_NO_FACES_CONFIG_AVAILABLE_ERROR = 95;
  public static final int INSPECTOR_SUPPORT_DIALOG_TITLE = 96;
  public static final int PAGE_PROPERTIES_MENU_ITEM = 97;
  public static final int HTML_UTILS_JAVASCRIPT_URL_FILTER_DESCRIPTION = 98;
  public static final int HTML_UTILS_JAVASCRIPT_PICKER_TITLE = 99;
  public static final int HTML_UTILS_JAVASCRIPT_PICKER_PROMPT_MESSAGE = 100;
  public static final int HTML_UTILS_JAVASCRIPT_PICKER_PROMPT_DIALOG_TITLE = 101;
  public static final int HTML_UTILS_JAVASCRIPT_PICKER_SAVE_DIALOG_TITLE = 102;
  public static final int HTML_UTILS_WEB_DOCUMENT_PICKER_TITLE = 103;
  public static final int HTML_UTILS_WEB_DOCUMENT_PICKER_PROMPT_MESSAGE = 104;
  public static final int HTML_UTILS_WEB_DOCUMENT_PICKER_PROMPT_DIALOG_TITLE = 105;
  public static final int HTML_UTILS_WEB_DOCUMENT_PICKER_SAVE_DIALOG_TITLE = 106;
  public static final int HTML_UTILS_CSS_PICKER_TITLE = 107;
  public static final int HTML_UTILS_CSS_PICKER_PROMPT_MESSAGE = 108;
  public static final int HTML_UTILS_CSS_PICKER_PROMPT_DIALOG_TITLE = 109;
  public static final int HTML_UTILS_CSS_PICKER_SAVE_DIALOG_TITLE = 110;
  public static final int URI_PROPERTY_EDITOR_FILTER_DESCRIPTION = 111;
  public static final int URI_PROPERTY_EDITOR_PROMPT_MESSAGE_DESCRIPTION = 112;
  public static final int URI_PROPERTY_EDITOR_PROMPT_DIALOG_TITLE_DESCRIPTION = 113;
  public static final int URI_PROPERTY_EDITOR_SAVE_TITLE_DESCRIPTION = 114;
  public static final int FORM_ACTION_PROPERTY_EDITOR_FILTER_DESCRIPTION = 115;
  public static final int JSP_URI_PROPERTY_EDITOR_FILTER_DESCRIPTION = 116;
  public static final int SCRIPT_SRC_URI_PROPERTY_EDITOR_FILTER_DESCRIPTION = 117;
  public static final int SCRIPT_SRC_URI_PROPERTY_EDITOR_PROMPT_MESSAGE_DESCRIPTION = 118;
  public static final int SCRIPT_SRC_URI_PROPERTY_EDITOR_PROMPT_DIALOG_TITLE_DESCRIPTION = 119;
  public static final int SCRIPT_SRC_URI_PROPERTY_EDITOR_SAVE_TITLE_DESCRIPTION = 120;
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PICKER_CHOICE_LABEL = 121;
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PICKER_RESOURCE_BUNDLE_LABEL = 122;
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PICKER_PROPERTIES_FILE_LABEL = 123;
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PICKER_PROPERTIES_FILE_FILTER_DESCRIPTION = 124;
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_ERROR_TITLE = 125;
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_FILE_NOT_PROPERTIES_FILE_ERROR = 126;
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_FIRST_CHAR_NOT_JAVA_IDENTIFIER_ERROR = 127;
  public static final int RESOURCE_BUNDLE_OR_PROPERTIES_FILE_PROPERTY_EDITOR_CONTAINS_NON_JAVA_IDENTIFIER_CHAR_ERROR = 128;
  private static final Object[] contents;

  /**
   * Class object cache for VisualArb; it starts null because static field initializers run in
   * textual order, before the static block below.
   */
  private static Class cachedVisualArbClass = null;

  static {
    String baseName;
    ClassLoader loader;
    // First lookup: the cache is still null here, so classForName runs and its result is stored
    // for the next step.
    Class visualArbClass = cachedVisualArbClass;
    if (visualArbClass == null) {
      visualArbClass = classForName("oracle.jdevimpl.webapp.common.VisualArb");
      cachedVisualArbClass = visualArbClass;
    }
    // The bundle base name comes from the resolved class rather than a literal, so it always
    // matches the class actually found on the classpath.
    baseName = visualArbClass.getName();

    // The cache was filled just above, so this second check finds it set and the class loader is
    // taken from the same Class object whose name was used.
    visualArbClass = cachedVisualArbClass;
    if (visualArbClass == null) {
      visualArbClass = classForName("oracle.jdevimpl.webapp.common.VisualArb");
      cachedVisualArbClass = visualArbClass;
    }
    // Using the VisualArb class's own loader ties the bundle lookup to the loader that defined
    // that class, not to the caller's context.
    loader = visualArbClass.getClassLoader();

    // The cast assumes BundleLoader returns an ArrayResourceBundle for this base name; any other
    // type fails here with a ClassCastException during class initialization.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(baseName, loader);
    // Array position is the only link between a key constant and its text, so this literal must
    // stay in the same order as the constants declared above.
    contents = new Object[] { "JSP/HTML\u30D3\u30B8\u30E5\u30A2\u30EB\u30FB\u30A8\u30C7\u30A3\u30BF", "\u9078\u629E\u3057\u305F\u30C6\u30AD\u30B9\u30C8\u306E\u524D\u666F\u8272(&R):", "\u9078\u629E\u3057\u305F\u30C6\u30AD\u30B9\u30C8\u306E\u80CC\u666F\u8272(&K):", "\u9078\u629E\u3057\u305F\u30A2\u30A6\u30C8\u30E9\u30A4\u30F3\u306E\u8272(&O):", "\u9078\u629E\u3057\u305F\u30BF\u30B0\u306E\u8272(&G):", "\u30AB\u30EC\u30C3\u30C8\u8272(&A):", "\u30C7\u30B6\u30A4\u30F3\u3092\u30BD\u30FC\u30B9\u7DE8\u96C6\u3068\u540C\u671F(&Y)", "\u69CB\u9020\u3092\u30C7\u30B6\u30A4\u30F3\u306E\u9078\u629E\u3068\u540C\u671F(&S)", "\u30C7\u30B6\u30A4\u30F3\u3092\u30BD\u30FC\u30B9\u306E\u9078\u629E\u3068\u540C\u671F(&D)", "\u69CB\u9020\u30A6\u30A3\u30F3\u30C9\u30A6\u3067\u30A8\u30E9\u30FC\u3092\u8868\u793A(&E)", "\u69CB\u9020\u30A6\u30A3\u30F3\u30C9\u30A6\u3067\u8B66\u544A\u3092\u8868\u793A(&W)", "\u8A2D\u8A08\u6642\u306E\u30E1\u30C3\u30BB\u30FC\u30B8\u3092\u30ED\u30B0\u306B\u8868\u793A(&L)", "JSP\u30BF\u30B0\u540D\u306E\u307F\u8868\u793A(&T)", "JSF\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3092\u81EA\u52D5\u30D0\u30A4\u30F3\u30C9\u3057\u307E\u3059(\u5F71\u97FF\u3092\u898B\u308B\u305F\u3081\u306B\u518D\u8D77\u52D5\u304C\u5FC5\u8981)(&B)", "\u975E\u8868\u793A\u8981\u7D20", "body\u30BF\u30B0\u306E\u5916\u306E\u30B3\u30F3\u30C6\u30F3\u30C4\u3092\u8868\u793A(&Y)", "\u975E\u8868\u793AHTML\u8981\u7D20\u3092\u8868\u793A(&I)", "\u975E\u8868\u793AJSP\u8981\u7D20\u3092\u8868\u793A(&J)", "HTML\u8981\u7D20", "\u30B3\u30E1\u30F3\u30C8\u3092\u8868\u793A(&C)", "\u30A2\u30F3\u30AB\u30FC\u3092\u8868\u793A(&A)", "\u975E\u8868\u793A\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u3092\u8868\u793A(&D)", "\u30B9\u30AF\u30EA\u30D7\u30C8\u30FB\u30BF\u30B0\u3092\u8868\u793A(&S)", "\u6539\u884C\u3092\u8868\u793A(&L)", "JSP\u8981\u7D20", "\u30BF\u30B0\u30FB\u30E9\u30A4\u30D6\u30E9\u30EA\u30FB\u30C7\u30A3\u30EC\u30AF\u30C6\u30A3\u30D6\u3092\u8868\u793A(&T)", "\u30B9\u30AF\u30EA\u30D7\u30C8\u8981\u7D20\u3068\u30DA\u30FC\u30B8\u30FB\u30C7\u30A3\u30EC\u30AF\u30C6\u30A3\u30D6\u3092\u8868\u793A(&E)", "Bean\u30BF\u30B0\u3092\u8868\u793A(&B)", "\u975E\u8868\u793A\u30AB\u30B9\u30BF\u30E0\u30FB\u30BF\u30B0\u306E\u8868\u793A(&C)", "\u30BF\u30B0\u751F\u6210", "CSS\u306E\u4F7F\u7528(&S)", "HTML\u306E\u4F7F\u7528(&H)", "<b>\u304A\u3088\u3073<i>\u306E\u304B\u308F\u308A\u306B<strong>\u304A\u3088\u3073<em>\u3092\u4F7F\u7528(&A)", "\u4F8B:", "JSP/HTML\u30D3\u30B8\u30E5\u30A2\u30EB\u30FB\u30A8\u30C7\u30A3\u30BF", "\u30BD\u30FC\u30B9\u306B\u79FB\u52D5", "G", "\u69CB\u9020\u30A6\u30A3\u30F3\u30C9\u30A6\u3067\u9078\u629E", "U", "\u81EA\u52D5\u30A4\u30F3\u30C7\u30F3\u30C8", "A", "{0}\u3092\u958B\u304F", "O", "\u30D5\u30A9\u30FC\u30E0\u8981\u7D20\u8FFD\u52A0\u306E\u30D7\u30ED\u30F3\u30D7\u30C8(&P)", "\u30D5\u30A9\u30FC\u30E0\u8981\u7D20\u304C\u306A\u3044\u5834\u5408\u306B\u8FFD\u52A0(&M)", "JSP\u30A4\u30F3\u30AF\u30EB\u30FC\u30C9\u304B\u3089\u306E\u30B3\u30F3\u30C6\u30F3\u30C4\u3092\u8868\u793A(&I)", "\u8CBC\u4ED8\u3051\u304C\u30DE\u30FC\u30AF\u30A2\u30C3\u30D7\u30FB\u30D5\u30A9\u30FC\u30E0\u5185\u3067\u3059\u3002\u30DE\u30FC\u30AF\u30A2\u30C3\u30D7\u3068\u3057\u3066\u633F\u5165\u3057\u307E\u3059\u304B\u3002", "f1_markupinsert_html", "\u30DE\u30FC\u30AF\u30A2\u30C3\u30D7\u633F\u5165\u306E\u78BA\u8A8D", "\u30DE\u30FC\u30AF\u30A2\u30C3\u30D7(&M)", "\u30C6\u30AD\u30B9\u30C8(&T)", "\u4F7F\u7528\u53EF\u80FD\u306A\u30AF\u30E9\u30B9(&A)", "\u9078\u629E\u6E08\u306E\u30AF\u30E9\u30B9(&S)", "\u8A2D\u8A08", "\u8868\u793A", "S", "HEAD\u306E\u30B3\u30F3\u30C6\u30F3\u30C4", "H", "\u975E\u8868\u793AHTML\u8981\u7D20", "T", "\u975E\u8868\u793AJSP\u8981\u7D20", "J", "Prelude\u304A\u3088\u3073Coda(&P)", "P", "Web\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3", "HTML\u30EB\u30FC\u30C8\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u306F\u3001\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306EWeb\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u3092\u542B\u3080\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u3092\u5B9A\u7FA9\u3057\u307E\u3059\u3002", "HTML\u30EB\u30FC\u30C8\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA(&R):", "\u53C2\u7167(&B)...", "HTML\u30EB\u30FC\u30C8\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u3092\u9078\u629E", "{0}\u30D1\u30B9\"{1}\"\u306F\u7121\u52B9\u3067\u3059\u3002\u76F8\u5BFE\u30D1\u30B9\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "HTML\u30EB\u30FC\u30C8\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA", "\u7121\u52B9\u306AHTML\u30EB\u30FC\u30C8\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA", "{0}:\n{1}\n\u304C\u7121\u52B9\u3067\u3059\u3002\u30D1\u30B9\u306B\u7121\u52B9\u306A\u6587\u5B57\u304C\u542B\u307E\u308C\u3066\u3044\u308B\u304B\u3001\u30D1\u30B9\u304C\u9577\u3059\u304E\u308B\u304B\u3001\u30D1\u30B9\u304C\u30A2\u30AF\u30BB\u30B9\u4E0D\u53EF\u306E\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002", "<\u306A\u3057>", "\u30DE\u30CD\u30FC\u30B8\u30C9Bean(&M):", "\u65B0\u898F(&N)...", "\u65B0\u898F(&E)...", "\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u306B\u30E1\u30BD\u30C3\u30C9\u540D\u304C\u3042\u308A\u307E\u305B\u3093\u3002", "\u30D7\u30ED\u30D1\u30C6\u30A3(&P):", "\u30E1\u30BD\u30C3\u30C9(&T):", "\u3053\u3053\u306B\u30A4\u30D9\u30F3\u30C8\u30FB\u30B3\u30FC\u30C9\u3092\u8FFD\u52A0\u3057\u3066\u304F\u3060\u3055\u3044...", "\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u4F5C\u6210", "\u30D7\u30ED\u30D1\u30C6\u30A3\u540D(&P):", "\u691C\u8A3C\u30A8\u30E9\u30FC", "\u30D7\u30ED\u30D1\u30C6\u30A3\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093", "\u30D7\u30ED\u30D1\u30C6\u30A3\u540D\u306E\u5148\u982D\u304C\u6709\u52B9\u306AJava\u8B58\u5225\u5B50\u3067\u306F\u3042\u308A\u307E\u305B\u3093", "\u30D7\u30ED\u30D1\u30C6\u30A3\u540D\u306E\u4E00\u90E8\u304C\u6709\u52B9\u306AJava\u8B58\u5225\u5B50\u3067\u306F\u3042\u308A\u307E\u305B\u3093", "\u30E1\u30BD\u30C3\u30C9\u306E\u4F5C\u6210", "\u30E1\u30BD\u30C3\u30C9\u540D(&M):", "\u691C\u8A3C\u30A8\u30E9\u30FC", "\u30E1\u30BD\u30C3\u30C9\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002", "\u30E1\u30BD\u30C3\u30C9\u540D\u306E\u5148\u982D\u304C\u6709\u52B9\u306AJava\u8B58\u5225\u5B50\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002", "\u30E1\u30BD\u30C3\u30C9\u540D\u306E\u4E00\u90E8\u304C\u6709\u52B9\u306AJava\u8B58\u5225\u5B50\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002", "\u30E1\u30BD\u30C3\u30C9\u540D\u306F\u3059\u3067\u306B\u4F7F\u7528\u3055\u308C\u3066\u3044\u307E\u3059\u3002", "Faces\u69CB\u6210\u30CE\u30FC\u30C9\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093", "\u4F7F\u7528\u53EF\u80FD\u306A\u30D5\u30A7\u30FC\u30B9\u69CB\u6210\u304C\u3042\u308A\u307E\u305B\u3093", "\u30D0\u30A4\u30F3\u30C9{0}\u30D7\u30ED\u30D1\u30C6\u30A3", "\u30DA\u30FC\u30B8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3(&P)...", "JavaScript", "JavaScript\u30D5\u30A1\u30A4\u30EB\u306E\u9078\u629E", "\u3053\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306F\u73FE\u5728\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u3042\u308A\u307E\u305B\u3093\u3002\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u7F6E\u304D\u307E\u3059\u304B\u3002", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306E\u5834\u6240\u306E\u554F\u984C", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306E\u4FDD\u5B58", "Web\u30D5\u30A1\u30A4\u30EB\u3092\u9078\u629E", "\u3053\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306F\u73FE\u5728\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u3042\u308A\u307E\u305B\u3093\u3002\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u7F6E\u304D\u307E\u3059\u304B\u3002", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306E\u5834\u6240\u306E\u554F\u984C", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306E\u4FDD\u5B58", "CSS\u30D5\u30A1\u30A4\u30EB\u306E\u9078\u629E", "\u3053\u306ECSS\u30D5\u30A1\u30A4\u30EB\u306F\u73FE\u5728\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u3042\u308A\u307E\u305B\u3093\u3002\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u7F6E\u304D\u307E\u3059\u304B\u3002", "\u30D5\u30A1\u30A4\u30EB\u306E\u5834\u6240\u306E\u554F\u984C", "CSS\u30D5\u30A1\u30A4\u30EB\u306E\u4FDD\u5B58", "Web\u30D5\u30A1\u30A4\u30EB", "\u3053\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306F\u73FE\u5728\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u3042\u308A\u307E\u305B\u3093\u3002\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u7F6E\u304D\u307E\u3059\u304B\u3002", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306E\u5834\u6240\u306E\u554F\u984C", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306E\u4FDD\u5B58", "\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30D5\u30A1\u30A4\u30EB", "JSP\u30D5\u30A1\u30A4\u30EB", "JavaScript\u30D5\u30A1\u30A4\u30EB", "\u3053\u306EJavaScript\u30D5\u30A1\u30A4\u30EB\u306F\u73FE\u5728\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u3042\u308A\u307E\u305B\u3093\u3002\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u7F6E\u304D\u307E\u3059\u304B\u3002", "JavaScript\u30D5\u30A1\u30A4\u30EB\u306E\u5834\u6240\u306E\u554F\u984C", "JavaScript\u30D5\u30A1\u30A4\u30EB\u306E\u4FDD\u5B58", "\u9078\u629E:", "ResourceBundle\u30AF\u30E9\u30B9(&R)", "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30D5\u30A1\u30A4\u30EB(&P)", "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30D5\u30A1\u30A4\u30EB", "\u30A8\u30E9\u30FC", "\u30D5\u30A1\u30A4\u30EB\u306F\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30D5\u30A1\u30A4\u30EB\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002", "{0}\u306E\u6700\u521D\u306E\u6587\u5B57\u306FJava\u8B58\u5225\u5B50\u306E\u958B\u59CB\u6587\u5B57\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002", "{0}\u306B\u306F\u3001Java\u8B58\u5225\u5B50\u306E\u958B\u59CB\u6587\u5B57\u3067\u306A\u3044\u6587\u5B57\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059\u3002" };
  }

  /**
   * Returns the shared bundle loaded in the static block, not a new instance of this class, so
   * every caller sees the same object.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Key should be one of the int constants above; the lookup goes through the shared bundle's
   * getStringImpl, not through this class's contents directly.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Reads the entry at key as a char through the shared bundle; it suits one-letter entries such
   * as the MNEMONIC slots.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Forwards to the shared bundle's integer lookup for the given key, for entries meant to be read
   * as numbers.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Hook ArrayResourceBundle uses to get the entries when this class serves as the bundle
   * instance; it hands back the static array itself, so all instances share one table.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * General form for any number of arguments; params[0] fills {0}, params[1] fills {1}, and so on,
   * as used by entries such as 69.
   */
  public static String format(int index, Object[] params) {
    return resources.formatImpl(index, params);
  }

  /**
   * One-argument shortcut for entries with a single {0}, for example
   * format(OPEN_REFERENCED_MENU_ITEM, name) fills the {0} in entry 41.
   */
  public static String format(int index, Object param1) {
    return resources.formatImpl(index, param1);
  }

  /**
   * Two-argument shortcut; entry 69 and entry 72 each carry {0} and {1}, so both values are needed
   * for a complete message.
   */
  public static String format(int index, Object param1, Object param2) {
    return resources.formatImpl(index, param1, param2);
  }

  /**
   * Three-argument shortcut, forwarded unchanged to the shared bundle's formatImpl like the other
   * overloads.
   */
  public static String format(int index, Object param1, Object param2, Object param3) {
    return resources.formatImpl(index, param1, param2, param3);
  }

  /**
   * Asks the shared bundle for the mnemonic character of key, which can come from a one-letter
   * entry like index 36 or from a label carrying an (&X) marker.
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }

  /**
   * Package-private helper used only by the static block to resolve VisualArb by its fully
   * qualified name through Class.forName.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Rethrows the checked ClassNotFoundException as an Error, which a static initializer may
      // throw; the Error passes through class initialization unwrapped, and this class is left
      // unusable for the rest of the run.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
