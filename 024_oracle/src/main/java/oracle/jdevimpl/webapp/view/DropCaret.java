package oracle.jdevimpl.webapp.view;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import oracle.jdevimpl.webapp.editor.ViewManager;

/**
 * The caret a page view shows where dragged content would be dropped: a bar at the drop
 * position's bounds, repainted where it was and where it goes when the position moves.
 */
public class DropCaret
{
  private static final int LINE_WIDTH = 2;

  protected final ViewManager _mView;
  private PositionInfo _mDropPosition;

  public DropCaret(ViewManager viewManager)
  {
    _mView = viewManager;
  }

  public ViewManager getViewManager()
  {
    return _mView;
  }

  protected void setDropPosition(PositionInfo dropPos)
  {
    invalidate(null);
    _mDropPosition = dropPos;
    invalidate(null);
  }

  /** Repaints rectangle of the view, the caret's bounds when null. */
  protected void invalidate(Rectangle rectangle)
  {
    Rectangle area = rectangle != null ? rectangle : getCaretBounds();
    if (area != null && _mView != null)
      _mView.repaint(area);
  }

  protected void paint()
  {
    Rectangle bounds = getCaretBounds();
    Graphics2D g = getGraphics();
    if (bounds == null || g == null)
      return;
    try
    {
      g.setXORMode(java.awt.Color.white);
      g.fillRect(bounds.x, bounds.y, LINE_WIDTH, Math.max(bounds.height, 1));
    }
    finally
    {
      g.dispose();
    }
  }

  protected Graphics2D getGraphics()
  {
    Component c = _mView == null ? null : _mView.getRenderComponent();
    return c == null ? null : (Graphics2D)c.getGraphics();
  }

  private Rectangle getCaretBounds()
  {
    if (_mDropPosition == null || _mDropPosition.destroyed() || _mView == null)
      return null;
    return _mView.getPositionManager().getPositionBounds(_mDropPosition);
  }
}
