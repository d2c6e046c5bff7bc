// Stand-in for the IDE host's component strings: the few messages of its shared dialogs that callers name by index.
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ComponentArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[37];

  static
  {
    contents[25] = "Confirm Replace";
    contents[29] = "{0} cannot be replaced.";
    contents[30] = "A {0} named {1} already exists. Replace it?";
    contents[35] = "Cannot Replace";
    contents[22] = "Project Name:";
    contents[32] = "...{0}";
    contents[36] = "Unable to create the {0} {1}.";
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

  public static String format(int key, Object arg)
  {
    return instance.formatImpl(key, arg);
  }

  public static String format(int key, Object arg1, Object arg2)
  {
    return instance.formatImpl(key, arg1, arg2);
  }
}
