/*
 * Wraps a group-max-idle-time element as a JaxbNode with no typed accessors; it only builds a new
 * unqualified element in a document, names one freely, or wraps an existing element.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds group-max-idle-time.
 */
public class GroupMaxIdleTimeTypeImpl extends JaxbNode implements GroupMaxIdleTimeType
{
  public GroupMaxIdleTimeTypeImpl(XMLDocument ownerDoc)
  {
    super("group-max-idle-time", "", ownerDoc);
  }

  public GroupMaxIdleTimeTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public GroupMaxIdleTimeTypeImpl(XMLElement node)
  {
    super(node);
  }
}
