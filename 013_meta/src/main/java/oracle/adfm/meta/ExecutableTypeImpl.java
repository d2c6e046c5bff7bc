package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Base of the executables of a page definition (iterators, invoke actions, nested pages).
 */
public class ExecutableTypeImpl extends oracle.xml.jaxb.JaxbNode implements ExecutableType
{
  public ExecutableTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public ExecutableTypeImpl(XMLElement element)
  {
    super(element);
  }
}
