/*
 * Wraps a method-accessor XML element. String attributes such as Type, BeanClass and id, plus a
 * boolean IsCollection, are read and written through the base JaxbNode attribute store and
 * converted by JaxbDatatypeConverter. ParameterInfo and Attribute children are passed on by
 * populateNodeArray and turned into typed objects by createJaxbNode, which also builds plain
 * strings for ParameterInfoOrAttribute nodes. The nested ParameterInfoTypeImpl carries its own
 * Type, isStructured and id attributes, while ParameterInfoImpl and AttributeImpl only fix default
 * element names. getSchemaObject returns a shared static array with one empty entry.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MethodAccessorTypeImpl
  extends JaxbNode
  implements MethodAccessorType
{
  public MethodAccessorTypeImpl(XMLDocument doc)
  {
    super("MethodAccessorType", "http://xmlns.oracle.com/adfm/beanmodel", doc);
  }
  
  public MethodAccessorTypeImpl(String name, String ns, XMLDocument doc)
  {
    super(name, ns, doc);
  }
  
  public MethodAccessorTypeImpl(XMLElement element)
  {
    super(element);
  }
  
  /**
   * Attribute names are passed with an empty namespace, so they are unqualified XML attributes;
   * XML is case-sensitive, so each name, including lower-case id, must match the document exactly.
   */
  public void setType(String value)
  {
    super.setJaxbAttr("Type", "", JaxbDatatypeConverter.printString(value));
  }
  
  public String getType()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("Type", ""));
  }
  
  public void setCollectionBeanClass(String value)
  {
    super.setJaxbAttr("CollectionBeanClass", "", JaxbDatatypeConverter.printString(value));
  }
  
  public String getCollectionBeanClass()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("CollectionBeanClass", ""));
  }
  
  public void setReturnNodeName(String value)
  {
    super.setJaxbAttr("ReturnNodeName", "", JaxbDatatypeConverter.printString(value));
  }
  
  public String getReturnNodeName()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("ReturnNodeName", ""));
  }
  
  public void setIsCollection(boolean value)
  {
    super.setJaxbAttr("IsCollection", "", JaxbDatatypeConverter.printBoolean(value));
  }
  
  public boolean isIsCollection()
  {
    return JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("IsCollection", ""));
  }
  
  public void setBeanClass(String value)
  {
    super.setJaxbAttr("BeanClass", "", JaxbDatatypeConverter.printString(value));
  }
  
  public String getBeanClass()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("BeanClass", ""));
  }
  
  public void setArrayElementType(String value)
  {
    super.setJaxbAttr("ArrayElementType", "", JaxbDatatypeConverter.printString(value));
  }
  
  public String getArrayElementType()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("ArrayElementType", ""));
  }
  
  public void setFieldType(String value)
  {
    super.setJaxbAttr("FieldType", "", JaxbDatatypeConverter.printString(value));
  }
  
  public String getFieldType()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("FieldType", ""));
  }
  
  public void setId(String value)
  {
    super.setJaxbAttr("id", "", JaxbDatatypeConverter.printString(value));
  }
  
  public String getId()
  {
    return JaxbDatatypeConverter.parseString(super.getJaxbAttr("id", ""));
  }
  
  public java.util.List getParameterInfoOrAttribute()
  {
    return super.getList("", "", this, 0);
  }
  
  /**
   * Picks the wrapper by local name and namespace. ParameterInfo and Attribute in the beanmodel
   * namespace give a ParameterInfoImpl or AttributeImpl around the element. An unqualified
   * ParameterInfoOrAttribute gives a java.lang.String built from the node's text, and anything
   * else gives null. For example, an Attribute element with no namespace gets the empty string
   * below, matches none of the tests and returns null. The local name must not be null, since it
   * is dereferenced unchecked.
   */
  public Object createJaxbNode(XMLNode node)
  {
    String tagName = node.getLocalName();
    
    String namespace = node.getNamespaceURI();
    // Turning a missing namespace into the empty string is what lets the unqualified
    // ParameterInfoOrAttribute test match.
    if (namespace == null) {
      namespace = "";
    }
    if ((tagName.equals("ParameterInfo")) && (namespace.equals("http://xmlns.oracle.com/adfm/beanmodel"))) {
      return new MethodAccessorTypeImpl.ParameterInfoImpl((XMLElement)node);
    }
    if ((tagName.equals("Attribute")) && (namespace.equals("http://xmlns.oracle.com/adfm/beanmodel"))) {
      return new MethodAccessorTypeImpl.AttributeImpl((XMLElement)node);
    }
    if ((tagName.equals("ParameterInfoOrAttribute")) && (namespace.equals(""))) {
      return super.createSimpleType("java.lang.String", node.getText());
    }
    return null;
  }
  
  /**
   * Walks direct children in document order and skips nodes without a local name. Each
   * ParameterInfo or Attribute element in the beanmodel namespace goes to setNodeVectorValue under
   * its own element name, with one call for each matching child.
   */
  public void populateNodeArray(XMLNode node)
  {
    XMLNode child = (XMLNode)node.getFirstChild();
    
    int cnt = 0;
    while (child != null)
    {
      String tagName = child.getLocalName();
      String namespace = child.getNamespaceURI();
      if (tagName == null)
      {
        child = (XMLNode)child.getNextSibling();
        cnt++;
      }
      else
      {
        if (namespace == null) {
          namespace = "";
        }
        // Both tests run for every child, but a child has only one name, so at most one of them
        // fires.
        if (tagName != null)
        {
          if ((tagName.equals("ParameterInfo")) && (namespace.equals("http://xmlns.oracle.com/adfm/beanmodel")))
          {
            super.setNodeVectorValue("ParameterInfo", "http://xmlns.oracle.com/adfm/beanmodel", this, 0, child);
          }
          if ((tagName.equals("Attribute")) && (namespace.equals("http://xmlns.oracle.com/adfm/beanmodel")))
          {
            super.setNodeVectorValue("Attribute", "http://xmlns.oracle.com/adfm/beanmodel", this, 0, child);
          }
        }
        child = (XMLNode)child.getNextSibling();
        cnt++;
      }
    }
    // The base class gets the node only after both kinds of child have been passed on.
    super.populateNodeArray(node);
  }
  
  /**
   * Typed view of a ParameterInfo element with no recognised children; its populateNodeArray
   * passes nothing on and defers to JaxbNode.
   */
  public static class ParameterInfoTypeImpl
    extends JaxbNode
    implements MethodAccessorType.ParameterInfoType
  {
    public ParameterInfoTypeImpl(XMLDocument doc)
    {
      super("ParameterInfo", "http://xmlns.oracle.com/adfm/beanmodel", doc);
    }
    
    public ParameterInfoTypeImpl(String name, String ns, XMLDocument doc)
    {
      super(name, ns, doc);
    }
    
    public ParameterInfoTypeImpl(XMLElement element)
    {
      super(element);
    }
    
    public void setType(String value)
    {
      super.setJaxbAttr("Type", "", JaxbDatatypeConverter.printString(value));
    }
    
    public String getType()
    {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("Type", ""));
    }
    
    public void setIsStructured(boolean value)
    {
      // This XML attribute is isStructured with a lower-case i, unlike the capitalised attribute
      // names on the outer type.
      super.setJaxbAttr("isStructured", "", JaxbDatatypeConverter.printBoolean(value));
    }
    
    public boolean isIsStructured()
    {
      return JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("isStructured", ""));
    }
    
    public void setId(String value)
    {
      super.setJaxbAttr("id", "", JaxbDatatypeConverter.printString(value));
    }
    
    public String getId()
    {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("id", ""));
    }
    
    public void populateNodeArray(XMLNode node)
    {
      XMLNode child = (XMLNode)node.getFirstChild();
      
      int cnt = 0;
      while (child != null)
      {
        String tagName = child.getLocalName();
        String namespace = child.getNamespaceURI();
        if (tagName == null)
        {
          child = (XMLNode)child.getNextSibling();
          cnt++;
        }
        else
        {
          if (namespace == null) {
            namespace = "";
          }
          child = (XMLNode)child.getNextSibling();
          cnt++;
        }
      }
      super.populateNodeArray(node);
    }
    
    static final Object[] _ParameterInfoType = new Object[0];
    
    protected Object[] getSchemaObject()
    {
      return _ParameterInfoType;
    }
  }
  
  /**
   * Adds only the ParameterInfo default element name to ParameterInfoTypeImpl; createJaxbNode
   * builds this class around existing elements.
   */
  public static class ParameterInfoImpl
    extends MethodAccessorTypeImpl.ParameterInfoTypeImpl
    implements MethodAccessorType.ParameterInfo
  {
    public ParameterInfoImpl(XMLDocument doc)
    {
      super("ParameterInfo", "http://xmlns.oracle.com/adfm/beanmodel", doc);
    }
    
    public ParameterInfoImpl(String name, String ns, XMLDocument doc)
    {
      super(name, ns, doc);
    }
    
    public ParameterInfoImpl(XMLElement element)
    {
      super(element);
    }
  }
  
  /**
   * Uses AttributeTypeImpl's behaviour with Attribute as the default element name in the beanmodel
   * namespace.
   */
  public static class AttributeImpl
    extends AttributeTypeImpl
    implements MethodAccessorType.Attribute
  {
    public AttributeImpl(XMLDocument doc)
    {
      super("Attribute", "http://xmlns.oracle.com/adfm/beanmodel", doc);
    }
    
    public AttributeImpl(String name, String ns, XMLDocument doc)
    {
      super(name, ns, doc);
    }
    
    public AttributeImpl(XMLElement element)
    {
      super(element);
    }
  }
  
  static final Object[] _ParameterInfoOrAttribute = new Object[0];
  /**
   * The outer schema array holds the empty ParameterInfoOrAttribute entry and is returned for
   * every instance.
   */
  static final Object[] _MethodAccessorType = { _ParameterInfoOrAttribute };
  
  protected Object[] getSchemaObject()
  {
    return _MethodAccessorType;
  }
}
