// Stand-in for the IDE host's shared icons: icon paths by index (none ship; icons are blank placeholders).
package oracle.ide.resource;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.util.ArrayResourceBundle;

public final class IdeIcons extends ArrayResourceBundle
{
  private static final IdeIcons instance = new IdeIcons();
  private static final Object[] contents = new Object[0];

  private IdeIcons()
  {
  }

  public static Icon getIcon(int key)
  {
    return new ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
  }

  public static IdeIcons getInstance()
  {
    return instance;
  }

  protected Object[] getContents()
  {
    return contents;
  }
}
