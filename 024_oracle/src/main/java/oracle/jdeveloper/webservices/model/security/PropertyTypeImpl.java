/*
 * Binds property as a bare element with no typed accessors. It implements no interface of its own,
 * and its three constructors only choose how the element is made.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds property.
 */
public class PropertyTypeImpl extends JaxbNode
{
  public PropertyTypeImpl(XMLDocument ownerDoc)
  {
    super("property", "", ownerDoc);
  }

  public PropertyTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public PropertyTypeImpl(XMLElement node)
  {
    super(node);
  }
}
