// Stand-in for the IDE host's icon bundle: icon paths by index (none ship; icons are blank placeholders).
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class IdeIcons extends ArrayResourceBundle
{
  private static final IdeIcons instance = new IdeIcons();
  private static final Object[] contents = new Object[0];

  public static IdeIcons getInstance()
  {
    return instance;
  }

  protected Object[] getContents()
  {
    return contents;
  }
}
