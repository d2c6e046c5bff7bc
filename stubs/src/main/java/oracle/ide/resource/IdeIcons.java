// Stand-in for the IDE host's icon table: icons by number (blank placeholders here).
package oracle.ide.resource;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class IdeIcons
{
  private IdeIcons()
  {
  }

  public static Icon getIcon(int id)
  {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
