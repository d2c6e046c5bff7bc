/*
 * Holds a second table of the SQLJ compiler strings, its _ja suffix following the ResourceBundle
 * locale naming convention. Its static helpers do not read this class's own contents directly. The
 * initializer asks BundleLoader for the bundle named after the base Res class, so that loader
 * decides which table answers getString or format.
 */
package oracle.jdevimpl.sqlj.compiler;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resources for the SQLJ compiler
 *
 *
 * @see ResourceBundle
 **/
public final class Res_ja extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  private static Class resClass;

  static
  {
    Class clz = resClass;

    if (clz == null)
    {
      clz =
      classForName("oracle.jdevimpl.sqlj.compiler.Res");
      resClass = clz;
    }
    String pkg = clz.getName();
    clz = resClass;

    if (clz == null)
    {
      clz =
      classForName("oracle.jdevimpl.sqlj.compiler.Res");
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
   * Entries must stay in the same order as the base Res table and the constants below; entries 2
   * and 3 keep the {0} placeholder that the base table also has at those positions.
   */
  private static final Object[] contents =
  {
    "SQLJ",
    "SQLJ\u5909\u63db\u304C\u7570\u5E38\u7D42\u4E86\u3057\u307E\u3057\u305F\u3002",
    "{0}\u304C\u958B\u304B\u308C\u3066\u3044\u307E\u305B\u3093\u3002",
    "{0}\u63A5\u7D9A\u30D7\u30ED\u30D1\u30C6\u30A3",
    "<\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8>"
  };
  protected Object[] getContents()
  {
    return contents;
  }

  public static String format(int index, Object[] arr)
  {
    return resources.formatImpl(index, arr);
  }

  public static String format(int index, Object obj0)
  {
    return resources.formatImpl(index, obj0);
  }

  public static String format(int index, Object obj0, Object obj1)
  {
    return resources.formatImpl(index, obj0, obj1);
  }

  public static String format(int index, Object obj0, Object obj1, Object obj2)
  {
    return resources.formatImpl(index, obj0, obj1, obj2);
  }

  /**
   * A missing class becomes NoClassDefFoundError, an Error, which propagates out of the static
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
   * These values match the base Res constants, so a key means the same entry in either table.
   */
  public static final int CONFIGURATION_SQLJ_NAME = 0;
  public static final int TRANSLATION_ABORTED = 1;
  public static final int STORAGE_NOT_OPEN = 2;
  public static final int CONNECTION_EDIT_TITLE = 3;
  public static final int DEFAULT_CONTEXT = 4;
}
