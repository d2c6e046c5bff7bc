package oracle.jdevimpl.webapp.editor;

import java.awt.Component;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.swing.util.PointToModelFinder;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.xml.XmlProxySelection;
import oracle.jdevimpl.webapp.view.PositionInfo;

import org.w3c.dom.Node;

/**
 * If the content model selection model is a XML selection, then it is used to
 * find the models for the closest (or given) document position.
 *
 * This is used by the XmlVisualEditor for drag-n-drop from the editor.
 */
public class WebAppPointToModelFinder implements PointToModelFinder {
  /** The editor to use. */
  private WebAppEditor _webAppEditor;

  /**
   * Create a WebApp implementation of the PointToModelFinder.
   *
   *@param editor the WebApp Editor to use
   */
  public WebAppPointToModelFinder(WebAppEditor editor) {
    _webAppEditor = editor;
  }

  /**
   * Return the node at the specified point.
   *
   *@param context Component that context of the passed in pt lies within
   *@param x the x coordinate within the context
   *@param y the y coordinate within the context
   *@return the DOM Node at the specified (x, y) point within the context.
   */
  public Node getNodeAt(Component context, int x, int y) {
    // Null when no position is found at the point.
    DomPosition domPos = getClosestPosition(context, null, x, y);
    return ((domPos == null) ? null : domPos.getTargetNode());
  }

  /**
   * Return the closest position for the specified (x, y) location.
   *
   *@param context Component that context of the passed in pt lies within
   *@param nearNode node to start look from or null to compute nearest Node
   *@param x the x coordinate within the context
   *@param y the y coordinate within the context
   *@return the DOM Position nearest the point.
   */
  public DomPosition getClosestPosition(Component context, Node nearNode, int x, int y) {
    // context and nearNode are ignored; x and y go straight to the view manager's screen hit test.
    return getDomPosition(x, y);
  }

  /**
   * Get a cloned position to the given coordinate.
   *
   *@param x the x coordinate within the context
   *@param y the y coordinate within the context
   *@return the position detached
   */
  protected EditPosition getEditPosition(int x, int y) {
    // A disabled editor reports no position, so no node is found for drag-and-drop.
    if (!_webAppEditor.getEditor().isEnabled()) {
      return null;
    }

    PositionInfo posInfo = _webAppEditor.getEditor().getViewManager().getPositionFromXY(x, y);
    if (posInfo == null) {
      return null;
    }

    // Copy first: posInfo is destroyed next, and the returned position must outlive it. The caller
    // detaches the copy.
    EditPosition docPos = posInfo.getDocumentPosition().copy();
    posInfo.destroy();

    return docPos;
  }

  /**
   * Find the DOM Position for the screen X and Y position.
   *
   *@param x the x location
   *@param y the y location
   *@return the DOM Position
   */
  protected DomPosition getDomPosition(int x, int y) {
    EditPosition editPosition = getEditPosition(x, y);
    // editPosition may be null here and is passed on unchanged.
    DomPosition domPosition = convertToDomPosition(editPosition);
    if (editPosition != null) {
      // Detach only after conversion, which still reads the position.
      editPosition.detach();
    }
    return domPosition;
  }

  /**
   * Convert the specified edit position into the DOM position or null
   * if the position is invalid.
   *
   *@param editPosition the edit position to convert
   *@returns the DOM Position
   */
  private DomPosition convertToDomPosition(EditPosition editPosition) {
    // Only an XML proxy selection can map edit positions to DOM positions; any other selection
    // model yields null.
    if (!(_webAppEditor.getSelectionModel() instanceof XmlProxySelection)) {
      return null;
    }
    XmlProxySelection xmlProxySelection = (XmlProxySelection)_webAppEditor.getSelectionModel();
    return xmlProxySelection.convertToDomPosition(editPosition);
  }
} // end class WebAppPointToModelFinder
