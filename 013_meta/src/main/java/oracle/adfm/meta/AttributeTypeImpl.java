/*
 * Binds an attribute element of a bean definition as a plain JaxbNode; both constructors only pass
 * their arguments to the superclass.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * An attribute of a bean definition.
 */
public class AttributeTypeImpl extends oracle.xml.jaxb.JaxbNode
{
  public AttributeTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public AttributeTypeImpl(XMLElement element)
  {
    super(element);
  }
}
