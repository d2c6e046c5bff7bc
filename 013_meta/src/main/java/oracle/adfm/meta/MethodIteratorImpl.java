/*
 * Gives MethodIteratorTypeImpl the default element name methodIterator in the uimodel namespace,
 * inheriting the BeanClass and CheckParams attributes.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MethodIteratorImpl
  extends MethodIteratorTypeImpl
  implements MethodIterator
{
  public MethodIteratorImpl(XMLDocument doc)
  {
    super("methodIterator", "http://xmlns.oracle.com/adfm/uimodel", doc);
  }
  
  public MethodIteratorImpl(String name, String ns, XMLDocument doc)
  {
    super(name, ns, doc);
  }
  
  public MethodIteratorImpl(XMLElement element)
  {
    super(element);
  }
}
