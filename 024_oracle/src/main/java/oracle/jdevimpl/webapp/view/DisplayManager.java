// Plain stand-in for the page view's layout engine: the display a layout reports to (no display of its own).
package oracle.jdevimpl.webapp.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DragGestureListener;
import java.net.URL;
import java.util.TooManyListenersException;

import javax.swing.UIManager;

import oracle.jdevimpl.webapp.editor.TableView;
import oracle.jdevimpl.webapp.editor.ViewManager;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.ViewSelectionResolver;
import oracle.jdevimpl.webapp.model.css.CSSManager;
import oracle.jdevimpl.webapp.model.css.Fonts;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleSheet;
import oracle.jdevimpl.webapp.view.box.Box;
import oracle.jdevimpl.webapp.view.layout.Layout;
import oracle.jdevimpl.webapp.view.renderer.Renderer;
import oracle.jdevimpl.webapp.view.swing.SwingComponentHandle;

/**
 * A ViewManager that does no layout: box, bounds, node, layout and renderer lookups return null,
 * isDisplayed and selection checks return false, and scrolling, tool tips, drag listeners and
 * style settings do nothing. It keeps only the shown node, the view document, a destroyed flag,
 * and a component handle, position manager and image helper made along with it.
 */
public class DisplayManager implements ViewManager
{
  public boolean isDestroyed()
  {
    return _mDestroyed;
  }

  public boolean waitForImages()
  {
    return false;
  }

  public ImageHelper getImageHelper()
  {
    return _mImageHelper;
  }

  public Box getDisplayBox(EditPosition position, boolean create)
  {
    return null;
  }

  public boolean isContentFullySelected(Box box)
  {
    return false;
  }

  /**
   * Takes the look and feel's "textHighlight" color and falls back to blue when the current look
   * and feel defines none.
   */
  public Color getHighlightColor()
  {
    Color c = UIManager.getColor("textHighlight");
    return c != null ? c : Color.blue;
  }

  public Box getTopBox()
  {
    return null;
  }

  public Box findBox(ONode node)
  {
    return null;
  }

  public Box findGeneratedBox(ONode node, boolean before)
  {
    return null;
  }

  public boolean canSelectInsideGeneratedNode(ONode node)
  {
    return false;
  }

  public ONode getShownContent()
  {
    return _mShownContent;
  }

  public Map getUsedMap(ONode node)
  {
    return null;
  }

  public Fonts getFonts()
  {
    return Fonts.getInstance();
  }

  public void layoutFinished()
  {
  }

  public SwingComponentHandle getComponentHandle()
  {
    return _mComponentHandle;
  }

  /**
   * PositionManagerImpl reads this document to map source nodes to view nodes; until one is set,
   * it finds no view positions and treats every source node as not visible.
   */
  public void setViewDocument(OViewDocument document)
  {
    _mViewDocument = document;
  }

  public OViewDocument getViewDocument()
  {
    return _mViewDocument;
  }

  public Scroller getScroller()
  {
    return null;
  }

  /**
   * The cursor, repaint and view-dimension calls all go to the handle's render component, so they
   * act on the Swing component and not on any layout.
   */
  public void setCursor(Cursor cursor)
  {
    _mComponentHandle.getRenderComponent().setCursor(cursor);
  }

  public void setToolTipSource(ToolTipSource toolTipSource)
  {
  }

  public void setViewSelectionResolver(ViewSelectionResolver resolver)
  {
  }

  public void addToolTipSource(ToolTipSource toolTipSource)
  {
  }

  public void addDragGestureListener(int actions, DragGestureListener dragGestureListener)
    throws TooManyListenersException
  {
  }

  public void removeDragGestureListener(DragGestureListener dragGestureListener)
  {
  }

  /**
   * Only records the node; no layout is run, and getShownContent returns it.
   */
  public void showContent(ONode node)
  {
    _mShownContent = node;
  }

  public boolean doLayoutDuringTransaction(boolean doLayout)
  {
    return false;
  }

  public boolean reloadResourcesDuringLayout(boolean reload)
  {
    return false;
  }

  public void waitForLayout()
  {
  }

  public void setUserStyle(URL url)
  {
  }

  public void setUserStyle(OCSSStyleSheet styleSheet)
  {
  }

  public void setCSSLevel(String cssLevel)
  {
  }

  public CSSManager getCSSManager()
  {
    return null;
  }

  public Component getRenderComponent()
  {
    return _mComponentHandle.getRenderComponent();
  }

  /**
   * A zero-by-zero size, since no document is laid out.
   */
  public Dimension getDocumentDimension()
  {
    return new Dimension();
  }

  public Dimension getViewDimension()
  {
    return _mComponentHandle.getDimension();
  }

  public void setViewDimension(Dimension dimension)
  {
    _mComponentHandle.setDimension(dimension);
  }

  public PositionManager getPositionManager()
  {
    return _mPositionManager;
  }

  public Layout getLayout()
  {
    return null;
  }

  public Renderer getRenderer()
  {
    return null;
  }

  /**
   * rect must not be null; its four fields are handed to the component handle as they are.
   */
  public void repaint(Rectangle rect)
  {
    _mComponentHandle.repaint(rect.x, rect.y, rect.width, rect.height);
  }

  public ONode getNodeFromXY(int x, int y)
  {
    return null;
  }

  /**
   * Always null, so PositionManagerImpl.hitTest never finds a position.
   */
  public PositionInfo getPositionFromXY(int x, int y)
  {
    return null;
  }

  public ONode getViewNodeFromXY(int x, int y)
  {
    return null;
  }

  public boolean isDisplayed(ONode node)
  {
    return false;
  }

  public boolean isDisplayed(EditPosition position)
  {
    return false;
  }

  public Rectangle getAbsBounds(ONode node)
  {
    return null;
  }

  public Rectangle getBounds(ONode node)
  {
    return null;
  }

  public void scrollTo(ONode node)
  {
  }

  public void scrollTo(EditPosition position)
  {
  }

  /**
   * Returns the given position unchanged, so a line's begin and end are both the position itself.
   */
  public EditPosition getLineBegin(EditPosition position)
  {
    return position;
  }

  public EditPosition getLineEnd(EditPosition position)
  {
    return position;
  }

  public TableView getTableView(ONode node)
  {
    return null;
  }

  public NodeFilter getViewedNodeFilter()
  {
    return null;
  }

  /**
   * Only sets the flag that isDestroyed reports; the handle, position manager and image helper are
   * left as they are.
   */
  public void destroy()
  {
    _mDestroyed = true;
  }

  private boolean _mDestroyed;
  private OViewDocument _mViewDocument;
  private ONode _mShownContent;
  /**
   * Made with this display and both scroll flags 0 while the display is being constructed.
   */
  private final SwingComponentHandle _mComponentHandle = new SwingComponentHandle(this, (short)0, (short)0);
  /**
   * Receives this display and reads the view document from it on every call, so a later
   * setViewDocument takes effect at once.
   */
  private final PositionManagerImpl _mPositionManager = new PositionManagerImpl(this);
  private final ImageHelper _mImageHelper = new ImageHelper();
}
