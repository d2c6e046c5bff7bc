/*
 * Element class for the ConstructorMethod element in the beanmodel namespace. It adds only
 * constructors to ConstructorMethodTypeImpl: they fix the element name or wrap an existing
 * element.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ConstructorMethodImpl 
  extends ConstructorMethodTypeImpl
  implements ConstructorMethod
{
  public ConstructorMethodImpl(XMLDocument ownerDocument)
  {
    super("ConstructorMethod", "http://xmlns.oracle.com/adfm/beanmodel", ownerDocument);
  }
  public ConstructorMethodImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public ConstructorMethodImpl(XMLElement element)
  {
    super(element);
  }
}
