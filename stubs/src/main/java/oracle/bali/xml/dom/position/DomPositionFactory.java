// Stand-in for the IDE's XML DOM library: makes the DomPositions inside, before and after a node.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public final class DomPositionFactory
{
  private DomPositionFactory() {}

  public static DomPosition inside(Node node)
  {
    return new DomPosition(node, DomPosition.INSIDE);
  }

  public static DomPosition before(Node node)
  {
    return new DomPosition(node, DomPosition.BEFORE);
  }

  public static DomPosition after(Node node)
  {
    return new DomPosition(node, DomPosition.AFTER);
  }
}
