// Stand-in for the IDE's XML DOM library: a tree walker over the subtree of a root, stepping as its TreeTraversal links the nodes.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

public class ConcreteTreeTraversalTreeWalker implements TreeTraversalTreeWalker
{
  private final TreeTraversal _traversal;
  private final Node _root;
  private Node _current;

  public ConcreteTreeTraversalTreeWalker(TreeTraversal traversal, Node root)
  {
    _traversal = traversal;
    _root = root;
    _current = root;
  }

  public void setCurrentNode(Node currentNode)
  {
    _current = currentNode;
  }

  public Node previousNode()
  {
    if (_current == null || _current == _root)
      return null;
    Node previous = _traversal.getPreviousNode(_current);
    if (previous != null)
      _current = previous;
    return previous;
  }
}
