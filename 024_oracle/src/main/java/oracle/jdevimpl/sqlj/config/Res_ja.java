/*
 * Holds a second set of the SQLJ settings strings under the _ja locale suffix, with the same 26
 * keys as the base table. Its static getters read from the bundle loaded for the base class name
 * oracle.jdevimpl.sqlj.config.Res, not from this class's contents, so BundleLoader decides which
 * table answers a lookup. getContents exposes this array to the ArrayResourceBundle base class.
 */
package oracle.jdevimpl.sqlj.config;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res_ja extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  private static Class resClass;

  static
  {
    // Looks up the base class by name, not Res_ja itself, so pkg is the base bundle name and the
    // loader used is that class's loader.
    Class clz = resClass;

    if (clz == null)
    {
      clz =
      classForName("oracle.jdevimpl.sqlj.config.Res");
      resClass = clz;
    }
    String pkg = clz.getName();
    clz = resClass;

    if (clz == null)
    {
      clz =
      classForName("oracle.jdevimpl.sqlj.config.Res");
      resClass = clz;
    }
    resources = (ArrayResourceBundle) BundleLoader.getBundle(pkg, clz.getClassLoader());
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * getString, getChar and getInteger delegate to the loaded bundle's Impl lookups with the raw
   * index; no range check is done here.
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
   * Entries are Unicode-escaped and must stay in the base table's order. The ampersand letter
   * markers sit in parentheses here rather than inside a word, and entry 0 is the same plain SQLJ
   * label as in the base table.
   */
  private static final Object[] contents =
  {
    "SQLJ",
    "\u3059\u3079\u3066\u306E\u30C8\u30E9\u30F3\u30B9\u30EC\u30FC\u30BF\u8B66\u544A\u3092\u53EF\u80FD\u306B\u3059\u308B(&E)",
    "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B9\u30AD\u30FC\u30DE\u306B\u5BFE\u3059\u308BSQL\u30BB\u30DE\u30F3\u30C6\u30A3\u30C3\u30AF\u306E\u78BA\u8A8D(&K):",
    "\u79FB\u690D\u6027(&T)",
    "NULL(&N)",
    "\u7CBE\u5EA6(&P)",
    "\u53B3\u5BC6(&S) ",
    "\u30B3\u30FC\u30C9\u751F\u6210(&G):",
    "\u8FFD\u52A0\u30D1\u30E9\u30E1\u30FC\u30BF(\u4F8B: verbose encoding=ASCII)(&A):",
    "\u65B0\u898F(&E)...",
    "\u7DE8\u96C6(&I)...",
    "\u65B0\u898F(&W)...",
    "\u524A\u9664(&D)",
    "\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8(&X):",
    "\u63A5\u7D9A(&O):",
    "\u30C8\u30E9\u30F3\u30B9\u30EC\u30FC\u30BF\u8B66\u544A",
    "\u30AA\u30F3\u30E9\u30A4\u30F3\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF",
    "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3",
    "\u7121\u52B9\u306A\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u540D\u306E\u5165\u529B",
    "\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u540D\u304C\u6709\u52B9\u306AJava\u8B58\u5225\u5B50\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002\u518D\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002",
    "\u63A5\u7D9A\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002",
    "\u65B0\u898F\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8",
    "\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u540D(&X):",
    "SQL\u30BB\u30DE\u30F3\u30C6\u30A3\u30C3\u30AF\u306E\u78BA\u8A8D\u3092\u6709\u52B9\u306B\u3057\u3066\u3001\u6709\u52B9\u306A\u63A5\u7D9A\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\u5C11\u306A\u304F\u3068\u30821\u3064\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u306B\u5BFE\u3059\u308B\u63A5\u7D9A\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002",
    "\u3053\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u540D\u306F\u3059\u3067\u306B\u4F7F\u7528\u3055\u308C\u3066\u3044\u307E\u3059\u3002\u518D\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002",
    "<\u306A\u3057>"
  };

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * This is the same conversion as in the base table: ClassNotFoundException becomes
   * NoClassDefFoundError, which propagates out of the static initializer and leaves the class
   * unusable.
   */
  static Class classForName(java.lang.String cls)
  {
    try
    {
      return Class.forName(cls);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Keys must equal the base table's values, since a caller may resolve them against either class;
   * adding a string means adding it at the same index in both arrays.
   */
  public static final int LABEL = 0;
  public static final int ENABLE_WARN_ALL = 1;
  public static final int CHECK_SQL = 2;
  public static final int PORTABLE = 3;
  public static final int NULL = 4;
  public static final int PRECISION = 5;
  public static final int STRICT = 6;
  public static final int CODEGEN = 7;
  public static final int ADTLPARMS = 8;
  public static final int NEW_CONN = 9;
  public static final int EDIT_CONN = 10;
  public static final int ADD_CTX = 11;
  public static final int RM_CTX = 12;
  public static final int CTX_NAME = 13;
  public static final int CONN_NAME = 14;
  public static final int TRANS_WARN = 15;
  public static final int ONLINE_PARAMS = 16;
  public static final int PROF_OPTIONS = 17;
  public static final int TITLE_BAD_CTX = 18;
  public static final int MSG_BAD_CTX = 19;
  public static final int MSG_NO_CONN = 20;
  public static final int TITLE_NEW_CTX = 21;
  public static final int MSG_NEW_CTX = 22;
  public static final int MSG_NO_SEMCONN = 23;
  public static final int MSG_DUPE_CTX_NAME = 24;
  public static final int MSG_BRACKET_NONE = 25;
}
