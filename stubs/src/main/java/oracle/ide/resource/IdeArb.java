// Stand-in for the IDE host's own strings: the entries its callers read (menu and action labels with their mnemonics, dialog titles, messages).
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class IdeArb extends ArrayResourceBundle
{
  private static final IdeArb resources = new IdeArb();

  private static final Object[] contents = new Object[416];

  static
  {
    // Keys not set in these blocks read as an empty string in this stub, where the IDE host's
    // bundle gives its own text for them.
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

  static
  {
    contents[2] = "Confirm Overwrite";
    contents[148] = "Terminate";
    contents[218] = "Erase {0} and the files checked below from disk?";
    contents[221] = "Files to erase:";
    contents[227] = "Erase from Disk";
    contents[235] = "Error Setting Property";
    contents[290] = "Could not open {0}.";
    contents[291] = "Import Error";
    contents[352] = "Select in Navigator";
    contents[360] = "Could not erase these files from disk:\n{0}";
    contents[361] = "Erase from Disk";
    contents[415] = "Help";
  }
}
