/*
 * Wraps the wsdl-location element as a JaxbNode without accessors; the one-argument document
 * constructor creates an unqualified wsdl-location element, and the others take any name or a
 * parsed element.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds wsdl-location.
 */
public class WsdlLocationImpl extends JaxbNode implements WsdlLocation
{
  public WsdlLocationImpl(XMLDocument ownerDoc)
  {
    super("wsdl-location", "", ownerDoc);
  }

  public WsdlLocationImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public WsdlLocationImpl(XMLElement node)
  {
    super(node);
  }
}
