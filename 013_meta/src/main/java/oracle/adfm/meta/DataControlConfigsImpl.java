/*
 * Element class for the DataControlConfigs element in the configuration namespace. It only fixes
 * the element name on top of DataControlConfigsTypeImpl, or wraps an existing element.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DataControlConfigsImpl 
  extends DataControlConfigsTypeImpl
  implements DataControlConfigs
{
  public DataControlConfigsImpl(XMLDocument ownerDocument)
  {
    super("DataControlConfigs", "http://xmlns.oracle.com/adfm/configuration", ownerDocument);
  }
  public DataControlConfigsImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public DataControlConfigsImpl(XMLElement element)
  {
    super(element);
  }
}
