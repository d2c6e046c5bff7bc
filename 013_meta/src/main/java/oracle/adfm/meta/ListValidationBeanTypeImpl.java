/*
 * Binds a list-validation XML element to typed accessors over the DOM, in three levels:
 * ListValidationBeanTypeImpl holds an AttrArray child, AttrArrayTypeImpl holds a Name attribute
 * and Item children, and ItemTypeImpl holds a Value attribute. When a node is populated, each
 * level's populateNodeArray walks the direct children, passes the ones it recognises to the base
 * JaxbNode, and then hands the node to its superclass. Attributes are stored unqualified and
 * converted through JaxbDatatypeConverter, and each level returns its own shared static schema
 * array from getSchemaObject.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ListValidationBeanTypeImpl
  extends BaseValidationBeanTypeImpl
  implements ListValidationBeanType
{
  /**
   * Defaults the element to ListValidationBeanType in the validation namespace; the other
   * constructors take an explicit name and namespace or wrap an element that already exists.
   */
  public ListValidationBeanTypeImpl(XMLDocument doc)
  {
    super("ListValidationBeanType", "http://xmlns.oracle.com/adfm/validation", doc);
  }
  
  public ListValidationBeanTypeImpl(String name, String ns, XMLDocument doc)
  {
    super(name, ns, doc);
  }
  
  public ListValidationBeanTypeImpl(XMLElement element)
  {
    super(element);
  }
  
  public void setAttrArray(ListValidationBeanType.AttrArrayType value)
  {
    super.setElement("AttrArray", "http://xmlns.oracle.com/adfm/validation", (JaxbNode)value, 0);
  }
  
  public ListValidationBeanType.AttrArrayType getAttrArray()
  {
    // Each call builds a new AttrArrayTypeImpl on this node's owner document and passes it along
    // with the same name, namespace and index 0 that setAttrArray uses.
    return (ListValidationBeanType.AttrArrayType)super.getElement("AttrArray", "http://xmlns.oracle.com/adfm/validation", new AttrArrayTypeImpl(getOwnerDocument()), 0);
  }
  
  public Object createJaxbNode(XMLNode node)
  {
    String tagName = node.getLocalName();
    
    String namespace = node.getNamespaceURI();
    if (namespace == null) {
      namespace = "";
    }
    return null;
  }
  
  /**
   * Scans only direct children, in document order. A child whose local name is null is skipped, as
   * DOM reports for text, comments and other non-element nodes. An AttrArray element in the
   * validation namespace goes to node-array index 0, the index the AttrArray accessors use.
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
        // A missing namespace becomes the empty string, so the equals test below never meets null
        // and an unqualified AttrArray does not match.
        if (namespace == null) {
          namespace = "";
        }
        if ((tagName != null) && 
          (tagName.equals("AttrArray")) && (namespace.equals("http://xmlns.oracle.com/adfm/validation")))
        {
          super.setNodeArrayValue(0, child);
        }
        child = (XMLNode)child.getNextSibling();
        cnt++;
      }
    }
    // Runs only after this class's own children have been handled.
    super.populateNodeArray(node);
  }
  
  public static class AttrArrayTypeImpl
    extends JaxbNode
    implements ListValidationBeanType.AttrArrayType
  {
    public AttrArrayTypeImpl(XMLDocument doc)
    {
      super("AttrArray", "http://xmlns.oracle.com/adfm/validation", doc);
    }
    
    public AttrArrayTypeImpl(String name, String ns, XMLDocument doc)
    {
      super(name, ns, doc);
    }
    
    public AttrArrayTypeImpl(XMLElement element)
    {
      super(element);
    }
    
    public void setName(String value)
    {
      super.setJaxbAttr("Name", "", JaxbDatatypeConverter.printAnySimpleType(value));
    }
    
    public String getName()
    {
      return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("Name", ""));
    }
    
    /**
     * Reads the Item list with the same name, namespace and index 0 that populateNodeArray passes
     * to setNodeVectorValue for each Item child.
     */
    public java.util.List getItem()
    {
      return super.getList("Item", "http://xmlns.oracle.com/adfm/validation", this, 0);
    }
    
    /**
     * Returns an ItemTypeImpl wrapping an Item element in the validation namespace, and null for
     * any other name. The node's local name must not be null, because tagName is dereferenced
     * without a check.
     */
    public Object createJaxbNode(XMLNode node)
    {
      String tagName = node.getLocalName();
      
      String namespace = node.getNamespaceURI();
      if (namespace == null) {
        namespace = "";
      }
      if ((tagName.equals("Item")) && (namespace.equals("http://xmlns.oracle.com/adfm/validation"))) {
        return new ListValidationBeanTypeImpl.AttrArrayTypeImpl.ItemTypeImpl((XMLElement)node);
      }
      return null;
    }
    
    /**
     * Unlike the outer class, this makes one setNodeVectorValue call for each Item child, in
     * document order, instead of writing a fixed array index.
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
          if ((tagName != null) && 
            (tagName.equals("Item")) && (namespace.equals("http://xmlns.oracle.com/adfm/validation")))
          {
            super.setNodeVectorValue("Item", "http://xmlns.oracle.com/adfm/validation", this, 0, child);
          }
          child = (XMLNode)child.getNextSibling();
          cnt++;
        }
      }
      super.populateNodeArray(node);
    }
    
    static final Object[] _Item = new Object[0];
    /**
     * Holds the empty Item array; every AttrArrayTypeImpl returns this same instance.
     */
    static final Object[] _AttrArrayType = { _Item };
    
    protected Object[] getSchemaObject()
    {
      return _AttrArrayType;
    }
    
    public static class ItemTypeImpl
      extends JaxbNode
      implements ListValidationBeanType.AttrArrayType.ItemType
    {
      public ItemTypeImpl(XMLDocument doc)
      {
        super("Item", "http://xmlns.oracle.com/adfm/validation", doc);
      }
      
      public ItemTypeImpl(String name, String ns, XMLDocument doc)
      {
        super(name, ns, doc);
      }
      
      public ItemTypeImpl(XMLElement element)
      {
        super(element);
      }
      
      public void setValue(String value)
      {
        super.setJaxbAttr("Value", "", JaxbDatatypeConverter.printAnySimpleType(value));
      }
      
      public String getValue()
      {
        return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("Value", ""));
      }
      
      /**
       * Item has no recognised child elements, so the loop passes nothing on and the node goes to
       * JaxbNode.populateNodeArray.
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
            child = (XMLNode)child.getNextSibling();
            cnt++;
          }
        }
        super.populateNodeArray(node);
      }
      
      static final Object[] _ItemType = new Object[0];
      
      protected Object[] getSchemaObject()
      {
        return _ItemType;
      }
    }
  }
  
  /**
   * Names the AttrArray element and is shared by all instances.
   */
  static final Object[] _ListValidationBeanType = { "AttrArray" };
  
  protected Object[] getSchemaObject()
  {
    return _ListValidationBeanType;
  }
}
