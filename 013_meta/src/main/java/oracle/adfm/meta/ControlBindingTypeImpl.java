/*
 * Gives the ControlBindingType schema type its own element name and schema array on top of
 * BindingTypeImpl. It declares no attributes of its own, so all data access is inherited.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ControlBindingTypeImpl 
  extends BindingTypeImpl
  implements ControlBindingType
{
  public ControlBindingTypeImpl(XMLDocument ownerDocument)
  {
    super("ControlBindingType", "http://xmlns.oracle.com/adfm/uimodel", ownerDocument);
  }
  public ControlBindingTypeImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public ControlBindingTypeImpl(XMLElement element)
  {
    super(element);
  }

  
  /**
   * Walks the node's children one sibling at a time, then passes the same node to BindingTypeImpl
   * to populate the inherited content.
   */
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
    super.populateNodeArray(node);
  }
  /**
   * Empty and static; getSchemaObject returns this one shared object for every instance.
   */
  static final Object[] _ControlBindingType = new Object[] { };
  protected Object[] getSchemaObject() { return _ControlBindingType; }
}
