// Stand-in for the IDE's XML metadata library: the key of an element (its path from the root) or of one of its attributes.
package oracle.bali.xml.metadata;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

public interface XmlKey
{
  /** The qualified names of the elements from the root down to the keyed element. */
  List getElementQNamePath();

  /** The attribute's name, or null for a key of an element. */
  QualifiedName getAttributeQName();

  /** The local name of the keyed element. */
  String getLocalName();

  /** The DOM node type keyed: Node.ELEMENT_NODE, or Node.ATTRIBUTE_NODE for an attribute's key. */
  short getNodeType();
}
