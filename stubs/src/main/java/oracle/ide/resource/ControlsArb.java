// Stand-in for the IDE host's controls bundle: its icons by number (blank placeholders here).
package oracle.ide.resource;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ControlsArb
{
  private ControlsArb()
  {
  }

  public static Icon getIcon(int id)
  {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }

  // its texts by number: the host's texts are in no file of the code base, so none is given
  public static String getString(int id)
  {
    return "";
  }
}
