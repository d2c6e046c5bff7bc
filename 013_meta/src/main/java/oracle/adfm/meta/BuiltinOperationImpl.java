/*
 * Element class for the BuiltinOperation element in the beanmodel namespace. It adds only
 * constructors to BuiltinOperationTypeImpl: they fix the element name or wrap an existing element.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BuiltinOperationImpl 
  extends BuiltinOperationTypeImpl
  implements BuiltinOperation
{
  public BuiltinOperationImpl(XMLDocument ownerDocument)
  {
    super("BuiltinOperation", "http://xmlns.oracle.com/adfm/beanmodel", ownerDocument);
  }
  public BuiltinOperationImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public BuiltinOperationImpl(XMLElement element)
  {
    super(element);
  }
}
