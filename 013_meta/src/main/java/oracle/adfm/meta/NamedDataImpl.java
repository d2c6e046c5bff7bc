/*
 * Reuses the NamedDataTypeImpl nested in CustomValidationBeanTypeImpl, with NamedData in the
 * uimodel namespace as the default element name.
 */
package oracle.adfm.meta;

import oracle.adfm.meta.CustomValidationBeanTypeImpl.NamedDataTypeImpl;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class NamedDataImpl
  extends NamedDataTypeImpl
  implements NamedData
{
  public NamedDataImpl(XMLDocument doc)
  {
    super("NamedData", "http://xmlns.oracle.com/adfm/uimodel", doc);
  }
  
  public NamedDataImpl(String name, String ns, XMLDocument doc)
  {
    super(name, ns, doc);
  }
  
  public NamedDataImpl(XMLElement element)
  {
    super(element);
  }
}
