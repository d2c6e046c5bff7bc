/*
 * Supplies the SQLJ compiler's user-visible strings by index. A static initializer loads the
 * bundle for this class's name through BundleLoader. The static getters and format overloads read
 * from that loaded bundle rather than from an instance, and callers pass the int constants at the
 * end as keys into the contents array.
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
public final class Res extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  private static Class resClass;

  static
  {
    // resClass caches the Class found by name so the lookup runs only once; the bundle base name
    // is that class's own fully qualified name.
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
   * Order matters: each entry's position is the value of its constant below, so
   * TRANSLATION_ABORTED = 1 selects the second string.
   */
  private static final Object[] contents =
  {
    "SQLJ",
    "SQLJ translation aborted",
    "{0} is not open",
    "{0} Connection Properties",
    "<Default Context>"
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
   * Turns the checked ClassNotFoundException into an Error so it can escape the static
   * initializer, which then fails class initialization.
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
  public static final int CONFIGURATION_SQLJ_NAME = 0;
  public static final int TRANSLATION_ABORTED = 1;
  public static final int STORAGE_NOT_OPEN = 2;
  public static final int CONNECTION_EDIT_TITLE = 3;
  public static final int DEFAULT_CONTEXT = 4;
}
