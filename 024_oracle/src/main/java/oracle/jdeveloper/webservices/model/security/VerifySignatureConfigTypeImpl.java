/*
 * Models a signature verification configuration element as a JaxbNode with four child slots:
 * signature-methods at 0, tbs-elements at 1, verify-timestamp at 2 and the repeated property list
 * at 3. Setters and getters pass their slot index to setElement and getElement. populateNodeArray
 * maps the element's unqualified children into the same slots. getSchemaObject returns an array
 * whose positions follow that numbering, using strings for single children and a nested array for
 * the list.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class VerifySignatureConfigTypeImpl
  extends JaxbNode
  implements VerifySignatureConfigType
{
  public VerifySignatureConfigTypeImpl(XMLDocument XMLDocument)
  {
    super("verify-signature-config-type","",XMLDocument);
  }

  public VerifySignatureConfigTypeImpl(String localname,String namespace,
                                       XMLDocument XMLDocument)
  {
    super(localname,namespace,XMLDocument);
  }

  public VerifySignatureConfigTypeImpl(XMLElement xmlelement)
  {
    super(xmlelement);
  }

  public void setSignatureMethods(SignatureMethodsConfigType signatureMethods)
  {
    super.setElement("signature-methods","",(JaxbNode)signatureMethods,0);
  }

  public SignatureMethodsConfigType getSignatureMethods()
  {
    // Each getter builds a new impl on the owner document and passes it to getElement with its
    // slot, here slot 0 for signature-methods.
    SignatureMethodsConfigTypeImpl signaturemethodsconfigtypeimpl =
      new SignatureMethodsConfigTypeImpl(getOwnerDocument());
    return (SignatureMethodsConfigType)super.getElement("signature-methods","",
                                                        (JaxbNode)signaturemethodsconfigtypeimpl,
                                                        0);
  }

  public void setTbsElements(SignElementsConfigType tbsElements)
  {
    super.setElement("tbs-elements","",(JaxbNode)tbsElements,1);
  }

  public SignElementsConfigType getTbsElements()
  {
    SignElementsConfigTypeImpl signelementsconfigtypeimpl =
      new SignElementsConfigTypeImpl(getOwnerDocument());
    return (SignElementsConfigType)super.getElement("tbs-elements","",
                                                    (JaxbNode)signelementsconfigtypeimpl,
                                                    1);
  }

  public void setVerifyTimestamp(TimestampConfigType verifyTimestamp)
  {
    // Slot 2 reuses the timestamp type; getVerifyTimestamp supplies a TimestampConfigTypeImpl to
    // getElement for it.
    super.setElement("verify-timestamp","",(JaxbNode)verifyTimestamp,2);
  }

  public TimestampConfigType getVerifyTimestamp()
  {
    TimestampConfigTypeImpl timestampconfigtypeimpl =
      new TimestampConfigTypeImpl(getOwnerDocument());
    return (TimestampConfigType)super.getElement("verify-timestamp","",
                                                 (JaxbNode)timestampconfigtypeimpl,
                                                 2);
  }

  public List getProperty()
  {
    // Slot 3, the last schema entry, is the only repeated child; createJaxbNode builds its
    // property elements.
    return super.getList("property","",this,3);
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
      // The four checks are independent ifs, not else-ifs, but because the local names differ, at
      // most one matches a given child.
      if (("signature-methods".equals(localname)) && (namespace.equals("")))
        super.setNodeArrayValue(0,xmlnode1);
      if (("tbs-elements".equals(localname)) && (namespace.equals("")))
        super.setNodeArrayValue(1,xmlnode1);
      if (("verify-timestamp".equals(localname)) && (namespace.equals("")))
        super.setNodeArrayValue(2,xmlnode1);
      // Property children go to the vector slot through setNodeVectorValue, while the three single
      // children above use setNodeArrayValue.
      if (("property".equals(localname)) && (namespace.equals("")))
        super.setNodeVectorValue(3,xmlnode1);
    }

    super.populateNodeArray(xmlnode);
  }
  static final Object[] _Property = new Object[0];
  /**
   * Positions 0 to 2 name single elements and position 3 holds the nested array for the property
   * list, in the same order as the indexes used above.
   */
  static final Object[] _VerifySignatureConfigType =
    {"signature-methods","tbs-elements","verify-timestamp",_Property};

  protected Object[] getSchemaObject()
  {
    return _VerifySignatureConfigType;
  }
}
