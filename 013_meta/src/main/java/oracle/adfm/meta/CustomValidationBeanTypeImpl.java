/*
 * Models the CustomValidationBeanType schema type. Three string attributes (Version,
 * ValidationBeanClass and Name) sit on the node, along with a repeatable NamedData child element
 * in the validation namespace. The nested NamedDataTypeImpl wraps each NamedData element and
 * exposes its NDType, NDValue and NDName attributes. When a node is read, populateNodeArray puts
 * each matching NamedData child into slot 0, the slot getNamedData later reads back as a list.
 * createJaxbNode turns a NamedData element into its wrapper class. The static initializer must set
 * up the empty NamedData array before it builds the schema array that holds it.
 */
package oracle.adfm.meta;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class CustomValidationBeanTypeImpl 
  extends BaseValidationBeanTypeImpl
  implements CustomValidationBeanType
{
  public CustomValidationBeanTypeImpl(XMLDocument ownerDocument)
  {
    super("CustomValidationBeanType", "http://xmlns.oracle.com/adfm/validation", ownerDocument);
  }
  public CustomValidationBeanTypeImpl(String qname, String nsURI, XMLDocument ownerDocument)
  {
    super(qname, nsURI, ownerDocument);
  }
  public CustomValidationBeanTypeImpl(XMLElement element)
  {
    super(element);
  }

  public void setVersion(String value)
  {
    // Stored through printString as the unqualified Version attribute, separate from the Name and
    // ValidationBeanClass attributes.
    super.setJaxbAttr("Version", "", JaxbDatatypeConverter.printString(value));
  }
  public String getVersion()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("Version", ""));
  }
  public void setValidationBeanClass(String value)
  {
    // The class name is kept only as text; this class does not load or check it.
    super.setJaxbAttr("ValidationBeanClass", "", JaxbDatatypeConverter.printString(value));
  }
  public String getValidationBeanClass()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("ValidationBeanClass", ""));
  }
  public void setName(String value)
  {
    // Name is an attribute of the bean itself, distinct from the NDName attribute on each
    // NamedData child.
    super.setJaxbAttr("Name", "", JaxbDatatypeConverter.printString(value));
  }
  public String getName()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("Name", ""));
  }
  /**
   * Assigned in the static initializer below rather than here, so that _NamedData is already set
   * when the array is built.
   */
  static final Object[] _CustomValidationBeanType;
  protected Object[] getSchemaObject()
  {
    return _CustomValidationBeanType;
  }
  public List getNamedData()
  {
    // Slot 0 is the same index populateNodeArray uses in setNodeVectorValue, so this list holds
    // the NamedData children collected there.
    return super.getList("NamedData", "http://xmlns.oracle.com/adfm/validation", this, 0);
  }
  public Object createJaxbNode(XMLNode node)
  {
    String localName = node.getLocalName();
    String namespaceURI = node.getNamespaceURI();
    // A null namespace is turned into the empty string so the equals comparison below can run on
    // it.
    if (namespaceURI == null)
      namespaceURI = "";
    // Only a NamedData element in the validation namespace gets a NamedDataTypeImpl wrapper; for
    // example, a NamedData element with no namespace becomes "" and falls through to null.
    if (localName.equals("NamedData") && namespaceURI.equals("http://xmlns.oracle.com/adfm/validation"))
      return new oracle.adfm.meta.CustomValidationBeanTypeImpl.NamedDataTypeImpl((XMLElement)node);
    return null;
  }
  
  public void populateNodeArray(XMLNode node)
  {
    XMLNode child = (XMLNode)node.getFirstChild();
    for (int i = 0; child != null; i++)
    {
      String localName = child.getLocalName();
      String namespaceURI = child.getNamespaceURI();
      // Nodes with no local name, such as DOM text nodes, are skipped before the namespace test.
      if (localName == null)
      {
        child = (XMLNode)child.getNextSibling();
        continue;
      }
      if (namespaceURI == null) namespaceURI = "";
      {
        // Each matching child goes into slot 0 in document order; for children NamedData, text,
        // NamedData, the two elements are passed in and the text node is skipped.
        if ((localName != null && localName.equals("NamedData") && namespaceURI.equals("http://xmlns.oracle.com/adfm/validation"))) super.setNodeVectorValue("NamedData", "http://xmlns.oracle.com/adfm/validation", this, 0, child);
      }
      child = (XMLNode)child.getNextSibling();
    } 
    // Called after the loop so that inherited content from BaseValidationBeanTypeImpl is populated
    // from the same node.
    super.populateNodeArray(node);
  }
  
  /**
   * Wraps one NamedData element, holding three string attributes that describe a single named
   * value.
   */
  public static class NamedDataTypeImpl 
    extends JaxbNode
    implements CustomValidationBeanType.NamedDataType
  {
    public NamedDataTypeImpl(XMLDocument ownerDocument)
    {
      super("NamedData", "http://xmlns.oracle.com/adfm/validation", ownerDocument);
    }
    public NamedDataTypeImpl(String qname, String nsURI, XMLDocument ownerDocument)
    {
      super(qname, nsURI, ownerDocument);
    }
    public NamedDataTypeImpl(XMLElement element)
    {
      super(element);
    }

    public void setNDType(String value)
    {
      // NDType, NDValue and NDName are independent unqualified attributes, each converted with
      // printString and parseString.
      super.setJaxbAttr("NDType", "", JaxbDatatypeConverter.printString(value));
    }
    public String getNDType()
    {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("NDType", ""));
    }
    public void setNDValue(String value)
    {
      super.setJaxbAttr("NDValue", "", JaxbDatatypeConverter.printString(value));
    }
    public String getNDValue()
    {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("NDValue", ""));
    }
    public void setNDName(String value)
    {
      super.setJaxbAttr("NDName", "", JaxbDatatypeConverter.printString(value));
    }
    public String getNDName()
    {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("NDName", ""));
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
      // NamedData has no child elements handled here, so after the walk the node goes straight to
      // JaxbNode.
      super.populateNodeArray(node);
    }
    static final Object[] _NamedDataType;
    protected Object[] getSchemaObject()
    {
      return _NamedDataType;
    }
    /**
     * Runs once when the nested class loads, giving every NamedData wrapper the same empty schema
     * array.
     */
    static 
    {
      _NamedDataType = new Object[0];
    }
  }
  
  /**
   * The order matters: _NamedData is assigned first, and the qualified name below avoids an
   * illegal forward reference to a field declared later in the class. If the two lines were
   * swapped, the schema array would hold null instead of the empty array.
   */
  static 
  {
    _NamedData = new Object[0];
    _CustomValidationBeanType = new Object[] {
      CustomValidationBeanTypeImpl._NamedData
    };
  }
  static final Object[] _NamedData;
}
