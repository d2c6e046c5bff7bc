/*
 * Binds the ack-interval element to an XML node through JaxbNode, reading and writing its value
 * attribute as a BigInteger.
 */
package oracle.jdeveloper.webservices.model.security;

import java.math.BigInteger;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds ack-interval. Holds its setting in the value attribute, a whole number.
 */
public class AckIntervalTypeImpl extends JaxbNode implements AckIntervalType
{
  public AckIntervalTypeImpl(XMLDocument ownerDoc)
  {
    // A new element is named ack-interval with no namespace and belongs to the given document.
    super("ack-interval", "", ownerDoc);
  }

  public AckIntervalTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    // Lets the same binding sit on an element with another name or namespace.
    super(name, namespace, ownerDoc);
  }

  public AckIntervalTypeImpl(XMLElement node)
  {
    // Wraps an element that already exists instead of creating one.
    super(node);
  }

  public void setValue(BigInteger value)
  {
    // The value attribute has no namespace, and BigInteger allows whole numbers of any size.
    super.setJaxbAttrBigIntegerValue("value", "", value);
  }

  public BigInteger getValue()
  {
    return super.getJaxbAttrBigIntegerValue("value", "");
  }
}
