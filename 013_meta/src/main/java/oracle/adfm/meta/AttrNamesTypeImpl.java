package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Base of the lists of attribute names of a binding.
 */
public class AttrNamesTypeImpl extends oracle.xml.jaxb.JaxbNode
{
  public AttrNamesTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public AttrNamesTypeImpl(XMLElement element)
  {
    super(element);
  }
}
