// Plain stand-in for the page view's layout engine: a box of the page view (no layout; the members the callers use).
package oracle.jdevimpl.webapp.view.box;

import java.awt.Shape;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.view.DisplayManager;
import oracle.jdevimpl.webapp.view.layout.LayoutContext;

public class Box
{
  public void preLayout(LayoutContext context)
  {
  }

  public void layout(LayoutContext context, int availWidth, int availHeight)
  {
  }

  public void setFloatedBoxHolder(Object holder)
  {
  }

  public boolean isSplittable()
  {
    return this instanceof SplittableBox;
  }

  public Shape getPositionShape(EditPosition position)
  {
    return null;
  }

  public boolean destroyed()
  {
    return false;
  }

  public BoxAttributes getBoxAttributes()
  {
    return _mBoxAttributes;
  }

  public void setDirty(boolean dirty)
  {
  }

  public Box firstChild()
  {
    return null;
  }

  public Box nextBox()
  {
    return null;
  }

  private final BoxAttributes _mBoxAttributes = new BoxAttributes();

  public boolean shouldPaintSelection()
  {
    return false;
  }

  public DisplayManager getDisplayManager()
  {
    return _mDisplayManager;
  }

  private final DisplayManager _mDisplayManager = new DisplayManager();
}
