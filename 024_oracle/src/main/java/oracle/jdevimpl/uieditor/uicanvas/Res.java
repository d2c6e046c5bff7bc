/*
 * Holds the UI canvas editor's user-visible strings, mnemonics and icon paths as a resource bundle
 * indexed by number. The static initializer loads the bundle named after this class through
 * BundleLoader with this class's loader, and every static accessor passes its int key to that
 * bundle. The int constants are positions in contents, so the constants and the array must stay
 * aligned entry for entry.
 */
package oracle.jdevimpl.uieditor.uicanvas;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle {
  /**
   * Set once in the static initializer; every static accessor below reads it.
   */
  private static final ArrayResourceBundle resources;
  private static Class resClassCache;
  static {
    // The first line loads the class and fills the cache, so the second line reads the cached
    // class and does not load it again.
    Class resClass = resClassCache != null ? resClassCache : (resClassCache = Res.classForName("oracle.jdevimpl.uieditor.uicanvas.Res"));
    String name = resClass.getName();
    resClass = resClassCache != null ? resClassCache : (resClassCache = Res.classForName("oracle.jdevimpl.uieditor.uicanvas.Res"));
    // Bundle lookup uses this class's fully qualified name and its own class loader.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(name, resClass.getClassLoader());
  }

  /**
   * Each key is an index into contents; inserting an entry in the middle shifts every later key.
   */
  public static final int DefaultLayout       = 0;
  public static final int LayoutMgrDisplayName	    = 1;
  public static final int LayoutMgrShortDesc	     = 2;
  public static final int NoSubcomponent	     = 3;
  public static final int ContainerConstraintsDesc  = 4;
  public static final int UNDO = 5;
  public static final int REDO = 6;
  public static final int CUT  = 7;
  public static final int COPY = 8;
  public static final int PASTE = 9;  
  public static final int LOOKFEEL = 10;
  public static final int READ_ONLY_FILE = 11;
  /**
   * The {0} and {1} placeholders are filled by format with two arguments, for example
   * format(DIMENSION, 200, 100).
   */
  public static final int DIMENSION = 12;
  /**
   * The icon keys hold relative image paths, which are read through getIcon or getImage.
   */
  public static final int COMPONENT_ICON = 13;
  public static final int CONTAINER_ICON = 14;
  public static final int MODEL_ICON = 15;
  public static final int LAYOUT_ICON = 16;
  public static final int MODEL_NAME  = 17;
  public static final int MODEL_TOOLTIP = 18;
  
  public static final int INVALID_CONTAINER   = 19;
  public static final int INVALID_CONTAINEE   = 20;

  /**
   * NodeMemento.toString prints this label for nodes that have no subcomponent.
   */
  public static final int SEPARATOR           = 21;
  public static final int NO_GUI_SELECTED     = 22; // in GUI pane
  /**
   * Its {0} placeholder takes one argument through format(int, Object).
   */
  public static final int UI_CANVAS_KEYS      = 23;
  
  public static final int USE_RED_BEAN        = 24;
  public static final int BAD_BEAN_SUPER      = 25;

  // Prev and Next actions
  public static final int NEXT           = 26;
  /**
   * The mnemonic entries are single letters read with getMnemonic or getChar; the matching icon
   * entries are empty strings.
   */
  public static final int NEXT_MNEMONIC  = 27;
  public static final int NEXT_ICON      = 28;
  public static final int PREV           = 29;
  public static final int PREV_MNEMONIC  = 30;
  public static final int PREV_ICON      = 31;

  // Build and drill actions
  public static final int BUILD           = 32;
  public static final int BUILD_MNEMONIC  = 33;
  public static final int BUILD_ICON      = 34;
  public static final int DRILL           = 35;
  public static final int DRILL_MNEMONIC  = 36;
  public static final int DRILL_ICON      = 37;

  public static final int PAINT_FAILED = 38;
  /**
   * The last two keys are the messages for addTab and addSeparator calls that have the wrong
   * number of arguments.
   */
  public static final int ADD_TAB_ARG_COUNT = 39;
  public static final int ADD_SEPARATOR_ARG_COUNT = 40;

  /**
   * Holds 41 entries, indexes 0 to 40; the PAINT_FAILED text is one entry built from three
   * concatenated literals, and the unlabeled entries sit at 24, 25, 39 and 40.
   */
  private static final Object[] contents = {"<default>",   // 0
    "layout",  // 1
    "Container Layout Manager",   // 2
    "<no subcomponent>",   // 3
    "Container Layout Constraints", // 4
    "Undo", // 5
    "Redo", // 6
    "Cut",  // 7
    "Copy", // 8
    "Paste",// 9
    "Look and Feel",// 10
    "Cannot change design on a read-only file", // 11
    "width: {0} height: {1}",// 12
    "image/component.png",// 13
    "image/container.png",// 14
    "image/model.gif",         // 15
    "image/layout.png",        // 16
    "UI",                      // 17
    "GUI Hierarchy",           // 18
    "Invalid parent object",   // 19
    "Invalid child object",    // 20
    "<separator>",             // 21
    "No GUI selected.  Double click on an item in the Structure Window to see its GUI here.",   // NO_GUI_SELECTED
    "{0} (UI)",                // UI_CANVAS_KEYS
    "Unable to instantiate live instance for {0}; using red placeholder object instead",
    "Unable to instantiate live instance of superclass for use by the UIEditor.  Superclass must be a public non-abstract class with a public default constructor, else a proxy must be registered for design time use by the UIEditor.",
    "Select Next",             // NEXT
    "N",                       // NEXT_MNEMONIC
    "",                        // NEXT_ICON
    "Select Previous",         // PREV
    "P",                       // PREV_MNEMONIC
    "",                        // PREV_ICON
    "Rebuild Dependencies",    // BUILD
    "B",                       // BUILD_MNEMONIC
    "",                        // BUILD_ICON
    "Display {0}",             // DRILL
    "D",                       // DRILL_MNEMONIC
    "",                        // DRILL_ICON
    "An Exception within the JDK occurred during a paint event.  This is usually the " +
      "result of null items in a JList, JComboBox, or JTable.  Try moving any data model " +
                "initialization code outside of the jbInit method.", 
    "Wrong number of arguments to addTab.",
    "Wrong number of arguments to addSeparator."};
  
  /**
   * Returns the shared bundle loaded at class initialization, not a new instance.
   */
  public static final ArrayResourceBundle getInstance ()
  {
    return (resources);
  }

  public static String getString (int key)
  {
    return (resources.getStringImpl (key));
  }
  
  public static char getChar (int key)
  {
    return (resources.getCharImpl (key));
  }
  
  public static Integer getInteger (int key)
  {
    return (resources.getIntegerImpl (key));
  }

  /**
   * Supplies this class's table of entries, which the int keys index.
   */
  protected Object[] getContents()
  {
    return (contents);
  }
  
  /**
   * The format overloads differ only in how many placeholder arguments they pass on for the entry
   * at index.
   */
  public static String format (int index, Object[] args)
  {
    return (resources.formatImpl (index, args));
  }
  
  public static String format (int index, Object arg)
  {
    return (resources.formatImpl (index, arg));
  }
  
  public static String format (int index, Object arg0, Object arg1)
  {
    return (resources.formatImpl (index, arg0, arg1));
  }
  
  public static String format (int index, Object arg0, Object arg1, Object arg2)
  {
    return (resources.formatImpl (index, arg0, arg1, arg2));
  }

  public static Icon getIcon(int key)
  {
    return (resources.getIconImpl (key));
  }
  
  public static Image getImage (int key)
  {
    return (resources.getImageImpl (key));
  }

  public static char getMnemonic (int key)
  {
    return (resources.getMnemonicImpl (key));
  }


  /**
   * Converts ClassNotFoundException into NoClassDefFoundError; here it only ever resolves this
   * class itself.
   */
  static Class classForName(String className) {
    // guards against ClassNotFoundException
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Must not happen!  Treat as an assertion error.
      NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());

      throw error;
    }
  }
}
