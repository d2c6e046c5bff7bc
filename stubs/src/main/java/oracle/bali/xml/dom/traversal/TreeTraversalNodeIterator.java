// Stand-in for the IDE's XML DOM library: a DOM node iterator over the subtree of a root, walked by a TreeTraversal.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Iterates a root's subtree in its traversal's document order, ending once the next node leaves
 * the root; it reports no filter.
 */
public class TreeTraversalNodeIterator implements NodeIterator
{
  private final TreeTraversal _traversal;
  private final Node _root;
  private Node _next;
  private Node _last;

  public TreeTraversalNodeIterator(TreeTraversal traversal, Node root)
  {
    _traversal = traversal;
    _root = root;
    _next = root;
  }

  private boolean inRoot(Node n)
  {
    for (Node p = n; p != null; p = _traversal.getParentNode(p))
      if (p == _root)
        return true;
    return false;
  }

  public Node nextNode() throws DOMException
  {
    Node n = _next;
    if (n != null)
    {
      Node following = _traversal.getNextNode(n);
      _next = (following != null && inRoot(following)) ? following : null;
      _last = n;
    }
    return n;
  }

  public Node previousNode() throws DOMException
  {
    if (_last == null || _last == _root)
      return null;
    _next = _last;
    _last = _traversal.getPreviousNode(_last);
    return _last;
  }

  public Node getRoot()
  {
    return _root;
  }

  public int getWhatToShow()
  {
    return NodeFilter.SHOW_ALL;
  }

  public NodeFilter getFilter()
  {
    return null;
  }

  public boolean getExpandEntityReferences()
  {
    return false;
  }

  public void detach()
  {
    _next = null;
  }
}
