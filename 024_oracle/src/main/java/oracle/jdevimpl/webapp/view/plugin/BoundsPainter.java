// Plain stand-in for the page view's layout engine: paints the bounds of its shapes (none are handed in without the engine).
package oracle.jdevimpl.webapp.view.plugin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

public class BoundsPainter
{
  protected void paint(Graphics2D g)
  {
    Shape shape = getShape();
    if (g == null || shape == null)
      return;
    g.setColor(getColor());
    Rectangle r = shape.getBounds();
    g.drawRect(r.x, r.y, r.width, r.height);
  }

  public Shape[] getShapes()
  {
    return _mShapes;
  }

  public Shape getShape()
  {
    return (_mShapes == null || _mShapes.length == 0) ? null : _mShapes[0];
  }

  public Color getColor()
  {
    return _mColor;
  }

  public Stroke getStroke()
  {
    return null;
  }

  public boolean isXORMode()
  {
    return false;
  }

  public Color getXORAltColor()
  {
    return Color.white;
  }

  private Shape[] _mShapes;
  private Color _mColor = Color.black;
}
