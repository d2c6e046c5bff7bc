/*
 * Gives MethodBindingTypeImpl the default element name methodAction in the uimodel namespace,
 * inheriting its ClassName attribute and its child handling.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MethodActionImpl
  extends MethodBindingTypeImpl
  implements MethodAction
{
  public MethodActionImpl(XMLDocument doc)
  {
    super("methodAction", "http://xmlns.oracle.com/adfm/uimodel", doc);
  }
  
  public MethodActionImpl(String name, String ns, XMLDocument doc)
  {
    super(name, ns, doc);
  }
  
  public MethodActionImpl(XMLElement element)
  {
    super(element);
  }
}
