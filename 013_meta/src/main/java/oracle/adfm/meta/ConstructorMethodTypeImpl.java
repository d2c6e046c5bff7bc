/*
 * Adds a boolean hidden attribute to the method accessor type for the ConstructorMethodType schema
 * type. The flag is kept as unqualified attribute text on the node and converted with
 * JaxbDatatypeConverter on each call.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ConstructorMethodTypeImpl 
  extends MethodAccessorTypeImpl
  implements ConstructorMethodType
{
  public ConstructorMethodTypeImpl(XMLDocument ownerDocument)
  {
    super("ConstructorMethodType", "http://xmlns.oracle.com/adfm/beanmodel", ownerDocument);
  }
  public ConstructorMethodTypeImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public ConstructorMethodTypeImpl(XMLElement element)
  {
    super(element);
  }

  public void setHidden(boolean value)
  {
    // printBoolean turns the flag into text that is stored as the unqualified hidden attribute.
    super.setJaxbAttr("hidden", "", JaxbDatatypeConverter.printBoolean(value));
  }
  public boolean isHidden()
  {
    // The parsed value is what the method returns: when hidden is false the conditional gives
    // false, and otherwise it gives hidden itself, which is true.
    boolean hidden = JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("hidden", ""));
    return !hidden ? false : hidden;
  }
  
  public void populateNodeArray(XMLNode node)
  {
    XMLNode child = (XMLNode)node.getFirstChild();
    for (int i = 0; child != null; i++)
    {
      String localName = child.getLocalName();
      String namespaceURI = child.getNamespaceURI();
      if (localName == null)
      {
        child = (XMLNode)child.getNextSibling();
      }
      else
      {
        if (namespaceURI == null) namespaceURI = "";
        child = (XMLNode)child.getNextSibling();
      }
    } 
    // Population of inherited content continues in MethodAccessorTypeImpl with the same node.
    super.populateNodeArray(node);
  }
  /**
   * A single name, ParameterInfoOrAttribute; the array is static and shared by every instance.
   */
  static final Object[] _ConstructorMethodType = new Object[] { "ParameterInfoOrAttribute" };
  protected Object[] getSchemaObject() { return _ConstructorMethodType; }
}
