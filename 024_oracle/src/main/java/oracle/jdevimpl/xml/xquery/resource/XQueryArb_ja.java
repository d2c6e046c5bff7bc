/*
 * Supplies the _ja locale variant of the XQuery string table, with the same id constants and
 * positions as XQueryArb and text written as Unicode escapes. Its static block, however, loads the
 * bundle named by XQueryArb's class name and loader, so the static getters here resolve ids
 * through that bundle. The localized array is reached only through getContents on an instance of
 * this class.
 */
package oracle.jdevimpl.xml.xquery.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Mirrors XQueryArb member for member; the two id lists must stay identical or the same id would
 * select different text in each locale.
 */
public final class XQueryArb_ja extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  /*
   * BEGIN String-value resource IDs.
   */

  public static final int XQUERY_STARTER_NAME = 0;
  public static final int XQUERY_LANGUAGE_NAME = 1;

  public static final int KEYWORD_STYLE_NAME = 2;
  public static final int COMMENT_STYLE_NAME = 3;
  public static final int VARIABLE_STYLE_NAME = 4;
  public static final int STRING_STYLE_NAME = 5;
  public static final int OPERATOR_STYLE_NAME = 6;
  public static final int NUMBER_STYLE_NAME = 7;
  public static final int BRACE_STYLE_NAME = 8;

  public static final int XQUERY_WIZARD_NAME = 9;
  public static final int XQUERY_WIZARD_DESC = 10;
  public static final int XQUERY_WIZARD_TITLE = 11;
  public static final int XQUERY_WIZARD_FILE_TYPE = 12;
  public static final int XQUERY_WIZARD_BUILDER_TYPE = 13;

  /*
   * END resource IDs... so far.
   */

  //
  // Do NOT put anything except the above resource ids
  // between BEGIN/END resource ids and resources
  //


  static
  {
    // Uses XQueryArb's name and class loader, not this class's, so resources holds whatever bundle
    // the loader returns for that base name.
    String name = XQueryArb.class.getName();
    resources = (ArrayResourceBundle)
      BundleLoader.getBundle(name, XQueryArb.class.getClassLoader());
  }

  public final static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int id)
  {
    // Delegates to the loaded bundle; an id here means the same entry as the XQueryArb constant
    // with the same value.
    return resources.getStringImpl(id);
  }

  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }

  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }

  /**
   * Returns the escaped strings below, which the framework indexes by id exactly as in the base
   * table.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Keeps the base table's 14 positions; the trailing comments give each index. Entry 10 is one
   * string built by concatenating several literals, with no index comment, and contains a blank
   * line written as two \n escapes. The escapes keep the source file ASCII-only.
   */
  private static final Object[] contents =
  {
    "XQuery",                                           // 0
    "XQuery",                                           // 1
    "XQuery\u30ad\u30fc\u30ef\u30fc\u30c9",             // 2
    "XQuery\u30b3\u30e1\u30f3\u30c8",                   // 3
    "XQuery\u5909\u6570",                               // 4
    "XQuery\u6587\u5b57\u5217",                         // 5
    "XQuery\u6f14\u7b97\u5b50",                         // 6
    "XQuery\u756a\u53f7",                               // 7
    "XQuery\u30ab\u30c3\u30b3",                         // 8
    "XQuery\u30d5\u30a1\u30a4\u30eb",                   // 9
    "\u300cXQuery\u30d5\u30a1\u30a4\u30eb\u300d\u30c0" +  // 10
    "\u30a4\u30a2\u30ed\u30b0\u3092\u958b\u304d\u3001\u4f5c\u6210\u3059\u308b\u65b0" +
    "\u898fXQuery\u30d5\u30a1\u30a4\u30eb\u306e\u30d5\u30a1\u30a4\u30eb\u30fb\u30c7" +
    "\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u5834\u6240\u3092\u5165\u529b\u307e\u305f" +
    "\u306f\u53c2\u7167\u3057\u307e\u3059\u3002 \n\n\u3053\u306e\u30aa\u30d7\u30b7" +
    "\u30e7\u30f3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001\u30a2\u30d7" +
    "\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ca\u30d3\u30b2\u30fc\u30bf\u3067" +
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7" +
    "\u30af\u30c8\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3059\u308b" +
    "\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    "XQuery\u30d5\u30a1\u30a4\u30eb",                   // 11
    "XQuery\u30d5\u30a1\u30a4\u30eb",                   // 12
    "XQuery\u30d5\u30a1\u30a4\u30eb",                   // 13
  };
}
