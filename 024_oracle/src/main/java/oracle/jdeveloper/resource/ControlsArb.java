/*
 * Supplies the English texts for library, path and J2SE definition panels, and for OJVM
 * installation prompts, as one array indexed by the int constants 0 to 83. Class initialization
 * loads ControlsArb once through loadClass, caching the Class in controlsArbClass, and passes its
 * name and class loader to BundleLoader to obtain the shared resources bundle. Every static getter
 * and format overload forwards to that bundle, while getContents returns this class's own array,
 * so the constants and array positions must be kept in step.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ControlsArb extends ArrayResourceBundle
{
  /**
   * The two getBundle arguments share one cached Class: the first ternary loads and stores it, and
   * the second finds it already set. A NoClassDefFoundError from loadClass makes class
   * initialization fail, and later uses of ControlsArb fail as well.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(
        (ControlsArb.controlsArbClass != null
            ? ControlsArb.controlsArbClass
            : (ControlsArb.controlsArbClass = loadClass("oracle.jdeveloper.resource.ControlsArb"))).getName(),
        (ControlsArb.controlsArbClass != null
            ? ControlsArb.controlsArbClass
            : (ControlsArb.controlsArbClass = loadClass("oracle.jdeveloper.resource.ControlsArb"))).getClassLoader());

  public ControlsArb()
  {
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * getString, getChar and getInteger take one of the constants below as key. They go to the
   * shared bundle, not to an instance built with the constructor above.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns the array field directly, without copying. Index n holds the text for constant n, for
   * example BUTTON_REMOVE, 5, maps to "&Remove".
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Values run without gaps from 0 to 83 and index contents directly. Appending a new constant and
   * a new array entry at the end leaves every existing index unchanged.
   */
  public static final int LIBRARY_LIST_HEADER = 0;
  public static final int BUTTON_ADD_JAR = 1;
  public static final int BUTTON_ADD_DIRECTORY = 2;
  public static final int BUTTON_ADD_LIBRARY = 3;
  public static final int BUTTON_EDIT_LIBRARY = 4;
  public static final int BUTTON_REMOVE = 5;
  public static final int BUTTON_SHARE_AS = 6;
  public static final int BUTTON_MOVE_UP = 7;
  public static final int BUTTON_MOVE_DOWN = 8;
  public static final int BUTTON_ADD = 9;
  public static final int BUTTON_CHANGE = 10;
  public static final int DESCRIPTION_HEADER = 11;
  public static final int EXPORT_HEADER = 12;
  public static final int JAR_FILTER = 13;
  public static final int ADD_LIBRARY_DIALOG_TITLE = 14;
  public static final int ADD_JAR_DIALOG_TITLE = 15;
  public static final int ADD_DIRECTORY_DIALOG_TITLE = 16;
  public static final int SHARE_LIBRARY_DIALOG_TITLE = 17;
  public static final int LIBRARY_LIST_PANEL_FROM_HEADER = 18;
  public static final int LIBRARY_LIST_PANEL_TO_HEADER = 19;
  public static final int LIBRARY_LIST_PANEL_BUTTON_NEW = 20;
  public static final int LIBRARY_LIST_PANEL_BUTTON_EDIT = 21;
  public static final int LIBRARY_LIST_PANEL_BUTTON_DELETE = 22;
  public static final int LIBRARY_LIST_PANEL_LABEL_CLSPATH = 23;
  public static final int EDIT_LIBRARY_PANEL_EDIT_DIALOG_TITLE = 24;
  public static final int EDIT_LIBRARY_PANEL_NEW_DIALOG_TITLE = 25;
  public static final int EDIT_LIBRARY_PANEL_PATH_EDIT_DIALOG_TITLE = 26;
  public static final int EDIT_LIBRARY_PANEL_LIBRARY_NAME = 27;
  public static final int EDIT_LIBRARY_PANEL_CLASSPATH = 28;
  public static final int EDIT_LIBRARY_PANEL_SOURCEPATH = 29;
  public static final int EDIT_LIBRARY_PANEL_DOCPATH = 30;
  public static final int EDIT_LIBRARY_PANEL_EDIT_BUTTON_LABEL = 31;
  public static final int EDIT_LIBRARY_PANEL_CLASSPATH_BUTTON_LABEL = 32;
  public static final int EDIT_LIBRARY_PANEL_SRCPATH_BUTTON_LABEL = 33;
  public static final int EDIT_LIBRARY_PANEL_DOCPATH_BUTTON_LABEL = 34;
  public static final int EDIT_LIBRARY_PANEL_VIEW_CLASSPATH_BUTTON_LABEL = 35;
  public static final int EDIT_LIBRARY_PANEL_VIEW_SRCPATH_BUTTON_LABEL = 36;
  public static final int EDIT_LIBRARY_PANEL_VIEW_DOCPATH_BUTTON_LABEL = 37;
  public static final int EDIT_LIBRARY_PANEL_DEPLOYED_BY_DEFAULT_CHECKBOX = 38;
  public static final int EDIT_LIBRARY_PANEL_LOCATION = 39;
  public static final int EDIT_LIBRARY_PANEL_TOP_LABEL = 40;
  public static final int EDIT_LIBRARY_PANEL_BOTTOM_LABEL = 41;
  public static final int EDIT_CLASSPATH_TITLE = 42;
  public static final int EDIT_SOURCEPATH_TITLE = 43;
  public static final int EDIT_DOCPATH_TITLE = 44;
  public static final int EDIT_JDK_PANEL_EDIT_DIALOG_TITLE = 45;
  public static final int EDIT_JDK_PANEL_NEW_DIALOG_TITLE = 46;
  public static final int EDIT_JDK_PANEL_JDK_NAME = 47;
  public static final int EDIT_JDK_PANEL_EXEC = 48;
  public static final int EDIT_JDK_PANEL_EXEC_BROWSE = 49;
  public static final int EDIT_JDK_PANEL_LOCATION = 50;
  public static final int EDIT_JDK_PANEL_TOP_LABEL = 51;
  public static final int EDIT_JDK_PANEL_BOTTOM_LABEL = 52;
  public static final int JDK_EXE_FILTER = 53;
  public static final int TITLE_BROWSE_EXEC = 54;
  public static final int MSG_BAD_ENTRY = 55;
  public static final int MSG_DUPLICATE_NAME = 56;
  public static final int MSG_INVALID_NAME = 57;
  public static final int MSG_PARAM_LIBRARY = 58;
  public static final int MSG_PARAM_JDK = 59;
  public static final int MSG_BAD_EXE = 60;
  public static final int MSG_INVALID_EXE_TITLE = 61;
  public static final int MSG_INVALID_EXE = 62;
  public static final int MSG_CONFIRM_LIBRARY_REMOVAL = 63;
  public static final int MSG_CONFIRM_LIBRARIES_REMOVAL = 64;
  public static final int MSG_CONFIRM_TITLE = 65;
  public static final int MSG_UNKNOWN_LOCATION = 66;
  /**
   * The dialog title constants 67 to 72 are grouped apart from the messages they head; for
   * example, MSG_BAD_ENTRY is 55 while MSG_BAD_ENTRY_TITLE is 69. The array follows the constant
   * order, not that pairing.
   */
  public static final int INVALID_PACKAGE_ERROR_TITLE = 67;
  public static final int MSG_DUPLICATE_NAME_TITLE = 68;
  public static final int MSG_BAD_ENTRY_TITLE = 69;
  public static final int MSG_UNKNOWN_LOCATION_TITLE = 70;
  public static final int MSG_INVALID_NAME_TITLE = 71;
  public static final int MSG_BAD_EXE_TITLE = 72;
  public static final int MSG_CONFIRM_OJVM_INSTALLATION = 73;
  public static final int MSG_CONFIRM_OJVM_UPDATE = 74;
  public static final int MSG_OJVM_INSTALLATION = 75;
  public static final int MSG_UNABLE_TO_INSTALL_OJVM = 76;
  public static final int LBL_OJVM_INSTALLATION = 77;
  public static final int BTN_OJVM_INSTALLATION = 78;
  public static final int LBL_OJVM_SUCCESSFULLY_INSTALLED = 79;
  public static final int MSG_OJVM_FILE_READONLY = 80;
  public static final int BUTTON_ADD_PATH = 81;
  public static final int ADD_PATH_TITLE = 82;
  public static final int BUTTON_VIEW_LIBRARY = 83;

  /**
   * The format overloads pass one to three arguments, or an array for more, to the bundle's
   * formatImpl for the entry at index. MSG_DUPLICATE_NAME takes two arguments because its text has
   * {0} and {1}. The single-word entries at MSG_PARAM_LIBRARY (58) and MSG_PARAM_JDK (59) fit its
   * {0} slot.
   */
  public static String format(int index, Object params[])
  {
    return resources.formatImpl(index, params);
  }

  public static String format(int index, Object param1)
  {
    return resources.formatImpl(index, param1);
  }

  public static String format(int index, Object param1, Object param2)
  {
    return resources.formatImpl(index, param1, param2);
  }

  public static String format(int index, Object param1, Object param2, Object param3)
  {
    return resources.formatImpl(index, param1, param2, param3);
  }


  /**
   * Holds 84 texts at positions 0 to 83; the trailing comma after the last entry adds no element.
   * Several entries repeat a word with the & at different positions, such as 31 to 37 for Edit and
   * View, and 15 and 82 have identical text, yet each keeps its own slot. Entries 76 and 80
   * contain \n line breaks.
   */
  private static final Object contents[] =
  {
    "&Libraries",
    "&Add Jar...",
    "Add &Directory...",
    "Add Li&brary...",
    "&Edit...",
    "&Remove",
    "&Share As...",
    "Move U&p",
    "Move Do&wn",
    "&Add...",
    "Cha&nge...",
    "Description",
    "Export",
    "Java Archive Files (*.jar)",
    "Add Library",
    "Add Archive or Directory",
    "Add Directory",
    "Share As",
    "A&vailable Libraries:",
    "&Selected Libraries:",
    "Ne&w...",
    "Ed&it...",
    "De&lete",
    "Classpath:",
    "Edit Library Definition",
    "Create Library",
    "Edit Path",
    "&Library Name:",
    "&Class Path:",
    "&Source Path:",
    "&Doc Path:",
    "Edit...",
    "&Edit...",
    "Ed&it...",
    "Edi&t...",
    "Vi&ew...",
    "V&iew...",
    "&View...",
    "De&ployed by Default",
    "L&ocation:",
    "Enter the name of this library and its location.",
    "Enter the paths associated with this library.",
    "Class Path",
    "Source Path",
    "Doc Path",
    "Edit J2SE Definition",
    "Create J2SE Definition",
    "J2SE &Name:",
    "&J2SE Executable",
    "&Browse...",
    "&Location:",
    "Enter the name of this J2SE definition and its location.",
    "Enter the paths associated with this J2SE definition.",
    "Java executables",
    "Select Java Executable",
    "The path entry \"{0}\" could not be processed.",
    "A {0} named {1} already exists. Specify a different name.",
    "Specify a valid name.",
    "library",
    "J2SE",
    "The executable \"{0}\" could not be found.",
    "Invalid Java Executable",
    "\"{0}\" is not a valid Java2 executable.",
    "Are you sure you want to delete the library?",
    "Are you sure you want to delete the libraries?",
    "Confirm Library Deletion",
    "The location selected is invalid.",
    "Invalid Package Name",
    "Duplicate Name",
    "Invalid Path Entry",
    "Invalid Location",
    "Invalid Name",
    "Invalid Executable",
    "Do you want to install OJVM in JDK({0}) to take advantage of the profilers, CodeCoach and advanced debugging features?",
    "Do you want to update the version of OJVM in JDK({0})?",
    "OJVM Installation",
    "OJVM can not be properly updated/installed in the target JDK,\nthe JDK target directory may be read-only or already in use by another process",
    "Install/Update OJVM in target J2SE:",
    "&Install",
    "OJVM Successfully Installed/Updated",
    "OJVM can not be updated\n{0} is read-only",
    "&Add Jar/Directory...",
    "Add Archive or Directory",
    "Vi&ew",
  };

  /**
   * Has no initializer, so the Class stored here while resources, earlier in textual order, is
   * initialized is not reset afterwards.
   */
  private static Class controlsArbClass;

    /**
     * Class.forName resolves the name with the class loader of ControlsArb. A missing class
     * becomes a NoClassDefFoundError carrying only the original message.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());
            throw error;
        }
    }
}
