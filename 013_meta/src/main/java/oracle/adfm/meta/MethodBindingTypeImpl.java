/*
 * Extends the action-binding wrapper with a ClassName string attribute, stored unqualified through
 * JaxbNode and converted with JaxbDatatypeConverter; MethodActionImpl builds on this class.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MethodBindingTypeImpl
  extends ActionBindingTypeImpl
  implements MethodBindingType
{
  public MethodBindingTypeImpl(XMLDocument doc)
  {
    super("MethodBindingType", "http://xmlns.oracle.com/adfm/uimodel", doc);
  }
  
  public MethodBindingTypeImpl(String name, String ns, XMLDocument doc)
  {
    super(name, ns, doc);
  }
  
  public MethodBindingTypeImpl(XMLElement element)
  {
    super(element);
  }
  
  public void setClassName(String value)
  {
    super.setJaxbAttr("ClassName", "", JaxbDatatypeConverter.printString(value));
  }
  
  public String getClassName()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("ClassName", ""));
  }
  
  /**
   * No child element is recognised here. Nodes without a local name are skipped, elements only
   * have their namespace normalised, and the node then goes to
   * ActionBindingTypeImpl.populateNodeArray.
   */
  public void populateNodeArray(XMLNode node)
  {
    XMLNode child = (XMLNode)node.getFirstChild();
    
    int cnt = 0;
    while (child != null)
    {
      String tagName = child.getLocalName();
      String namespace = child.getNamespaceURI();
      if (tagName == null)
      {
        child = (XMLNode)child.getNextSibling();
        cnt++;
      }
      else
      {
        if (namespace == null) {
          namespace = "";
        }
        child = (XMLNode)child.getNextSibling();
        cnt++;
      }
    }
    super.populateNodeArray(node);
  }
  
  /**
   * A schema array naming NamedData, with the same content as MethodActionBindingTypeImpl's.
   */
  static final Object[] _MethodBindingType = { "NamedData" };
  
  protected Object[] getSchemaObject()
  {
    return _MethodBindingType;
  }
}
