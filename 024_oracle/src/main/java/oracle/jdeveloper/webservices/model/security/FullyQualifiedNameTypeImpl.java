/*
 * Wraps an element holding a qualified name split across two unqualified string attributes,
 * namespaceURI and localpart; each setter writes, and each getter reads, exactly one of them, so
 * the two parts are set independently.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds wsdl-port. The qualified name is kept in its namespaceURI and localpart attributes.
 */
public class FullyQualifiedNameTypeImpl extends JaxbNode implements FullyQualifiedNameType
{
  /**
   * The default element name is wsdl-port rather than one taken from the type; the three-argument
   * constructor lets the same binding serve elements with other names.
   */
  public FullyQualifiedNameTypeImpl(XMLDocument ownerDoc)
  {
    super("wsdl-port", "", ownerDoc);
  }

  public FullyQualifiedNameTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public FullyQualifiedNameTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setNamespaceURI(String namespaceURI)
  {
    super.setJaxbAttrStringValue("namespaceURI", "", namespaceURI);
  }

  public String getNamespaceURI()
  {
    return super.getJaxbAttrStringValue("namespaceURI", "");
  }

  public void setLocalpart(String localpart)
  {
    super.setJaxbAttrStringValue("localpart", "", localpart);
  }

  public String getLocalpart()
  {
    return super.getJaxbAttrStringValue("localpart", "");
  }
}
