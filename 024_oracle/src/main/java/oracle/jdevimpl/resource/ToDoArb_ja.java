package oracle.jdevimpl.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ToDoArb_ja extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;
  /**
   * Index constants run from 0 to 130 with no gaps and match the trailing "N, NAME" comments in
   * contents; a constant out of step with its entry's position makes a lookup return a
   * neighbouring entry's text.
   */
  public static final int TODO_TODOS = 0;
  public static final int TODO_FILTERS = 1;
  public static final int OPTIONS_PANEL_TAG_TABLE_LABEL = 2;
  public static final int OPTIONS_PANEL_TODO_TAG = 3;
  public static final int OPTIONS_PANEL_TODO_PRIORITY = 4;
  public static final int PRIORITIES_TABLE_LABEL = 5;
  public static final int PRIORITY_DESCRIPTION = 6;
  public static final int PRIORITY_RANKING = 7;
  public static final int PRIORITY_ICON = 8;
  public static final int DATE_FORMAT_LABEL = 9;
  public static final int REMOVE_PRIORITY_BUTTON = 10;
  public static final int ADD_PRIORITY_BUTTON = 11;
  public static final int EDIT_PRIORITY_BUTTON = 12;
  public static final int REMOVE_TAG_BUTTON = 13;
  public static final int ADD_TAG_BUTTON = 14;
  public static final int EDIT_TAG_BUTTON = 15;
  public static final int FILTER_BUTTON = 16;
  /**
   * Entry 17 is the single character F, kept apart from the label at 16, which has no & marker;
   * most other labels, such as entry 2, carry their mnemonic inside the text as (&T).
   */
  public static final int FILTER_BUTTON_MNEMONIC = 17;
  public static final int TAG_PANEL_TAG_FLD_LABEL = 18;
  public static final int TAG_PANEL_PRIORITY_FLD_LABEL = 19;
  public static final int TAG_PANEL_ADD_TITLE = 20;
  public static final int TAG_PANEL_EDIT_TITLE = 21;
  public static final int TAG_PANEL_TODO_TAG_NULL = 22;
  public static final int TAG_PANEL_TODO_TAG_NOT_UNIQUE = 23;
  public static final int PRIORITY_PANEL_DESCRIPTION = 24;
  public static final int PRIORITY_PANEL_RANKING = 25;
  public static final int PRIORITY_PANEL_ICON_URL = 26;
  public static final int PRIORITY_PANEL_FIND_ICON_BUTTON = 27;
  public static final int PRIORITY_PANEL_EDIT_TITLE = 28;
  public static final int PRIORITY_PANEL_ADD_TITLE = 29;
  public static final int PRIORITY_PANEL_TEXT_NULL_ERROR = 30;
  public static final int PRIORITY_PANEL_RANK_NULL_ERROR = 31;
  public static final int PRIORITY_PANEL_TEXT_NOT_UNIQUE_ERROR = 32;
  public static final int PRIORITY_PANEL_RANK_NOT_UNIQUE_ERROR = 33;
  public static final int PRIORITY_PANEL_ICON_STRING_NOT_UNIQUE_WARNING = 34;
  public static final int TODO_MENU_TEXT = 35;
  public static final int TODO_MENU_MNEMONIC = 36;
  public static final int TODO_WINDOW_ICON = 37;
  public static final int TODO_PANEL_TODO_FLD_LABEL = 38;
  public static final int TODO_PANEL_DONE_FLD_LABEL = 39;
  public static final int TODO_PANEL_DUE_DATE_LABEL = 40;
  public static final int TODO_PANEL_ADD_TITLE = 41;
  public static final int TODO_PANEL_EDIT_TITLE = 42;
  public static final int TODO_PANEL_MULTI_EDIT_TITLE = 43;
  public static final int TODO_PANEL_CLEAR_DATE_BUTTON = 44;
  public static final int HIGHLIGHT_NAME = 45;
  public static final int ADD_MENU_NAME = 46;
  /**
   * Mnemonic entries 36, 47, 50, 53, 111 and 114 are each one letter, in mixed case: s, r and m
   * are lower-case, while W, E and H are upper-case.
   */
  public static final int ADD_MENU_MNEMONIC = 47;
  /**
   * Icon entry 48 holds a bare file name with no directory, while the icon entries 37, 51, 54, 112
   * and 115 hold empty strings.
   */
  public static final int ADD_MENU_ICON = 48;
  public static final int EDIT_MENU_NAME = 49;
  public static final int EDIT_MENU_MNEMONIC = 50;
  public static final int EDIT_MENU_ICON = 51;
  public static final int REMOVE_MENU_NAME = 52;
  public static final int REMOVE_MENU_MNEMONIC = 53;
  public static final int REMOVE_MENU_ICON = 54;
  public static final int DEFAULT_HIGH_PRIORITY = 55;
  /**
   * Default priority icons 56 and 58 are paths under images/, but the low (59) and null (60)
   * priorities have a name entry and no icon constant.
   */
  public static final int DEFAULT_HIGH_PRIORITY_ICON = 56;
  public static final int DEFAULT_MEDIUM_PRIORITY = 57;
  public static final int DEFAULT_MEDIUM_PRIORITY_ICON = 58;
  public static final int DEFAULT_LOW_PRIORITY = 59;
  public static final int DEFAULT_NULL_PRIORITY = 60;
  public static final int DEFAULT_TAG = 61;
  public static final int DEFAULT_TAG2 = 62;
  public static final int DEFAULT_TAG3 = 63;
  /**
   * Entries 64 to 71 are date patterns built from the letters M, d and y with slash separators; 64
   * and 65 differ only in yy versus yyyy, and 71 is the only pattern with four M letters.
   */
  public static final int DEFAULT_DATE_FORMAT = 64;
  public static final int DATE_FORMAT_1 = 65;
  public static final int DATE_FORMAT_2 = 66;
  public static final int DATE_FORMAT_3 = 67;
  public static final int DATE_FORMAT_4 = 68;
  public static final int DATE_FORMAT_5 = 69;
  public static final int DATE_FORMAT_6 = 70;
  public static final int DATE_FORMAT_7 = 71;
  public static final int INVALID_DATE_FORMAT = 72;
  public static final int TODO_DESCRIPTION = 73;
  public static final int TODO_PRIORITY = 74;
  public static final int TODO_FILE = 75;
  public static final int TODO_FILE_PATH = 76;
  public static final int TODO_LINE = 77;
  public static final int TODO_COLUMN = 78;
  public static final int TODO_TAG = 79;
  public static final int TODO_DUE_DATE = 80;
  public static final int TODO_DONE = 81;
  public static final int DESCRIPTION_NULL_ERROR = 82;
  public static final int ERROR_TITLE = 83;
  public static final int WARNING_TITLE = 84;
  public static final int FILTER_ATTRIBUTE_COLUMN = 85;
  public static final int FILTER_OPERAND_COLUMN = 86;
  public static final int FILTER_TEST_VALUE_COLUMN = 87;
  public static final int FILTER_TABLE_LABEL = 88;
  public static final int ADD_FILTER_BUTTON = 89;
  public static final int REMOVE_FILTER_BUTTON = 90;
  public static final int DONE_COLUMN_NAME = 91;
  /**
   * Operator labels 92 to 101 follow the same order as the constants FILTER_EQUALS through
   * FILTER_IS_NOT_NULL, and 100 and 101 contain the literal word NULL.
   */
  public static final int FILTER_EQUALS = 92;
  public static final int FILTER_NOT_EQUALS = 93;
  public static final int FILTER_CONTAINS = 94;
  public static final int FILTER_NOT_CONTAINS = 95;
  public static final int FILTER_BEGINS_WITH = 96;
  public static final int FILTER_ENDS_WITH = 97;
  public static final int FILTER_GREATER_THAN = 98;
  public static final int FILTER_LESS_THAN = 99;
  public static final int FILTER_IS_NULL = 100;
  public static final int FILTER_IS_NOT_NULL = 101;
  public static final int FILTER_PANEL_TITLE = 102;
  public static final int SCOPE_CURRENT_WORKSPACE = 103;
  public static final int SCOPE_CURRENT_PROJECT = 104;
  public static final int SCOPE_CURRENT_FILE = 105;
  public static final int BUSY_INDICATOR_TOOLTIP = 106;
  /**
   * Entry 107 is the only entry with a {0} placeholder, so it is the one to pass to a format
   * overload, for example format(SEARCHING_FOR_TAGS, value) with a single argument that fills {0}.
   */
  public static final int SEARCHING_FOR_TAGS = 107;
  public static final int TODO_WINDOW_TITLE = 108;
  public static final int TODO_WINDOW_TAB_NAME = 109;
  public static final int REMOVE_COMPLETED_TODOS_MENU_ITEM = 110;
  public static final int REMOVE_COMPLETED_TODOS_MNEMONIC = 111;
  public static final int REMOVE_COMPLETED_TODOS_ICON = 112;
  public static final int SHOW_HIDE = 113;
  public static final int SHOW_HIDE_MNEMONIC = 114;
  public static final int SHOW_HIDE_ICON = 115;
  public static final int FILTER_PANEL_TEST_VALUE_NULL = 116;
  public static final int UPDATING_TASK_LIST = 117;
  public static final int CONTINUE_EDIT = 118;
  public static final int REVERT_DATA = 119;
  public static final int ICON_TOO_BIG_TITLE = 120;
  public static final int ICON_TOO_BIG_MESSAGE = 121;
  public static final int ICON_LOAD_ERROR_TITLE = 122;
  public static final int ICON_LOAD_ERROR_MESSAGE = 123;
  public static final int ICON_FILES_FILTER_LABEL = 124;
  public static final int ICON_FILES_BROWSE_TITLE = 125;
  public static final int ICON_FILE_NOT_FOUND = 126;
  public static final int TASK_GUTTER_ICON = 127;
  /**
   * Entries 127 and 128 are relative paths under images/, while 129 and 130 begin with a slash and
   * give a full resource path.
   */
  public static final int VIEW_TASK_ICON = 128;
  public static final int DELETE_ICON = 129;
  public static final int FILTER_ICON = 130; 
  /**
   * Built at the end of the static initializer, after resources, and returned as the same object
   * by every getContents call, so all instances share one array.
   */
  private static final Object[] contents;
  private static Class cachedToDoArbClass;

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * The index is expected to be one of the constants above, 0 to 130; the lookup itself happens in
   * the shared bundle, not in contents.
   */
  public static String getString(int index)
  {
    return resources.getStringImpl(index);
  }

  /**
   * Every entry in contents is a String, so a char lookup fits the one-letter entries, such as 17
   * or 36.
   */
  public static char getChar(int index)
  {
    return resources.getCharImpl(index);
  }

  /**
   * No entry in contents is an Integer object; every one is a String literal.
   */
  public static Integer getInteger(int index)
  {
    return resources.getIntegerImpl(index);
  }

  /**
   * The hook ArrayResourceBundle calls for its entries; it returns the static array itself on each
   * call, not a copy.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Passes the whole parameter array through; the one-, two- and three-argument overloads below
   * let callers avoid building an array for short argument lists.
   */
  public static String format(int index, Object[] parameters)
  {
    return resources.formatImpl(index, parameters);
  }

  /**
   * Single-argument form, as used with entry 107, whose text has only a {0} placeholder.
   */
  public static String format(int index, Object parameter1)
  {
    return resources.formatImpl(index, parameter1);
  }

  /**
   * Two-argument form; none of the entries in contents has more than a {0} placeholder.
   */
  public static String format(int index, Object parameter1, Object parameter2)
  {
    return resources.formatImpl(index, parameter1, parameter2);
  }

  /**
   * Three-argument form, forwarded unchanged to formatImpl on the shared bundle.
   */
  public static String format(int index, Object parameter1, Object parameter2, Object parameter3)
  {
    return resources.formatImpl(index, parameter1, parameter2, parameter3);
  }

  /**
   * Takes the index of an icon-path entry, such as TASK_GUTTER_ICON (127), and resolves it through
   * the shared bundle.
   */
  public static Icon getIcon(int index)
  {
    return resources.getIconImpl(index);
  }

  /**
   * Same index convention as getIcon, returning an AWT Image instead of a Swing Icon.
   */
  public static Image getImage(int index)
  {
    return resources.getImageImpl(index);
  }

  /**
   * Entries come in two mnemonic shapes here: a lone letter (for example 17) or a label with a
   * parenthesised &-letter (for example 2).
   */
  public static char getMnemonic(int index)
  {
    return resources.getMnemonicImpl(index);
  }

  /**
   * Class.forName(String) loads through the class loader that defined this class; the checked
   * ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, which the JVM passes out
   * of the static initializer unwrapped and which leaves this class unusable afterwards.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static
  {
    // The base bundle is looked up by name through the class loader of ToDoArb.
    Class bundleClass = cachedToDoArbClass;
    if (bundleClass == null)
    {
      bundleClass = loadClass("oracle.jdevimpl.resource.ToDoArb");
      cachedToDoArbClass = bundleClass;
    }
    String bundleName = bundleClass.getName();
    // The cache was filled just above, so this check finds it set and reuses the same Class
    // object, this time for its class loader.
    Class loaderClass = cachedToDoArbClass;
    if (loaderClass == null)
    {
      loaderClass = loadClass("oracle.jdevimpl.resource.ToDoArb");
      cachedToDoArbClass = loaderClass;
    }
    resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName, loaderClass.getClassLoader());

    // Position in this array is the lookup key: each entry sits at the index of the constant named
    // in its trailing comment, and the last entry is 130 (FILTER_ICON). Display text is written
    // with Unicode escapes, and some strings repeat under different constants, for example 2 and
    // 18, or 11 and 89.
    contents = new Object[] {
    "\u30bf\u30b9\u30af", // 0, TODO_TODOS,
    "\u30BF\u30B9\u30AF\u30FB\u30D5\u30A3\u30EB\u30BF", // 1, TODO_FILTERS
    "\u30BD\u30FC\u30B9\u30FB\u30BF\u30B0(&T):", // 2, OPTIONS_PANEL_TAG_TABLE_LABEL,
    "\u30BD\u30FC\u30B9\u30FB\u30BF\u30B0", // 3, OPTIONS_PANEL_TODO_TAG,
    "\u512A\u5148\u5EA6", // 4, OPTIONS_PANEL_TODO_PRIORITY,
    "\u512A\u5148\u5EA6(&P):", // 5, PRIORITIES_TABLE_LABEL,
    "\u8AAC\u660E", // 6, PRIORITY_DESCRIPTION,
    "\u30E9\u30F3\u30AD\u30F3\u30B0", // 7, PRIORITY_RANKING,
    "\u30A2\u30A4\u30B3\u30F3", // 8, PRIORITY_ICON,
    "\u65E5\u4ED8\u66F8\u5F0F(&F):", // 9, DATE_FORMAT_LABEL,
    "\u524A\u9664(&R)", // 10, REMOVE_PRIORITY_BUTTON,
    "\u8FFD\u52A0(&A)...", // 11, ADD_PRIORITY_BUTTON,
    "\u7DE8\u96C6(&E)...", // 12, EDIT_PRIORITY_BUTTON,
    "\u524A\u9664(&M)...", // 13, REMOVE_TAG_BUTTON,
    "\u8FFD\u52A0(&D)...", // 14, ADD_TAG_BUTTON,
    "\u7DE8\u96C6(&I)...", // 15, EDIT_TAG_BUTTON,
    "\u30D5\u30A3\u30EB\u30BF", // 16, FILTER_BUTTON,
    "F", // 17, FILTER_BUTTON_MNEMONIC,
    "\u30BD\u30FC\u30B9\u30FB\u30BF\u30B0(&T):", // 18, TAG_PANEL_TAG_FLD_LABEL,
    "\u512A\u5148\u5EA6(&P):", // 19, TAG_PANEL_PRIORITY_FLD_LABEL,
    "\u30BD\u30FC\u30B9\u30FB\u30BF\u30B0\u306E\u8FFD\u52A0", // 20, TAG_PANEL_ADD_TITLE,
    "\u30BD\u30FC\u30B9\u30FB\u30BF\u30B0\u306E\u7DE8\u96C6", // 21, TAG_PANEL_EDIT_TITLE,
    "\u30BD\u30FC\u30B9\u30FB\u30BF\u30B0\u3092\u5165\u529B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 22, TAG_PANEL_TODO_TAG_NULL,
    "\u30BD\u30FC\u30B9\u30FB\u30BF\u30B0\u306F\u4E00\u610F\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 23, TAG_PANEL_TODO_TAG_NOT_UNIQUE,
    "\u8AAC\u660E(&D):", // 24, PRIORITY_PANEL_DESCRIPTION,
    "\u30E9\u30F3\u30AD\u30F3\u30B0(&R):", // 25, PRIORITY_PANEL_RANKING,
    "\u30A2\u30A4\u30B3\u30F3URL(&I):", // 26, PRIORITY_PANEL_ICON_URL,
    "\u53C2\u7167(&B)...", // 27, PRIORITY_PANEL_FIND_ICON_BUTTON,
    "\u512A\u5148\u5EA6\u306E\u7DE8\u96C6", // 28, PRIORITY_PANEL_EDIT_TITLE,
    "\u512A\u5148\u5EA6\u306E\u8FFD\u52A0", // 29, PRIORITY_PANEL_ADD_TITLE,
    "\u30C6\u30AD\u30B9\u30C8\u3092\u5165\u529B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", // 30, PRIORITY_PANEL_TEXT_NULL_ERROR,
    "\u30E9\u30F3\u30AF\u3092\u5165\u529B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 31, PRIORITY_PANEL_RANK_NULL_ERROR,
    "\u30C6\u30AD\u30B9\u30C8\u306F\u4E00\u610F\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 32, PRIORITY_PANEL_TEXT_NOT_UNIQUE_ERROR,
    "\u30E9\u30F3\u30AF\u306F\u4E00\u610F\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 33, PRIORITY_PANEL_RANK_NOT_UNIQUE_ERROR,
    "\u30A2\u30A4\u30B3\u30F3URL\u304C\u4E00\u610F\u3067\u306F\u3042\u308A\u307E\u305B\u3093", // 34, PRIORITY_PANEL_ICON_STRING_NOT_UNIQUE_WARNING,
    "\u30BF\u30B9\u30AF\u30FB\u30A6\u30A3\u30F3\u30C9\u30A6", // 35, TODO_MENU_TEXT,
    "W", // 36, TODO_MENU_MNEMONIC,
    "", // 37, TODO_WINDOW_ICON,
    "\u30BF\u30B9\u30AF(&T):", // 38, TODO_PANEL_TODO_FLD_LABEL,
    "\u7D42\u4E86(&N)", // 39, TODO_PANEL_DONE_FLD_LABEL,
    "\u671F\u65E5(&D):", // 40, TODO_PANEL_DUE_DATE_LABEL,
    "\u30BF\u30B9\u30AF\u306E\u8FFD\u52A0", // 41, TODO_PANEL_ADD_TITLE,
    "\u30BF\u30B9\u30AF\u306E\u7DE8\u96C6", // 42, TODO_PANEL_EDIT_TITLE,
    "\u30BF\u30B9\u30AF\u306E\u7DE8\u96C6", // 43, TODO_PANEL_MULTI_EDIT_TITLE,
    "\u65E5\u4ED8\u306E\u6D88\u53BB(&L)", // 44, TODO_PANEL_CLEAR_DATE_BUTTON,
    "\u30BF\u30B9\u30AF", // 45, HIGHLIGHT_NAME,
    "\u30BF\u30B9\u30AF\u306E\u8FFD\u52A0", // 46, ADD_MENU_NAME,
    "s", // 47, ADD_MENU_MNEMONIC,
    "task_gutter.gif", // 48, ADD_MENU_ICON,
    "\u30BF\u30B9\u30AF\u306E\u7DE8\u96C6", // 49, EDIT_MENU_NAME,
    "E", // 50, EDIT_MENU_MNEMONIC,
    "", // 51, EDIT_MENU_ICON,
    "\u30BF\u30B9\u30AF\u306E\u524A\u9664", // 52, REMOVE_MENU_NAME,
    "r", // 53, REMOVE_MENU_MNEMONIC,
    "", // 54, REMOVE_MENU_ICON,
    "\u9AD8", // 55, DEFAULT_HIGH_PRIORITY,
    "images/task_high.gif", // 56, DEFAULT_HIGH_PRIORITY_ICON,
    "\u6A19\u6E96", // 57, DEFAULT_MEDIUM_PRIORITY,
    "images/task_medium.gif", // 58, DEFAULT_MEDIUM_PRIORITY_ICON,
    "\u4F4E", // 59, DEFAULT_LOW_PRIORITY,
    "\u306A\u3057", // 60, DEFAULT_NULL_PRIORITY,
    "TODO", // 61, DEFAULT_TAG,
    "TASK", // 62, DEFAULT_TAG2,
    "FIXME", // 63, DEFAULT_TAG3,
    "M/d/yy", // 64, DEFAULT_DATE_FORMAT,
    "M/d/yyyy", // 65, DATE_FORMAT_1,
    "MMM/d/yy", // 66, DATE_FORMAT_2,
    "MMM/d/yyyy", // 67, DATE_FORMAT_3,
    "d/M/yy", // 68, DATE_FORMAT_4,
    "d/M/yyyy", // 69, DATE_FORMAT_5,
    "d/MMM/yy", // 70, DATE_FORMAT_6,
    "d/MMMM/yyyy", // 71, DATE_FORMAT_7,
    "\u7121\u52B9\u306A\u65E5\u4ED8\u66F8\u5F0F", // 72, INVALID_DATE_FORMAT,
    "\u8AAC\u660E", // 73, TODO_DESCRIPTION,
    "\u512A\u5148\u5EA6", // 74, TODO_PRIORITY,
    "\u30D5\u30A1\u30A4\u30EB", // 75, TODO_FILE,
    "\u30D1\u30B9", // 76, TODO_FILE_PATH,
    "\u884C", // 77, TODO_LINE,
    "\u5217", // 78, TODO_COLUMN,
    "\u30BD\u30FC\u30B9\u30FB\u30BF\u30B0", // 79, TODO_TAG,
    "\u671F\u65E5", // 80, TODO_DUE_DATE,
    "\u7D42\u4E86  ", // 81, TODO_DONE,
    "\u8AAC\u660E\u3092\u5165\u529B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 82, DESCRIPTION_NULL_ERROR,
    "\u30A8\u30E9\u30FC", // 83, ERROR_TITLE,
    "\u8B66\u544A", // 84, WARNING_TITLE,
    "\u5C5E\u6027", // 85, FILTER_ATTRIBUTE_COLUMN,
    "\u30AA\u30DA\u30E9\u30F3\u30C9", // 86, FILTER_OPERAND_COLUMN,
    "\u30C6\u30B9\u30C8\u5024", // 87, FILTER_TEST_VALUE_COLUMN,
    "\u30D5\u30A3\u30EB\u30BF(&F):", // 88, FILTER_TABLE_LABEL,
    "\u8FFD\u52A0(&A)...", // 89, ADD_FILTER_BUTTON,
    "\u524A\u9664(&R)", // 90, REMOVE_FILTER_BUTTON,
    "\u7D42\u4E86  ", // 91, DONE_COLUMN_NAME,
    "\u6B21\u3068\u7B49\u3057\u3044", // 92, FILTER_EQUALS,
    "\u6B21\u3068\u7B49\u3057\u304F\u306A\u3044", // 93, FILTER_NOT_EQUALS,
    "\u6B21\u3092\u542B\u3080", // 94, FILTER_CONTAINS,
    "\u6B21\u3092\u542B\u307E\u306A\u3044", // 95, FILTER_NOT_CONTAINS,
    "\u6B21\u3067\u59CB\u307E\u308B", // 96, FILTER_BEGINS_WITH,
    "\u6B21\u3067\u7D42\u308F\u308B", // 97, FILTER_ENDS_WITH,
    "\u6B21\u3088\u308A\u5927\u304D\u3044", // 98, FILTER_GREATER_THAN,
    "\u6B21\u3088\u308A\u5C0F\u3055\u3044", // 99, FILTER_LESS_THAN,
    "NULL", // 100, FILTER_IS_NULL,
    "NULL\u3067\u306A\u3044", // 101, FILTER_IS_NOT_NULL,
    "\u30BF\u30B9\u30AF\u306E\u30D5\u30A3\u30EB\u30BF\u51E6\u7406", // 102, FILTER_PANEL_TITLE,
    "\u73FE\u5728\u306E\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9", // 103, SCOPE_CURRENT_WORKSPACE,
    "\u73FE\u5728\u306E\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8", // 104, SCOPE_CURRENT_PROJECT,
    "\u73FE\u5728\u306E\u30D5\u30A1\u30A4\u30EB", // 105, SCOPE_CURRENT_FILE,
    "\u30BF\u30B9\u30AF\u306E\u30BD\u30FC\u30B9\u3092\u30B9\u30AD\u30E3\u30F3\u4E2D", // 106, BUSY_INDICATOR_TOOLTIP,
    "\u30BD\u30FC\u30B9\u30FB\u30D1\u30B9{0}\u3067\u30BF\u30B9\u30AF\u3092\u691C\u7D22\u4E2D", // 107, SEARCHING_FOR_TAGS,
    "\u30BF\u30B9\u30AF ", // 108, TODO_WINDOW_TITLE,
    "\u30BF\u30B9\u30AF", // 109, TODO_WINDOW_TAB_NAME,
    "\u5B8C\u4E86\u6E08\u30BF\u30B9\u30AF\u3092\u524A\u9664", // 110, REMOVE_COMPLETED_TODOS_MENU_ITEM,
    "m", // 111, REMOVE_COMPLETED_TODOS_MNEMONIC,
    "", // 112, REMOVE_COMPLETED_TODOS_ICON
    "\u5217\u3092\u8868\u793A/\u975E\u8868\u793A...", // 113, SHOW_HIDE,
    "H", // 114, SHOW_HIDE_MNEMONIC,
    "", // 115, SHOW_HIDE_ICON,
    "\u30C6\u30B9\u30C8\u5024\u3092\u5165\u529B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 116, FILTER_PANEL_TEST_VALUE_NULL,
    "\u30BF\u30B9\u30AF\u30FB\u30EA\u30B9\u30C8\u3092\u66F4\u65B0\u4E2D", // 117, UPDATING_TASK_LIST,
    "\u7DE8\u96C6", // 118, CONTINUE_EDIT,
    "\u56DE\u5FA9", // 119, REVERT_DATA,
    "\u30A2\u30A4\u30B3\u30F3\u30FB\u30B5\u30A4\u30BA\u30FB\u30A8\u30E9\u30FC", // 120, ICON_TOO_BIG_TITLE,
    "\u30A2\u30A4\u30B3\u30F3\u30FB\u30B5\u30A4\u30BA\u306F16 x 16\u4EE5\u4E0B\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 121, ICON_TOO_BIG_MESSAGE,
    "\u30A2\u30A4\u30B3\u30F3\u30FB\u30ED\u30FC\u30C9\u30FB\u30A8\u30E9\u30FC", // 122, ICON_LOAD_ERROR_TITLE,
    "\u6307\u5B9A\u3055\u308C\u305F\u30D5\u30A1\u30A4\u30EB\u3092\u30A2\u30A4\u30B3\u30F3\u306B\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F", // 123, ICON_LOAD_ERROR_MESSAGE,
    "\u30A4\u30E1\u30FC\u30B8\u30FB\u30D5\u30A1\u30A4\u30EB", // 124, ICON_FILES_FILTER_LABEL,
    "\u30A2\u30A4\u30B3\u30F3\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u9078\u629E", // 125, ICON_FILES_BROWSE_TITLE,
    "\u6307\u5B9A\u3055\u308C\u305F\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093", // 126, ICON_FILE_NOT_FOUND,
    "images/task.png", // 127, TASK_GUTTER_ICON,
    "images/tasks.png", // 128, VIEW_TASK_ICON,
    "/oracle/ide/icons/images/delete.png", // 129, DELETE_ICON,
    "/oracle/ide/icons/images/filter.png", // 130, FILTER_ICON
    };
  }
}
