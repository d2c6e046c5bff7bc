// Stand-in for the IDE's image utilities: loads an image resource next to a class; a blank placeholder when it is not there.
package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

public final class ImageUtils
{
  private ImageUtils()
  {
  }

  public static Image getImageResource(Class base, String name)
  {
    URL url = base.getResource(name);
    if (url == null)
      return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    return new ImageIcon(url).getImage();
  }
}
