/*
 * Backs VerifyX509TokenConfigType with a JaxbNode that has no attributes of its own and one child
 * slot, 0, for repeated property elements. populateNodeArray registers each unqualified property
 * child in that slot, and getProperty reads the list at the same index. createJaxbNode turns a
 * property element into a populated PropertyConfigTypeImpl.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class VerifyX509TokenConfigTypeImpl
  extends JaxbNode
  implements VerifyX509TokenConfigType
{
  public VerifyX509TokenConfigTypeImpl(XMLDocument XMLDocument)
  {
    // The default local name is verify-x509-token-config-type with an empty namespace; the other
    // constructors take an explicit name or wrap an existing element.
    super("verify-x509-token-config-type","",XMLDocument);
  }

  public VerifyX509TokenConfigTypeImpl(String localname,String namespace,
                                       XMLDocument XMLDocument)
  {
    super(localname,namespace,XMLDocument);
  }

  public VerifyX509TokenConfigTypeImpl(XMLElement xmlelement)
  {
    super(xmlelement);
  }


  public List getProperty()
  {
    return super.getList("property","",this,0);
  }

  public Object createJaxbNode(XMLNode xmlnode)
  {
    String localname = xmlnode.getLocalName();
    String namespace = xmlnode.getNamespaceURI();
    namespace = (namespace == null ? "" : namespace);
    // Any other element, or a property element in a namespace, yields null.
    if ((localname.equals("property")) && (namespace.equals("")))
    {
      PropertyConfigTypeImpl propertyconfigtypeimpl = new PropertyConfigTypeImpl(getOwnerDocument());
      propertyconfigtypeimpl.populateNodeArray(xmlnode);
      return propertyconfigtypeimpl;
    }
    return null;
  }

  public void populateNodeArray(XMLNode xmlnode)
  {
    for (XMLNode xmlnode1 = (XMLNode)xmlnode.getFirstChild(); xmlnode1 != null;
         xmlnode1 = (XMLNode)xmlnode1.getNextSibling())
    {
      String localname = xmlnode1.getLocalName();
      String namespace = xmlnode1.getNamespaceURI();
      namespace = (namespace == null ? "" : namespace);
      if (("property".equals(localname)) && (namespace.equals("")))
        super.setNodeVectorValue(0,xmlnode1);
    }

    super.populateNodeArray(xmlnode);
  }
  static final Object[] _Property = new Object[0];
  /**
   * Slot 0 is the nested array for the property list.
   */
  static final Object[] _VerifyX509TokenConfigType = {_Property};

  protected Object[] getSchemaObject()
  {
    return _VerifyX509TokenConfigType;
  }
}
