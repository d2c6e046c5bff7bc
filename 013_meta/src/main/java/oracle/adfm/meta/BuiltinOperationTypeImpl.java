/*
 * Binds the BuiltinOperationType schema type to an XML node. Its single string attribute, id, is
 * kept on the node through the JaxbNode attribute methods rather than in a field of this class.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class BuiltinOperationTypeImpl 
  extends JaxbNode
  implements BuiltinOperationType
{
  public BuiltinOperationTypeImpl(XMLDocument ownerDocument)
  {
    super("BuiltinOperationType", "http://xmlns.oracle.com/adfm/beanmodel", ownerDocument);
  }
  public BuiltinOperationTypeImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public BuiltinOperationTypeImpl(XMLElement element)
  {
    super(element);
  }

  public void setId(String value)
  {
    // The empty namespace argument makes id an unqualified attribute; printString converts the
    // value to text before it is stored.
    super.setJaxbAttr("id", "", JaxbDatatypeConverter.printString(value));
  }
  public String getId()
  {
    // Reads the same unqualified id attribute and converts it back with parseString, so it pairs
    // with setId.
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("id", ""));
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
    // After the walk over the children, the same node is handed to the superclass, which does the
    // rest of the population.
    super.populateNodeArray(node);
  }
  /**
   * Holds no entries; it is static, so one array object is shared by every instance and any change
   * to it would reach all of them.
   */
  static final Object[] _BuiltinOperationType = new Object[] { };
  protected Object[] getSchemaObject() { return _BuiltinOperationType; }
}
