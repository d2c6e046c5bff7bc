package oracle.jdevimpl.webapp.editor;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.dnd.DragGestureListener;
import java.net.URL;
import java.util.TooManyListenersException;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.ViewSelectionResolver;
import oracle.jdevimpl.webapp.model.css.CSSManager;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleSheet;
import oracle.jdevimpl.webapp.view.PositionInfo;
import oracle.jdevimpl.webapp.view.PositionManager;
import oracle.jdevimpl.webapp.view.Scroller;
import oracle.jdevimpl.webapp.view.ToolTipSource;
import oracle.jdevimpl.webapp.view.layout.Layout;
import oracle.jdevimpl.webapp.view.renderer.Renderer;

public interface ViewManager {
  /**
   * Set the view document to be used.
   *
   *@param document the view document
   */
  void setViewDocument(OViewDocument document);

  /**
   * Get the view document used.
   *
   *@returns the view document, or null
   */
  OViewDocument getViewDocument();

  /**
   * Get the pane used for scrolling.
   *
   *@returns the scroll pane
   */
  Scroller getScroller();

  /**
   * Sets the cursor to be used on the view.
   *
   *@param cursor the cursor to use
   */
  void setCursor(Cursor cursor);

  /**
   * Set the tool tip source.
   *
   *@param toolTipSource the tool tip source
   */
  void setToolTipSource(ToolTipSource toolTipSource);

  /**
   * Set a different view selection resolver to use.
   *
   *@param resolver the selection resolver to use
   */
  void setViewSelectionResolver(ViewSelectionResolver resolver);

  /**
   * Add a tool tip source, which should be called first.
   *
   *@param toolTipSource the tool tip source
   */
  void addToolTipSource(ToolTipSource toolTipSource);

  /**
   * Add a DragGestureListener.
   *
   *@param actions the actions allowed
   *@param dragGestureListener the drag gesture listener
   */
  void addDragGestureListener(int actions, DragGestureListener dragGestureListener) throws TooManyListenersException;

  /**
   * Remove the drag gesture listener
   *
   *@param dragGestureListener the drag gesture listener to remove
   */
  void removeDragGestureListener(DragGestureListener dragGestureListener);

  /**
   * Show the view of the specified content element.
   *
   *@param node the content element
   */
  void showContent(ONode node);

  /**
   * Returns the shown element.
   *
   *@returns the content model element shown or null
   */
  ONode getShownContent();

  /**
   * Set to enable layout during content transactions.
   *
   *@param doLayout true if layout during transaction
   *@returns the previous layout property semantics value
   */
  boolean doLayoutDuringTransaction(boolean doLayout);

  /**
   * Set if resources should be re-loaded while during a layout.
   *
   *@param reload true if yes
   *@returns the property value before calling this method
   */
  boolean reloadResourcesDuringLayout(boolean reload);

  /**
   * Wait to exit until the layout has been done.
   */
  void waitForLayout();

  /**
   * Set the URL to the user's style sheet.
   *
   *@param url the URL of the CSS to use
   */
  void setUserStyle(URL url);

  /**
   * Set the user's style sheet to use.
   *
   *@param styleSheet the user's style sheet
   */
  void setUserStyle(OCSSStyleSheet styleSheet);

  /**
   * Set the CSS level to be used.
   *
   *@param cssLevel the CSS level to use
   */
  void setCSSLevel(String cssLevel);

  /**
   * Get the CSS Manager that can be used to query CSS for elements.
   *
   *@returns the CSS Manager
   */
  CSSManager getCSSManager();

  /**
   * Return the component used to render the document.
   *
   *@return the rendering component
   */
  Component getRenderComponent();

  /**
   * Returns the size of the document that is being viewed.
   *
   *@returns the document size
   */
  Dimension getDocumentDimension();

  /**
   * Get the size of the view of the document.
   *
   *@returns the view size
   */
  Dimension getViewDimension();

  /**
   * Set the dimension of the view.
   *
   *@param dimension the view dimensions to use
   */
  void setViewDimension(Dimension dimension);

  /**
   * Get the position manager.
   *
   *@returns the position manager
   */
  PositionManager getPositionManager();

  /**
   * Get the layout implementation used.
   *
   *@return the layout
   */
  Layout getLayout();

  /**
   * Get the renderer used to draw documents.
   *
   *@return the renderer
   */
  Renderer getRenderer();

  /**
   * Repaint the specified area of the view.
   *
   *@param rect the area to repaint
   */
  void repaint(Rectangle rect);

  /**
   * Returns the node at the X and Y screen location.
   *
   *@param x the x mouse screen position
   *@param y the y mouse screen position
   *@return the node at the screen location
   */
  ONode getNodeFromXY(int x, int y);

  /**
   * Returns the position information at the X and Y screen location.
   *
   *@param x the x mouse screen position
   *@param y the y mouse screen position
   *@return the position info
   */
  PositionInfo getPositionFromXY(int x, int y);

  /**
   * Returns the view node at the X and Y screen location.
   *
   *@param x the x mouse screen position
   *@param y the y mouse screen position
   *@return the view node at the screen location
   */
  ONode getViewNodeFromXY(int x, int y);

  /**
   * Return if the specified node is displayed in the view.
   *
   *@param node the node to query
   *@return true if displayed on screen
   */
  boolean isDisplayed(ONode node);

  /**
   * Return if the specified position is displayed on the screen.
   *
   *@param position the position
   *@return true if displayed on the view
   */
  boolean isDisplayed(EditPosition position);

  /**
   * Get the absolute screen position bounds of the specified node.
   *
   *@param node to look up
   *@return the absolute rectangle of the node
   */
  Rectangle getAbsBounds(ONode node);

  /**
   * Get the bounds representing the view of the specified node
   * relative to the view document.
   *
   *@param node to look up
   *@returns the bounds relative to the view document
   */
  Rectangle getBounds(ONode node);

  /**
   * Scroll the item into view.
   *
   *@param node the item to scroll into view
   */
  void scrollTo(ONode node);

  /**
   * Scroll to the specified position.
   *
   *@param position the position to scroll to
   */
  void scrollTo(EditPosition position);

  /**
   * Returns the beginning position of the line the position is located on.
   *
   *@param position the position to look up
   *@return the position of the beginning of the line
   */
  EditPosition getLineBegin(EditPosition position);

  /**
   * Returns the end position of the line the position is located on.
   *
   *@param position the position to look up
   *@return the position of the end of the line
   */
  EditPosition getLineEnd(EditPosition position);

  /**
   * Return the TableView associated with the specified node.
   *
   *@param node the node to look up
   *@returns the TableView
   */
  TableView getTableView(ONode node);

  /**
   * Get the node filter used to get model nodes for the view.
   *
   *@returns the NodeFilter used
   */
  NodeFilter getViewedNodeFilter();

  /**
   * Ends the manager's use; the interface defines no method as valid after this call.
   */
  void destroy();
}
