/*
 * Element class for the lowercase button element in the uimodel namespace. Everything it does,
 * including the BoolVal flag, comes from ButtonTypeImpl.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ButtonImpl 
  extends ButtonTypeImpl
  implements Button
{
  public ButtonImpl(XMLDocument ownerDocument)
  {
    super("button", "http://xmlns.oracle.com/adfm/uimodel", ownerDocument);
  }
  public ButtonImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public ButtonImpl(XMLElement element)
  {
    super(element);
  }
}
