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

  /** The name of the keyed element: the last of its path. */
  default QualifiedName getElementQName()
  {
    List path = getElementQNamePath();
    return path == null || path.isEmpty() ? null : (QualifiedName)path.get(path.size() - 1);
  }

  /** The local name of the keyed element. */
  default String getLocalName()
  {
    QualifiedName name = getElementQName();
    return name == null ? null : name.getName();
  }

  /** The DOM node type keyed: Node.ELEMENT_NODE, or Node.ATTRIBUTE_NODE for an attribute's key. */
  default short getNodeType()
  {
    return getAttributeQName() == null ? org.w3c.dom.Node.ELEMENT_NODE : org.w3c.dom.Node.ATTRIBUTE_NODE;
  }

  /** The namespace of what is keyed: the keyed element's, else the attribute's. */
  default String getNamespace()
  {
    QualifiedName name = getElementQName();
    if (name == null)
      name = getAttributeQName();
    return name == null ? null : name.getNamespace();
  }

  /** The namespace of the grammar the key belongs to: that of the root of its path, else its own. */
  default String getTargetNamespace()
  {
    List path = getElementQNamePath();
    return path == null || path.isEmpty() ? getNamespace() : ((QualifiedName)path.get(0)).getNamespace();
  }

  // the shared instance of an equal key (keys are compared by value here, so the key itself)
  default XmlKey intern()
  {
    return this;
  }
}
