/*
 * Wraps an expiry element as a JaxbNode with no typed accessors; its constructors either build a
 * new unqualified expiry element, name a new one freely, or wrap an existing one.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds expiry.
 */
public class ExpiryTypeImpl extends JaxbNode implements ExpiryType
{
  public ExpiryTypeImpl(XMLDocument ownerDoc)
  {
    super("expiry", "", ownerDoc);
  }

  public ExpiryTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ExpiryTypeImpl(XMLElement node)
  {
    super(node);
  }
}
