// Stand-in for the IDE's XML DOM library: the plain walk of a DOM tree, as the DOM itself links its nodes.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

/**
 * Walks a DOM tree by its own links; the previous node is the prior sibling's deepest last
 * descendant, else the parent.
 */
public class DocumentTreeTraversal implements TreeTraversal
{
  public static final DocumentTreeTraversal INSTANCE = new DocumentTreeTraversal();

  protected DocumentTreeTraversal()
  {
  }

  public Node getParentNode(Node node)
  {
    return node.getParentNode();
  }

  public Node getFirstChild(Node node)
  {
    return node.getFirstChild();
  }

  public Node getLastChild(Node node)
  {
    return node.getLastChild();
  }

  public Node getNextSibling(Node node)
  {
    return node.getNextSibling();
  }

  public Node getPreviousSibling(Node node)
  {
    return node.getPreviousSibling();
  }

  public int getChildCount(Node node)
  {
    int n = 0;
    for (Node c = getFirstChild(node); c != null; c = getNextSibling(c))
      n++;
    return n;
  }

  public Node getNextNode(Node node)
  {
    Node next = getFirstChild(node);
    for (Node n = node; next == null && n != null; n = getParentNode(n))
      next = getNextSibling(n);
    return next;
  }

  public Node getPreviousNode(Node node)
  {
    Node prev = getPreviousSibling(node);
    if (prev == null)
      return getParentNode(node);
    for (Node last = getLastChild(prev); last != null; last = getLastChild(prev))
      prev = last;
    return prev;
  }
}
