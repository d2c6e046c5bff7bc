/*
 * Shared JaxbNode base for validator bindings with no state of its own; its two constructors only
 * forward to the superclass.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Base of the validator definitions.
 */
public class BaseValidationBeanTypeImpl extends oracle.xml.jaxb.JaxbNode
{
  public BaseValidationBeanTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public BaseValidationBeanTypeImpl(XMLElement element)
  {
    super(element);
  }
}
