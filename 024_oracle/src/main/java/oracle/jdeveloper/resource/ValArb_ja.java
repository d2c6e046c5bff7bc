/*
 * Japanese counterpart holding the same five keys at the same indices as the verifier bundle, with
 * its text written as Unicode escapes. Its static block fetches the shared resources instance
 * through BundleLoader under the name oracle.jdeveloper.resource.ValArb. The static accessors here
 * forward to that instance. getContents returns this class's own array.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;

public final class ValArb_ja extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  /**
   * Indices must stay aligned with the array below and with the matching constants of the base
   * verifier bundle. Reordering either array on its own makes a key return a different entry than
   * its name states.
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
      // If the named class cannot be found, loadClass throws NoClassDefFoundError, which stops
      // initialization of this class.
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
    // Each escaped entry keeps the {0} and {1} placeholders where the base text has them. The same
    // format call therefore fills the same arguments into either language's text.
    Object[] in =
    {
      "\u30d9\u30ea\u30d5\u30a1\u30a4\u30a2", // 0: Verifier
      "",             // 1
      "\u691c\u8a3c\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002\u30a8\u30e9\u30fc{0}\u3001\u8b66\u544a{1}\u3002", // 2: Verifier completed. {0} Errors, {1} Warnings.
      "\u300c\u9078\u629e\u3057\u305f\u3082\u306e\u306e\u4fee\u6b63\u300d\u30c0\u30a4\u30a2\u30ed\u30b0", // 3: Fix Selection Dialog
      "\u4fee\u6b63\u30aa\u30d7\u30b7\u30e7\u30f3"   // 4: Fix Options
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
