/*
 * Adds a string url attribute to the base data control type for the CredentialStoreDataControlType
 * schema type. The value lives as unqualified attribute text on the node and passes through the
 * string converters when set or read.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class CredentialStoreDataControlTypeImpl 
  extends BaseDataControlTypeImpl
  implements CredentialStoreDataControlType
{
  public CredentialStoreDataControlTypeImpl(XMLDocument ownerDocument)
  {
    super("CredentialStoreDataControlType", "http://xmlns.oracle.com/adfm/datacontrol", ownerDocument);
  }
  public CredentialStoreDataControlTypeImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public CredentialStoreDataControlTypeImpl(XMLElement element)
  {
    super(element);
  }

  public void setUrl(String value)
  {
    // printString converts the value before it is stored as the unqualified url attribute; no
    // field in this class keeps it.
    super.setJaxbAttr("url", "", JaxbDatatypeConverter.printString(value));
  }
  public String getUrl()
  {
    // Reads the url attribute text and converts it with parseString, mirroring setUrl.
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("url", ""));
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
    // The same node then goes to BaseDataControlTypeImpl to populate inherited content.
    super.populateNodeArray(node);
  }
  /**
   * One name, ParametersOrCreatableTypes; the array is static, so every instance shares it.
   */
  static final Object[] _CredentialStoreDataControlType = new Object[] { "ParametersOrCreatableTypes" };
  protected Object[] getSchemaObject() { return _CredentialStoreDataControlType; }
}
