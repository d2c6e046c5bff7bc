package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Base of the data-control definitions over a bean.
 */
public class DataControlTypeImpl extends BaseDataControlTypeImpl
{
  public DataControlTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public DataControlTypeImpl(XMLElement element)
  {
    super(element);
  }
}
