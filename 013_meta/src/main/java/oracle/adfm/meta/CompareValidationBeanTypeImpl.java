/*
 * Adds two string attributes, CompareValue and CompareType, to the base validation bean type for
 * the CompareValidationBeanType schema type. Both are kept as unqualified attributes on the node
 * and pass through the JaxbDatatypeConverter string conversions on the way in and out.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class CompareValidationBeanTypeImpl 
  extends BaseValidationBeanTypeImpl
  implements CompareValidationBeanType
{
  public CompareValidationBeanTypeImpl(XMLDocument ownerDocument)
  {
    super("CompareValidationBeanType", "http://xmlns.oracle.com/adfm/validation", ownerDocument);
  }
  public CompareValidationBeanTypeImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public CompareValidationBeanTypeImpl(XMLElement element)
  {
    super(element);
  }

  public void setCompareValue(String value)
  {
    // Stores the value as the unqualified CompareValue attribute after printString; this class
    // keeps no copy of it.
    super.setJaxbAttr("CompareValue", "", JaxbDatatypeConverter.printString(value));
  }
  public String getCompareValue()
  {
    // Reads CompareValue back with parseString, the counterpart of the conversion in
    // setCompareValue.
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("CompareValue", ""));
  }
  public void setCompareType(String value)
  {
    // CompareType is stored separately from CompareValue, so either one can be set without
    // touching the other.
    super.setJaxbAttr("CompareType", "", JaxbDatatypeConverter.printString(value));
  }
  public String getCompareType()
  {
    // Parses the CompareType attribute text on each call; nothing is cached in this class.
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("CompareType", ""));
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
    // The node is then passed to BaseValidationBeanTypeImpl, which fills in the inherited parts.
    super.populateNodeArray(node);
  }
  /**
   * Empty static array; one object is shared by all instances and returned as is.
   */
  static final Object[] _CompareValidationBeanType = new Object[] { };
  protected Object[] getSchemaObject() { return _CompareValidationBeanType; }
}
