/*
 * Locale variant of CSSArb, marked by the _ja suffix, with the same id constants, the same
 * accessors and a contents array whose entries sit at the same positions. Its static block
 * resolves CSSArb, not this class, so resources here is whatever BundleLoader returns for the
 * CSSArb bundle name and CSSArb's class loader. Every static method reads through that shared
 * bundle. Only getContents exposes this class's own array. Ids and positions must match CSSArb
 * exactly, because the same id is used against either array.
 */
package oracle.jdevimpl.webapp.css.addin;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Each constant carries the same value as its namesake in CSSArb, so code can pass ids from either
 * class interchangeably.
 */
public final class CSSArb_ja extends ArrayResourceBundle {

  /**
   * Set once from the CSSArb bundle lookup below; all static getters and format methods delegate
   * to it.
   */
  static private final ArrayResourceBundle resources;

  /**
   * Ids 0 to 26 mirror CSSArb's labels, prompts, image names and input words; each value is the
   * entry's position in contents.
   */
  public static final int DEFAULT                        = 0;
  public static final int MENU_TEXT                      = 1;
  public static final int MENU_MNEMONIC                  = 2;
  public static final int MENU_ICON                      = 3;
  public static final int DIRECTORY_NAME                 = 4;
  public static final int BROWSE                         = 5;
  public static final int CSS_NODE_ICON                  = 6;
  public static final int CSS_LEVEL_PROMPT               = 7;
  public static final int CSS_PREVIEW_PROMPT             = 8;
  public static final int CSS_PREVIEW_DEFAULT            = 9;
  public static final int CSS_PREVIEW_DYNAMIC            = 10;
  public static final int CSS_PREVIEW_CUSTOM             = 11;
  public static final int CSS_PREVIEW_BROWSE             = 12;
  public static final int CSS_PREVIEW_CHOOSE_TITLE       = 13;
  public static final int CSS_PREVIEW_FILE_MISSING       = 14;
  public static final int CSS_TITLE                      = 15;
  public static final int CSS_FILE_TYPE                  = 16;
  public static final int CSS_INVALID_FILE_NAME          = 17;
  public static final int CSS_INVALID_FILE_NAME_TITLE    = 18;
  public static final int CSS_GROUP_NAME                 = 19;
  public static final int CSS_GROUP_DESCRIPTION          = 20;
  public static final int CSS_LABEL                      = 21;
  public static final int NAME                           = 22;
  public static final int IDENTIFIER                     = 23;
  public static final int HEX                            = 24;
  public static final int URI_CHAR                       = 25;
  public static final int DIGIT                          = 26;

  /**
   * Severity words at 27 to 29, as in CSSArb.
   */
  public static final int MSG_FATAL_ERROR                = 27;
  public static final int MSG_ERROR                      = 28;
  public static final int MSG_WARNING                    = 29;

  /**
   * Property-value templates at 30 to 32; callers pass the same arguments, in the same order, as
   * for CSSArb.
   */
  public static final int MSG_ILLEGAL_VALUE_FOR_PROPERTY = 30;
  public static final int MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = 31;
  public static final int MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = 32;

  /**
   * Parser and scanner messages at 33 to 61; the argument count for each id is the same as in
   * CSSArb, so one format call suits both arrays.
   */
  public static final int MSG_EXPECTED_INSTEAD           = 33;
  public static final int MSG_UNEXPECTED                 = 34;
  public static final int MSG_EXPECTED                   = 35;
  public static final int MSG_UNEXPECTED_AFTER           = 36;
  public static final int MSG_EXPECTED_COUNTER_FUN       = 37;
  public static final int MSG_EXPECTED_COUNTER_NAME      = 38;
  public static final int MSG_EXPECTED_IDENT             = 39;
  public static final int MSG_UNEXPECTED_TOKEN           = 40;
  public static final int MSG_UNEXPECTED_IDENT           = 41;
  public static final int MSG_UNEXPECTED_TOKEN_AFTER     = 42;
  public static final int MSG_EXPECTED_MORE_ARGS         = 43;
  public static final int MSG_EXPECTED_STRING            = 44;
  public static final int MSG_EXPECTED_STRING_OR         = 45;
  public static final int MSG_ILLEGAL_KEYWORD            = 46;
  public static final int MSG_NOT_A_KEYWORD             = 47;
  public static final int MSG_INVALID_CONTENT            = 48;
  public static final int MSG_DUPLICATE_PSEUDO_ELEMENT   = 49;
  public static final int MSG_UNKNOWN_PSEUDO_FUN         = 50;
  public static final int MSG_UNEXPECTED_EOF             = 51;
  public static final int MSG_EXPECTED_EOF               = 52;
  public static final int MSG_ILLEGAL_ENCODING           = 53;
  public static final int MSG_ILLEGAL_NUMBER_FORMAT      = 54;
  public static final int MSG_CAN_NOT_OPEN               = 55;
  public static final int MSG_UNKNOWN_PROPERTY           = 56;
  public static final int MSG_EXPECTED_STRING_URI        = 57;
  public static final int MSG_EXPECTING_INSTEAD_OF_CHAR  = 58;
  public static final int MSG_AN_UNEXPECTED_CHAR         = 59;
  public static final int MSG_UNEXPECTED_CHAR            = 60;
  public static final int MSG_EXPECTING_INSTEAD_OF_THE_CHAR = 61;
  
  /**
   * Caches the resolved CSSArb Class; starts null and is filled by the first lookup in the static
   * block.
   */
  private static Class cssArbClass;

  /**
   * Array returned by getContents; assigned once, after resources.
   */
  private static final Object[] contents;

  static {
    // First pass: cssArbClass is null here, so this branch runs classForName.
    Class loadClass = cssArbClass;
    if (loadClass == null)
    {
      // Loads CSSArb rather than CSSArb_ja, which also runs CSSArb's static initializer if it has
      // not yet run.
      loadClass = classForName("oracle.jdevimpl.webapp.css.addin.CSSArb");
      cssArbClass = loadClass;
    }

    // The bundle name is therefore CSSArb's fully qualified name, not this class's.
    String bundleName = loadClass.getName();

    // Second lookup finds the cached Class and skips the branch; it only supplies the class loader
    // for the bundle request.
    loadClass = cssArbClass;
    if (loadClass == null)
    {
      loadClass = classForName("oracle.jdevimpl.webapp.css.addin.CSSArb");
      cssArbClass = loadClass;
    }

    // Uses the loader of CSSArb, the class resolved above; a non-ArrayResourceBundle result makes
    // the cast throw and stops initialization of this class.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName, loadClass.getClassLoader());

    // Same order as CSSArb's array, with non-ASCII text written as Unicode escape sequences.
    // Entries 2, 3, 6, 15 and 21 are identical to CSSArb's. In 31, 32, 33 and 36, {1} appears in
    // the text before {0}, yet callers still pass arguments in CSSArb's order.
    contents = new Object[] {
      "\u30C7\u30D5\u30A9\u30EB\u30C8", // 0, DEFAULT
      "\u30BD\u30FC\u30B9", // 1, MENU_TEXT
      "C", // 2, MENU_MNEMONIC
      "css.png", // 3, MENU_ICON
      "\u30C7\u30A3\u30EC\u30AF\u30c8\u30EA(&D):", // 4, DIRECTORY_NAME
      "\u53c2\u7167(&B)...", // 5, BROWSE
      "cssPage.png", // 6, CSS_NODE_ICON
      "\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u308bCSS\u30ec\u30d9\u30eb(&L):", // 7, CSS_LEVEL_PROMPT
      "\u30b9\u30BF\u30A4\u30EB\u30b7\u30fc\u30c8\u30fb\u30d7\u30ec\u30d3\u30e5\u30fc\u30fb\u30da\u30fc\u30b8:", // 8, CSS_PREVIEW_PROMPT
      "\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30da\u30fc\u30b8(&D)", // 9, CSS_PREVIEW_DEFAULT
      "\u52D5\u7684\u306B\u4F5C\u6210\u3055\u308C\u305F\u30DA\u30FC\u30B8(&Y)", // 10, CSS_PREVIEW_DYNAMIC
      "\u30ab\u30b9\u30bf\u30e0(&C):", // 11, CSS_PREVIEW_CUSTOM
      "\u53c2\u7167(&B)...", // 12, CSS_PREVIEW_BROWSE
      "\u30d7\u30ec\u30d3\u30e5\u30fc\u30fb\u30d5\u30a1\u30a4\u30eb\u306E\u9078\u629E", // 13, CSS_PREVIEW_CHOOSE_TITLE
      "\u30ab\u30b9\u30bf\u30e0\u30fb\u30b9\u30bf\u30a4\u30eb\u30fb\u30b7\u30fc\u30c8\u30fb\u30d7\u30ec\u30d3\u30e5\u30fc\u30fb\u30da\u30fc\u30b8\u306e\u5834\u6240\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 14, CSS_PREVIEW_FILE_MISSING
      "Cascading Style Sheet", // 15, CSS_TITLE
      "Cascading Style Sheet\u30D5\u30A1\u30A4\u30EB", // 16, CSS_FILE_TYPE
      "\"{0}\"\u306FCSS\u30D5\u30A1\u30A4\u30EB\u3068\u3057\u3066\u7121\u52B9\u306A\u540D\u524D\u3067\u3059\u3002CSS\u30D5\u30A1\u30A4\u30EB\u540D\u306F\u6709\u52B9\u306AJava\u8B58\u5225\u5B50\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", // 17, CSS_INVALID_FILE_NAME
      "\u7121\u52B9\u306A\u30D5\u30A1\u30A4\u30EB\u540D", // 18, CSS_INVALID_FILE_NAME_TITLE
      "CSS\u958B\u767A", // 19, CSS_GROUP_NAME
      "Cascading Style Sheet\u3092\u958B\u767A\u304A\u3088\u3073\u30C7\u30D7\u30ED\u30A4\u3057\u307E\u3059\u3002", // 20, CSS_GROUP_DESCRIPTION
      "Cascading Style Sheet", // 21, CSS_LABEL
      "\u540d\u524d", // 22, NAME
      "\u8b58\u5225\u5b50", // 23, IDENTIFIER
      "16\u9032", // 24, HEX
      "URI\u6587\u5b57", // 25, URI_CHAR
      "\u6841", // 26, DIGIT

      "\u81F4\u547D\u7684\u30A8\u30E9\u30FC", // 27, MSG_FATAL_ERROR
      "\u30A8\u30E9\u30fc", // 28, MSG_ERROR
      "\u8B66\u544A", // 29, MSG_WARNING

      "\u30D7\u30ED\u30D1\u30C6\u30A3: {0}\u306E\u7121\u52B9\u306A\u5024", // 30, MSG_ILLEGAL_VALUE_FOR_PROPERTY
      "\u30D7\u30ED\u30D1\u30C6\u30A3: {1}\u306E\u7121\u52B9\u306A\u30AD\u30FC\u30EF\u30FC\u30C9\u5024: {0}", // 31, MSG_ILLEGAL_KEYWORD_FOR_PROPERTY
      "\u30D7\u30ED\u30D1\u30C6\u30A3: {1}\u306E\u7121\u52B9\u306A\u30D7\u30EA\u30DF\u30C6\u30A3\u30D6\u5024: {0}", // 32, MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY

      "\"{1}\"\u3067\u306F\u306A\u304F\"{0}\"\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 33, MSG_EXPECTED_INSTEAD
      "\u4E88\u671F\u3057\u306A\u3044{0}\u3067\u3059", // 34, MSG_UNEXPECTED
      "{0}\u306E\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 35, MSG_EXPECTED
      "\"{1}\"\u306E\u5F8C\u308D\u306B\u4E88\u671F\u3057\u306A\u3044\"{0}\"\u304C\u3042\u308A\u307E\u3059", // 36, MSG_UNEXPECTED_AFTER
      "\u30AB\u30A6\u30F3\u30BF\u95A2\u6570\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 37, MSG_EXPECTED_COUNTER_FUN
      "\u30AB\u30A6\u30F3\u30BF\u540D\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 38, MSG_EXPECTED_COUNTER_NAME
      "\u8B58\u5225\u5B50\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 39, MSG_EXPECTED_IDENT
      "\u4E88\u671F\u3057\u306A\u3044\u30C8\u30FC\u30AF\u30F3: {0}", // 40, MSG_UNEXPECTED_TOKEN
      "\u4E88\u671F\u3057\u306A\u3044\u8B58\u5225\u5B50: \"{0}\"", // 41, MSG_UNEXPECTED_IDENT
      "\"{0}\"\u306E\u5F8C\u308D\u306B\u4E88\u671F\u3057\u306A\u3044\u30C8\u30FC\u30AF\u30F3\u304C\u3042\u308A\u307E\u3059", // 42, MSG_UNEXPECTED_TOKEN_AFTER
      "\u5F15\u6570\u304C\u4E0D\u8DB3\u3057\u3066\u3044\u307E\u3059", // 43, MSG_EXPECTED_MORE_ARGS
      "\u6587\u5B57\u5217\u5024\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 44, MSG_EXPECTED_STRING
      "\u6587\u5B57\u5217\u5024\u307E\u305F\u306F\"{0}\"\u304C\u5165\u308A\u307E\u3059", // 45, MSG_EXPECTED_STRING_OR
      "\u7121\u52B9\u306A\u30AD\u30FC\u30EF\u30FC\u30C9: \"{0}\"", // 46, MSG_ILLEGAL_KEYWORD
      "\u8b58\u5225\u5b50\"{0}\"\u306f\u30ad\u30fc\u30ef\u30fc\u30c9\u3067\u306f\u3042\u308a\u307e\u305b\u3093", // 47, MSG_NOT_A_KEYWORD
      "\u7121\u52B9\u306A\u30B3\u30F3\u30C6\u30F3\u30C4\u3067\u3059", // 48, MSG_INVALID_CONTENT
      "\u64EC\u4F3C\u8981\u7D20\u304C\u91CD\u8907\u3057\u3066\u3044\u307E\u3059", // 49, MSG_DUPLICATE_PSEUDO_ELEMENT
      "\u4E0D\u660E\u306A\u64EC\u4F3C\u95A2\u6570\u3067\u3059", // 50, MSG_UNKNOWN_PSEUDO_FUN
      "\u4E88\u671F\u3057\u306A\u3044\u30D5\u30a1\u30a4\u30eb\u306E\u7d42\u308f\u308a\u3067\u3059", // 51, MSG_UNEXPECTED_EOF
      "\u30D5\u30a1\u30a4\u30eb\u306E\u7d42\u308f\u308a\u3067\u3042\u308b\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059", // 52, MSG_EXPECTED_EOF
      "\u7121\u52B9\u306A\u30A8\u30F3\u30B3\u30FC\u30C7\u30A3\u30F3\u30B0: \"{0}\"", // 53, MSG_ILLEGAL_ENCODING
      "\u7121\u52B9\u306A\u6570\u5024\u66F8\u5F0F", // 54, MSG_ILLEGAL_NUMBER_FORMAT
      "\u30b9\u30bf\u30a4\u30eb\u30b7\u30fc\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb{0}\u3092\u958b\u3051\u307e\u305b\u3093\u3067\u3057\u305f", // 55, MSG_CAN_NOT_OPEN
      "\u4e0D\u660e\u306A\u30d7\u30ed\u30d1\u30c6\u30A3\"{0}\"\u3067\u3059", // 56, MSG_UNKNOWN_PROPERTY
      "\u6587\u5B57\u5217\u307E\u305F\u306FURI\u5024\u304C\u5165\u308A\u307E\u3059", // 57, MSG_EXPECTED_STRING_URI
      "\u4E88\u671F\u3057\u306A\u3044\u6587\u5B57\u3067\u3059\u3002{0}\u304C\u5165\u308A\u307E\u3059", // 58, MSG_EXPECTING_INSTEAD_OF_CHAR
      "\u4E88\u671F\u3057\u306A\u3044\u6587\u5B57\u3067\u3059", // 59, MSG_AN_UNEXPECTED_CHAR
      "\u4E88\u671F\u3057\u306A\u3044\u6587\u5B57{0}\u3067\u3059", // 60, MSG_UNEXPECTED_CHAR
      "\u4E88\u671F\u3057\u306A\u3044\u6587\u5B57{0}\u3067\u3059\u3002{1}\u304C\u5165\u308A\u307E\u3059", // 61, MSG_EXPECTING_INSTEAD_OF_THE_CHAR
    };
  }

  /**
   * Instances hold no fields; all data is static and shared.
   */
  public CSSArb_ja() {
    super();
  }

  /**
   * Returns the bundle resolved for the CSSArb name, the same object on every call.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Text lookup through the shared bundle for an id with no placeholders.
   */
  public static String getString (int id) {
    return resources.getStringImpl (id);
  }

  /**
   * Single-character lookup, for one-letter entries such as MENU_MNEMONIC at index 2.
   */
  public static char getChar (int id) {
    return resources.getCharImpl (id);
  }

  public static Integer getInteger (int id) {
    return resources.getIntegerImpl (id);
  }

  /**
   * Gives the base class this class's own array, whose positions match the id constants.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Fills a template from an argument array, parms[0] into {0} and parms[1] into {1}, wherever
   * each placeholder sits in the text.
   */
  public static String format (int id, Object[] parms) {
    return resources.formatImpl(id, parms);
  }

  /**
   * One-argument form, e.g. format(MSG_CAN_NOT_OPEN, fileName) fills the {0} in the template at
   * 55.
   */
  public static String format (int id, Object parm1) {
    return resources.formatImpl(id, parm1);
  }

  /**
   * Two-argument form for templates at 31 to 33, 36 and 61.
   */
  public static String format (int id, Object parm1, Object parm2) {
    return resources.formatImpl(id, parm1, parm2);
  }

  public static String format (int id, Object parm1, Object parm2, Object parm3) {
    return resources.formatImpl(id, parm1, parm2, parm3);
  }

  /**
   * Icon lookup for image-name entries such as MENU_ICON and CSS_NODE_ICON.
   */
  public static Icon getIcon (int id) {
    return resources.getIconImpl (id);
  }

  /**
   * Same ids as getIcon, returned as an AWT Image.
   */
  public static Image getImage (int id) {
    return resources.getImageImpl (id);
  }

  /**
   * Mnemonic lookup answered by the shared bundle's getMnemonicImpl.
   */
  public static char getMnemonic (int id) {
    return resources.getMnemonicImpl (id);
  }

  /**
   * Loads the named class, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className) {
    // Class.forName loads and initializes the named class, so resolving CSSArb from here runs
    // CSSArb's static block first.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrows as an Error so the static block needs no try; class initialization then fails and
      // later uses raise NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
