/*
 * Adds BeanClass and CheckParams attributes to the iterator wrapper and keeps them unqualified in
 * the JaxbNode attribute store. BeanClass can also be tested for presence and cleared, while
 * CheckParams is read only through parseBoolean.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MethodIteratorTypeImpl
  extends IteratorTypeImpl
  implements MethodIteratorType
{
  public MethodIteratorTypeImpl(XMLDocument doc)
  {
    super("MethodIteratorType", "http://xmlns.oracle.com/adfm/uimodel", doc);
  }
  
  public MethodIteratorTypeImpl(String name, String ns, XMLDocument doc)
  {
    super(name, ns, doc);
  }
  
  public MethodIteratorTypeImpl(XMLElement element)
  {
    super(element);
  }
  
  public void setBeanClass(String value)
  {
    super.setJaxbAttr("BeanClass", "", JaxbDatatypeConverter.printString(value));
  }
  
  public String getBeanClass()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("BeanClass", ""));
  }
  
  /**
   * Checks the raw stored value before any parsing, so it reports whether the attribute is present
   * rather than what it says.
   */
  public boolean isSetBeanClass()
  {
    Object value = super.getJaxbAttr("BeanClass", "");
    if (value != null) {
      return true;
    }
    return false;
  }
  
  public void unsetBeanClass()
  {
    // Writes null, the value isSetBeanClass treats as not set.
    super.setJaxbAttr("BeanClass", "", null);
  }
  
  public void setCheckParams(boolean value)
  {
    super.setJaxbAttr("CheckParams", "", JaxbDatatypeConverter.printBoolean(value));
  }
  
  public boolean isCheckParams()
  {
    return JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("CheckParams", ""));
  }
  
  /**
   * Recognises no child itself; after skipping nodes without a local name it defers to
   * IteratorTypeImpl.populateNodeArray.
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
   * A schema array naming sortCriteria.
   */
  static final Object[] _MethodIteratorType = { "sortCriteria" };
  
  protected Object[] getSchemaObject()
  {
    return _MethodIteratorType;
  }
}
