/*
 * Wraps a guaranteed-delivery-required element as a JaxbNode and keeps its single boolean flag in
 * the unqualified value attribute, which setValue writes and isValue reads back.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds guaranteed-delivery-required. Holds its setting in the value attribute, true or false.
 */
public class GuaranteedDeliveryRequiredTypeImpl extends JaxbNode implements GuaranteedDeliveryRequiredType
{
  public GuaranteedDeliveryRequiredTypeImpl(XMLDocument ownerDoc)
  {
    super("guaranteed-delivery-required", "", ownerDoc);
  }

  public GuaranteedDeliveryRequiredTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public GuaranteedDeliveryRequiredTypeImpl(XMLElement node)
  {
    super(node);
  }

  /**
   * The empty namespace keeps the attribute unqualified, so it is the same attribute that isValue
   * reads.
   */
  public void setValue(boolean value)
  {
    super.setJaxbAttrBooleanValue("value", "", value);
  }

  public boolean isValue()
  {
    return super.getJaxbAttrBooleanValue("value", "");
  }
}
