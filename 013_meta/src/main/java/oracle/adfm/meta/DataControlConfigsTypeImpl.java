/*
 * Binds the data-control configurations element as a JaxbNode; it declares no members beyond two
 * constructors that forward to the superclass.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * The data-control configurations of an application.
 */
public class DataControlConfigsTypeImpl extends oracle.xml.jaxb.JaxbNode
{
  public DataControlConfigsTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public DataControlConfigsTypeImpl(XMLElement element)
  {
    super(element);
  }
}
