/*
 * Element class for the lowercase controlBinding element in the uimodel namespace. It only fixes
 * the element name on top of ControlBindingTypeImpl, or wraps an existing element.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ControlBindingImpl 
  extends ControlBindingTypeImpl
  implements ControlBinding
{
  public ControlBindingImpl(XMLDocument ownerDocument)
  {
    super("controlBinding", "http://xmlns.oracle.com/adfm/uimodel", ownerDocument);
  }
  public ControlBindingImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public ControlBindingImpl(XMLElement element)
  {
    super(element);
  }
}
