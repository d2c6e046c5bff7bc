/*
 * Holds the build and compiler user-interface strings as one flat array whose positions are named
 * by int constants, and exposes them through static helpers. Each helper passes its key to a
 * single bundle loaded once through BundleLoader, so callers never index the array themselves.
 * Plain strings, single mnemonic letters, image paths and message patterns with numbered
 * placeholders are all stored in the same array. The format overloads fill those placeholders, and
 * the icon and image getters turn stored paths into graphics.
 */
package oracle.jdeveloper.compiler;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The key constants and the contents array must stay aligned: each constant's value is the
 * position of its entry in contents, counting from zero.
 */
public  final class CompArb extends ArrayResourceBundle {
  /**
   * Loaded once when the class is initialised, using this class's own name and class loader. Every
   * static accessor below reads through this shared instance rather than through contents
   * directly.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)
      BundleLoader.getBundle(
        CompArb.class.getName()
      , CompArb.class.getClassLoader()
      );


  /**
   * Keys run without gaps from 0 to 90, so contents must hold exactly 91 entries. Inserting a key
   * means inserting its entry at the same position and renumbering every later constant.
   */
  public static final int BUILD_MENU = 0;
  public static final int SELECTED_STRING = 1;
  public static final int MAKE_SELECTED = 2;
  public static final int COMPILE_SELECTED_STRING = 3;
  public static final int COMPILE_SELECTED = 4;
  public static final int COMPILE_SELECTED_MNEMONIC = 5;
  public static final int COMPILE_SELECTED_ICON = 6;
  public static final int REBUILD_SELECTED_STRING = 7;
  public static final int REBUILD_SELECTED = 8;
  public static final int REBUILD_SELECTED_MNEMONIC = 9;
  public static final int REBUILD_SELECTED_ICON = 10;
  /**
   * Working-set, project, workspace, cancel and clean actions each take three consecutive keys:
   * label, mnemonic and icon. For example, MAKE_PROJECT is 17 and maps to "Make Project ",
   * MAKE_PROJECT_MNEMONIC is 18 and maps to "K", and MAKE_PROJECT_ICON is 19 and maps to
   * "images/make.png".
   */
  public static final int MAKE_WORKINGSET = 11;
  public static final int MAKE_WORKINGSET_MNEMONIC = 12;
  public static final int MAKE_WORKINGSET_ICON = 13;
  public static final int BUILD_WORKINGSET = 14;
  public static final int BUILD_WORKINGSET_MNEMONIC = 15;
  public static final int BUILD_WORKINGSET_ICON = 16;
  public static final int MAKE_PROJECT = 17;
  public static final int MAKE_PROJECT_MNEMONIC = 18;
  public static final int MAKE_PROJECT_ICON = 19;
  public static final int BUILD_PROJECT = 20;
  public static final int BUILD_PROJECT_MNEMONIC = 21;
  public static final int BUILD_PROJECT_ICON = 22;
  public static final int MAKE_WORKSPACE = 23;
  public static final int MAKE_WORKSPACE_MNEMONIC = 24;
  public static final int MAKE_WORKSPACE_ICON = 25;
  public static final int BUILD_WORKSPACE = 26;
  public static final int BUILD_WORKSPACE_MNEMONIC = 27;
  public static final int BUILD_WORKSPACE_ICON = 28;
  public static final int CANCEL_BUILD = 29;
  public static final int CANCEL_BUILD_MNEMONIC = 30;
  public static final int CANCEL_BUILD_ICON = 31;
  public static final int CLEANALL = 32;
  public static final int CLEANALL_MNEMONIC = 33;
  public static final int CLEANALL_ICON = 34;
  public static final int CLEAN_COMPLETED = 35;
  public static final int CLEAN_CANCELLED = 36;
  public static final int ERROR_PREFIX = 37;
  public static final int WARNING_PREFIX = 38;
  public static final int COMPILER_PAGE_NAME = 39;
  public static final int COMPILER_PAGE_TOOLTIP = 40;
  public static final int COMPILE_START = 41;
  public static final int COMPILE_STARTING = 42;
  public static final int COMPILE_SUCCESSFUL = 43;
  public static final int COMPILE_NOTHINGTOBUILD = 44;
  public static final int COMPILE_FATAL_EXCEPTION = 45;
  public static final int OJC_CONFIG_PANE_TAB_NAME = 46;
  public static final int OJC_CONFIG_PANE_DEBUG_INFO = 47;
  public static final int OJC_CONFIG_PANE_SHOW_WARNINGS = 48;
  public static final int OJC_CONFIG_PANE_SHOW_UNUSED_IMPORT_WARNINGS = 49;
  public static final int OJC_CONFIG_PANE_SHOW_PARTIAL_IMPORT_WARNINGS = 50;
  public static final int OJC_CONFIG_PANE_SHOW_DEPRECATED = 51;
  public static final int OJC_CONFIG_PANE_SHOW_SELF_DEPRECATED = 52;
  public static final int OJC_CONFIG_PANE_SHOW_OBJECT_DOT_STATIC = 53;
  public static final int OJC_CONFIG_PANE_ASSERTIONS_ENABLED = 54;
  public static final int OJC_CONFIG_PANE_USE_JAVAC = 55;
  public static final int OJC_CONFIG_PANE_EXCLUDE_CLASS = 56;
  public static final int OJC_CONFIG_PANE_ENCODING = 57;
  public static final int OJC_CONFIG_PANE_USEDEFAULTENCODING = 58;
  public static final int OJC_CONFIG_PANE_MODIFY = 59;
  public static final int OJC_CONFIG_PANE_COPY_RES_TYPES = 60;
  public static final int OJC_CONFIG_PANE_REVERSE_COPY_RES = 61;
  public static final int OJC_CONFIG_PANE_TARGET_PREFIX = 62;
  public static final int OJC_CONFIG_PANE_SOURCE_PREFIX = 63;
  public static final int COPY_READONLY_ERROR = 64;
  public static final int COPY_WRITE_ERROR = 65;
  public static final int COPY_SOURCE_NOT_FOUND_ERROR = 66;
  public static final int COPY_INVALID_NODE_NAME_ERROR = 67;
  public static final int COPY_NO_OUTPUTDIR_ERROR = 68;
  /**
   * This entry carries two placeholders, {0} for the error count and {1} for the warning count, so
   * it is meant for the two-argument format overload.
   */
  public static final int COMPILE_FINISH = 69;
  public static final int MESSAGE_INVALID_ARCHIVE = 70;
  public static final int PROJECT_LABEL = 71;
  public static final int COPY_SHOW_SOURCE_NAME = 72;
  public static final int COPY_IGNORE_SOURCE_NAME = 73;
  public static final int APPLICATION_LABEL = 74;
  public static final int CONVERT_SHOW_SOURCE_NAME = 75;
  public static final int CONVERT_ERROR_CONVERTING = 76;
  public static final int CLEANALL_TITLE = 77;
  public static final int CLEANALL_OUTDIR_UNDEF = 78;
  public static final int CLEANALL_OUTDIR_ROOT = 79;
  public static final int CLEANALL_ASKTO_PROCEED = 80;
  public static final int CLEANALL_OUTDIR_INVALID = 81;
  public static final int JAVAC_SAVEBEFORECOMPILING_DISABLE = 82;
  public static final int JAVAC_COMPILATION_ABORTED_BY_USER = 83;
  public static final int COMPILER_GROUP_NAME = 84;
  public static final int COMPILER_GROUP_DESCRIPTION = 85;
  public static final int COMPILE_FILE_NOT_IN_PROJECT = 86;
  public static final int BUILD_SYSTEM_TITLE = 87;
  public static final int TERMINATE_COMPILATION = 88;
  public static final int COMPILER_RAN_OUT_OF_MEMORY = 89;
  public static final int COMPILE_METHOD_NOWAIT_TRUE_AND_UI_THREAD = 90;

  /**
   * Entry order matters, not entry content: the value at index n is what key n returns. Entries
   * containing {0} or {1} are message patterns for the format methods, while single letters serve
   * the mnemonic and char lookups.
   */
  private static final Object[] contents = {
    "Rebuild",
    "Selected",
    "Make ",
    "Make Selected",
    "Make ",
    "M",
    "",
    "Rebuild Selected",
    "Rebuild ",
    "R",
    "",
    "Make Working Set",
    "G",
    "",
    "Rebuild Working Set",
    "W",
    "",
    "Make Project ",
    "K",
    "images/make.png",
    "Rebuild Project ",
    "B",
    "images/build.png",
    "Make Workspace",
    "E",
    "",
    "Rebuild Workspace",
    "I",
    "",
    "Cancel Build",
    "N",
    "images/cancel_build.png",
    "Clean ",
    "L",
    "",
    "Clean completed.",
    "Clean cancelled.",
    "Error",
    "Warning",
    "Compiler",
    "Displays compiler messages",
    "Compiling: ",
    "Compiling...",
    "Successful compilation: 0 errors, 0 warnings.",
    "Nothing to build.",
    "Internal compilation error, terminated with a fatal exception",
    "Compiler",
    "&Include Debug Information",
    "Show Warnin&gs",
    "U&nused Import Warnings",
    "&Partially Used Import Warnings",
    "&Deprecation Warnings",
    "Self-Deprecation &Warnings",
    "Static Acc&ess Through Object Instance",
    "Enable &J2SE 1.4 Assertions",
    "U&se Javac",
    "E&xclude Classes:",
    "Ch&aracter Encoding:",
    "Use De&fault Encoding (Cp1252)",
    "Modify",
    "Copy File Types to Output Di&rectory:",
    "Re&verse Filter (Exclude Types)",
    "&Target:",
    "S&ource:",
    "unable to copy to output directory, destination is read-only",
    "unable to copy to output directory, disk may be full",
    "unable to copy to output directory, {0} not found",
    "invalid node name {0}",
    "unable to proceed, output directory is undefined",
    "Compilation complete: {0} errors, {1} warnings.",
    "Warning: Invalid archive {0} found.",
    "Project: {0}",
    "copying {0} to output directory",
    "ignoring {0}; not on source path",
    "Application: {0}",
    "converting, through native2ascii, {0} to output directory",
    "error while converting {0} using native2ascii; {1}",
    "Cleaning {0}",
    "The output directory is undefined",
    "The output directory is the root directory of a partition/drive, are you sure you want to proceed and recursively delete the entire partition/drive content?",
    "Are you sure you want to recursively delete the content of the output directory {0} ?",
    "The output directory doesn't point to a valid directory",
    "Tools/Preferences Save Before Compiling option should be enabled when compiling with Javac",
    "compilation aborted by user",
    "Compiler",
    "Use the Oracle Java Compiler (OJC) to build projects. OJC fully supports the Java language.",
    "The file {0} is not part of the active project {1}, compiled class will be written to {1} output directory",
    "Build System",
    "Do you want to cancel the build?",
    "Ojc ran out of memory, we will rebuild with the out-of-process compiler",
    "**** WARNING: Compiler.compile() method shouldn't be called with wait==true on the Swing AWT Event Thread, that might easily cause a UI deadlock"
  };


  /** Returns an instance of ArrayResourceBundle. DO NOT call
   * setParent(ResourceBundle) or setLocale(Locale) on this instance. It is
   * a shared instance.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Any caller holding this object shares it with every other user of CompArb, which is why the
    // comment above forbids changing its parent or locale.
    return resources;
  }

  public static String getString(int key)
  {
    // Goes through the loaded bundle, so the string returned is whatever that bundle holds at this
    // index. For example, getString(COMPILE_STARTING) with key 42 yields "Compiling..." from the
    // contents shown here.
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    // Used for the one-letter entries; getChar(COMPILE_SELECTED_MNEMONIC), key 5, reads the entry
    // "M".
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  protected Object[] getContents()
  {
    // Hands the raw array to the ArrayResourceBundle superclass. The keys stay valid only while
    // this array keeps its order.
    return contents;
  }

  /**
   * Fills the pattern's numbered placeholders from params in order, so params[0] replaces {0}.
   */
  public static String format(int key, Object[] params)
  {
    return resources.formatImpl(key, params);
  }

  /**
   * One-argument form for patterns with only {0}. For example, format(PROJECT_LABEL, name), key
   * 71, fills "Project: {0}" with name.
   */
  public static String format(int key, Object param0)
  {
    return resources.formatImpl(key, param0);
  }

  /**
   * Two-argument form. For example, format(COMPILE_FINISH, 3, 1), key 69, produces "Compilation
   * complete: 3 errors, 1 warnings." from the pattern shown here.
   */
  public static String format(int key, Object param0, Object param1)
  {
    return resources.formatImpl(key, param0, param1);
  }

  /**
   * Three-argument form; no pattern in contents here uses more than {0} and {1}, so param2 has no
   * slot to fill in these entries.
   */
  public static String format(int key, Object param0, Object param1,Object param2)
  {
    return resources.formatImpl(key,param0,param1,param2);
  }


  /** Get the icon value identified by the key.
    */
  public static Icon getIcon(int key)
  {
    // Intended for the *_ICON keys, whose entries are image paths such as
    // "images/cancel_build.png" at CANCEL_BUILD_ICON, key 31.
    return resources.getIconImpl(key);
  }


  /** Get the image value identified by the key.
    */
  public static Image getImage(int key)
  {
    // Reads the same *_ICON entries as getIcon but returns them as an AWT Image rather than a
    // Swing Icon.
    return resources.getImageImpl(key);
  }


  public static char getMnemonic(int key)
  {
    // Reads the *_MNEMONIC entries. For example, getMnemonic(CLEANALL_MNEMONIC), key 33, looks up
    // "L".
    return resources.getMnemonicImpl(key);
  }
}
