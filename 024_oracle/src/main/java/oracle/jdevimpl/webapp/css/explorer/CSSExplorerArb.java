package oracle.jdevimpl.webapp.css.explorer;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The icons of the CSS structure (selectors by kind, imports, errors). The images are not in the
 * code base: each icon is a blank 16x16 placeholder.
 */
final class CSSExplorerArb
{
  private CSSExplorerArb()
  {
  }

  static Icon getIcon(int index)
  {
    return BLANK;
  }

  private static final Icon BLANK = new Icon()
  {
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
    }

    public int getIconWidth()
    {
      return 16;
    }

    public int getIconHeight()
    {
      return 16;
    }
  };
}
