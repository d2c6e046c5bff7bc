// Stand-in for the IDE's XML DOM library: a place in a DOM tree, inside a node (as its last child), before or after it.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public final class DomPosition
{
  static final int INSIDE = 0, BEFORE = 1, AFTER = 2;

  private final Node _target;
  private final int _where;

  DomPosition(Node target, int where)
  {
    _target = target;
    _where = where;
  }

  public Node getTargetNode()
  {
    return _target;
  }

  public boolean isInside()
  {
    return _where == INSIDE;
  }

  public boolean isBefore()
  {
    return _where == BEFORE;
  }

  public boolean isAfter()
  {
    return _where == AFTER;
  }

  // positions inside a text node or an attribute value (a character offset), and their container
  private int _textOffset = -1;
  private oracle.bali.xml.grammar.QualifiedName _attributeQName;

  DomPosition(Node target, int where, int textOffset, oracle.bali.xml.grammar.QualifiedName attributeQName)
  {
    this(target, where);
    _textOffset = textOffset;
    _attributeQName = attributeQName;
  }

  /** INSIDE (0), BEFORE (1) or AFTER (2) the target node. */
  public int getRelativePosition()
  {
    return _where;
  }

  public boolean hasTextOffset()
  {
    return _textOffset >= 0;
  }

  public int getTextOffset()
  {
    return _textOffset;
  }

  public boolean hasAttributeQName()
  {
    return _attributeQName != null;
  }

  public oracle.bali.xml.grammar.QualifiedName getAttributeQName()
  {
    return _attributeQName;
  }

  /** The node the position lies in: the target itself when inside it, else the target's parent. */
  public Node getContainerNode()
  {
    return (_where == INSIDE || hasTextOffset()) ? _target : _target.getParentNode();
  }

  /** Whether node can hold children: an element, a document or a document fragment. */
  public static boolean isContainerNode(Node node)
  {
    if (node == null)
      return false;
    short t = node.getNodeType();
    return t == Node.ELEMENT_NODE || t == Node.DOCUMENT_NODE || t == Node.DOCUMENT_FRAGMENT_NODE;
  }

  /** The order of this position and other in document order: negative, 0 or positive. */
  public int compare(oracle.bali.xml.dom.traversal.TreeTraversal traversal, DomPosition other)
  {
    Node a = _where == INSIDE && !hasTextOffset() ? lastDeep(_target) : _target;
    Node b = other._where == INSIDE && !other.hasTextOffset() ? lastDeep(other._target) : other._target;
    if (a == b)
    {
      int ka = _where == BEFORE ? 0 : (hasTextOffset() ? 1 + _textOffset : Integer.MAX_VALUE);
      int kb = other._where == BEFORE ? 0 : (other.hasTextOffset() ? 1 + other._textOffset : Integer.MAX_VALUE);
      return Integer.compare(ka, kb);
    }
    short d = a.compareDocumentPosition(b);
    return (d & Node.DOCUMENT_POSITION_FOLLOWING) != 0 ? -1 : 1;
  }

  private static Node lastDeep(Node n)
  {
    while (n.getLastChild() != null)
      n = n.getLastChild();
    return n;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof DomPosition))
      return false;
    DomPosition p = (DomPosition) o;
    return p._target == _target && p._where == _where && p._textOffset == _textOffset
      && java.util.Objects.equals(p._attributeQName, _attributeQName);
  }

  public int hashCode()
  {
    return System.identityHashCode(_target) * 31 + _where * 7 + _textOffset;
  }

  /**
   * The node holding this position as the traversal sees it: the target when inside (or in its
   * text), else the target's parent in traversal (the DOM parent when traversal is null).
   */
  public Node getContainerNode(oracle.bali.xml.dom.traversal.TreeTraversal traversal)
  {
    if (traversal == null || _where == INSIDE || hasTextOffset())
      return getContainerNode();
    return traversal.getParentNode(_target);
  }
}
