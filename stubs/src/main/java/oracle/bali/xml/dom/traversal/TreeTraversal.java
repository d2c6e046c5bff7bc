// Stand-in for the IDE's XML DOM library: a way of walking a DOM tree (which nodes count as parent, children and siblings).
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

public interface TreeTraversal
{
  Node getParentNode(Node node);

  Node getFirstChild(Node node);

  Node getLastChild(Node node);

  Node getNextSibling(Node node);

  Node getPreviousSibling(Node node);

  int getChildCount(Node node);

  /** The node after node in document order (its first child, else the next sibling of it or an ancestor). */
  Node getNextNode(Node node);

  /** The node before node in document order. */
  Node getPreviousNode(Node node);
}
