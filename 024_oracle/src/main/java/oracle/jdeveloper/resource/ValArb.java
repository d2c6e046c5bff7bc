/*
 * Supplies the verifier's user-facing strings as a fixed array keyed by int constants, and
 * forwards every static accessor to one shared bundle instance. The static initializer first
 * resolves this class by name. It then fetches that shared instance through BundleLoader, using
 * the class's name and class loader. Last, it fills the contents array that getContents returns.
 * Callers pick an entry by passing a constant to getString, format, getIcon or getImage.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;

public final class ValArb extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  /**
   * Each constant is the position of its entry in the array built in the static block. A new entry
   * needs a value appended there and a constant here with the next index.
   */
  public static final int VAL_VERIFIER_LOG_TITLE = 0;
  public static final int VAL_VERIFIER_LOG_ICON = 1;
  public static final int VAL_VERIFIER_COMPLETED = 2;
  public static final int VAL_FIX_SELECTION_DIALOG_TITLE = 3;
  public static final int VAL_FIX_OPTIONS = 4;

  private static final Object[] contents;

  private static Class bundleClassCache ;

  static
  {
    String sBundleClass;
    Class cBundleClass = bundleClassCache ;
    if (cBundleClass==null) {
      // loadClass turns a ClassNotFoundException into NoClassDefFoundError, so a failure here
      // aborts class initialization.
      cBundleClass = loadClass("oracle.jdeveloper.resource.ValArb") ;
      bundleClassCache = cBundleClass ;
    }
    sBundleClass = cBundleClass.getName() ;
    cBundleClass = bundleClassCache ;
    if (cBundleClass==null) {
      cBundleClass = loadClass("oracle.jdeveloper.resource.ValArb");
      bundleClassCache = cBundleClass ;
    }
    resources = (ArrayResourceBundle)
        oracle.javatools.util.BundleLoader.getBundle(sBundleClass,
            cBundleClass.getClassLoader());
    Object[] in =
    {
      "Verifier",
      "",
      "Verifier completed. {0} Errors, {1} Warnings.",
      "Fix Selection Dialog",
      "Fix Options"
     };
     contents = in;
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

  protected Object[] getContents()
  {
    return contents;
  }

  public static String format(int key, Object[] arguments)
  {
    return resources.formatImpl(key, arguments);
  }

  public static String format(int key, Object v0)
  {
    return resources.formatImpl(key, v0);
  }

  /**
   * This two-argument form fits entry 2, whose text carries both {0} and {1}.
   */
  public static String format(int key, Object v0, Object v1)
  {
    return resources.formatImpl(key, v0, v1);
  }

  public static String format(int key, Object v0, Object v1, Object v2)
  {
    return resources.formatImpl(key, v0, v1, v2);
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
