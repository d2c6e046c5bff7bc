/*
 * Element class for the CompareValidationBean element in the validation namespace. It only fixes
 * the element name on top of CompareValidationBeanTypeImpl, or wraps an existing element.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CompareValidationBeanImpl 
  extends CompareValidationBeanTypeImpl
  implements CompareValidationBean
{
  public CompareValidationBeanImpl(XMLDocument ownerDocument)
  {
    super("CompareValidationBean", "http://xmlns.oracle.com/adfm/validation", ownerDocument);
  }
  public CompareValidationBeanImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public CompareValidationBeanImpl(XMLElement element)
  {
    super(element);
  }
}
