/*
 * Backs UsernameTokenConfigType with a JaxbNode. The scalar settings live as unqualified
 * attributes on the element, while property children form a repeated list in slot 0.
 * populateNodeArray walks the element's direct children and registers each property child in that
 * slot before the superclass pass. createJaxbNode turns a property element into a populated
 * PropertyConfigTypeImpl. getPasswordType falls back to PLAINTEXT when the attribute read yields
 * null.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class UsernameTokenConfigTypeImpl
  extends JaxbNode
  implements UsernameTokenConfigType
{
  public UsernameTokenConfigTypeImpl(XMLDocument XMLDocument)
  {
    super("username-token-config-type","",XMLDocument);
  }

  public UsernameTokenConfigTypeImpl(String localname,String namespace,XMLDocument XMLDocument)
  {
    super(localname,namespace,XMLDocument);
  }

  public UsernameTokenConfigTypeImpl(XMLElement xmlelement)
  {
    super(xmlelement);
  }

  public void setName(String name)
  {
    super.setJaxbAttrStringValue("name","",name);
  }

  public String getName()
  {
    return super.getJaxbAttrStringValue("name","");
  }

  public void setPassword(String password)
  {
    super.setJaxbAttrStringValue("password","",password);
  }

  public String getPassword()
  {
    return super.getJaxbAttrStringValue("password","");
  }

  public void setPasswordType(String passwordType)
  {
    super.setJaxbAttrStringValue("password-type","",passwordType);
  }

  public String getPasswordType()
  {
    String passwordType = super.getJaxbAttrStringValue("password-type","");
    // Null maps to PLAINTEXT; any other string is returned unchanged.
    passwordType = (passwordType == null ? "PLAINTEXT" : passwordType);
    return passwordType;
  }

  public void setCbhandlerName(String cbhandlerName)
  {
    super.setJaxbAttrStringValue("cbhandler-name","",cbhandlerName);
  }

  public String getCbhandlerName()
  {
    return super.getJaxbAttrStringValue("cbhandler-name","");
  }

  public void setAddNonce(boolean addNonce)
  {
    super.setJaxbAttrBooleanValue("add-nonce","",addNonce);
  }

  public boolean isAddNonce()
  {
    boolean addNonce = super.getJaxbAttrBooleanValue("add-nonce","");
    addNonce = (addNonce == false ? false : addNonce);
    return addNonce;
  }

  public void setAddCreated(boolean addCreated)
  {
    super.setJaxbAttrBooleanValue("add-created","",addCreated);
  }

  public boolean isAddCreated()
  {
    boolean addCreated = super.getJaxbAttrBooleanValue("add-created","");
    addCreated = (addCreated == false ? false : addCreated);
    return addCreated;
  }

  public List getProperty()
  {
    // Slot 0 is the same index that populateNodeArray fills with setNodeVectorValue and that the
    // schema array marks with its single nested array, so all three must change together.
    return super.getList("property","",this,0);
  }

  public Object createJaxbNode(XMLNode xmlnode)
  {
    String localname = xmlnode.getLocalName();
    String namespace = xmlnode.getNamespaceURI();
    namespace = (namespace == null ? "" : namespace);
    // Only unqualified property elements are built. The null namespace was mapped to the empty
    // string first, so the equals check never sees null, and any other element yields null.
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
      // Text and comment children have a null local name under DOM, so the literal-first equals
      // simply skips them.
      if (("property".equals(localname)) && (namespace.equals("")))
        super.setNodeVectorValue(0,xmlnode1);
    }

    super.populateNodeArray(xmlnode);
  }
  static final Object[] _Property = new Object[0];
  /**
   * There is one entry per slot; the nested empty array marks slot 0 as the repeated property
   * list.
   */
  static final Object[] _UsernameTokenConfigType = {_Property};

  protected Object[] getSchemaObject()
  {
    return _UsernameTokenConfigType;
  }
}
