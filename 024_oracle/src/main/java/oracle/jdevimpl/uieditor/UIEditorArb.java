/*
 * Supplies the UI editor's text, mnemonic letters and image paths as a bundle addressed by integer
 * index. Each int constant is a position in the contents array. The static accessors all delegate
 * to the single bundle loaded once in the static initializer. Constants and array entries must
 * stay in step: inserting an entry shifts every later index and silently changes what each
 * constant reads.
 */
package oracle.jdevimpl.uieditor;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class UIEditorArb extends ArrayResourceBundle
{
  /**
   * The class's full name is the base name that BundleLoader uses to locate this bundle.
   */
  private static final String   className    = UIEditorArb.class.getName();
  /**
   * Assigned once in the static initializer and shared by every static accessor.
   */
  private static final ArrayResourceBundle resources;

  // BEGIN public static final int definitions...
  public static final int STRUCTURE_MENU    = 0;
  public static final int EDITOR_MENU       = 1;
  public static final int EDITOR_MNEMONIC   = 2;
  /**
   * This index holds an image path. Callers pass it along with getInstance() so that the menu and
   * explorer resolve the image from the bundle.
   */
  public static final int EDITOR_ICON       = 3;

  public static final int UI_STRUCTURE       = 4; 
  public static final int UI_STRUCTURE_MNEMONIC = 5;
  /**
   * Indices 6 to 10 are accelerator entries, one per keymap variant named by the suffix. All of
   * them are empty strings in the default contents.
   */
  public static final int UI_STRUCTURE_ACCELERATOR = 6;
  public static final int UI_STRUCTURE_ACCELERATOR_BRIEF = 7;
  public static final int UI_STRUCTURE_ACCELERATOR_CLASSIC = 8;
  public static final int UI_STRUCTURE_ACCELERATOR_EMACS = 9;
  public static final int UI_STRUCTURE_ACCELERATOR_VC = 10;
  public static final int UI_STRUCTURE_ICON = 11;

  public static final int READ_ONLY_FILE = 12;

  public static final int NON_VISUAL = 13;

  /**
   * Indices 14 to 19 label multi-object drag and drop operations. ADD, CUT and PASTE carry one {0}
   * placeholder, so they are read through a format overload.
   */
  public static final int DRAG = 14;
  public static final int ADD = 15;
  public static final int CUT = 16;
  public static final int PASTE = 17;
  public static final int OBJECTS = 18;
  public static final int RESIZE = 19;

  public static final int DELETE = 20;

  public static final int DEFAULT_EVENT = 21;

  public static final int SERIALIZE = 22;
  public static final int SERIALIZE_MNEMONIC = 23;
  public static final int SERIALIZE_ICON = 24;

  public static final int UNKNOWN_PARSE_ERROR = 25;
  public static final int UNKNOWN_ERROR = 26;
  /**
   * FILE_NOT_SOURCE takes one argument, and SERIALIZE_PROXY takes two: {0} is the object and {1}
   * is the proxy class.
   */
  public static final int FILE_NOT_SOURCE = 27;
  public static final int SERIALIZE_PROXY = 28;

  public static final int CONFIG_TITLE = 29;

  public static final int NO_OBJ_SELECTED = 30;

  public static final int ERROR_SEE_LOG = 31;

  public static final int MEMBER_SETTINGS_TITLE = 32;
  public static final int EVENT_SETTINGS_TITLE = 33;
  public static final int GRID_SETTINGS_TITLE = 34;

  public static final int ANONYMOUS_INNER_CLASS = 35;
  public static final int STANDARD_ADAPTER      = 36;
  public static final int MATCH_CODE            = 37;
  public static final int DEFAULT_SCOPE         = 38;
  public static final int BEANS_INSTANTIATE     = 39;
  public static final int GRID_SPACING          = 40;
  public static final int SNAP_TO_GRID          = 41;
  public static final int SHOW_GRID             = 42;
  public static final int EXPLORER_TITLE        = 43;

  public static final int UI_EDITOR_GROUP_NAME        = 44;
  public static final int UI_EDITOR_GROUP_DESCRIPTION = 45;

  public static final int PAINT_FAILED         = 46;
  /**
   * The text of this message states the accepted GridBagLayout range of 0 to 511 rows and columns.
   */
  public static final int BAD_GRID_SIZE        = 47;
  public static final int BAD_GRID_WEIGHT      = 48;
  public static final int BAD_GRID_INSETS      = 49;
  public static final int BAD_GRID_PADDING     = 50;

  public static final int DESIGN          = 51;
  public static final int DESIGN_MNEMONIC = 52;

  public static final int UI_EDITOR_ACCESSIBLE_NAME = 53;
  // END public static final int definitions...

  static
  {
    // The cast requires the loaded bundle to be an ArrayResourceBundle. If the cast fails, class
    // initialization fails, and every later use of UIEditorArb fails with it.
    resources =
      (ArrayResourceBundle)BundleLoader.getBundle(className,
                                                  UIEditorArb.class.getClassLoader());
  }

  /**
   * Returns the loaded bundle, not this object. This is the instance that callers hand to MenuSpec
   * and ExplorerManager with an icon id.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Reads the entry at the given index from the loaded bundle. For example, CONFIG_TITLE is 29,
   * which in the default contents is "Java Visual Editor".
   */
  public static String getString(int id) {
    return resources.getStringImpl(id);
  }

  public static char getChar(int id) {
    return resources.getCharImpl(id);
  }

  /**
   * UIEditorAddin uses this for EDITOR_MNEMONIC, whose default entry at index 2 is the string "D".
   */
  public static Integer getInteger(int id) {
    return resources.getIntegerImpl(id);
  }

  // Returns the messages of this bundle.
  protected Object[] getContents()
  {
    // Gives the base ArrayResourceBundle the positional array that the index constants refer to.
    return contents;
  }

  /**
   * These overloads fill the {0} and {1} placeholders of the entry at id. For example, DELETE (20)
   * has the pattern "Delete {0}" and takes one argument.
   */
  public static String format(int id, Object[] args) {
    return resources.formatImpl(id, args);
  }

  public static String format(int id, Object arg0) {
    return resources.formatImpl(id, arg0);
  }

  public static String format(int id, Object arg0, Object arg1) {
    return resources.formatImpl(id, arg0, arg1);
  }

  public static String format(int id, Object arg0, Object arg1, Object arg2) {
    return resources.formatImpl(id, arg0, arg1, arg2);
  }

  /**
   * Intended for image path entries such as EDITOR_ICON (3), UI_STRUCTURE_ICON (11) and
   * SERIALIZE_ICON (24).
   */
  public static Icon getIcon(int id) {
    return resources.getIconImpl(id);
  }


  public static Image getImage(int id) {
    return resources.getImageImpl(id);
  }

  /**
   * The ids intended here are UI_STRUCTURE_ACCELERATOR and its variants, 6 to 10, whose default
   * entries are empty.
   */
  public static KeyStroke getAccelerator(int id) {
    return resources.getAcceleratorImpl(id);
  }
    
  /**
   * Mnemonic entries are single letters: 2, 5, 23 and 52.
   */
  public static char getMnemonic(int id) {
    return resources.getMnemonicImpl(id);
  }

  /**
   * The comment before each entry gives its index, which must equal the matching constant. Index
   * 46 is one string built by concatenation, so it still takes up a single slot.
   */
  private static final Object[] contents =
  {
    // BEGIN contentsNLS...
/*   0 */    "Design",
/*   1 */    "Design",
/*   2 */    "D",
/*   3 */    "images/uieditor.gif",
/*   4 */    "UI",
/*   5 */    "U",
/*   6 */    "",
/*   7 */    "",
/*   8 */    "",
/*   9 */    "",
/*  10 */    "",
/*  11 */    "images/uieditor.gif",

/*  12 */    "Cannot change a read only file.",
/*  13 */    "Non Visual Object.  Double click on an item in the Structure Window to see its GUI here.",

    // multi drag'n'drops
/*  14 */  "Move",
/*  15 */  "Add {0}",
/*  16 */  "Cut {0}",
/*  17 */  "Paste {0}",
/*  18 */  "Objects",
/*  19 */  "Resize",

/*  20 */  "Delete {0}",
/*  21 */  "Default Event",
/*  22 */  "Serialize...",
/*  23 */  "S",
/*  24 */  "images/serialize.gif",

/*  25 */  "Unknown parse error in source.",

/*  26 */  "Unable to construct GUI.  Verify that the source file is included in a valid Project, that the Project settings include all libraries necessary for the instantiation of the GUI defined in the file, and that all dependencies have been compiled.",

/*  27 */  "File {0} is not a Java source file.",

/*  28 */  "Cannot serialize Objects that are being represented by an instance of a proxy class.\nObject {0} is being represented by an instance of proxy class {1}.",

/*  29 */  "Java Visual Editor",

/*  30 */  "No object selected.  Double click on an item in the Structure Window to view it's GUI here.",

/*  31 */  "Error(s).  See Log Window for details.",

/*  32 */  "Member Settings",
/*  33 */  "Event Settings",
/*  34 */  "Grid Settings",
/*  35 */  "&Anonymous Inner Class",
/*  36 */  "&Standard Adapter",
/*  37 */  "&Match Existing Code",
/*  38 */  "&Default Member Scope",
/*  39 */  "Use &Beans.instantiate()",
/*  40 */  "&Grid Spacing",
/*  41 */  "S&nap to Grid",
/*  42 */  "Sho&w Grid",
/*  43 */  "{0} - User Interface Structure",

/*  44 */  "UI Designer",
/*  45 */  "Arrange the visual components of an application's user interface.",

/*  46 */  "An Exception within the JDK occurred during a paint event.  " +
           "This is usually the result of null items in a model, " + 
           "else an invalid LayoutManager setting.  Try moving any data model initialization " +
           "code outside of the jbInit method and verify all layout related property settings.  " +
           "Your application will experience runtime errors when it is run outside of the UI Designer.",

/*  47 */  "The GridBagLayout can only handle 512 rows and columns, from 0 to 511.",
/*  48 */  "Invalid weight value.",
/*  49 */  "Invalid inset value.",
/*  50 */  "Invalid padding value.",

/*  51 */  "Design",
/*  52 */  "I",
/*  53 */  "UI Editor",
    // END contentsNLS...
  };
}
