// Stand-in for the IDE's overlay icon: a base icon with a second icon painted over it.
package oracle.ide.controls;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class OverlayIcon implements Icon
{
  private final Icon base;
  private final Icon overlay;

  public OverlayIcon(Icon base, Icon overlay)
  {
    this.base = base;
    this.overlay = overlay;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    if (base != null)
      base.paintIcon(c, g, x, y);
    if (overlay != null)
      overlay.paintIcon(c, g, x, y);
  }

  public int getIconWidth()
  {
    return Math.max(base == null ? 0 : base.getIconWidth(), overlay == null ? 0 : overlay.getIconWidth());
  }

  public int getIconHeight()
  {
    return Math.max(base == null ? 0 : base.getIconHeight(), overlay == null ? 0 : overlay.getIconHeight());
  }
}
