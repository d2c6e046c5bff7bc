/*
 * Maps fixed integer keys to the UI debugger's display strings, single-letter mnemonic entries and
 * image paths, and exposes them through static helpers. The static resources field holds the
 * bundle that BundleLoader returns for this class name. Every static getter and format overload
 * forwards its key to that one shared instance, while getContents supplies the positional array.
 * Lookup is by position, so a key's value is the array index of its entry, and the constants and
 * the contents array must stay in the same order.
 */
package oracle.jdevimpl.runner.uidebug.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class UIDebugArb extends ArrayResourceBundle
{
  /**
   * Built once during class initialization from this class's name and class loader. If
   * BundleLoader hands back a bundle that is not an ArrayResourceBundle, the cast fails and the
   * class cannot initialize.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(UIDebugArb.class.getName(),
                                                                                                    UIDebugArb.class.getClassLoader());
  /**
   * Keys run from 0 to 58 with no gaps, one per contents entry. Inserting a key means shifting
   * every later constant and its array slot, both here and in UIDebugArb_ja's parallel array.
   */
  public static final int DEBUGGEE_CONNECT_ERROR = 0;
  public static final int RUN_UIDEBUG = 1;
  public static final int RUN_UIDEBUG_NOPROJECT = 2;
  /**
   * Keys ending in _MNEM select one-character entries. For example, VIEW_DETAIL_MNEM = 16 selects
   * "D", which sits right after the "Detail" label at 15.
   */
  public static final int RUN_UIDEBUG_MNEM = 3;
  /**
   * Keys ending in _ICON select a relative image path rather than display text; for example, 4
   * selects "images/uidebug.png".
   */
  public static final int RUN_UIDEBUG_ICON = 4;
  public static final int UIDEBUG_PROCESS_LABEL_PREFIX = 5;
  public static final int RUN_PANEL_PORT = 6;
  public static final int RUN_ERROR_EMBEDDED_SERVER = 7;
  public static final int RUN_ERROR_DATABASE = 8;
  public static final int RUN_ERROR_XSLT = 9;
  public static final int RUN_ERROR_XQUERY = 10;
  public static final int VIEW_UIDEBUG = 11;
  public static final int VIEW_UIDEBUG_MNEM = 12;
  public static final int UNKNOWN_COMPONENT = 13;
  public static final int VIEW_PREFIX = 14;
  public static final int VIEW_DETAIL = 15;
  public static final int VIEW_DETAIL_MNEM = 16;
  public static final int DETAIL_LBL = 17;
  public static final int DETAIL_ICON = 18;
  public static final int VIEW_TREE = 19;
  public static final int VIEW_TREE_MNEM = 20;
  public static final int TREE_LBL = 21;
  public static final int TREE_ICON = 22;
  public static final int REFRESH = 23;
  public static final int VIEW_OUTLINE = 24;
  public static final int VIEW_OUTLINE_MNEM = 25;
  public static final int OUTLINE_LBL = 26;
  public static final int OUTLINE_ICON = 27;
  public static final int OUTLINE_VIEW_OUTLINE = 28;
  public static final int OUTLINE_VIEW_IMAGE = 29;
  public static final int VIEW_LISTENERS = 30;
  public static final int VIEW_LISTENERS_MNEM = 31;
  public static final int EVENTS_LBL = 32;
  public static final int EVENTS_ICON = 33;
  public static final int EVENT_REMOVE = 34;
  public static final int EVENT_CLEAR = 35;
  public static final int WAITING_CONNECTION = 36;
  public static final int CMENU_GOTOSOURCE = 37;
  public static final int CMENU_WATCH = 38;
  public static final int CMENU_INSPECT = 39;
  public static final int CMENU_EVENTS = 40;
  public static final int CMENU_EVENTS_MNEM = 41;
  public static final int CMENU_SHOW_LISTENERS = 42;
  public static final int CMENU_SHOW_LISTENERS_MNEM = 43;
  public static final int CMENU_HIGHLIGHT = 44;
  public static final int CMENU_HIGHLIGHT_MNEM = 45;
  public static final int CMENU_VALIDATE = 46;
  public static final int CMENU_VALIDATE_MNEM = 47;
  public static final int CMENU_SHOW = 48;
  public static final int CMENU_SHOW_MNEM = 49;
  public static final int CMENU_HIDE = 50;
  public static final int CMENU_HIDE_MNEM = 51;
  public static final int LP_TITLE = 52;
  public static final int LP_INCLUDE_CHILDREN = 53;
  public static final int SHOW_LISTENERS_TITLE = 54;
  public static final int SHOW_LISTENERS_LISTENERS = 55;
  public static final int SHOW_LISTENERS_GOTOSOURCE = 56;
  public static final int UI_DEBUGGER_GROUP_NAME = 57;
  public static final int UI_DEBUGGER_GROUP_DESCRIPTION = 58;
  /**
   * Element i is the value for key i, giving 59 entries at indices 0 to 58. For example, REFRESH =
   * 23 skips the 23 earlier entries and lands on "Snapshot". Entries containing {0} are meant for
   * the format overloads. Entries 37 and 56 hold the same text under separate keys, so either can
   * be changed without touching the other.
   */
  private static final Object[] contents =
  {
    "UI Debugger connection failed. ", "UI Debug {0}",
    "UI Debug", "b",
    "images/uidebug.png", "UI Debug: ",
    "UI Debugger Port",
    "The target {0} could not be started because the embedded server does not support the UI Debugger.",
    "The target {0} could not be started because the database does not support the UI Debugger.",
    "The target {0} could not be started because JDeveloper does not support XSLT with the UI Debugger.",
    "The target {0} could not be started because JDeveloper does not support XQuery with the UI Debugger.",
    "UI Debugger", "b",
    "<unknown>", "UI Debugger {0}",
    "Detail", "D",
    "UI Debug Detail",
    "images/detail.gif",
    "Tree", "T",
    "UI Tree",
    "images/tree.png",
    "Snapshot",
    "Outline", "O",
    "UI Outline",
    "images/outline.png",
    "&Outline", "&Image",
    "Events", "E",
    "Events", "images/events.png",
    "Remove Listener",
    "Clear", "Waiting Connection...",
    "Go to Source",
    "Watch",
    "Inspect", "Trace Events...", "E",
    "Show Listeners...", "W",
    "Highlight", "H",
    "Validate", "V",
    "Show", "S",
    "Hide", "i",
    "Trace Events", "Include &Children",
    "Listeners of {0}", "&Listeners:",
    "Go to Source",
    "UI Debugger",
    "Enable the JDeveloper UI Debugger to debug graphical user interfaces specifically for AWT and Swing-based client applications and applets."
  };

  /**
   * Returns the single bundle created in the static initializer, not a new one per call.
   */
  public final static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * The key is used directly as a position; any value outside 0..58 has no entry in contents.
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
   * Overrides ArrayResourceBundle's hook for the bundle's data. It hands out the static array
   * itself, so a write to an element changes every later lookup that reads it.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The overloads differ only in how the arguments are passed. For example, format(RUN_UIDEBUG,
   * name) uses entry 1, "UI Debug {0}", with name as the single argument.
   */
  public static String format(int index, Object[] arguments)
  {
    return resources.formatImpl(index, arguments);
  }

  public static String format(int index, Object argument)
  {
    return resources.formatImpl(index, argument);
  }

  public static String format(int index, Object arg1, Object arg2)
  {
    return resources.formatImpl(index, arg1, arg2);
  }

  public static String format(int index, Object arg1, Object arg2, Object arg3)
  {
    return resources.formatImpl(index, arg1, arg2, arg3);
  }

  /**
   * Expects a key such as TREE_ICON (22, "images/tree.png") whose entry is a path; turning that
   * path into an Icon is left to the bundle.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  /**
   * Meant for the one-letter _MNEM entries; for example, CMENU_SHOW_LISTENERS_MNEM = 43 selects
   * "W".
   */
  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }

}
