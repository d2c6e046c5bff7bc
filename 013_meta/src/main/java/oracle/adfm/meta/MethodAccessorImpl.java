/*
 * Gives MethodAccessorTypeImpl the default element name MethodAccessor in the beanmodel namespace,
 * inheriting all attribute and child handling unchanged.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MethodAccessorImpl
  extends MethodAccessorTypeImpl
  implements MethodAccessor
{
  public MethodAccessorImpl(XMLDocument doc)
  {
    super("MethodAccessor", "http://xmlns.oracle.com/adfm/beanmodel", doc);
  }
  
  public MethodAccessorImpl(String name, String ns, XMLDocument doc)
  {
    super(name, ns, doc);
  }
  
  public MethodAccessorImpl(XMLElement element)
  {
    super(element);
  }
}
