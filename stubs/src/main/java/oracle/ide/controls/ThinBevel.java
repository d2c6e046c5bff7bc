// Stand-in for the IDE host's one-pixel bevel border (0 raised, 1 lowered).
package oracle.ide.controls;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.BevelBorder;

public class ThinBevel extends BevelBorder
{
  public ThinBevel(int bevelType)
  {
    super(bevelType);
  }

  public Insets getBorderInsets(Component c)
  {
    return new Insets(1, 1, 1, 1);
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    g.setColor(bevelType == RAISED ? getHighlightOuterColor(c) : getShadowOuterColor(c));
    g.drawLine(x, y, x + width - 1, y);
    g.drawLine(x, y, x, y + height - 1);
    g.setColor(bevelType == RAISED ? getShadowOuterColor(c) : getHighlightOuterColor(c));
    g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
  }
}
