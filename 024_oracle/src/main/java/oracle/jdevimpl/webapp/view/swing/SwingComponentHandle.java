// Plain stand-in for the page view's layout engine: the Swing pane the page's boxes and form controls are shown in (no layout, no scrolling).
package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.dnd.DragGestureListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import oracle.jdevimpl.webapp.view.ComponentHandle;
import oracle.jdevimpl.webapp.view.DisplayManager;
import oracle.jdevimpl.webapp.view.FormControl;
import oracle.jdevimpl.webapp.view.InputListener;
import oracle.jdevimpl.webapp.view.InputMethodHandler;
import oracle.jdevimpl.webapp.view.Scroller;
import oracle.jdevimpl.webapp.view.box.Box;

/**
 * Puts the page view on one ScrollableClient JComponent, which serves as both the main and the
 * render component. Sizing, form controls, painting and cursor calls all go to that one client.
 */
public class SwingComponentHandle implements ComponentHandle
{
  public SwingComponentHandle(DisplayManager displayManager, short xScrollFlag, short yScrollFlag)
  {
    _mDisplayManager = displayManager;
  }

  public Component getMainComponent()
  {
    return _mClient;
  }

  public Component getRenderComponent()
  {
    return _mClient;
  }

  public Dimension getDimension()
  {
    // getSize returns a new Dimension, so changing the result does not resize the client;
    // setDimension does that.
    return _mClient.getSize();
  }

  public void setDimension(Dimension dimension)
  {
    _mClient.setSize(dimension);
  }

  public void add(FormControl control)
  {
    // The control's Swing component becomes a child of the client; remove takes it back out.
    _mClient.add(control.getComponent());
  }

  public void remove(FormControl control)
  {
    _mClient.remove(control.getComponent());
  }

  /**
   * Only repaints the client and recomputes no layout.
   */
  public void reflow()
  {
    _mClient.repaint();
  }

  public void repaint()
  {
    _mClient.repaint();
  }

  public void repaint(int x, int y, int w, int h)
  {
    _mClient.repaint(x, y, w, h);
  }

  /**
   * The box is ignored and the whole client is repainted. Only the absolute-coordinate invalidate
   * limits the repaint to a rectangle.
   */
  public void invalidate(Box box)
  {
    _mClient.repaint();
  }

  public void invalidate(Box box, int boxRelativeX, int boxRelativeY,
                         int boxRelativeWidth, int boxRelativeHeight)
  {
    _mClient.repaint();
  }

  public void invalidate(int x, int y, int w, int h)
  {
    _mClient.repaint(x, y, w, h);
  }

  public void clear()
  {
    // removeAll also drops the components that add placed for form controls.
    _mClient.removeAll();
  }

  public Graphics getGraphics()
  {
    // Component.getGraphics gives null while the client is not displayable, so callers must allow
    // for null.
    return _mClient.getGraphics();
  }

  public void setCursor(Cursor cursor)
  {
    _mClient.setCursor(cursor);
  }

  public Scroller getScroller()
  {
    // Always null, so a caller needing a Scroller must check for it.
    return null;
  }

  public void addInputListener(InputListener listener)
  {
    // An ArrayList allows duplicates, so adding a listener twice keeps two entries; remove takes
    // out one of them.
    _mInputListeners.add(listener);
  }

  public void removeInputListener(InputListener listener)
  {
    _mInputListeners.remove(listener);
  }

  public void setInputMethodHandler(InputMethodHandler ih)
  {
    _mInputMethodHandler = ih;
  }

  public void addDragGestureListener(int actions, DragGestureListener listener)
  {
  }

  public void removeDragGestureListener(DragGestureListener listener)
  {
  }

  public void dispatchHTMLEvent(FormControl source, int eventId)
  {
  }

  public void dispatchKeyEvent(KeyEvent e)
  {
    // This call compiles only because ScrollableClient makes processKeyEvent public.
    _mClient.processKeyEvent(e);
  }

  /**
   * The pane's client: form controls hand it the key and mouse events they do not keep.
   */
  public static class ScrollableClient extends JComponent
  {
    /**
     * Each override just calls JComponent's own method. Their purpose is to widen access from
     * protected to public so the handle can pass events on.
     */
    public void processKeyEvent(KeyEvent e)
    {
      super.processKeyEvent(e);
    }

    public void processMouseEvent(MouseEvent e)
    {
      super.processMouseEvent(e);
    }

    public void processMouseMotionEvent(MouseEvent e)
    {
      super.processMouseMotionEvent(e);
    }
  }

  private final DisplayManager _mDisplayManager;
  private final ScrollableClient _mClient = new ScrollableClient();
  private final List<InputListener> _mInputListeners = new ArrayList<InputListener>();
  private InputMethodHandler _mInputMethodHandler;
}
