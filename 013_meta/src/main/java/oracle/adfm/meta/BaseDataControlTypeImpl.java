/*
 * Shared JaxbNode base that DataControlTypeImpl extends; it holds no state, and both constructors
 * only pass their arguments to the superclass.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Base of the data-control definitions.
 */
public class BaseDataControlTypeImpl extends oracle.xml.jaxb.JaxbNode
{
  public BaseDataControlTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public BaseDataControlTypeImpl(XMLElement element)
  {
    super(element);
  }
}
