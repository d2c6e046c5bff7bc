/*
 * Binds service-qname as an element without typed accessors. ServiceRefMapping takes a
 * FullyQualifiedNameType for its service qname rather than this type.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds service-qname.
 */
public class ServiceQnameImpl extends JaxbNode implements ServiceQname
{
  public ServiceQnameImpl(XMLDocument ownerDoc)
  {
    super("service-qname", "", ownerDoc);
  }

  public ServiceQnameImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ServiceQnameImpl(XMLElement node)
  {
    super(node);
  }
}
