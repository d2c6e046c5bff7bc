/*
 * Element class for the CredentialStoreDataControl element in the datacontrol namespace. It adds
 * only constructors to CredentialStoreDataControlTypeImpl: they fix the element name or wrap an
 * existing element.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CredentialStoreDataControlImpl 
  extends CredentialStoreDataControlTypeImpl
  implements CredentialStoreDataControl
{
  public CredentialStoreDataControlImpl(XMLDocument ownerDocument)
  {
    super("CredentialStoreDataControl", "http://xmlns.oracle.com/adfm/datacontrol", ownerDocument);
  }
  public CredentialStoreDataControlImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public CredentialStoreDataControlImpl(XMLElement element)
  {
    super(element);
  }
}
