package oracle.jdeveloper.palette;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle of the palette's HTML element editors (labels of their dialogs, file filter
 * descriptions), addressed by int key. The code base holds only the Japanese translation of these
 * entries (EditorArb_ja, keys 0 to 131, whose constants name them) and no English text: the base
 * bundle holds the texts the built code reads (the fields the element creators' checks name, the
 * web application's file filters), and every other key reads as empty text outside a Japanese
 * locale (callers test the labels they take for null).
 */
public final class EditorArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[132];

  static
  {
    java.util.Arrays.fill(contents, "");
    // the fields the element creators' checks name
    contents[29] = "&Width:";
    contents[30] = "Hei&ght:";
    contents[34] = "&Size:";
    contents[39] = "Size:";
    contents[41] = "&Rows:";
    contents[42] = "&Columns:";
    contents[56] = "&Maximum Length:";
    contents[97] = "&Property *:";
    // the web application's file filters
    contents[129] = "CSS Files";
    contents[130] = "Web Documents";
  }

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(EditorArb.class.getName(), EditorArb.class.getClassLoader());

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }
}
