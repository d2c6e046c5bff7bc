package oracle.jdevimpl.webapp.view.head;

import java.awt.Component;
import java.awt.Point;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.swing.util.PointToModelFinder;

import org.w3c.dom.Node;

/**
 * Where a point of the heading bar is in the page: the node of the label under it, and the
 * position among the head's elements nearest it.
 */
public class HeadingPointToModelFinder implements PointToModelFinder
{
  private final HeadingGui.HeadingComponent _component;

  public HeadingPointToModelFinder(HeadingGui.HeadingComponent component)
  {
    _component = component;
  }

  public Node getNodeAt(Component context, int x, int y)
  {
    Component c = _component.getComponentAt(x, y);
    return c instanceof HeadingNode ? ((HeadingNode)c).getDomNode() : null;
  }

  public DomPosition getClosestPosition(Component context, Node nearNode, int x, int y)
  {
    return _component.getClosestPosition(new Point(x, y));
  }
}
