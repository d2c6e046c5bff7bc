/*
 * Binds a node definition of a tree binding as a JaxbNode, adding nothing; both constructors pass
 * their arguments straight to the superclass.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * A node definition of a tree binding.
 */
public class NodeDefinitionTypeImpl extends oracle.xml.jaxb.JaxbNode
{
  public NodeDefinitionTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public NodeDefinitionTypeImpl(XMLElement element)
  {
    super(element);
  }
}
