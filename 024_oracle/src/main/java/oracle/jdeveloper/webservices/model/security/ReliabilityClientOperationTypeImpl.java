/*
 * Maps a client-side operation element onto typed accessors by giving each of its seven optional
 * child elements a numbered slot in the inherited JaxbNode. Each setter and getter passes the
 * child's name, an empty namespace and the slot index to setElement or getElement.
 * populateNodeArray fills the same slots from an existing element's children. The name list in the
 * schema array, the accessor indexes and the matches in populateNodeArray must therefore stay in
 * step. The two nested classes model child elements that hold only an enabled attribute.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * 
 * Reliability policy configured for an operation on the client side.
 *
 * 
 * 
 */
public class ReliabilityClientOperationTypeImpl extends JaxbNode implements ReliabilityClientOperationType
{

  /**
   * Creates a new element named reliability-client-operationType with no namespace in the given
   * document; the three-argument constructor lets the caller pick another name and namespace
   * instead.
   */
  public ReliabilityClientOperationTypeImpl(XMLDocument ownerDoc)
  {
    super("reliability-client-operationType","",ownerDoc);
  }
  
  
  public ReliabilityClientOperationTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name,namespace,ownerDoc);
  }

  /**
   * Wraps an element that already exists in a document instead of creating a new one.
   */
  public ReliabilityClientOperationTypeImpl(XMLElement node)
  {
    super(node);
  }

  /**
   * Stores the child in slot 0, the position of guaranteed-delivery in the schema array; the cast
   * means a non-null argument must be a JaxbNode implementation such as
   * GuaranteedDeliveryTypeImpl, or a ClassCastException is thrown.
   */
  public void setGuaranteedDelivery(ReliabilityClientOperationType.GuaranteedDeliveryType g)
  {
    super.setElement("guaranteed-delivery","",(JaxbNode)g,0);
  }
  
  public ReliabilityClientOperationType.GuaranteedDeliveryType getGuaranteedDelivery()
  {
    // A new, empty GuaranteedDeliveryTypeImpl in the same owner document is passed to getElement
    // along with the same name and slot 0 the setter uses, and the result is cast back to the
    // interface type.
    GuaranteedDeliveryTypeImpl obj = new GuaranteedDeliveryTypeImpl(getOwnerDocument());
    return (ReliabilityClientOperationType.GuaranteedDeliveryType) super.getElement("guaranteed-delivery","",(JaxbNode)obj,0);
  }
  

  public void setDuplicateElimination(ReliabilityClientOperationType.DuplicateEliminationType d)
  {
    super.setElement("duplicate-elimination","",(JaxbNode)d,1);
  }
  
  public ReliabilityClientOperationType.DuplicateEliminationType getDuplicateElimination()
  {
    DuplicateEliminationTypeImpl obj = new DuplicateEliminationTypeImpl(getOwnerDocument());
    return (ReliabilityClientOperationType.DuplicateEliminationType) super.getElement("duplicate-elimination","",(JaxbNode)obj,1);
  }
  

  public void setGroupMaxIdleTime(GroupMaxIdleTimeType g)
  {
    super.setElement("group-max-idle-time","",(JaxbNode)g,2);
  }
  
  public GroupMaxIdleTimeType getGroupMaxIdleTime()
  {
    GroupMaxIdleTimeTypeImpl obj = new GroupMaxIdleTimeTypeImpl(getOwnerDocument());
    return (GroupMaxIdleTimeType) super.getElement("group-max-idle-time","",(JaxbNode)obj,2);
  }
  

  public void setGroupExpiryTime(GroupExpiryTimeType g)
  {
    super.setElement("group-expiry-time","",(JaxbNode)g,3);
  }
  
  public GroupExpiryTimeType getGroupExpiryTime()
  {
    GroupExpiryTimeTypeImpl obj = new GroupExpiryTimeTypeImpl(getOwnerDocument());
    return (GroupExpiryTimeType) super.getElement("group-expiry-time","",(JaxbNode)obj,3);
  }
  

  /**
   * Follows the same pattern at slot 4: expiry is the fifth name in the schema array, so the
   * setter, the getter and populateNodeArray all use index 4 for it.
   */
  public void setExpiry(ExpiryType e)
  {
    super.setElement("expiry","",(JaxbNode)e,4);
  }
  
  public ExpiryType getExpiry()
  {
    ExpiryTypeImpl obj = new ExpiryTypeImpl(getOwnerDocument());
    return (ExpiryType) super.getElement("expiry","",(JaxbNode)obj,4);
  }
  

  public void setReplyPattern(ReplyPatternsType r)
  {
    super.setElement("reply-pattern","",(JaxbNode)r,5);
  }
  
  public ReplyPatternsType getReplyPattern()
  {
    ReplyPatternsTypeImpl obj = new ReplyPatternsTypeImpl(getOwnerDocument());
    return (ReplyPatternsType) super.getElement("reply-pattern","",(JaxbNode)obj,5);
  }
  

  public void setReplyToUrl(ReplyToUrlType r)
  {
    super.setElement("reply-to-url","",(JaxbNode)r,6);
  }
  
  public ReplyToUrlType getReplyToUrl()
  {
    ReplyToUrlTypeImpl obj = new ReplyToUrlTypeImpl(getOwnerDocument());
    return (ReplyToUrlType) super.getElement("reply-to-url","",(JaxbNode)obj,6);
  }
  

  /**
   * Child element guaranteed-delivery, whose content is only the enabled attribute; its schema
   * array is empty, so it has no child slots.
   */
  public static class GuaranteedDeliveryTypeImpl extends JaxbNode implements ReliabilityClientOperationType.GuaranteedDeliveryType
  {

    public GuaranteedDeliveryTypeImpl(XMLDocument ownerDoc)
    {
      super("guaranteed-delivery","",ownerDoc);
    }
    
    
    public GuaranteedDeliveryTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
      super(name,namespace,ownerDoc);
    }
  
    public GuaranteedDeliveryTypeImpl(XMLElement node)
    {
      super(node);
    }
  
    public void setEnabled(boolean e)
    {
      // The boolean is written as its XML Schema lexical form by printBoolean, so isEnabled must
      // read it back through parseBoolean.
      String lexval = JaxbDatatypeConverter.printBoolean(e);
      super.setJaxbAttr("enabled","", lexval);
    }
  
    public boolean isEnabled()
    {
      // Reads the enabled attribute in no namespace and converts its text back with parseBoolean,
      // mirroring setEnabled.
      String lexval = super.getJaxbAttr("enabled","");
      return JaxbDatatypeConverter.parseBoolean(lexval);
    }
    
  
    /**
     * Empty because this element declares no child elements, leaving no slots for setElement or
     * getElement to use.
     */
    static final Object[] _GuaranteedDeliveryType = {
    } ;
    
    protected java.lang.Object[] getSchemaObject()
    {
      return _GuaranteedDeliveryType;
    }
    
  
    /**
     * No child name is matched to a slot here; the inherited populateNodeArray is still called
     * once the children have been walked.
     */
    public void populateNodeArray(XMLNode node)
    {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while (n != null)
      {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        if (name == null) {
          n = (XMLNode)n.getNextSibling();
          i++;
        } else {
          if (namespace == null) namespace = "";
          n = (XMLNode)n.getNextSibling();
          i++;
        }
      }
      super.populateNodeArray(node);
    }
  }

  /**
   * Same shape as GuaranteedDeliveryTypeImpl but for the duplicate-elimination element: a single
   * enabled attribute and an empty schema array.
   */
  public static class DuplicateEliminationTypeImpl extends JaxbNode implements ReliabilityClientOperationType.DuplicateEliminationType
  {

    public DuplicateEliminationTypeImpl(XMLDocument ownerDoc)
    {
      super("duplicate-elimination","",ownerDoc);
    }
    
    
    public DuplicateEliminationTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
      super(name,namespace,ownerDoc);
    }
  
    public DuplicateEliminationTypeImpl(XMLElement node)
    {
      super(node);
    }
  
    public void setEnabled(boolean e)
    {
      // Stored through printBoolean so that isEnabled can parse the same lexical form back.
      String lexval = JaxbDatatypeConverter.printBoolean(e);
      super.setJaxbAttr("enabled","", lexval);
    }
  
    public boolean isEnabled()
    {
      String lexval = super.getJaxbAttr("enabled","");
      return JaxbDatatypeConverter.parseBoolean(lexval);
    }
    
  
    static final Object[] _DuplicateEliminationType = {
    } ;
    
    protected java.lang.Object[] getSchemaObject()
    {
      return _DuplicateEliminationType;
    }
    
  
    public void populateNodeArray(XMLNode node)
    {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while (n != null)
      {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        if (name == null) {
          n = (XMLNode)n.getNextSibling();
          i++;
        } else {
          if (namespace == null) namespace = "";
          n = (XMLNode)n.getNextSibling();
          i++;
        }
      }
      super.populateNodeArray(node);
    }
  }

  /**
   * Child element names in slot order: the position of each name equals the index its setter,
   * getter and populateNodeArray use, so reply-to-url at position 6 matches setReplyToUrl,
   * getReplyToUrl and setNodeArrayValue(6, n).
   */
  static final Object[] _ReliabilityClientOperationType = {
    "guaranteed-delivery"
    ,"duplicate-elimination"
    ,"group-max-idle-time"
    ,"group-expiry-time"
    ,"expiry"
    ,"reply-pattern"
    ,"reply-to-url"
  } ;
  
  protected java.lang.Object[] getSchemaObject()
  {
    return _ReliabilityClientOperationType;
  }
  

  public Object createJaxbNode(XMLNode node)
  {
    node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) namespace = "";
    return null;
  }

  /**
   * Scans the direct children of node in document order. A child whose local name is null, such as
   * a text or comment node, is stepped over. Any other child goes into a slot only when its name
   * is one of the seven and it has no namespace URI.
   */
  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        i++;
      } else {
        // A missing namespace URI counts as the empty string, so only unqualified children match;
        // a guaranteed-delivery child in any namespace is left out of every slot.
        if (namespace == null) namespace = "";
        // When a name appears more than once, each occurrence is passed to setNodeArrayValue for
        // the same slot in document order.
        if (name != null && name.equals("guaranteed-delivery") && namespace.equals("")) super.setNodeArrayValue(0,n);
        if (name != null && name.equals("duplicate-elimination") && namespace.equals("")) super.setNodeArrayValue(1,n);
        if (name != null && name.equals("group-max-idle-time") && namespace.equals("")) super.setNodeArrayValue(2,n);
        if (name != null && name.equals("group-expiry-time") && namespace.equals("")) super.setNodeArrayValue(3,n);
        if (name != null && name.equals("expiry") && namespace.equals("")) super.setNodeArrayValue(4,n);
        if (name != null && name.equals("reply-pattern") && namespace.equals("")) super.setNodeArrayValue(5,n);
        if (name != null && name.equals("reply-to-url") && namespace.equals("")) super.setNodeArrayValue(6,n);
        n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    // Slots are filled before the inherited populateNodeArray runs.
    super.populateNodeArray(node);
  }
}
