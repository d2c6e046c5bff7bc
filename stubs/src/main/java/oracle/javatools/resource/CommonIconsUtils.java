// Stand-in for the IDE's common icons: the XML file icon (a blank placeholder image).
package oracle.javatools.resource;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class CommonIconsUtils
{
  private static final Icon XML_ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

  private CommonIconsUtils()
  {
  }

  public static Icon getXMLIcon()
  {
    return XML_ICON;
  }

  // the XML query file icon (a blank placeholder image)
  private static final Icon XML_QUERY_ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

  public static Icon getXMLQueryIcon()
  {
    return XML_QUERY_ICON;
  }

  // the property icon (a blank placeholder image)
  private static final Icon PROPERTY_ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

  public static Icon getPropertyIcon()
  {
    return PROPERTY_ICON;
  }
}
