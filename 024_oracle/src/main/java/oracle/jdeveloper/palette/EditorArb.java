package oracle.jdeveloper.palette;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle of the palette's HTML element editors (labels of their dialogs, file filter
 * descriptions), addressed by int key. The code base holds only the Japanese translation of these
 * entries (EditorArb_ja) and no English text, so the base bundle holds none: every key reads as
 * absent outside a Japanese locale.
 */
public final class EditorArb extends ArrayResourceBundle
{
  private static final Object[] contents = {};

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
