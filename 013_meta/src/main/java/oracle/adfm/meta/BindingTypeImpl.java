package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Base of the bindings of a page definition.
 */
public class BindingTypeImpl extends oracle.xml.jaxb.JaxbNode
{
  public BindingTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public BindingTypeImpl(XMLElement element)
  {
    super(element);
  }
}
