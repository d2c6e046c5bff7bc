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

  // positions by relative value (0 inside, 1 before, 2 after), in text and in attribute values
  public static DomPosition createDomPosition(Node node, int relativePosition)
  {
    return new DomPosition(node, relativePosition);
  }

  public static DomPosition createTextPosition(org.w3c.dom.CharacterData text, int offset)
  {
    return new DomPosition(text, DomPosition.INSIDE, offset, null);
  }

  public static DomPosition createDomPosition(org.w3c.dom.Element element,
                                              oracle.bali.xml.grammar.QualifiedName attribute, int offset)
  {
    return new DomPosition(element, DomPosition.INSIDE, offset, attribute);
  }

  // a place in an attribute's value
  public static DomPosition createAttributePosition(org.w3c.dom.Attr attr, int offset)
  {
    String name = attr.getLocalName() != null ? attr.getLocalName() : attr.getName();
    return createDomPosition(attr.getOwnerElement(),
                             oracle.bali.xml.grammar.QualifiedName.getQualifiedName(attr.getNamespaceURI(), name), offset);
  }

  /** Inside node when it can hold children, else after it. */
  public static DomPosition createInsideOrAfterPosition(Node node)
  {
    return DomPosition.isContainerNode(node) ? inside(node) : after(node);
  }
}
