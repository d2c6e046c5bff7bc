package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Base of the control bindings over attribute values (tables, trees, lists, graphs).
 */
public class AttributeValuesTypeImpl extends BindingTypeImpl
{
  public AttributeValuesTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public AttributeValuesTypeImpl(XMLElement element)
  {
    super(element);
  }
}
