/*
 * Japanese variant of the archive viewer bundle, with the same eleven constants and array
 * positions. Its translated text is written as Unicode escapes, and the icon path is left
 * unchanged. Its static block fetches the shared resources instance through BundleLoader under the
 * name oracle.jdeveloper.resource.ViewersArb, and every static accessor forwards to that instance.
 * getContents returns this class's own array.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;

public final class ViewersArb_ja extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  /**
   * Key values must match the base viewer bundle one for one, so that a key selects the same kind
   * of entry in both languages.
   */
  public static final int ZIP_VIEWER_MENU = 0;
  public static final int ZIP_VIEWER_ZIP_FILE_ICON = 1;
  public static final int ZIP_VIEWER_LABEL_PLEASE_WAIT = 2;
  public static final int ZIP_VIEWER_COLUMN_NAME = 3;
  public static final int ZIP_VIEWER_COLUMN_DATE = 4;
  public static final int ZIP_VIEWER_COLUMN_SIZE = 5;
  public static final int ZIP_VIEWER_COLUMN_COMPRESSED_SIZE = 6;
  public static final int ZIP_VIEWER_COLUMN_PATH = 7;
  public static final int JAR_FOLDER_DOCUMENT_LABEL = 8;
  public static final int ZIP_VIEWER_ACCESSIBLE_NAME = 9;
  public static final int ZIP_VIEWER_ACCESSIBLE_LABEL = 10;

  private static final Object[] contents;

  private static Class bundleClassCache ;

  static
  {
    String sBundleClass;
    Class cBundleClass = bundleClassCache ;
    if (cBundleClass==null) {
      // This is a name-based lookup; if the class cannot be resolved, initialization fails with
      // NoClassDefFoundError.
      cBundleClass = loadClass("oracle.jdeveloper.resource.ViewersArb") ;
      bundleClassCache = cBundleClass ;
    }
    sBundleClass = cBundleClass.getName() ;
    cBundleClass = bundleClassCache ;
    if (cBundleClass==null) {
      cBundleClass = loadClass("oracle.jdeveloper.resource.ViewersArb");
      bundleClassCache = cBundleClass ;
    }
    resources = (ArrayResourceBundle)
        oracle.javatools.util.BundleLoader.getBundle(sBundleClass,
            cBundleClass.getClassLoader());
    // Entry 9 places {1} before {0}. A call such as format(ZIP_VIEWER_ACCESSIBLE_NAME, "a.txt",
    // "b.zip") passes arguments in the same order as for the base bundle, while this text shows
    // the second argument first. Indexed placeholders allow that reordering without any change to
    // callers.
    Object[] in =
    {
      "\u30a2\u30fc\u30ab\u30a4\u30d6(&A)",   // 0: Zip View Menu Label
      "images/zipnode.png", // 1: Zip file node icon
      "\u30d5\u30a1\u30a4\u30eb\u3092\u958b\u3044\u3066\u3044\u307e\u3059\u3002\u304a\u5f85\u3061\u304f\u3060\u3055\u3044...", // 2: Zip file object label
      "\u540d\u524d",         // 3: Column name.
      "\u65e5\u4ed8",         // 4: Column date.
      "\u30b5\u30a4\u30ba",       // 5: Column size.
      "\u5727\u7e2e\u6e08",     // 6: Column compressed size.
      "\u30d1\u30b9",         // 7: Column path.
      "Zip\u30d5\u30a1\u30a4\u30eb",  // 8: Jar folder label.
      "{1}\u304b\u3089\u306e{0}", // 9: screen reader name - Zip file tab
      "\u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30d3\u30e5\u30fc\u30a2"   // 10: screen reader label - Zip file tab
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

  /**
   * Wraps the checked exception in NoClassDefFoundError so the static initializer above can fail
   * without declaring a checked exception.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
