/*
 * Binds the wsdl-file element as a JaxbNode with no accessors of its own; its constructors create
 * a new element in a document or wrap a parsed one.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds wsdl-file.
 */
public class WsdlFileImpl extends JaxbNode implements WsdlFile
{
  public WsdlFileImpl(XMLDocument ownerDoc)
  {
    super("wsdl-file", "", ownerDoc);
  }

  public WsdlFileImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public WsdlFileImpl(XMLElement node)
  {
    super(node);
  }
}
