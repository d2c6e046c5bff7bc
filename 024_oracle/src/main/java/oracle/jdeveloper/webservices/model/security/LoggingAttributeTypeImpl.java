/*
 * Wraps one logging attribute element whose two settings, name and xpath, are unqualified string
 * attributes; each setter writes, and each getter reads, exactly one of them.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds attribute.
 */
public class LoggingAttributeTypeImpl extends JaxbNode implements LoggingAttributeType
{
  /**
   * The default name attribute is also the child name LoggingAttributesTypeImpl.createJaxbNode
   * recognises, so an element made this way is wrapped back into this class.
   */
  public LoggingAttributeTypeImpl(XMLDocument ownerDoc)
  {
    super("attribute", "", ownerDoc);
  }

  public LoggingAttributeTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public LoggingAttributeTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setName(String name)
  {
    super.setJaxbAttrStringValue("name", "", name);
  }

  public String getName()
  {
    return super.getJaxbAttrStringValue("name", "");
  }

  public void setXpath(String xpath)
  {
    super.setJaxbAttrStringValue("xpath", "", xpath);
  }

  public String getXpath()
  {
    return super.getJaxbAttrStringValue("xpath", "");
  }
}
