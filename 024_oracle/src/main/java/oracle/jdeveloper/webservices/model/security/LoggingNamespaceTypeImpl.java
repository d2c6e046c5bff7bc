/*
 * Wraps a logging namespace element that pairs a prefix with a uri, both kept as unqualified
 * string attributes; each setter writes, and each getter reads, exactly one of them.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds namespace.
 */
public class LoggingNamespaceTypeImpl extends JaxbNode implements LoggingNamespaceType
{
  /**
   * The default name namespace is the child name LoggingNamespacesTypeImpl.createJaxbNode
   * recognises, so an element made this way is wrapped back into this class.
   */
  public LoggingNamespaceTypeImpl(XMLDocument ownerDoc)
  {
    super("namespace", "", ownerDoc);
  }

  public LoggingNamespaceTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public LoggingNamespaceTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setPrefix(String prefix)
  {
    super.setJaxbAttrStringValue("prefix", "", prefix);
  }

  public String getPrefix()
  {
    return super.getJaxbAttrStringValue("prefix", "");
  }

  public void setUri(String uri)
  {
    super.setJaxbAttrStringValue("uri", "", uri);
  }

  public String getUri()
  {
    return super.getJaxbAttrStringValue("uri", "");
  }
}
