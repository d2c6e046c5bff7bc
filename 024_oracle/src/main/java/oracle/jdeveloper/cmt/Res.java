package oracle.jdeveloper.cmt;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the component model tools. Entries are found by position; only the property
 * category names (7 to 10) are read by the project's code, the entries before them are read by
 * none and stay empty.
 */
public final class Res extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(Res.class.getName(), Res.class.getClassLoader());

  private static final Object[] contents = {
    "", "", "", "", "", "", "",
    "General", // 7: the general property category
    "Visual",  // 8: the visual property category
    "Model",   // 9: the model property category
    "Focus",   // 10: the focus property category
  };

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }
}
