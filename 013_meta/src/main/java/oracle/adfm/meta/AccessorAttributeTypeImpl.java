/*
 * Binds an accessor attribute element of a bean definition as a JaxbNode, adding nothing; both
 * constructors hand their arguments straight to the superclass.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * An accessor attribute of a bean definition.
 */
public class AccessorAttributeTypeImpl extends oracle.xml.jaxb.JaxbNode
{
  public AccessorAttributeTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public AccessorAttributeTypeImpl(XMLElement element)
  {
    super(element);
  }
}
