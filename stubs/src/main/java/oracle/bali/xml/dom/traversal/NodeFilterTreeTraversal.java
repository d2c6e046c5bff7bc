// Stand-in for the IDE's XML DOM library: a walk of a DOM tree in document order that yields only the nodes a filter and a node-type mask accept.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

public class NodeFilterTreeTraversal extends DocumentTreeTraversal
{
  private final int _whatToShow;
  private final NodeFilter _filter;

  public NodeFilterTreeTraversal(int whatToShow, NodeFilter filter)
  {
    _whatToShow = whatToShow;
    _filter = filter;
  }

  private boolean accepts(Node node)
  {
    if ((_whatToShow & (1 << (node.getNodeType() - 1))) == 0)
      return false;
    return _filter == null || _filter.acceptNode(node) == NodeFilter.FILTER_ACCEPT;
  }

  /** The next accepted node after node in document order. */
  public Node getNextNode(Node node)
  {
    for (Node n = super.getNextNode(node); n != null; n = super.getNextNode(n))
      if (accepts(n))
        return n;
    return null;
  }

  public Node getPreviousNode(Node node)
  {
    for (Node n = super.getPreviousNode(node); n != null; n = super.getPreviousNode(n))
      if (accepts(n))
        return n;
    return null;
  }
}
