/*
 * Backs VerifySamlTokenConfigType with a JaxbNode that has two child slots: slot 0 holds a single
 * subject-confirmation-methods element and slot 1 holds the repeated property elements.
 * populateNodeArray records the element's unqualified children into those slots, and the accessors
 * read and write using the same indexes. The schema array lists the slots in that order.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class VerifySamlTokenConfigTypeImpl
  extends JaxbNode
  implements VerifySamlTokenConfigType
{
  public VerifySamlTokenConfigTypeImpl(XMLDocument XMLDocument)
  {
    super("verify-saml-token-config-type","",XMLDocument);
  }

  public VerifySamlTokenConfigTypeImpl(String localname,String namespace,
                                       XMLDocument XMLDocument)
  {
    super(localname,namespace,XMLDocument);
  }

  public VerifySamlTokenConfigTypeImpl(XMLElement xmlelement)
  {
    super(xmlelement);
  }

  public void setSubjectConfirmationMethods(SubjectConfirmationMethodsConfigType subjectConfirmationMethods)
  {
    super.setElement("subject-confirmation-methods","",
                     (JaxbNode)subjectConfirmationMethods,0);
  }

  public SubjectConfirmationMethodsConfigType getSubjectConfirmationMethods()
  {
    // A fresh SubjectConfirmationMethodsConfigTypeImpl on the owner document is built on every
    // call and passed to getElement with slot 0; the returned object is cast to the interface.
    SubjectConfirmationMethodsConfigTypeImpl subjectconfirmationmethodsconfigtypeimpl =
      new SubjectConfirmationMethodsConfigTypeImpl(getOwnerDocument());
    return (SubjectConfirmationMethodsConfigType)super.getElement("subject-confirmation-methods",
                                                                  "",
                                                                  (JaxbNode)subjectconfirmationmethodsconfigtypeimpl,
                                                                  0);
  }

  public List getProperty()
  {
    // Index 1 matches the second schema entry and the setNodeVectorValue call in
    // populateNodeArray.
    return super.getList("property","",this,1);
  }

  public Object createJaxbNode(XMLNode xmlnode)
  {
    String localname = xmlnode.getLocalName();
    String namespace = xmlnode.getNamespaceURI();
    namespace = (namespace == null ? "" : namespace);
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
      if (("subject-confirmation-methods".equals(localname)) &&
          (namespace.equals("")))
        super.setNodeArrayValue(0,xmlnode1);
      if (("property".equals(localname)) && (namespace.equals("")))
        super.setNodeVectorValue(1,xmlnode1);
    }

    super.populateNodeArray(xmlnode);
  }
  static final Object[] _Property = new Object[0];
  /**
   * A string entry names a single-element slot and the nested array marks the repeated property
   * slot; positions stay aligned with the indexes used above.
   */
  static final Object[] _VerifySamlTokenConfigType =
    {"subject-confirmation-methods",_Property};

  protected Object[] getSchemaObject()
  {
    return _VerifySamlTokenConfigType;
  }
}
