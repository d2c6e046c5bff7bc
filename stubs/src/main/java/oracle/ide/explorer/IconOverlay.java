// Stand-in for the IDE's icon overlay: the image, a second image and the tool tip a status adds to a node's icon.
package oracle.ide.explorer;

import java.awt.Image;

public class IconOverlay
{
  private final Image image;
  private final Image secondaryImage;
  private final String toolTipText;

  public IconOverlay(Image image, Image secondaryImage, String toolTipText)
  {
    this.image = image;
    this.secondaryImage = secondaryImage;
    this.toolTipText = toolTipText;
  }

  public String getToolTipText()
  {
    return toolTipText;
  }

  /** An overlay drawn from an icon (its image when it is an image icon). */
  public IconOverlay(javax.swing.Icon icon, Image secondaryImage, String toolTipText)
  {
    this(icon instanceof javax.swing.ImageIcon ? ((javax.swing.ImageIcon)icon).getImage() : null,
         secondaryImage, toolTipText);
  }

  public IconOverlay(javax.swing.Icon icon)
  {
    this(icon, null, null);
  }
}
