package oracle.jdevimpl.java;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the Java source tools. Only the entries of the import commands are filled here
 * (162 Organize Imports, 164 Widen Imports, 166 Narrow Imports, each followed by its icon).
 */
public final class JavaArb extends ArrayResourceBundle
{
  public static final int ORGANIZE_IMPORTS = 162;
  public static final int WIDEN_IMPORTS = 164;
  public static final int NARROW_IMPORTS = 166;

  private static final Object[] contents = new Object[168];

  static
  {
    contents[ORGANIZE_IMPORTS] = "Organize &Imports";
    contents[WIDEN_IMPORTS] = "&Widen Imports";
    contents[NARROW_IMPORTS] = "&Narrow Imports";
  }

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(JavaArb.class.getName(), JavaArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  protected Object[] getContents()
  {
    return contents;
  }
}
