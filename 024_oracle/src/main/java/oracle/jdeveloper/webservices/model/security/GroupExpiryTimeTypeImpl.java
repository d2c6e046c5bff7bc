/*
 * Wraps a group-expiry-time element as a JaxbNode with no typed accessors; it only builds a new
 * unqualified element in a document, names one freely, or wraps an existing one.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds group-expiry-time.
 */
public class GroupExpiryTimeTypeImpl extends JaxbNode implements GroupExpiryTimeType
{
  public GroupExpiryTimeTypeImpl(XMLDocument ownerDoc)
  {
    super("group-expiry-time", "", ownerDoc);
  }

  public GroupExpiryTimeTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public GroupExpiryTimeTypeImpl(XMLElement node)
  {
    super(node);
  }
}
