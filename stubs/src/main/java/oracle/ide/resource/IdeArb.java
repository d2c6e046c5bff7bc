// Stand-in for the IDE host's own strings: the entries its callers read (the Search menu label and mnemonic).
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class IdeArb extends ArrayResourceBundle
{
  private static final IdeArb resources = new IdeArb();

  private static final Object[] contents = new Object[254];

  static
  {
    java.util.Arrays.fill(contents, "");
    contents[106] = "Search";
    contents[107] = "S";
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  static
  {
    contents[41] = "&Empty Project";
    contents[42] = "E";
    contents[44] = "&New Application...";
    contents[45] = "N";
    contents[47] = "New &Project...";
    contents[48] = "P";
    contents[158] = "Application Navigator";
  }

  public static IdeArb getInstance()
  {
    return resources;
  }

  public static javax.swing.Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  static
  {
    contents[240] = "Error";
    contents[245] = "Renamed {0} to {1}, but could not delete {0}.";
    contents[252] = "Could not delete {0}.";
    contents[253] = "Could not rename {0} to {1}.";
  }

  public static String format(int key, Object... arguments)
  {
    return java.text.MessageFormat.format(getString(key), arguments);
  }
}
