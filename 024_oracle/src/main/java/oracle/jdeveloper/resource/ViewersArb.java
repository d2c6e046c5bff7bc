/*
 * Supplies the archive viewer's menu label, column headings, icon path and screen-reader texts as
 * an array keyed by eleven int constants. Initialization resolves this class by name and fetches
 * the shared bundle through BundleLoader with that name and class loader. It then stores the array
 * that getContents hands back. Every static accessor forwards its key to that shared instance.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;

public final class ViewersArb extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  /**
   * Constant values are array positions, from 0 for the menu label to 10 for the accessible label.
   * A new entry must take index 11 and be appended at the end of the array.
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
      // Lookup goes by name through Class.forName, and loadClass rethrows a missing class as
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
    // Entry 1 is an image path rather than display text, so its key suits getIcon or getImage.
    // Entry 9 takes two arguments: format(ZIP_VIEWER_ACCESSIBLE_NAME, "a.txt", "b.zip") fills {0}
    // with "a.txt" and {1} with "b.zip".
    Object[] in =
    {
      "&Archive",     // 0: Zip View Menu Label
      "images/zipnode.png", // 1: Zip file node icon
      "Opening file, please wait...", // 2: Zip file object label
      "Name",         // 3: Column name.
      "Date",         // 4: Column date.
      "Size",         // 5: Column size.
      "Compressed",   // 6: Column compressed size.
      "Path",         // 7: Column path.
      "Zip File",     // 8: Jar folder label.
      "{0} from {1}", // 9: screen reader name - Zip file tab
      "Archive Viewer" // 10: screen reader label - Zip file tab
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
   * Converts the checked ClassNotFoundException into an Error with the same message. This lets the
   * failure be raised from the static initializers, which cannot throw checked exceptions.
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
