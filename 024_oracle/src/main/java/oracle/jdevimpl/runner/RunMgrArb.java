/*
 * Holds the UI text for run configurations, run targets and the applet, application, addin, jar
 * and PL/SQL starters, with mnemonic letters, as an array-indexed resource bundle. Text is looked
 * up by int index, not by string key. When the class is first used, the static initializer loads
 * the shared bundle through BundleLoader. Each static accessor passes its int id to the matching
 * Impl method on that bundle, and getContents hands the contents array to ArrayResourceBundle. The
 * public int constants are positions in that array, so the constants and the array order must
 * change together.
 */
package oracle.jdevimpl.runner;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final bundle class. Every lookup goes through the shared static instance held in resources, so
 * callers never build one themselves.
 */
public final class RunMgrArb extends ArrayResourceBundle
{
  /**
   * Returns the contents of this ResourceBundle as an array.
   */
  protected Object[] getContents()
  {
    // Returns the shared static array itself rather than a copy. A caller that writes into it
    // would change the text every later lookup sees.
    return contents;
  }

  /**
   * Caches the Class object used by the resources initializer. It starts as null because it is
   * declared without a value.
   */
  private static Class runMgrArbClass;
  /**
   * The first conditional finds runMgrArbClass null, so it fills it through classForName and takes
   * the name from it. The second conditional then sees it set and reuses it for the class loader.
   * The bundle is fetched by this class's own name and its own loader, and the result is cast to
   * ArrayResourceBundle, so any other bundle type makes class initialization fail.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(((runMgrArbClass == null ? runMgrArbClass = classForName("oracle.jdevimpl.runner.RunMgrArb") : runMgrArbClass)).getName(), (runMgrArbClass == null ? runMgrArbClass = classForName("oracle.jdevimpl.runner.RunMgrArb") : runMgrArbClass).getClassLoader());
  /**
   * Gives callers the shared bundle for APIs that take a bundle object rather than these static
   * helpers.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return RunMgrArb.resources;
  }

  /**
   * The id should be one of the constants below, for example RUN_CONFIGURATIONS_EDIT_BUTTON (8),
   * which selects "&Edit...".
   */
  public static String getString(final int id)
  {
    return RunMgrArb.resources.getStringImpl(id);
  }

  /**
   * Reads the entry at id as a single char. The conversion from the stored String is left to
   * getCharImpl.
   */
  public static char getChar(final int id)
  {
    return RunMgrArb.resources.getCharImpl(id);
  }

  /**
   * Reads the entry at id as an Integer through getIntegerImpl. Every stored entry is a String, so
   * the conversion happens there.
   */
  public static Integer getInteger(final int id)
  {
    return RunMgrArb.resources.getIntegerImpl(id);
  }

  /**
   * Fills the numbered placeholders in the entry at id from args in order. For example,
   * STARTER_ERROR_NOT_EXIST (55) takes the target as {0}.
   */
  public static String format(final int id, final Object[] args)
  {
    return RunMgrArb.resources.formatImpl(id, args);
  }

  /**
   * One-argument form, for entries such as NEW_RUN_CONFIGURATION_COPY_OF_NAME (15), "Copy of {0}".
   */
  public static String format(final int id, final Object arg0)
  {
    return RunMgrArb.resources.formatImpl(id, arg0);
  }

  /**
   * Two-argument form, for entries with {0} and {1}, such as RUN_TARGET_LABEL_FORMAT (83) and the
   * errors that name a target and a class.
   */
  public static String format(final int id, final Object arg0, final Object arg1)
  {
    return RunMgrArb.resources.formatImpl(id, arg0, arg1);
  }

  /**
   * Three-argument form. None of the entries in contents uses a {2} placeholder.
   */
  public static String format(final int id, final Object arg0, final Object arg1, final Object arg2)
  {
    return RunMgrArb.resources.formatImpl(id, arg0, arg1, arg2);
  }

  /**
   * Resolves the entry at id to an Icon through getIconImpl.
   */
  public static Icon getIcon(final int id)
  {
    return RunMgrArb.resources.getIconImpl(id);
  }

  /**
   * Resolves the entry at id to an AWT Image through getImageImpl.
   */
  public static Image getImage(final int id)
  {
    return RunMgrArb.resources.getImageImpl(id);
  }

  /**
   * For the *_MNEMONIC ids, the entry is a single letter. For example,
   * CHOOSE_RUN_CONFIGURATION_MENU_MNEMONIC (1) gives "H".
   */
  public static char getMnemonic(final int id)
  {
    return RunMgrArb.resources.getMnemonicImpl(id);
  }

  /**
   * Each constant equals the position of its text in contents. For example, index 0 is the menu
   * title, index 1 its mnemonic letter and index 2 the "<empty>" item.
   */
  public static final int CHOOSE_RUN_CONFIGURATION_MENU = 0;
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
  public static final int NEW_RUN_CONFIGURATION_COPY_OF_NAME = 15;
  public static final int NEW_RUN_CONFIGURATION_NAME_LABEL = 16;
  public static final int NEW_RUN_CONFIGURATION_COPYFROM_LABEL = 17;
  public static final int NEW_RUN_CONFIGURATION_COPYFROM_EMPTY = 18;
  /**
   * Index 19, "{0} - Already Used", and index 20, the sentence that quotes the name, both take the
   * duplicate name as {0}.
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
  public static final int TARGET_VALIDATE_TITLE = 31;
  /**
   * Index 32 takes the rejected target as {0}; the caller supplies the list of reasons that
   * follows the colon.
   */
  public static final int TARGET_VALIDATE_FAILURE = 32;
  public static final int TARGET_VALIDATE_CONFIRM = 33;
  public static final int RUN_CONFIGURATION_LAUNCH_VM_LABEL = 34;
  public static final int RUN_CONFIGURATION_LAUNCH_JAVA_OPTIONS_LABEL = 35;
  public static final int RUN_CONFIGURATION_LAUNCH_PROGRAM_ARGUMENTS_LABEL = 36;
  public static final int RUN_CONFIGURATION_LAUNCH_RUN_DIRECTORY_LABEL = 37;
  public static final int RUN_CONFIGURATION_LAUNCH_RUN_DIRECTORY_BUTTON = 38;
  public static final int RUN_CONFIGURATION_LAUNCH_RUN_DIRECTORY_TITLE = 39;
  public static final int RUN_CONFIGURATION_LAUNCH_REMOTE_DEBUGGING_PROFILING_CHECKBOX = 40;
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
   * The starter errors from here on use {0} for the target. Those that mention a class also take
   * the class as {1}.
   */
  public static final int STARTER_ERROR_NOT_EXIST = 55;
  /**
   * Each starter has a NAME entry (56 "Applet") and a DISPLAYABLE entry (57 "in AppletViewer").
   * The same pattern repeats at 62/63, 72/73, 77/78 and 84/85.
   */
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
  public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_STATIC = 66;
  public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_PUBLIC = 67;
  public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_NOT_VOID = 68;
  public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_BAD_ARGS = 69;
  public static final int APPLICATION_STARTER_ERROR_CLASS_NO_MAIN = 70;
  /**
   * Index 71 has no placeholders. It gives the expected main signature to go with the errors at 66
   * to 70.
   */
  public static final int APPLICATION_STARTER_ERROR_MAIN_METHOD_SHOULD_BE = 71;
  public static final int ADDIN_STARTER_NAME = 72;
  public static final int ADDIN_STARTER_DISPLAYABLE = 73;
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
   * Holds "{0} - {1}", a pattern that joins two values with a dash.
   */
  public static final int RUN_TARGET_LABEL_FORMAT = 83;
  public static final int PLSQL_STARTER_NAME = 84;
  public static final int PLSQL_STARTER_DISPLAYABLE = 85;
  public static final int PLSQL_STARTER_ERROR_NOT_CMURL = 86;
  public static final int PLSQL_STARTER_ERROR_CM_FOLDER = 87;
  public static final int PLSQL_STARTER_ERROR_NOT_PROC_OR_FUNC = 88;
  /**
   * Indexes 89 and 90 end in a newline and take the database as {0}. Index 91, "Executing PL/SQL:
   * ", has no placeholder.
   */
  public static final int PLSQL_LOG_CONNECTING = 89;
  public static final int PLSQL_LOG_DISCONNECTING = 90;
  public static final int PLSQL_LOG_EXECUTING_COMMAND = 91;
  /**
   * The COMMON_* entries from 92 to 101 pair each popup label with its mnemonic letter. For
   * example, 97 "Export..." pairs with 98 "X".
   */
  public static final int COMMON_SETTINGS_COLUMNS = 92;
  public static final int COMMON_POPUP_EXPAND_ALL = 93;
  public static final int COMMON_POPUP_EXPAND_ALL_MNEMONIC = 94;
  public static final int COMMON_POPUP_COLLAPSE_ALL = 95;
  public static final int COMMON_POPUP_COLLAPSE_ALL_MNEMONIC = 96;
  public static final int COMMON_POPUP_EXPORT = 97;
  public static final int COMMON_POPUP_EXPORT_MNEMONIC = 98;
  public static final int COMMON_POPUP_SETTINGS = 99;
  public static final int COMMON_POPUP_SETTINGS_MNEMONIC = 100;
  /**
   * Index 101 is the last entry, so contents has 102 elements and valid ids run from 0 to 101.
   */
  public static final int COMMON_EXPORT_TITLE = 101;

  /**
   * Turns the checked ClassNotFoundException into an Error. A static field initializer such as
   * resources cannot throw a checked exception, so this lets it be called there.
   */
  static Class classForName(String s)
  {
    try
    {
      // Class.forName resolves the name through the class loader of this calling class.
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // Only the message is carried over; the original exception is not attached as the cause. An
      // Error thrown while resources is being set up is not wrapped, so the class fails to
      // initialize with this NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Entries are laid out in the order of the int constants, and several logical groups share one
   * source line. Inserting or removing an entry shifts every later index, so every following
   * constant must be renumbered with it. An ampersand marks the mnemonic letter inside a label,
   * and {0} or {1} marks a slot for the format methods. The trailing comma after the last entry is
   * allowed by Java array initializers and adds no element.
   */
  private static final Object[] contents =
    new Object[] {
      "Choose Active Run Configuration", "H",
      "<empty>",
      "Manage Run Configurations...", "R", "",
      "Run/Debug",
      "Run Con&figurations:",
      "&Edit...", "Vi&ew", "&New...", "&Delete", "&Restore...",
        "&Restore Defaults",
      "Create Run Configuration",
      "Copy of {0}",
      "&Name:",
      "&Copy Settings From:",
      "<Empty>",
      "{0} - Already Used",
        "The name \"{0}\" is already being used.",
      "Restore Run Configuration",
      "&Run Configurations:",
      "Edit Run Configuration",
      "View Run Configuration",
      "Launch Settings",
      "Choose Default Run Target",
      "This project has no default run target. Please choose the file you want to run.",
      "&Default Run Target:",
      "Br&owse...",
      "&Attempt to Run Active File Before Default",
      "Confirm Default Run Target",
      "{0} may not be a valid Default Run Target for the following reasons:",
        "Are you sure that you want to use {0}?",
      "&Virtual Machine:",
      "&Java Options:",
      "&Program Arguments:",
      "&Run Directory:",
      "Bro&wse...",
      "Choose Run Directory",
      "R&emote Debugging and Profiling",
      "A virtual machine must be selected.",
      "Tool Settings",
      "Before Running:",
        "&Make Project",
        "&Run Project Despite Compiler Errors",
        "&Clear Log",
      "Log the Following Events:",
        "&Start Command",
        "Program &Output",
        "Program &Error",
        "Process E&xit",
      "Additional Runner Options:",
        "Use &Proxy",
        "Allow Program &Input",
      "The target {0} cannot be started because it does not exist.",
      "Applet", "in AppletViewer",
      "The target {0} cannot be started as an applet, because it is inside an archive file.",
        "The target {0} cannot be started as an applet, because it is inside a database.",
        "The target {0} cannot be started as an applet. You must create an Applet HTML Page.",
        "The target {0} cannot be started as an applet. You must select the Applet HTML Page.",
      "Application", "as an Application",
      "The target {0} cannot be started as an application, because the file does not contain any classes, or there is a syntax error.",
        "The target {0} cannot be started as an application, because the file is empty, or there is a syntax error.",
        "The target {0} cannot be started as an application, because the main method in class {1} is not static.",
        "The target {0} cannot be started as an application, because the main method in class {1} is not public.",
        "The target {0} cannot be started as an application, because the main method in class {1} does not return void.",
        "The target {0} cannot be started as an application, because the main method in class {1} does not have the correct arguments.",
        "The target {0} cannot be started as an application, because the class {1} does not have a main method.",
        "The main method for an application should be declared like this: public static void main(String[] args)",
      "Addin", "in JDeveloper",
      "The target {0} cannot be started as an addin, because the addin class {1} is not public.",
        "The target {0} cannot be started as an addin, because the addin class {1} is abstract.",
        "The target {0} cannot be started as an addin, because the class {1} does not implement oracle.ide.addin.Addin or oracle.ide.addin.Wizard.",
      "Jar", "as a Jar",
      "The target {0} cannot be started as a jar, because it is not in the normal file system.",
        "The target {0} cannot be started as a jar, because it is inside another archive file.",
        "The target {0} cannot be started as a jar, because the file suffix is not .jar.",
        "The target {0} cannot be started as a jar, because the manifest does not specify a Main-Class.",
      "{0} - {1}", "PLSQL", "PLSQL",
      "The target {0} cannot be started in the database, because it is not in the database connection manager.",
        "The target {0} cannot be started in the database, because it is a connection manager folder.",
        "The target {0} cannot be started in the database, because it is not a procedure or function.",
      "Connecting to the database {0}.\n",
        "Disconnecting from the database {0}.\n",
        "Executing PL/SQL: ",
      "Columns",
      "Expand All", "E",
      "Collapse All", "C",
      "Export...", "X",
      "Preferences...", "S",
      "Export {0}",
    };
}
