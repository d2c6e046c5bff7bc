/*
 * Binds retry-interval, whose setting lives in the unqualified value attribute. setValue writes a
 * BigInteger through the JaxbNode base, and getValue reads it back the same way.
 */
package oracle.jdeveloper.webservices.model.security;

import java.math.BigInteger;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds retry-interval. Holds its setting in the value attribute, a whole number.
 */
public class RetryIntervalTypeImpl extends JaxbNode implements RetryIntervalType
{
  public RetryIntervalTypeImpl(XMLDocument ownerDoc)
  {
    super("retry-interval", "", ownerDoc);
  }

  public RetryIntervalTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  /**
   * Used for an element already present in a document rather than a new one.
   */
  public RetryIntervalTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setValue(BigInteger value)
  {
    super.setJaxbAttrBigIntegerValue("value", "", value);
  }

  public BigInteger getValue()
  {
    return super.getJaxbAttrBigIntegerValue("value", "");
  }
}
