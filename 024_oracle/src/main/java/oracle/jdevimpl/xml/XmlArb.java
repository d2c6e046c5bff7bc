package oracle.jdevimpl.xml;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Each constant's value is the index of its string in contents. Adding a string means appending to
 * contents and giving it the next number.
 */
public final class XmlArb extends ArrayResourceBundle {

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException except) {
      // A missing class is rethrown as an Error rather than a checked exception.
      throw new java.lang.NoClassDefFoundError(except.getMessage());
    }
  }
  private static Class xmlArbClass;
  /**
   * Loaded once, when the class initializes, using this class's name and class loader. Every
   * static getter below reads this one bundle.
   */
  private static final ArrayResourceBundle resources =
      (ArrayResourceBundle)BundleLoader.getBundle(
          (xmlArbClass!=null? xmlArbClass : (xmlArbClass=classForName("oracle.jdevimpl.xml.XmlArb"))).getName(),
          (xmlArbClass!=null? xmlArbClass : (xmlArbClass=classForName("oracle.jdevimpl.xml.XmlArb"))).getClassLoader());
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  public static String getString(int msg) {
    // msg must be one of the index constants below. The value comes from the loaded bundle, not
    // directly from contents.
    return getInstance().getStringImpl(msg);
  }

  public static char getChar(int msg) {
    return getInstance().getCharImpl(msg);
  }

  public static Integer getInteger(int msg) {
    return getInstance().getIntegerImpl(msg);
  }

  /**
   * Identifying number for the "<null>" string.
   */
  public static final int MASTER_PANEL_NULL_DISPLAY_NAME = 0;

  /**
   * Identifying number for the "<unnamed>" string.
   */
  public static final int MASTER_PANEL_UNNAMED_DISPLAY_NAME = 1;

  /**
   * Identifying number for the "Move Up"
   */
  public static final int MODAL_EDITOR_MOVE_UP_BUTTON = 2;

  /**
   * Identifying number for the "Move Down"
   */
  public static final int MODAL_EDITOR_MOVE_DOWN_BUTTON = 3;

  /**
   * Identifying number for the "&New..."
   */
  public static final int MODAL_EDITOR_NEW_BUTTON = 4;

  /**
   * Identifying number for the "&Delete" string.
   */
  public static final int MODAL_EDITOR_DELETE_BUTTON = 5;

  /**
   * Identifying number for the "Preview XML" string.
   */
  public static final int PREVIEW_PANEL_PREVIEW_XML_NAV = 6;

  /**
   * Identifying number for the "A&dd..." string.
   */
  public static final int TABLE_PANEL_ADD_BUTTON = 7;

  /**
   * Identifying number for the "R&emove" string.
   */
  public static final int TABLE_PANEL_REMOVE_BUTTON = 8;

  /**
   * Identifying number for the "<anonymous>" string.
   */
  public static final int TWO_COLUMN_PANEL_ANONYMOUS_LABEL = 9;

  /**
   * The order must match the constants. For example, TABLE_PANEL_ADD_BUTTON = 7 reads the eighth
   * entry, "A&dd...".
   */
  private static final Object[] contents = {
    "<null>",
    "<unnamed>",
    "Move Up",
    "Move Down",
    "&New...",
    "&Delete",
    "Preview XML",
    "A&dd...",
    "R&emove",
    "<anonymous>",
  };

  protected Object[] getContents() {
    return contents;
  }
}
