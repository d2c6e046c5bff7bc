/*
 * Backs VerifyUsernameTokenConfigType with a JaxbNode. The password type and the two require flags
 * are unqualified attributes, and the only child slot, 0, collects property elements.
 * populateNodeArray registers those children before the superclass pass, and createJaxbNode builds
 * each one as a populated PropertyConfigTypeImpl.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class VerifyUsernameTokenConfigTypeImpl
  extends JaxbNode
  implements VerifyUsernameTokenConfigType
{
  public VerifyUsernameTokenConfigTypeImpl(XMLDocument XMLDocument)
  {
    super("verify-username-token-config-type","",XMLDocument);
  }

  public VerifyUsernameTokenConfigTypeImpl(String localname,String namespace,
                                           XMLDocument XMLDocument)
  {
    super(localname,namespace,XMLDocument);
  }

  public VerifyUsernameTokenConfigTypeImpl(XMLElement xmlelement)
  {
    super(xmlelement);
  }

  public void setPasswordType(String passwordType)
  {
    super.setJaxbAttrStringValue("password-type","",passwordType);
  }

  public String getPasswordType()
  {
    // Unlike UsernameTokenConfigTypeImpl, this getter applies no PLAINTEXT fallback; whatever the
    // attribute read yields is returned as is.
    return super.getJaxbAttrStringValue("password-type","");
  }

  public void setRequireNonce(boolean requireNonce)
  {
    super.setJaxbAttrBooleanValue("require-nonce","",requireNonce);
  }

  public boolean isRequireNonce()
  {
    boolean requireNonce = super.getJaxbAttrBooleanValue("require-nonce","");
    requireNonce = (requireNonce == false ? false : requireNonce);
    return requireNonce;
  }

  public void setRequireCreated(boolean requireCreated)
  {
    super.setJaxbAttrBooleanValue("require-created","",requireCreated);
  }

  public boolean isRequireCreated()
  {
    boolean requireCreated = super.getJaxbAttrBooleanValue("require-created","");
    requireCreated = (requireCreated == false ? false : requireCreated);
    return requireCreated;
  }

  public List getProperty()
  {
    // Slot 0 is shared with setNodeVectorValue in populateNodeArray and with the single nested
    // array in the schema.
    return super.getList("property","",this,0);
  }

  public Object createJaxbNode(XMLNode xmlnode)
  {
    String localname = xmlnode.getLocalName();
    String namespace = xmlnode.getNamespaceURI();
    namespace = (namespace == null ? "" : namespace);
    // Only property elements with no namespace are built. The empty-string mapping above keeps the
    // equals call from seeing null, and other elements give null.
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
      // The literal-first equals tolerates text and comment children, whose DOM local name is
      // null.
      if (("property".equals(localname)) && (namespace.equals("")))
        super.setNodeVectorValue(0,xmlnode1);
    }

    super.populateNodeArray(xmlnode);
  }
  static final Object[] _Property = new Object[0];
  /**
   * The single nested array marks slot 0 as a repeated list; this type has no single-element
   * slots.
   */
  static final Object[] _VerifyUsernameTokenConfigType = {_Property};

  protected Object[] getSchemaObject()
  {
    return _VerifyUsernameTokenConfigType;
  }
}
