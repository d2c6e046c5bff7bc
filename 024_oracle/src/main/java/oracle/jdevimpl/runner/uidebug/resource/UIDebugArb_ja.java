/*
 * Provides a second contents array laid out slot for slot like UIDebugArb's, with the same 59 key
 * constants and values and the same set of static helpers. Its text entries are Unicode-escaped
 * strings. The image paths, the single-letter mnemonic entries and the {0} placeholders keep the
 * same positions as in the base array. The static helpers do not read this class's array: they
 * forward to a bundle fetched under UIDebugArb's name, so BundleLoader decides which data they
 * see. getContents is the only member that returns this class's own array.
 */
package oracle.jdevimpl.runner.uidebug.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class UIDebugArb_ja extends ArrayResourceBundle
{
  /**
   * Looks up UIDebugArb.class.getName() with UIDebugArb's class loader, not this class's name. The
   * arguments are therefore identical to the base class's field, and whether the two fields end up
   * holding the same object depends on BundleLoader.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(UIDebugArb.class.getName(),
                                                                                                    UIDebugArb.class.getClassLoader());
  /**
   * Each value must equal the base class's constant of the same name, because a key is only an
   * index and both arrays are read by position. For example, TREE_ICON is 22 in both and selects
   * images/tree.png in both.
   */
  public static final int DEBUGGEE_CONNECT_ERROR = 0;
  public static final int RUN_UIDEBUG = 1;
  public static final int RUN_UIDEBUG_NOPROJECT = 2;
  public static final int RUN_UIDEBUG_MNEM = 3;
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
   * Matches the base array slot for slot: it also has 59 entries, and index 23 here is the REFRESH
   * entry just as it is there. The _MNEM single letters at 3, 12, 16, 20, 25, 31, 41, 43, 45, 47,
   * 49 and 51 are the same as the base's. The image paths at 4, 18, 22, 27 and 33 are the same
   * too. A new key therefore needs an entry at the same index in both arrays.
   */
  private static final Object[] contents =
  {
    "UI\u30c7\u30d0\u30c3\u30ac\u63a5\u7d9a\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002", "UI\u30c7\u30d0\u30c3\u30b0{0}",
    "UI\u30c7\u30d0\u30c3\u30b0", "b",
    "images/uidebug.png", "UI\u30c7\u30d0\u30c3\u30b0: ",
    "UI\u30c7\u30d0\u30c3\u30ac\u30fb\u30dd\u30fc\u30c8",
    "\u57cb\u8fbc\u307f\u30b5\u30fc\u30d0\u30fc\u3067UI\u30c7\u30d0\u30c3\u30ac\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002",
    "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067UI\u30c7\u30d0\u30c3\u30ac\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002",
    "JDeveloper\u304cUI\u30c7\u30d0\u30c3\u30ac\u3092\u4f7f\u7528\u3057\u305fXSLT\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002",
    "JDeveloper\u304cUI\u30c7\u30d0\u30c3\u30ac\u3092\u4f7f\u7528\u3057\u305fXQuery\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002",
    "UI\u30c7\u30d0\u30c3\u30ac", "b",
    "<\u4e0d\u660e>", "UI\u30c7\u30d0\u30c3\u30ac{0}",
    "\u8a73\u7d30", "D",
    "UI\u30c7\u30d0\u30c3\u30b0\u8a73\u7d30",
    "images/detail.gif",
    "\u30c4\u30ea\u30fc", "T",
    "UI\u30c4\u30ea\u30fc",
    "images/tree.png",
    "\u30b9\u30ca\u30c3\u30d7\u30b7\u30e7\u30c3\u30c8",
    "\u30a2\u30a6\u30c8\u30e9\u30a4\u30f3", "O",
    "UI\u30a2\u30a6\u30c8\u30e9\u30a4\u30f3",
    "images/outline.png",
    "\u30a2\u30a6\u30c8\u30e9\u30a4\u30f3(&O)", "\u30a4\u30e1\u30fc\u30b8(&I)",
    "\u30a4\u30d9\u30f3\u30c8", "E",
    "\u30a4\u30d9\u30f3\u30c8", "images/events.png",
    "\u30ea\u30b9\u30ca\u30fc\u306e\u524a\u9664",
    "\u6d88\u53bb", "\u63a5\u7d9a\u3092\u5f85\u6a5f\u4e2d...",
    "\u30bd\u30fc\u30b9\u306b\u79fb\u52d5",
    "\u76e3\u8996",
    "\u30a4\u30f3\u30b9\u30da\u30af\u30c8", "\u30a4\u30d9\u30f3\u30c8\u306e\u30c8\u30ec\u30fc\u30b9...", "E",
    "\u30ea\u30b9\u30ca\u30fc\u306e\u8868\u793a...", "W",
    "\u5f37\u8abf\u8868\u793a", "H",
    "\u691c\u8a3c", "V",
    "\u8868\u793a", "S",
    "\u975e\u8868\u793a", "i",
    "\u30a4\u30d9\u30f3\u30c8\u306e\u30c8\u30ec\u30fc\u30b9", "\u5b50\u3092\u542b\u3081\u308b(&C)",
    "{0}\u306e\u30ea\u30b9\u30ca\u30fc", "\u30ea\u30b9\u30ca\u30fc(&L):",
    "\u30bd\u30fc\u30b9\u306b\u79fb\u52d5",
    "UI\u30c7\u30d0\u30c3\u30ac",
    "JDeveloper\u306eUI\u30c7\u30d0\u30c3\u30ac\u3067\u3001Graphical User Interface\u3001\u7279\u306bAWT\u304a\u3088\u3073Swing\u30d9\u30fc\u30b9\u306e\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304a\u3088\u3073\u30a2\u30d7\u30ec\u30c3\u30c8\u306eGUI\u306e\u30c7\u30d0\u30c3\u30b0\u304c\u3067\u304d\u307e\u3059\u3002"
  };

  /**
   * Returns the bundle obtained under the base class's name, not an instance of this class.
   */
  public final static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Each getter below passes its key to that base-name bundle; none of them indexes this class's
   * contents array directly.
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
   * The only accessor that exposes this class's own array. It returns the live static reference,
   * so changing an element alters every later lookup through an instance of this class.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Fills placeholder entries such as slot 14, which is "UI Debugger {0}" in the base array. A key
   * whose entry has no {0}, such as 23, still has its arguments passed along, and formatImpl
   * decides what becomes of them.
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
   * Icon and image keys resolve to the path strings at slots 4, 18, 22, 27 and 33. Those paths are
   * identical to the base's, so the same image file is named whichever array is read.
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
   * Mnemonic keys select the single-letter slots; for example, CMENU_HIDE_MNEM = 51 selects "i" in
   * both arrays.
   */
  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }

}
