// Stand-in for the IDE's XML DOM library: a range of a DOM tree between two positions, in document order.
package oracle.bali.xml.dom.position;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.traversal.TreeTraversal;

import org.w3c.dom.Node;

public final class DomRange
{
  private final DomPosition _start;
  private final DomPosition _end;

  private DomRange(DomPosition start, DomPosition end)
  {
    _start = start;
    _end = end;
  }

  /** The range from start to end (swapped when end comes first). */
  public static DomRange create(DomPosition start, DomPosition end, TreeTraversal traversal)
  {
    if (start != end && start.compare(traversal, end) > 0)
      return new DomRange(end, start);
    return new DomRange(start, end);
  }

  public DomPosition getStart()
  {
    return _start;
  }

  public DomPosition getEnd()
  {
    return _end;
  }

  /** The top-level nodes wholly inside the range, in document order. */
  public List getNodesInRange(TreeTraversal traversal)
  {
    List<Node> nodes = new ArrayList<Node>();
    Node n = _start.hasTextOffset() ? null
      : (_start.isInside() ? traversal.getFirstChild(_start.getTargetNode())
         : (_start.isBefore() ? _start.getTargetNode() : traversal.getNextSibling(_start.getTargetNode())));
    Node stop = _end.isAfter() ? traversal.getNextSibling(_end.getTargetNode())
      : (_end.isBefore() ? _end.getTargetNode() : null);
    for (; n != null && n != stop; n = traversal.getNextSibling(n))
    {
      nodes.add(n);
      if (_end.isAfter() && n == _end.getTargetNode())
        break;
    }
    return nodes;
  }

  /** Whether the range starts where it ends (holds nothing). */
  public boolean isEmptyRange()
  {
    return _start.equals(_end);
  }
}
