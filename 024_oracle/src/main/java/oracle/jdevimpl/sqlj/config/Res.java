/*
 * Supplies the strings for the SQLJ settings pages by integer key, covering labels, button
 * captions, group titles and validation messages. The static initializer loads the bundle named
 * after this class through BundleLoader, and getString, getChar and getInteger read from that
 * loaded bundle. Unlike the compiler table, there are no format helpers.
 */
package oracle.jdevimpl.sqlj.config;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  private static Class resClass;

  static
  {
    // resClass caches the Class looked up by name; its name is the base name handed to
    // BundleLoader together with its class loader.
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
   * Each position here must match a constant below: MSG_DUPE_CTX_NAME = 24 selects the
   * already-used-name message, and MSG_BRACKET_NONE = 25 selects the last entry. Inserting a
   * string shifts every later key.
   */
  private static final Object[] contents =
  {
    "SQLJ",
    "&Enable all Translator Warnings",
    "Chec&k SQL Semantics Against Database Schema:",
    "Por&table",
    "&Null",
    "&Precision",
    "&Strict",
    "Code &Generation:",
    "&Additional Parameters (ex: verbose encoding=ASCII):",
    "N&ew...",
    "Ed&it...",
    "Ne&w...",
    "&Delete",
    "Conte&xt:",
    "C&onnection:",
    "Translator Warnings",
    "Online Parameters",
    "Profile Options",
    "Invalid Context Name Entered",
    "This context name is not a valid Java identifier, please re-enter.",
    "No Connection Selected.",
    "New Context",
    "Conte&xt Name:",
    "With SQL semantic checking enabled, a valid connection must be specified.  Please select a connection for at least one context.",
    "This context name is already used, please re-enter.",
    "<none>"
  };

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * A missing class surfaces as NoClassDefFoundError, an Error, which aborts the static
   * initializer instead of leaving resources null.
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
   * There are twenty-six keys, 0 through 25, one per contents entry; the Res_ja table uses the
   * same numbers.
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
