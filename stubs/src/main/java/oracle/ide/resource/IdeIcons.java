// Stand-in for the IDE host's shared icons: blank placeholders by index.
package oracle.ide.resource;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class IdeIcons
{
  private IdeIcons()
  {
  }

  public static Icon getIcon(int key)
  {
    return new ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
  }
}
