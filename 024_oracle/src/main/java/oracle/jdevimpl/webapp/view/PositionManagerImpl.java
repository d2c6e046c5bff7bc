/*
 * Turns document positions into view positions by asking the display's view document which view
 * nodes were made for the position's node, and wraps the results in PositionInfoImpl objects bound
 * to this manager. It keeps no state but the display, so every answer reflects the view document
 * set at call time.
 */
package oracle.jdevimpl.webapp.view;

import java.awt.Rectangle;

import java.util.List;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;

/**
 * The display's position manager: maps a document position to the positions of the view nodes
 * shown for its node, and hands out the infos that follow both.
 */
public class PositionManagerImpl extends PositionManager
{
  final DisplayManager _mDisplayManager;

  public PositionManagerImpl(DisplayManager displayManager)
  {
    _mDisplayManager = displayManager;
  }

  /** Null when the view shows no node for the position. */
  public PositionInfo createDocumentPositionInfo(EditPosition docPosition)
  {
    EditPosition[] viewPositions = getViewPositions(docPosition);
    // An empty array (node not shown, or no view document) yields null instead of an info with no
    // view positions.
    return viewPositions.length == 0 ? null : new PositionInfoImpl(docPosition, viewPositions, this);
  }

  public PositionInfo createPositionInfo(EditPosition docPosition, EditPosition viewPosition)
  {
    return new PositionInfoImpl(docPosition, new EditPosition[] { viewPosition }, this);
  }

  public boolean isSourceNodeVisible(ONode node)
  {
    OViewDocument view = _mDisplayManager.getViewDocument();
    return view != null && view.getViewNodesFromSourceNode(node) != null;
  }

  public EditPosition[] getViewPositions(EditPosition docPosition)
  {
    OViewDocument view = _mDisplayManager.getViewDocument();
    Object viewObject = view == null ? null : view.getViewNodesFromSourceNode(docPosition.getNode());
    if (viewObject == null)
      return new EditPosition[0];
    // The view document returns one ONode or a List; a single node becomes a one-element list. A
    // source node shown by two view nodes gives two positions, both with the same offset and
    // modifiers.
    List nodes = viewObject instanceof ONode ? List.of(viewObject) : (List)viewObject;
    EditPosition[] positions = new EditPosition[nodes.size()];
    for (int i = 0; i < positions.length; i++)
      positions[i] = view.createPosition(docPosition.getOffset(), (ONode)nodes.get(i), docPosition.getModifiers());
    return positions;
  }

  public PositionInfo hitTest(int x, int y)
  {
    return _mDisplayManager.getPositionFromXY(x, y);
  }

  public Rectangle getPositionBounds(PositionInfo info)
  {
    // The cast throws ClassCastException for an info that PositionInfoImpl did not make.
    return ((PositionInfoImpl)info).getPositionBounds();
  }
}
