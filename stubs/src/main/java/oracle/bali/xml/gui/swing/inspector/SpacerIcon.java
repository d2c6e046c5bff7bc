// Stand-in for the XML inspector framework's spacer icon: an empty icon that only takes up room in the inspector's icon column.
package oracle.bali.xml.gui.swing.inspector;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class SpacerIcon implements Icon
{
  private final int width;
  private final int height;

  public SpacerIcon(int width, int height)
  {
    this.width = width;
    this.height = height;
  }

  /** An icon as wide as width and one pixel high that paints nothing. */
  public static Icon createHorizonalSpacer(int width)
  {
    return new SpacerIcon(Math.max(width, 0), 1);
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
  }

  public int getIconWidth()
  {
    return width;
  }

  public int getIconHeight()
  {
    return height;
  }
}
