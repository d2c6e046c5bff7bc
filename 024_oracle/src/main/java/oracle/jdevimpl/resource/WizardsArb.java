package oracle.jdevimpl.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the new-application and new-project wizards. Only the entries the project wizards
 * of the project model read are filled here; the constants are positions in the contents table.
 */
public final class WizardsArb extends ArrayResourceBundle
{
  public static final int NEW_PROJECT_TITLE = 0;
  public static final int PROJECT_FILE_TYPE = 5;

  private static final Object[] contents = new Object[6];

  static
  {
    java.util.Arrays.fill(contents, ""); // entries nobody reads are empty
    contents[NEW_PROJECT_TITLE] = "New Project";
    contents[PROJECT_FILE_TYPE] = "project";
  }

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(WizardsArb.class.getName(), WizardsArb.class.getClassLoader());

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
