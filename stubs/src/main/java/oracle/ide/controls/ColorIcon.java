// Stand-in for the IDE host's color icon: a rectangle filled with a color, framed in gray.
package oracle.ide.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class ColorIcon implements Icon
{
  private Color _color;
  private int _width = 12;
  private int _height = 12;

  public ColorIcon(Color color)
  {
    _color = color;
  }

  public void setColor(Color color)
  {
    _color = color;
  }

  public Color getColor()
  {
    return _color;
  }

  public void setSize(int width, int height)
  {
    _width = width;
    _height = height;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    if (_color != null)
    {
      g.setColor(_color);
      g.fillRect(x, y, _width, _height);
    }
    g.setColor(Color.GRAY);
    g.drawRect(x, y, _width - 1, _height - 1);
  }

  public int getIconWidth()
  {
    return _width;
  }

  public int getIconHeight()
  {
    return _height;
  }
}
