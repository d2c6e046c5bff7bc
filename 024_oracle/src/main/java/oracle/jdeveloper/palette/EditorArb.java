package oracle.jdeveloper.palette;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle of the palette's HTML element editors (labels of their dialogs, file filter
 * descriptions), addressed by int key. The code base holds only the Japanese translation of these
 * entries (EditorArb_ja, keys 0 to 131) and no English text, so every key of the base bundle reads
 * as empty text outside a Japanese locale (callers test the labels they take for null).
 */
public final class EditorArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[132];

  static
  {
    java.util.Arrays.fill(contents, "");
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
