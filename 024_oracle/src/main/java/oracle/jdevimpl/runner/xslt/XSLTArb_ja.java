/*
 * Holds a second text table for the XSLT runner, with the same 38 key constants and index layout
 * as XSLTArb and its entries written as Unicode escapes. Its static initializer looks up the
 * bundle with XSLTArb's class name and class loader, not its own. As a result, the static getters
 * and format methods here forward to the same lookup that XSLTArb makes, and this class's own
 * array is reached only through getContents on an instance. The key constants are duplicated from
 * XSLTArb and must keep the same numbers and array positions there and here.
 */
package oracle.jdevimpl.runner.xslt;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class XSLTArb_ja extends ArrayResourceBundle
{

  /**
   * Retrieves the ArrayResourceBundle for this class.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle found under XSLTArb's name, not an instance built from this class's
    // array.
    return resources;
  }

  /**
   * Retrieves the String at the specified <code>key</code> of this bundle.
   */
  public static String getString(int key)
  {
    // Delegates to the shared bundle, so the text returned depends on what the lookup in the
    // static block produced.
    return resources.getStringImpl(key);
  }

  /**
   * Retrieves the char at the specified <code>key</code> of this bundle.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   * Retrieves the Integer at the specified <code>key</code> of this bundle.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Retrieves the contents of this bundle.
   */
  protected Object[] getContents()
  {
    // Exposes this class's own array; key N maps to contents[N], for N from 0 to 37.
    return contents;
  }

  /**
   * Formats the String at the specified <code>key</code> of this bundle.
   */
  public static String format(int key, Object[] args)
  {
    // The pattern is taken from the shared bundle at the given key, and args fill its {0}-style
    // slots.
    return resources.formatImpl(key, args);
  }

  /**
   * Formats the String at the specified <code>key</code> of this bundle.
   */
  public static String format(int key, Object arg0)
  {
    // One-argument form, for keys whose text has a single {0} slot, such as 1 to 3 and 23 to 25.
    return resources.formatImpl(key, arg0);
  }

  /**
   * Formats the String at the specified <code>key</code> of this bundle.
   */
  public static String format(int key, Object arg0, Object arg1)
  {
    return resources.formatImpl(key, arg0, arg1);
  }

  /**
   * Formats the String at the specified <code>key</code> of this bundle.
   */
  public static String format(int key, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg0, arg1, arg2);
  }

  /**
   * Set once in the static block and shared by every static method of this class.
   */
  private static final ArrayResourceBundle resources;

  /**
   * Key numbers duplicate XSLTArb's. A key added there needs the same number here and an entry at
   * the same array position, or lookups in this table shift.
   */
  public static final int XSLT_STARTER_NAME = 0;
  public static final int XSLT_STARTER_ERROR_NOT_FILE = 1;
  public static final int XSLT_STARTER_ERROR_IN_ARCHIVE = 2;
  public static final int XSLT_STARTER_ERROR_NOT_XSLT = 3;
  public static final int XSLT_STARTER_DISPLAYABLE = 4;
  public static final int XSLT_PANEL_NAME = 5;
  public static final int XSLT_DIALOG_TITLE = 6;
  public static final int XSLT_INPUT_FILE = 7;
  public static final int XSLT_INPUT_FILE_BUTTON = 8;
  public static final int XSLT_INPUT_FILE_TITLE = 9;
  public static final int XSLT_SHOW_INPUT_FILE_CHECKBOX = 10;
  public static final int XSLT_OUTPUT_FILE = 11;
  public static final int XSLT_OUTPUT_FILE_BUTTON = 12;
  public static final int XSLT_OUTPUT_FILE_TITLE = 13;
  public static final int XSLT_SHOW_OUTPUT_FILE_CHECKBOX = 14;
  public static final int XSLT_SOURCE_PATH = 15;
  public static final int XSLT_SOURCE_PATH_BUTTON = 16;
  public static final int XSLT_SOURCE_PATH_EDIT_TITLE = 17;
  public static final int XSLT_OPTIONS_LABEL = 18;
  /**
   * Keys 19 to 22 hold validation messages without slots.
   */
  public static final int ERROR_XSLT_INPUT_FILE_BLANK = 19;
  public static final int ERROR_XSLT_INPUT_FILE_NOT_FILE = 20;
  public static final int ERROR_XSLT_OUTPUT_FILE_BLANK = 21;
  public static final int ERROR_XSLT_OUTPUT_FILE_NOT_FILE = 22;
  public static final int UNNAMED_TEMPLATE = 23;
  /**
   * Key 24 keeps the doubled apostrophes around {0}, the java.text.MessageFormat form of a literal
   * apostrophe, while key 25 keeps escaped double quotes.
   */
  public static final int TEMPLATE_MATCH_PATTERN_SINGLE = 24;
  public static final int TEMPLATE_MATCH_PATTERN_DOUBLE = 25;
  /**
   * Keys 26 to 37 run in DOM Node type code order, 1 to 12, so each key equals 25 plus the code;
   * the document node code 9 gives key 34.
   */
  public static final int XMLNODE_TYPE_ELEMENT = 26;
  public static final int XMLNODE_TYPE_ATTRIBUTE = 27;
  public static final int XMLNODE_TYPE_TEXT = 28;
  public static final int XMLNODE_TYPE_CDATA_SECTION = 29;
  public static final int XMLNODE_TYPE_ENTITY_REFERENCE = 30;
  public static final int XMLNODE_TYPE_ENTITY = 31;
  public static final int XMLNODE_TYPE_PROCESSING_INSTRUCTION = 32;
  public static final int XMLNODE_TYPE_COMMENT = 33;
  public static final int XMLNODE_TYPE_DOCUMENT = 34;
  public static final int XMLNODE_TYPE_DOCUMENT_TYPE = 35;
  public static final int XMLNODE_TYPE_DOCUMENT_FRAGMENT = 36;
  public static final int XMLNODE_TYPE_NOTATION = 37;
  private static final Object[] contents;
  /**
   * Although declared here, it caches XSLTArb's Class, not this one, because the static block
   * looks up that name.
   */
  private static Class xsltArbClass;

  static
  {
    // The lookup name and class loader both come from XSLTArb. The first conditional loads and
    // stores the class, and the second reuses the stored value.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(
                                                       ((xsltArbClass != null)
                                                        ? xsltArbClass
                                                        : (xsltArbClass =
                                                        classForName("oracle.jdevimpl.runner.xslt.XSLTArb"))).getName(), 
                                                   ((xsltArbClass != null)
                                                    ? xsltArbClass
                                                    : (xsltArbClass =
                                                       classForName("oracle.jdevimpl.runner.xslt.XSLTArb"))).getClassLoader());
    // Thirty-eight entries in key order. ASCII parts carry over where the layout needs them:
    // "XSLT" at keys 0 and 5, and the {0} slots at keys 1 to 3 and 23 to 25. Labels place the
    // &-letter in parentheses after the text, as (&I) at key 7.
    contents = new Object[] { "XSLT", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u901A\u5E38\u306E\u30D5\u30A1\u30A4\u30EB\u30B7\u30B9\u30C6\u30E0\u5185\u306B\u306A\u3044\u305F\u3081\u3001XSLT\u3068\u3057\u3066\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u30A2\u30FC\u30AB\u30A4\u30D6\u30FB\u30D5\u30A1\u30A4\u30EB\u5185\u306B\u3042\u308B\u305F\u3081\u3001XSLT\u3068\u3057\u3066\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002", "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306FXML\u30B9\u30BF\u30A4\u30EB\u30B7\u30FC\u30C8\u3067\u306F\u306A\u3044\u305F\u3081\u3001XSLT\u3068\u3057\u3066\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002", "XSLT\u3068\u3057\u3066", "XSLT", "XSLT\u306E\u8A2D\u5B9A", "\u5165\u529BXML\u30D5\u30A1\u30A4\u30EB(&I):", "\u53C2\u7167(&B)...", "\u5165\u529BXML\u30D5\u30A1\u30A4\u30EB\u306E\u9078\u629E", "\u30C7\u30D0\u30C3\u30B0\u4E2D\u306B\u5165\u529BXML\u30D5\u30A1\u30A4\u30EB\u3092\u8868\u793A(&S)", "\u51FA\u529B\u30D5\u30A1\u30A4\u30EB(&O)", "\u53C2\u7167(&R)...", "\u51FA\u529B\u30D5\u30A1\u30A4\u30EB\u306E\u9078\u629E", "\u30C7\u30D0\u30C3\u30B0\u4E2D\u306B\u51FA\u529B\u30D5\u30A1\u30A4\u30EB\u3092\u8868\u793A(&W)", "XSLT\u306E\u30BD\u30FC\u30B9\u30FB\u30D1\u30B9(&X):", "\u7DE8\u96C6(&E)...", "XSLT\u306E\u30BD\u30FC\u30B9\u30FB\u30D1\u30B9", "XSLT\u30AA\u30D7\u30B7\u30E7\u30F3(&P):", "\u5165\u529BXML\u30D5\u30A1\u30A4\u30EB\u306F\u7A7A\u767D\u306B\u3067\u304D\u307E\u305B\u3093\u3002", "\u5165\u529BXML\u30D5\u30A1\u30A4\u30EB\u306F\u30D5\u30A1\u30A4\u30EB\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u51FA\u529B\u30D5\u30A1\u30A4\u30EB\u306F\u7A7A\u767D\u306B\u3067\u304D\u307E\u305B\u3093\u3002", "\u51FA\u529B\u30D5\u30A1\u30A4\u30EB\u306F\u30D5\u30A1\u30A4\u30EB\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u7121\u540D\u306E\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8{0}", "\u4E00\u81F4 =''{0}''", "\u4E00\u81F4 =\"{0}\"", "\u8981\u7D20", "\u5C5E\u6027", "\u30C6\u30AD\u30B9\u30C8", "CDATA\u30BB\u30AF\u30B7\u30E7\u30F3", "\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3\u53C2\u7167", "\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3", "\u51E6\u7406\u306E\u6307\u793A", "\u30B3\u30E1\u30F3\u30C8", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30BF\u30A4\u30D7", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30D5\u30E9\u30B0\u30E1\u30F3\u30C8", "\u8868\u8A18\u6CD5" };
  }
  
  // Calls Class.forName(String), but wraps ClassNotFoundException
  // in a NoClassDefFoundError.
  static Class classForName(String name)
  {
    Class result;
    try 
    {
      // Resolves the name with Class.forName, which also initializes the named class.
      result = Class.forName(name);
    }
    catch (java.lang.ClassNotFoundException e) 
    {
      // A missing class surfaces as an Error, which fails this class's initialization and any
      // later use of it.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
    return result;
  }
}
