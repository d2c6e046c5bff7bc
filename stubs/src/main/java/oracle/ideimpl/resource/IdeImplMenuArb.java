// Stand-in for the IDE host's menu strings: the navigator tool-bar toggle label (5) and mnemonic (6).
package oracle.ideimpl.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class IdeImplMenuArb extends ArrayResourceBundle
{
  private static final IdeImplMenuArb instance = new IdeImplMenuArb();
  private static final Object[] contents = { "", "", "", "", "", "Show &Toolbar", "T" };

  public static IdeImplMenuArb getInstance()
  {
    return instance;
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return instance.getStringImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return instance.getIntegerImpl(key);
  }
}
