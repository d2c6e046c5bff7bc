// Plain stand-in for the page view's layout engine: a box of the page view (no layout; the members the callers use).
package oracle.jdevimpl.webapp.view.box;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.DisplayManager;
import oracle.jdevimpl.webapp.view.layout.LayoutContext;

/**
 * Holds a box's attributes and DOM content as given at construction, with a position and a visible
 * size. Every geometry getter derives from _mX, _mY, _mVisibleWidth and _mVisibleHeight. The tree
 * navigation methods return null and the flag queries return false, so a caller walking from a
 * plain Box finds no parent, child or sibling.
 */
public class Box
{
  public Box()
  {
    // A fresh BoxAttributes has type 1, and with null content getContent returns null for a box
    // built this way.
    this(new BoxAttributes(), null);
  }

  public Box(BoxAttributes attributes, ONode content)
  {
    _mBoxAttributes = attributes;
    _mContent = content;
  }

  public int getType()
  {
    // Returns 0 whatever the attributes' type byte says; a BlockBox, whose attributes have type 2,
    // still reports 0 here.
    return 0;
  }

  public boolean testFlag(int flag)
  {
    return false;
  }

  public ONode getContent()
  {
    return _mContent;
  }

  public BoxAttributes getBoxAttributes()
  {
    return _mBoxAttributes;
  }

  public DisplayManager getDisplayManager()
  {
    return _mDisplayManager;
  }

  public void preLayout(LayoutContext context)
  {
  }

  public void layout(LayoutContext context, int availWidth, int availHeight)
  {
  }

  public void setFloatedBoxHolder(Object holder)
  {
  }

  public boolean isDirty()
  {
    return false;
  }

  public void setDirty(boolean dirty)
  {
  }

  public void clearDoLayout()
  {
  }

  public boolean destroyed()
  {
    return false;
  }

  public boolean isSplittable()
  {
    // True only for a subclass that also implements SplittableBox, because the test is on the
    // runtime class.
    return this instanceof SplittableBox;
  }

  public boolean isReplaced()
  {
    return false;
  }

  public boolean isAnnonymous()
  {
    return false;
  }

  public Box getParent()
  {
    return null;
  }

  public Box getVisualParent()
  {
    return null;
  }

  public Box firstChild()
  {
    return null;
  }

  public Box lastChild()
  {
    return null;
  }

  public Box nextBox()
  {
    return null;
  }

  public Box previousBox()
  {
    return null;
  }

  public Box visualNextBox()
  {
    return null;
  }

  public Box findEnclosingBox(Point origin, Rectangle r)
  {
    return null;
  }

  public int getX()
  {
    return _mX;
  }

  public int getY()
  {
    return _mY;
  }

  /**
   * The only position setter, so X stays at its initial 0 unless a subclass assigns _mX.
   */
  public void setY(int y)
  {
    _mY = y;
  }

  public int getWidth()
  {
    return _mVisibleWidth;
  }

  public int getHeight()
  {
    return _mVisibleHeight;
  }

  public int getBoxWidth()
  {
    return _mVisibleWidth;
  }

  public int getBoxHeight()
  {
    return _mVisibleHeight;
  }

  /**
   * Minimum, maximum, box and visible width all return _mVisibleWidth, so a layout that compares
   * them sees one value.
   */
  public int getMinWidth()
  {
    return _mVisibleWidth;
  }

  public int getMaxWidth()
  {
    return _mVisibleWidth;
  }

  public Dimension getDimension()
  {
    return new Dimension(getWidth(), getHeight());
  }

  /**
   * relativeTo is not used; the result is a new Point on each call, so the caller may change it.
   */
  public Point getAbsOrigin(Box relativeTo)
  {
    return new Point(_mX, _mY);
  }

  public Rectangle getAbsSize()
  {
    // For _mX 10, _mY 20 and a visible size of 30 by 5, this gives Rectangle(10, 20, 30, 5).
    return new Rectangle(_mX, _mY, getWidth(), getHeight());
  }

  public Shape getPositionShape(EditPosition position)
  {
    return null;
  }

  public boolean shouldPaintSelection()
  {
    return false;
  }

  public void beforePaintContent(Graphics g, int offsetX, int offsetY)
  {
  }

  public void paintContent(Graphics g, int offsetX, int offsetY)
  {
  }

  public void afterPaintContent(Graphics g, int offsetX, int offsetY)
  {
  }

  protected BoxAttributes _mBoxAttributes;
  protected ONode _mContent;
  protected int _mX;
  protected int _mY;
  protected int _mVisibleWidth;
  protected int _mVisibleHeight;
  /**
   * Each box makes its own DisplayManager when it is built, so boxes do not share one through this
   * field.
   */
  private final DisplayManager _mDisplayManager = new DisplayManager();
}
