// Stand-in for the IDE host's log-window strings: the entries its callers read (Go to Source and its mnemonic and icon).
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class LogArb extends ArrayResourceBundle
{
  private static final LogArb resources = new LogArb();

  private static final Object[] contents = {
    "", "", "", "", "", "", "", "", "", "",
    "Go to Source", // 10
    "S",            // 11
    "",             // 12: icon
  };

  protected Object[] getContents()
  {
    return contents;
  }

  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }
}
