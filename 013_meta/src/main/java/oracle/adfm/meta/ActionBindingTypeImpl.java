/*
 * Adds nothing to BindingTypeImpl; each constructor forwards unchanged to the matching
 * BindingTypeImpl constructor, which in turn forwards to JaxbNode.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Base of the action bindings.
 */
public class ActionBindingTypeImpl extends BindingTypeImpl
{
  public ActionBindingTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public ActionBindingTypeImpl(XMLElement element)
  {
    super(element);
  }
}
