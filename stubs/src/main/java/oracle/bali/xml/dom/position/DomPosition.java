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
}
