package oracle.jdevimpl.xml;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The strings here must stay in the same positions as in XmlArb, because both share the same index
 * constants.
 */
public final class XmlArb_ja extends ArrayResourceBundle {

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException except) {
      throw new java.lang.NoClassDefFoundError(except.getMessage());
    }
  }
  private static Class xmlArbClass;
  /**
   * Loads by the base name XmlArb, not XmlArb_ja. The static getters here therefore resolve the
   * same bundle as XmlArb's getters.
   */
  private static final ArrayResourceBundle resources =
      (ArrayResourceBundle)BundleLoader.getBundle(
          (xmlArbClass!=null? xmlArbClass : (xmlArbClass=classForName("oracle.jdevimpl.xml.XmlArb"))).getName(),
          (xmlArbClass!=null? xmlArbClass : (xmlArbClass=classForName("oracle.jdevimpl.xml.XmlArb"))).getClassLoader());
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * msg must be one of the index constants below.
   */
  public static String getString(int msg) {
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
   * Index order must match the constants and XmlArb's contents. Entries 0, 1 and 9 are the same
   * text as in XmlArb.
   */
  private static final Object[] contents = {
    "<null>",
    "<unnamed>",
    "上へ移動",
    "下へ移動",
    "新規(&N)...",
    "削除(&D)",
    "XMLのプレビュー",
    "追加(&D)...",
    "削除(&E)",
    "<anonymous>",
  };

  protected Object[] getContents() {
    return contents;
  }
}
