// Stand-in for the IDE host's component strings: the few messages of its shared dialogs that callers name by index.
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ComponentArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[36];

  static
  {
    contents[25] = "Confirm Replace";
    contents[29] = "{0} cannot be replaced.";
    contents[30] = "A {0} named {1} already exists. Replace it?";
    contents[35] = "Cannot Replace";
  }

  private static final ComponentArb instance = new ComponentArb();

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return instance.getStringImpl(key);
  }

  public static String format(int key, Object[] args)
  {
    return instance.formatImpl(key, args);
  }
}
