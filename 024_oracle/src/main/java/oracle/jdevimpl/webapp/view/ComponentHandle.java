package oracle.jdevimpl.webapp.view;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.dnd.DragGestureListener;
import java.awt.event.KeyEvent;
import java.util.TooManyListenersException;

import oracle.jdevimpl.webapp.view.box.Box;

/**
 * A representation of the  component, which has been added into the 
 * content view.
 *
 */
public interface ComponentHandle {
  
  /**
   * Returns the main display component, which the content presentation
   * will be applied to.
   */
  public Component getMainComponent();
  
  /**
   * Returns the view component that the view manager gets the required data for current 
   * page from.
   */
  public Component getRenderComponent();

  /**
   * Returns the available dimension for the 
   * content view.
   */
  public Dimension getDimension();

  /**
   * Sets the available dimension for the 
   * content view.
   */
  public void setDimension(Dimension dimension);

  /**
   * Adds the given <code>control</code> to the component view. 
   */
  public void add(FormControl control);
  
  /**
   * Removes the given <code>control</code> from the component view. 
   */
  public void remove(FormControl control);
  
  /**
   * Informs the component handle that a layout is required, after all 
   * invalidations.
   */
  public void reflow();
  
  /**
   * Repaints the entire component.
   */
  public void repaint();
  
  /**
   * Repaints the given region in the display component.
   * @param x the zero-based horizontal location of the dirty region.
   * @param y the zero-based vertical location of the dirty region.
   * @param w the horizontal size of the dirty region.
   * @param h the vertical size of the dirty region.
   */
  public void repaint(int x, int y, int w, int h);
  
  /**
   * Invalidates the whole content region of the specified <code>box</code>.
   */
  public void invalidate(Box box);
  
  /**
   * Invalidates the given <code>box</code> starting at <code>boxRelativeX</code>, 
   * <code>boxRelativeY</code> with the width of <code>boxRelativeWidth</code> and
   * the height of <code>boxRelativeHeight</code>, relative to the <code>box</code>'s 
   * top-left corner.
   * @param box the box to invalidate.
   * @param boxRelativeX the horizontal location of the dirty region.
   * @param boxRelativeY the vertical location of the dirty region.
   * @param boxRelativeWidth the horizontal size of the dirty region.
   * @param boxRelativeHeight the vertical size of the dirty region.
   */
  public void invalidate(Box box, int boxRelativeX, int boxRelativeY, 
                         int boxRelativeWidth, int boxRelativeHeight);
  
  /**
   * Just invalidates the given region.
   * @param x the zero-based horizontal location of the dirty region.
   * @param y the zero-based vertical location of the dirty region.
   * @param w the horizontal size of the dirty region.
   * @param h the vertical size of the dirty region. 
   */
  public void invalidate(int x, int y, int w, int h);
  
  /**
   * Clears the invalidated region of the content view.
   */
  public void clear();
  
  /**
   * Returns the graphics object which the given <code>box</code> 
   * should be painted on.
   */
  public Graphics getGraphics();
  
  /**
   * Temporarily changes the mouse cursor's shape.
   */
  public void setCursor(Cursor cursor);
  
  /**
   * Returns the scrolling adapter.
   */
  public Scroller getScroller();
  
  /**
   * Adds a new input Listener.
   * @param listener the listener to be added.
   */
  public void addInputListener(InputListener listener);
  
  /**
   * Removes the given input listener.
   * @param listener the listener to be removed.
   */
  public void removeInputListener(InputListener listener);
  
  /**
   * Sets the input method handler.
   */
  public void setInputMethodHandler(InputMethodHandler ih);
  
  /**
   * Registers the given dragGesture listener with the component.
   * @param actions the available actions for the dragged item.
   * @param listener the listener to be added.
   */
  public void addDragGestureListener(int actions, DragGestureListener listener) throws TooManyListenersException;
  
  /**
   * Removes the given drag gesture listener from the component.
   */
  public void removeDragGestureListener(DragGestureListener listener);
  
  /**
   * Dispatches the given <code>eventId</code> to the listeners.
   * @param source the swing UI toolkit source.
   * @param eventId the event id.
   */
  public void dispatchHTMLEvent(FormControl source, int eventId);
  
  /**
   * Dispatches the carat keypresses.
   */
  public void dispatchKeyEvent(KeyEvent e);
}
