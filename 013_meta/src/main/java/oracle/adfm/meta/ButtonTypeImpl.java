/*
 * Extends the list binding type with a boolean BoolVal attribute for the ButtonType schema type.
 * The flag is stored as attribute text on the node and converted to or from boolean on each
 * access.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ButtonTypeImpl 
  extends ListBindingTypeImpl
  implements ButtonType
{
  public ButtonTypeImpl(XMLDocument ownerDocument)
  {
    super("ButtonType", "http://xmlns.oracle.com/adfm/uimodel", ownerDocument);
  }
  public ButtonTypeImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public ButtonTypeImpl(XMLElement element)
  {
    super(element);
  }

  public void setBoolVal(boolean value)
  {
    // printBoolean converts the flag to text, which is stored as the unqualified BoolVal
    // attribute.
    super.setJaxbAttr("BoolVal", "", JaxbDatatypeConverter.printBoolean(value));
  }
  public boolean isBoolVal()
  {
    // No field holds the flag, so each call parses the attribute text again with parseBoolean.
    return JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("BoolVal", ""));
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
    // Population continues in ListBindingTypeImpl with the same node.
    super.populateNodeArray(node);
  }
  /**
   * Five names, ending with AttrNames; the array is static and shared, and getSchemaObject returns
   * it without a copy.
   */
  static final Object[] _ButtonType = new Object[] { "ValueList", "ListAttrNames", "ListDisplayAttrNames", "BaseValidationBean", "AttrNames" };
  protected Object[] getSchemaObject() { return _ButtonType; }
}
