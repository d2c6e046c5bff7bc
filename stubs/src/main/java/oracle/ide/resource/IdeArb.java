// Stand-in for the IDE host's own strings: the entries its callers read (the Search menu label and mnemonic).
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class IdeArb extends ArrayResourceBundle
{
  private static final IdeArb resources = new IdeArb();

  private static final Object[] contents = new Object[108];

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
  }

  public static IdeArb getInstance()
  {
    return resources;
  }

  public static javax.swing.Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }
}
