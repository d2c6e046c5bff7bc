/*
 * Binds a property-config-type XML element whose name and value are both kept as unqualified
 * string attributes. The schema array is empty, so the element has no child slots, and
 * populateNodeArray records nothing before passing the node to the base class.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PropertyConfigTypeImpl
  extends JaxbNode
  implements PropertyConfigType
{
  public PropertyConfigTypeImpl(XMLDocument ownerDoc)
  {
    super("property-config-type", "", ownerDoc);
  }
  
  public PropertyConfigTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  public PropertyConfigTypeImpl(XMLElement node)
  {
    super(node);
  }
  
  public void setName(String name)
  {
    // Written directly as an attribute string, without the printString conversion the other
    // bindings use.
    super.setJaxbAttrStringValue("name", "", name);
  }
  
  public String getName()
  {
    return super.getJaxbAttrStringValue("name", "");
  }
  
  public void setValue(String value)
  {
    super.setJaxbAttrStringValue("value", "", value);
  }
  
  public String getValue()
  {
    return super.getJaxbAttrStringValue("value", "");
  }
  
  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    for (int i = 0; n != null;)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null)
      {
        n = (XMLNode)n.getNextSibling();
        ++i;
      }
      else
      {
        if (namespace == null) {
          namespace = "";
        }
        n = (XMLNode)n.getNextSibling();
        ++i;
      }
    }
    super.populateNodeArray(node);
  }
  
  static final Object[] _PropertyConfigType = new Object[0];
  
  protected Object[] getSchemaObject()
  {
    return _PropertyConfigType;
  }
}
