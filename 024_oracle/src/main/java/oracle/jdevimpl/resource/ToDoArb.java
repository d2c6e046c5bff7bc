/*
 * Keeps the task list feature's English texts, mnemonic letters, default tag words, date patterns
 * and image paths in one array, with a constant for each position. The static block first loads
 * the bundle through BundleLoader by this class's name and class loader, then builds the array.
 * Every static getter and format method reads through that loaded bundle, not through the array,
 * and getContents hands the array to the ArrayResourceBundle base. A new entry needs both a
 * constant and an array element at the same position, because only position links them.
 */
package oracle.jdevimpl.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * No instance is made here; the static members all work through the one bundle held in resources.
 */
public final class ToDoArb extends ArrayResourceBundle
{
  /**
   * Assigned once in the static block from BundleLoader.getBundle. Every static accessor delegates
   * to it, so the text returned comes from whichever bundle that lookup found.
   */
  private static final ArrayResourceBundle resources;
  /**
   * Positions 0 to 130 in contents. Each constant must equal the position of its entry, as the
   * trailing comment on every entry records, or a lookup returns the text of a neighbouring entry.
   */
  public static final int TODO_TODOS = 0;
  public static final int TODO_FILTERS = 1;
  /**
   * Entries 2 to 9 are options-panel labels and column titles; a & inside a label marks its
   * mnemonic letter.
   */
  public static final int OPTIONS_PANEL_TAG_TABLE_LABEL = 2;
  public static final int OPTIONS_PANEL_TODO_TAG = 3;
  public static final int OPTIONS_PANEL_TODO_PRIORITY = 4;
  public static final int PRIORITIES_TABLE_LABEL = 5;
  public static final int PRIORITY_DESCRIPTION = 6;
  public static final int PRIORITY_RANKING = 7;
  public static final int PRIORITY_ICON = 8;
  public static final int DATE_FORMAT_LABEL = 9;
  /**
   * Entries 10 to 17 are button texts; 17 is a bare letter for the filter button instead of an &
   * inside 16.
   */
  public static final int REMOVE_PRIORITY_BUTTON = 10;
  public static final int ADD_PRIORITY_BUTTON = 11;
  public static final int EDIT_PRIORITY_BUTTON = 12;
  public static final int REMOVE_TAG_BUTTON = 13;
  public static final int ADD_TAG_BUTTON = 14;
  public static final int EDIT_TAG_BUTTON = 15;
  public static final int FILTER_BUTTON = 16;
  public static final int FILTER_BUTTON_MNEMONIC = 17;
  /**
   * Entries 18 to 23 belong to the source tag dialog: two field labels, two titles and two error
   * messages.
   */
  public static final int TAG_PANEL_TAG_FLD_LABEL = 18;
  public static final int TAG_PANEL_PRIORITY_FLD_LABEL = 19;
  public static final int TAG_PANEL_ADD_TITLE = 20;
  public static final int TAG_PANEL_EDIT_TITLE = 21;
  public static final int TAG_PANEL_TODO_TAG_NULL = 22;
  public static final int TAG_PANEL_TODO_TAG_NOT_UNIQUE = 23;
  /**
   * Entries 24 to 34 belong to the priority dialog. 30 to 33 are errors, while 34 is worded as a
   * warning.
   */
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
  /**
   * Entries 35 to 37 are a menu text, its letter and an icon entry that is empty in this table.
   */
  public static final int TODO_MENU_TEXT = 35;
  public static final int TODO_MENU_MNEMONIC = 36;
  public static final int TODO_WINDOW_ICON = 37;
  /**
   * Entries 38 to 44 are the task dialog's labels, its three titles (single add, single edit,
   * multi edit) and the clear-date button.
   */
  public static final int TODO_PANEL_TODO_FLD_LABEL = 38;
  public static final int TODO_PANEL_DONE_FLD_LABEL = 39;
  public static final int TODO_PANEL_DUE_DATE_LABEL = 40;
  public static final int TODO_PANEL_ADD_TITLE = 41;
  public static final int TODO_PANEL_EDIT_TITLE = 42;
  public static final int TODO_PANEL_MULTI_EDIT_TITLE = 43;
  public static final int TODO_PANEL_CLEAR_DATE_BUTTON = 44;
  public static final int HIGHLIGHT_NAME = 45;
  /**
   * Entries 46 to 54 form name, mnemonic and icon triples for the add, edit and remove menu items.
   * Only 48 holds an image name; 51 and 54 are empty.
   */
  public static final int ADD_MENU_NAME = 46;
  public static final int ADD_MENU_MNEMONIC = 47;
  public static final int ADD_MENU_ICON = 48;
  public static final int EDIT_MENU_NAME = 49;
  public static final int EDIT_MENU_MNEMONIC = 50;
  public static final int EDIT_MENU_ICON = 51;
  public static final int REMOVE_MENU_NAME = 52;
  public static final int REMOVE_MENU_MNEMONIC = 53;
  public static final int REMOVE_MENU_ICON = 54;
  /**
   * Entries 55 to 60 are the default priority names. Only high (56) and medium (58) have image
   * paths.
   */
  public static final int DEFAULT_HIGH_PRIORITY = 55;
  public static final int DEFAULT_HIGH_PRIORITY_ICON = 56;
  public static final int DEFAULT_MEDIUM_PRIORITY = 57;
  public static final int DEFAULT_MEDIUM_PRIORITY_ICON = 58;
  public static final int DEFAULT_LOW_PRIORITY = 59;
  public static final int DEFAULT_NULL_PRIORITY = 60;
  /**
   * Entries 61 to 63 are the default tag words searched for in sources.
   */
  public static final int DEFAULT_TAG = 61;
  public static final int DEFAULT_TAG2 = 62;
  public static final int DEFAULT_TAG3 = 63;
  /**
   * Entries 64 to 71 are date patterns built from the letters M, d and y; 64 is the default, and
   * 65 to 71 are the alternatives.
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
  /**
   * Entries 73 to 81 title the task table's columns.
   */
  public static final int TODO_DESCRIPTION = 73;
  public static final int TODO_PRIORITY = 74;
  public static final int TODO_FILE = 75;
  public static final int TODO_FILE_PATH = 76;
  public static final int TODO_LINE = 77;
  public static final int TODO_COLUMN = 78;
  public static final int TODO_TAG = 79;
  public static final int TODO_DUE_DATE = 80;
  public static final int TODO_DONE = 81;
  /**
   * Entries 82 to 84 are an error message and the titles of the error and warning dialogs.
   */
  public static final int DESCRIPTION_NULL_ERROR = 82;
  public static final int ERROR_TITLE = 83;
  public static final int WARNING_TITLE = 84;
  /**
   * Entries 85 to 91 are the filter table's column titles, its label and its buttons; 91 repeats
   * the text of 81.
   */
  public static final int FILTER_ATTRIBUTE_COLUMN = 85;
  public static final int FILTER_OPERAND_COLUMN = 86;
  public static final int FILTER_TEST_VALUE_COLUMN = 87;
  public static final int FILTER_TABLE_LABEL = 88;
  public static final int ADD_FILTER_BUTTON = 89;
  public static final int REMOVE_FILTER_BUTTON = 90;
  public static final int DONE_COLUMN_NAME = 91;
  /**
   * Entries 92 to 101 name the tests a filter can apply to an attribute.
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
  /**
   * Entries 103 to 105 name the three scopes a task search can cover.
   */
  public static final int SCOPE_CURRENT_WORKSPACE = 103;
  public static final int SCOPE_CURRENT_PROJECT = 104;
  public static final int SCOPE_CURRENT_FILE = 105;
  public static final int BUSY_INDICATOR_TOOLTIP = 106;
  /**
   * The {0} in this entry is filled through format with the source path being searched.
   */
  public static final int SEARCHING_FOR_TAGS = 107;
  public static final int TODO_WINDOW_TITLE = 108;
  public static final int TODO_WINDOW_TAB_NAME = 109;
  /**
   * Entries 110 to 115 are two more name, mnemonic and icon triples whose icon entries are empty.
   */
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
  /**
   * Entries 120 to 126 are the titles and messages of the icon size, icon load and file-not-found
   * errors.
   */
  public static final int ICON_TOO_BIG_TITLE = 120;
  public static final int ICON_TOO_BIG_MESSAGE = 121;
  public static final int ICON_LOAD_ERROR_TITLE = 122;
  public static final int ICON_LOAD_ERROR_MESSAGE = 123;
  public static final int ICON_FILES_FILTER_LABEL = 124;
  public static final int ICON_FILES_BROWSE_TITLE = 125;
  public static final int ICON_FILE_NOT_FOUND = 126;
  /**
   * 127 and 128 are relative image paths, while 129 and 130 start with a slash. Each form is kept
   * as written.
   */
  public static final int TASK_GUTTER_ICON = 127;
  public static final int VIEW_TASK_ICON = 128;
  public static final int DELETE_ICON = 129;
  public static final int FILTER_ICON = 130; 
  /**
   * Built in the static block after resources is assigned; getContents returns this same array.
   */
  private static final Object[] contents;
  /**
   * Null until the static block stores the Class returned by loadClass; only the static block uses
   * it.
   */
  private static Class cachedToDoArbClass;

  /**
   * Returns the loaded bundle itself, for callers that need the ArrayResourceBundle rather than
   * the static shortcuts.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int index)
  {
    return resources.getStringImpl(index);
  }

  /**
   * Delegates to getCharImpl; single-letter entries such as 17 or 36 are the ones shaped for it.
   */
  public static char getChar(int index)
  {
    return resources.getCharImpl(index);
  }

  /**
   * Delegates to getIntegerImpl for the entry at index.
   */
  public static Integer getInteger(int index)
  {
    return resources.getIntegerImpl(index);
  }

  /**
   * The ArrayResourceBundle base takes its entries from here: element i of the array is the entry
   * for the constant whose value is i.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Passes the parameters to formatImpl; the overloads below differ only in how many they pass. In
   * this table only entry 107 carries a {0} placeholder.
   */
  public static String format(int index, Object[] parameters)
  {
    return resources.formatImpl(index, parameters);
  }

  public static String format(int index, Object parameter1)
  {
    return resources.formatImpl(index, parameter1);
  }

  public static String format(int index, Object parameter1, Object parameter2)
  {
    return resources.formatImpl(index, parameter1, parameter2);
  }

  public static String format(int index, Object parameter1, Object parameter2, Object parameter3)
  {
    return resources.formatImpl(index, parameter1, parameter2, parameter3);
  }

  /**
   * Entries that hold image paths, such as 56 or 127, are the inputs this and getImage are shaped
   * for. Several icon entries here are empty.
   */
  public static Icon getIcon(int index)
  {
    return resources.getIconImpl(index);
  }

  public static Image getImage(int index)
  {
    return resources.getImageImpl(index);
  }

  /**
   * Delegates to getMnemonicImpl. Some entries hold the letter alone, as 36 does, while labels
   * such as 10 mark it with &.
   */
  public static char getMnemonic(int index)
  {
    return resources.getMnemonicImpl(index);
  }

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

  /**
   * Runs once, when the class is initialized: the bundle lookup comes first and the contents array
   * second.
   */
  static
  {
    // The base bundle is looked up by name through the class loader of ToDoArb.
    Class bundleClass = cachedToDoArbClass;
    // The cache is still null on this first check, so the class is looked up by its own name.
    if (bundleClass == null)
    {
      bundleClass = loadClass("oracle.jdevimpl.resource.ToDoArb");
      cachedToDoArbClass = bundleClass;
    }
    String bundleName = bundleClass.getName();
    // The cache was filled just above, so this check finds it and loadClass is not called a second
    // time.
    Class loaderClass = cachedToDoArbClass;
    if (loaderClass == null)
    {
      loaderClass = loadClass("oracle.jdevimpl.resource.ToDoArb");
      cachedToDoArbClass = loaderClass;
    }
    // Asks for the bundle named after this class, through its own class loader. The cast throws
    // ClassCastException if the result is not an ArrayResourceBundle.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName, loaderClass.getClassLoader());

    // The tag words (61-63), the date patterns (64-71) and the image paths are not translated. Some
    // icon entries are empty. Trailing spaces inside entries such as 81, 91 and 108 are part of the
    // text and must be kept.
    contents = new Object[] {
    "Tasks", // 0, TODO_TODOS
    "Task Filters", // 1, TODO_FILTERS
    "Source &Tags:", // 2, OPTIONS_PANEL_TAG_TABLE_LABEL
    "Source Tag", // 3, OPTIONS_PANEL_TODO_TAG
    "Priority", // 4, OPTIONS_PANEL_TODO_PRIORITY
    "&Priorities:", // 5, PRIORITIES_TABLE_LABEL
    "Description", // 6, PRIORITY_DESCRIPTION
    "Ranking", // 7, PRIORITY_RANKING
    "Icon", // 8, PRIORITY_ICON
    "Date &Format:", // 9, DATE_FORMAT_LABEL
    "&Remove", // 10, REMOVE_PRIORITY_BUTTON
    "&Add...", // 11, ADD_PRIORITY_BUTTON
    "&Edit...", // 12, EDIT_PRIORITY_BUTTON
    "Re&move...", // 13, REMOVE_TAG_BUTTON
    "A&dd...", // 14, ADD_TAG_BUTTON
    "Ed&it...", // 15, EDIT_TAG_BUTTON
    "Filter", // 16, FILTER_BUTTON
    "F", // 17, FILTER_BUTTON_MNEMONIC
    "Source &Tag:", // 18, TAG_PANEL_TAG_FLD_LABEL
    "&Priority:", // 19, TAG_PANEL_PRIORITY_FLD_LABEL
    "Add Source Tag", // 20, TAG_PANEL_ADD_TITLE
    "Edit Source Tag", // 21, TAG_PANEL_EDIT_TITLE
    "A source tag must be entered", // 22, TAG_PANEL_TODO_TAG_NULL
    "The source tag must be unique", // 23, TAG_PANEL_TODO_TAG_NOT_UNIQUE
    "&Description:", // 24, PRIORITY_PANEL_DESCRIPTION
    "&Ranking:", // 25, PRIORITY_PANEL_RANKING
    "&Icon URL:", // 26, PRIORITY_PANEL_ICON_URL
    "&Browse...", // 27, PRIORITY_PANEL_FIND_ICON_BUTTON
    "Edit Priority", // 28, PRIORITY_PANEL_EDIT_TITLE
    "Add Priority", // 29, PRIORITY_PANEL_ADD_TITLE
    "Text must be entered.", // 30, PRIORITY_PANEL_TEXT_NULL_ERROR
    "A rank must be entered", // 31, PRIORITY_PANEL_RANK_NULL_ERROR
    "The text must be unique", // 32, PRIORITY_PANEL_TEXT_NOT_UNIQUE_ERROR
    "The rank must be unique", // 33, PRIORITY_PANEL_RANK_NOT_UNIQUE_ERROR
    "The icon URL is not unique", // 34, PRIORITY_PANEL_ICON_STRING_NOT_UNIQUE_WARNING
    "Tasks Window", // 35, TODO_MENU_TEXT
    "W", // 36, TODO_MENU_MNEMONIC
    "", // 37, TODO_WINDOW_ICON
    "&Task:", // 38, TODO_PANEL_TODO_FLD_LABEL
    "Do&ne", // 39, TODO_PANEL_DONE_FLD_LABEL
    "&Due Date:", // 40, TODO_PANEL_DUE_DATE_LABEL
    "Add Task", // 41, TODO_PANEL_ADD_TITLE
    "Edit Task", // 42, TODO_PANEL_EDIT_TITLE
    "Edit Tasks", // 43, TODO_PANEL_MULTI_EDIT_TITLE
    "C&lear Date", // 44, TODO_PANEL_CLEAR_DATE_BUTTON
    "Task", // 45, HIGHLIGHT_NAME
    "Add Task", // 46, ADD_MENU_NAME
    "s", // 47, ADD_MENU_MNEMONIC
    "task_gutter.gif", // 48, ADD_MENU_ICON
    "Edit Task", // 49, EDIT_MENU_NAME
    "E", // 50, EDIT_MENU_MNEMONIC
    "", // 51, EDIT_MENU_ICON
    "Remove Task", // 52, REMOVE_MENU_NAME
    "r", // 53, REMOVE_MENU_MNEMONIC
    "", // 54, REMOVE_MENU_ICON
    "High", // 55, DEFAULT_HIGH_PRIORITY
    "images/task_high.gif", // 56, DEFAULT_HIGH_PRIORITY_ICON
    "Medium", // 57, DEFAULT_MEDIUM_PRIORITY
    "images/task_medium.gif", // 58, DEFAULT_MEDIUM_PRIORITY_ICON
    "Low", // 59, DEFAULT_LOW_PRIORITY
    "None", // 60, DEFAULT_NULL_PRIORITY
    "TODO", // 61, DEFAULT_TAG
    "TASK", // 62, DEFAULT_TAG2
    "FIXME", // 63, DEFAULT_TAG3
    "M/d/yy", // 64, DEFAULT_DATE_FORMAT
    "M/d/yyyy", // 65, DATE_FORMAT_1
    "MMM/d/yy", // 66, DATE_FORMAT_2
    "MMM/d/yyyy", // 67, DATE_FORMAT_3
    "d/M/yy", // 68, DATE_FORMAT_4
    "d/M/yyyy", // 69, DATE_FORMAT_5
    "d/MMM/yy", // 70, DATE_FORMAT_6
    "d/MMMM/yyyy", // 71, DATE_FORMAT_7
    "Invalid date format", // 72, INVALID_DATE_FORMAT
    "Description", // 73, TODO_DESCRIPTION
    "Priority", // 74, TODO_PRIORITY
    "File", // 75, TODO_FILE
    "Path", // 76, TODO_FILE_PATH
    "Line", // 77, TODO_LINE
    "Column", // 78, TODO_COLUMN
    "Source Tag", // 79, TODO_TAG
    "Due Date", // 80, TODO_DUE_DATE
    "Done  ", // 81, TODO_DONE
    "A description must be entered", // 82, DESCRIPTION_NULL_ERROR
    "Error", // 83, ERROR_TITLE
    "Warning", // 84, WARNING_TITLE
    "Attribute", // 85, FILTER_ATTRIBUTE_COLUMN
    "Operand", // 86, FILTER_OPERAND_COLUMN
    "Test Value", // 87, FILTER_TEST_VALUE_COLUMN
    "&Filters:", // 88, FILTER_TABLE_LABEL
    "&Add...", // 89, ADD_FILTER_BUTTON
    "&Remove", // 90, REMOVE_FILTER_BUTTON
    "Done  ", // 91, DONE_COLUMN_NAME
    "Equals", // 92, FILTER_EQUALS
    "Not Equals", // 93, FILTER_NOT_EQUALS
    "Contains", // 94, FILTER_CONTAINS
    "Does Not Contain", // 95, FILTER_NOT_CONTAINS
    "Begins With", // 96, FILTER_BEGINS_WITH
    "Ends With", // 97, FILTER_ENDS_WITH
    "Greater Than", // 98, FILTER_GREATER_THAN
    "Less Than", // 99, FILTER_LESS_THAN
    "Is Null", // 100, FILTER_IS_NULL
    "Is Not Null", // 101, FILTER_IS_NOT_NULL
    "Filter Tasks", // 102, FILTER_PANEL_TITLE
    "Current Workspace", // 103, SCOPE_CURRENT_WORKSPACE
    "Current Project", // 104, SCOPE_CURRENT_PROJECT
    "Current File", // 105, SCOPE_CURRENT_FILE
    "Scanning sources for tasks", // 106, BUSY_INDICATOR_TOOLTIP
    "Searching for tasks in source path {0}", // 107, SEARCHING_FOR_TAGS
    "Tasks ", // 108, TODO_WINDOW_TITLE
    "Tasks", // 109, TODO_WINDOW_TAB_NAME
    "Remove Completed Tasks", // 110, REMOVE_COMPLETED_TODOS_MENU_ITEM
    "m", // 111, REMOVE_COMPLETED_TODOS_MNEMONIC
    "", // 112, REMOVE_COMPLETED_TODOS_ICON
    "Show/Hide Columns...", // 113, SHOW_HIDE
    "H", // 114, SHOW_HIDE_MNEMONIC
    "", // 115, SHOW_HIDE_ICON
    "A test value must be entered", // 116, FILTER_PANEL_TEST_VALUE_NULL
    "Updating task list", // 117, UPDATING_TASK_LIST
    "Edit", // 118, CONTINUE_EDIT
    "Revert", // 119, REVERT_DATA
    "Icon Size Error", // 120, ICON_TOO_BIG_TITLE
    "The icon size must be 16 x 16 or smaller", // 121, ICON_TOO_BIG_MESSAGE
    "Icon Load Error", // 122, ICON_LOAD_ERROR_TITLE
    "The given file could not be loaded as an icon", // 123, ICON_LOAD_ERROR_MESSAGE
    "Image Files", // 124, ICON_FILES_FILTER_LABEL
    "Select Icon File", // 125, ICON_FILES_BROWSE_TITLE
    "The given file was not found", // 126, ICON_FILE_NOT_FOUND
    "images/task.png", // 127, TASK_GUTTER_ICON
    "images/tasks.png", // 128, VIEW_TASK_ICON
    "/oracle/ide/icons/images/delete.png", // 129, DELETE_ICON
    "/oracle/ide/icons/images/filter.png", // 130, FILTER_ICON
    };
  }
}
