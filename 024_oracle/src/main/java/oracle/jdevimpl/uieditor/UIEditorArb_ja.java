/*
 * Holds a fixed table of 54 resource values, addressed by the integer constants 0 through 53, and
 * gives typed static access to a shared bundle. The values are text, patterns with {0}/{1} slots,
 * single-letter mnemonics, image paths and empty accelerator entries. During class initialization
 * the UIEditorArb class is resolved, and a bundle is loaded through BundleLoader under that
 * class's name and with that class's loader, then kept in resources. Every static getter and
 * format overload forwards its key to the matching Impl method on that one bundle, while
 * getContents hands this class's array to the ArrayResourceBundle base.
 */
package oracle.jdevimpl.uieditor;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Callers use only the static methods; an instance matters only as the source of the contents
 * array returned to the base class.
 */
public final
class UIEditorArb_ja extends ArrayResourceBundle
{
  /**
   * Cache for the resolved UIEditorArb class; it starts null and the static block fills it before
   * any getter runs.
   */
  private static Class uiEditorArbClass;

  /**
   * Assigned exactly once during class initialization; if class resolution fails there, the class
   * cannot initialize and no getter is reachable.
   */
  private static final ArrayResourceBundle resources;
  static {
    // Resolve the class lazily: the field is still null on first pass, so loadClass runs here.
    Class c = uiEditorArbClass;
    if(c == null)
      c = uiEditorArbClass = loadClass("oracle.jdevimpl.uieditor.UIEditorArb");
    // The bundle is looked up by the base class's name, not by this class's name.
    String s = c.getName();
    // The field was set just above, so this second check finds it non-null and reuses the same
    // Class for its loader.
    c = uiEditorArbClass;
    if(c == null)
      c = uiEditorArbClass = loadClass("oracle.jdevimpl.uieditor.UIEditorArb");
    // The cast assumes BundleLoader returns an ArrayResourceBundle for this name; any other type
    // fails class initialization with a ClassCastException.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(s, c.getClassLoader());
  }
  
  /**
   * Returns the same bundle object on every call, so callers share it with the static getters.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  /**
   * Pass one of the constants below; for example, getString(READ_ONLY_FILE) asks the bundle for
   * position 12.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }
  
  /**
   * Reads a char entry by position, using the same key constants as the other getters.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }
  
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Position in this array is the key, so the base class can serve entry n for constant n.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * Array form for any number of parameters; the parameters fill the {n} slots in the stored
   * pattern in order.
   */
  public static String format(int index, Object[] params)
  {
    return resources.formatImpl(index, params);
  }
  
  /**
   * Suits one-slot patterns; ADD (15), CUT (16), PASTE (17) and DELETE (20) each hold a {0} slot.
   */
  public static String format(int index, Object param1)
  {
    return resources.formatImpl(index, param1);
  }
  
  /**
   * Suits two-slot patterns such as SERIALIZE_PROXY (28), whose entry holds both {0} and {1}.
   */
  public static String format(int index, Object param1, Object param2)
  {
    return resources.formatImpl(index, param1, param2);
  }
  
  /**
   * Three-parameter overload, for a pattern with {0}, {1} and {2} slots.
   */
  public static String format(int index, Object param1, Object param2, Object param3)
  {
    return resources.formatImpl(index, param1, param2, param3);
  }
  
  /**
   * Icon keys point at image-path entries: EDITOR_ICON (3) and UI_STRUCTURE_ICON (11) share one
   * path, and SERIALIZE_ICON (24) holds another.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  /**
   * Same image-path entries as getIcon, returned as an Image.
   */
  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }
  
  /**
   * In this table the accelerator keys 6 through 10 all hold empty strings.
   */
  public static KeyStroke getAccelerator(int key)
  {
    return resources.getAcceleratorImpl(key);
  }
  
  /**
   * Mnemonic keys hold single letters: 2, 5, 23 and 52 map to D, U, S and I.
   */
  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }

  // Resolves a class by name, rethrowing a missing class as an Error.
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // Turning the checked exception into an Error lets the static initializer call this, since
      // an initializer may not throw checked exceptions.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Each constant is an index into contents; changing one without moving its entry returns another
   * key's value.
   */
  public static final int STRUCTURE_MENU = 0;
  public static final int EDITOR_MENU = 1;
  public static final int EDITOR_MNEMONIC = 2;
  public static final int EDITOR_ICON = 3;
  public static final int UI_STRUCTURE = 4;
  public static final int UI_STRUCTURE_MNEMONIC = 5;
  public static final int UI_STRUCTURE_ACCELERATOR = 6;
  public static final int UI_STRUCTURE_ACCELERATOR_BRIEF = 7;
  public static final int UI_STRUCTURE_ACCELERATOR_CLASSIC = 8;
  public static final int UI_STRUCTURE_ACCELERATOR_EMACS = 9;
  public static final int UI_STRUCTURE_ACCELERATOR_VC = 10;
  public static final int UI_STRUCTURE_ICON = 11;
  public static final int READ_ONLY_FILE = 12;
  public static final int NON_VISUAL = 13;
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
  public static final int FILE_NOT_SOURCE = 27;
  public static final int SERIALIZE_PROXY = 28;
  public static final int CONFIG_TITLE = 29;
  public static final int NO_OBJ_SELECTED = 30;
  public static final int ERROR_SEE_LOG = 31;
  public static final int MEMBER_SETTINGS_TITLE = 32;
  public static final int EVENT_SETTINGS_TITLE = 33;
  public static final int GRID_SETTINGS_TITLE = 34;
  public static final int ANONYMOUS_INNER_CLASS = 35;
  public static final int STANDARD_ADAPTER = 36;
  public static final int MATCH_CODE = 37;
  public static final int DEFAULT_SCOPE = 38;
  public static final int BEANS_INSTANTIATE = 39;
  public static final int GRID_SPACING = 40;
  public static final int SNAP_TO_GRID = 41;
  public static final int SHOW_GRID = 42;
  public static final int EXPLORER_TITLE = 43;
  public static final int UI_EDITOR_GROUP_NAME = 44;
  public static final int UI_EDITOR_GROUP_DESCRIPTION = 45;
  public static final int PAINT_FAILED = 46;
  public static final int BAD_GRID_SIZE = 47;
  public static final int BAD_GRID_WEIGHT = 48;
  public static final int BAD_GRID_INSETS = 49;
  public static final int BAD_GRID_PADDING = 50;
  public static final int DESIGN = 51;
  public static final int DESIGN_MNEMONIC = 52;
  public static final int UI_EDITOR_ACCESSIBLE_NAME = 53;
  /**
   * Entry order must match the constants exactly: 54 entries for keys 0 to 53, so adding a key
   * means inserting its value at that same position.
   */
  private static final Object contents[] = {
    "\u8A2D\u8A08", "\u8A2D\u8A08", "D", "images/uieditor.gif", "UI", "U", "", "", "", "", "", "images/uieditor.gif", "\u8AAD\u53D6\u308A\u5C02\u7528\u30D5\u30A1\u30A4\u30EB\u306F\u5909\u66F4\u3067\u304D\u307E\u305B\u3093\u3002", "\u975E\u30D3\u30B8\u30E5\u30A2\u30EB\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3067\u3059\u3002\u3053\u3053\u3067GUI\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u69CB\u9020\u30A6\u30A3\u30F3\u30C9\u30A6\u3067\u9805\u76EE\u3092\u30C0\u30D6\u30EB\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u79FB\u52D5", 
    "{0}\u306E\u8FFD\u52A0", "{0}\u306E\u5207\u53D6\u308A", "{0}\u306E\u8CBC\u4ED8\u3051", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8", "\u30B5\u30A4\u30BA\u5909\u66F4", "{0}\u306E\u524A\u9664", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30A4\u30D9\u30F3\u30C8", "\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA...", "S", "images/serialize.gif", "\u30BD\u30FC\u30B9\u306E\u4E0D\u660E\u306A\u89E3\u6790\u30A8\u30E9\u30FC\u3067\u3059\u3002", "GUI\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3002\u6709\u52B9\u306A\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306B\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u304C\u542B\u307E\u308C\u3066\u3044\u308B\u3053\u3068\u3001\u30D5\u30A1\u30A4\u30EB\u3067\u5B9A\u7FA9\u3055\u308C\u3066\u3044\u308BGUI\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316\u306B\u5FC5\u8981\u306A\u3059\u3079\u3066\u306E\u30E9\u30A4\u30D6\u30E9\u30EA\u304C\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306E\u8A2D\u5B9A\u306B\u542B\u307E\u308C\u3066\u3044\u308B\u3053\u3068\u3001\u304A\u3088\u3073\u3059\u3079\u3066\u306E\u4F9D\u5B58\u6027\u304C\u30B3\u30F3\u30D1\u30A4\u30EB\u3055\u308C\u3066\u3044\u308B\u3053\u3068\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
    "\u30D5\u30A1\u30A4\u30EB{0}\u306FJava\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002", "\u30D7\u30ED\u30AD\u30B7\u30FB\u30AF\u30E9\u30B9\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3067\u8868\u3055\u308C\u3066\u3044\u308B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u3067\u304D\u307E\u305B\u3093\u3002\n\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8{0}\u306F\u30D7\u30ED\u30AD\u30B7\u30FB\u30AF\u30E9\u30B9{1}\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3067\u8868\u3055\u308C\u3066\u3044\u307E\u3059\u3002", 
    "Java\u30D3\u30B8\u30E5\u30A2\u30EB\u30FB\u30A8\u30C7\u30A3\u30BF", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u3053\u3053\u3067GUI\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u69CB\u9020\u30A6\u30A3\u30F3\u30C9\u30A6\u3067\u9805\u76EE\u3092\u30C0\u30D6\u30EB\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3044\u3002", 
    "\u30A8\u30E9\u30FC\u3002\u8A73\u7D30\u306F\u30ED\u30B0\u30FB\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u30E1\u30F3\u30D0\u30FC\u8A2D\u5B9A", "\u30A4\u30D9\u30F3\u30C8\u8A2D\u5B9A", "\u30B0\u30EA\u30C3\u30C9\u8A2D\u5B9A", "\u7121\u540D\u306E\u5185\u90E8\u30AF\u30E9\u30B9(&A)", "\u6A19\u6E96\u30A2\u30C0\u30D7\u30BF(&S)", "\u65E2\u5B58\u30B3\u30FC\u30C9\u306B\u4E00\u81F4(&M)", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30E1\u30F3\u30D0\u30FC\u30FB\u30B9\u30B3\u30FC\u30D7(&D)", "Beans.instantiate()\u3092\u4F7F\u7528(&B)", "\u30B0\u30EA\u30C3\u30C9\u9593\u9694(&G)", "\u30B0\u30EA\u30C3\u30C9\u306B\u5408\u305B\u308B(&N)", "\u30B0\u30EA\u30C3\u30C9\u306E\u8868\u793A(&W)", 
    "{0} - \u30E6\u30FC\u30B6\u30FC\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u69CB\u9020", "UI\u30C7\u30B6\u30A4\u30CA", "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u30E6\u30FC\u30B6\u30FC\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u30D3\u30B8\u30E5\u30A2\u30EB\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3092\u914D\u7F6E\u3057\u307E\u3059\u3002", "\u30DA\u30A4\u30F3\u30C8\u30FB\u30A4\u30D9\u30F3\u30C8\u4E2D\u306BJDK\u5185\u3067\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u3053\u308C\u306F\u901A\u5E38\u3001\u30E2\u30C7\u30EB\u5185\u306ENULL\u306E\u30A2\u30A4\u30C6\u30E0\u3001\u307E\u305F\u306F\u30EC\u30A4\u30A2\u30A6\u30C8\u30FB\u30DE\u30CD\u30FC\u30B8\u30E3\u306E\u4E0D\u6574\u306A\u8A2D\u5B9A\u304C\u539F\u56E0\u3067\u3059\u3002\u30C7\u30FC\u30BF\u30FB\u30E2\u30C7\u30EB\u306E\u521D\u671F\u5316\u30B3\u30FC\u30C9\u3092jbInit\u30E1\u30BD\u30C3\u30C9\u306E\u5916\u306B\u79FB\u52D5\u3057\u3001\u30EC\u30A4\u30A2\u30A6\u30C8\u95A2\u9023\u306E\u3059\u3079\u3066\u306E\u8A2D\u5B9A\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u3092UI\u30C7\u30B6\u30A4\u30CA\u5916\u3067\u5B9F\u884C\u3059\u308B\u3068\u3001\u30E9\u30F3\u30BF\u30A4\u30E0\u30FB\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3059\u3002", 
    "GridBagLayout\u3067\u6271\u3048\u308B\u884C\u304A\u3088\u3073\u5217\u306F512\u500B\u307E\u3067\u3067\u3059(0\u301C511)\u3002", "\u91CD\u307F\u306E\u5024\u304C\u7121\u52B9\u3067\u3059\u3002", "\u7121\u52B9\u306A\u67A0\u306E\u5024\u3002", "\u7121\u52B9\u306A\u57CB\u8FBC\u307F\u5024\u3002", "\u8A2D\u8A08", "I", "UI\u30A8\u30C7\u30A3\u30BF"
    };
}
