// Stand-in for the IDE's XML DOM library: a DOM tree walker whose steps follow a TreeTraversal.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

public interface TreeTraversalTreeWalker
{
  void setCurrentNode(Node currentNode);

  /** The node before the current one in document order, within the root; it becomes current. Null at the root. */
  Node previousNode();
}
