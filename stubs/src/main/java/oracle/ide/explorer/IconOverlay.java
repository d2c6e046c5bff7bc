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

  private javax.swing.Icon icon;

  /** An overlay drawn from an icon. */
  public IconOverlay(javax.swing.Icon icon, javax.swing.Icon secondaryIcon, String toolTipText)
  {
    this((Image) null, null, toolTipText);
    this.icon = icon;
  }

  public javax.swing.Icon getIcon()
  {
    return icon;
  }

  /** An overlay drawn from an icon alone. */
  public IconOverlay(javax.swing.Icon icon)
  {
    this(icon, null, null);
  }

  /** The overlay as a displayable: its icon (drawn from the image where no icon was given) and tool tip. */
  public oracle.ide.model.Displayable getDisplayable()
  {
    final javax.swing.Icon shown = icon != null ? icon : image != null ? new javax.swing.ImageIcon(image) : null;
    return new oracle.ide.model.Displayable()
    {
      public String getShortLabel() { return toolTipText; }
      public String getLongLabel() { return toolTipText; }
      public javax.swing.Icon getIcon() { return shown; }
      public String getToolTipText() { return toolTipText; }
    };
  }
}
