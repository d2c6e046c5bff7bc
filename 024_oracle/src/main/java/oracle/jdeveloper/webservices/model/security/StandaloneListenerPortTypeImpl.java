/*
 * Binds standalone-listener-port with its setting in the unqualified value attribute. Unlike the
 * interval and limit bindings, it keeps the value as a String, so nothing here checks that it is a
 * number.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds standalone-listener-port. Holds its setting in the value attribute.
 */
public class StandaloneListenerPortTypeImpl extends JaxbNode implements StandaloneListenerPortType
{
  /**
   * Creates a new element with an empty namespace in the given document.
   */
  public StandaloneListenerPortTypeImpl(XMLDocument ownerDoc)
  {
    super("standalone-listener-port", "", ownerDoc);
  }

  public StandaloneListenerPortTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public StandaloneListenerPortTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setValue(String value)
  {
    super.setJaxbAttrStringValue("value", "", value);
  }

  public String getValue()
  {
    return super.getJaxbAttrStringValue("value", "");
  }
}
