/*
 * Maps the server-side reliable-messaging configuration element onto typed accessors for six
 * optional child elements. Each child has one slot index, which is shared by its setter, its
 * getter, the schema array and populateNodeArray. Getters pass a new, empty implementation object
 * in the owner document to getElement. populateNodeArray assigns existing unqualified children to
 * slots by local name before calling the inherited version.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * 
 * Server-side configuration parameters for reliable messaging.
 *
 * 
 * 
 */
public class ReliabilityServerTypeImpl extends JaxbNode implements ReliabilityServerType
{

  public ReliabilityServerTypeImpl(XMLDocument ownerDoc)
  {
    // Creates a new element named reliability-serverType with no namespace; the other constructors
    // take a custom name and namespace or wrap an existing element.
    super("reliability-serverType","",ownerDoc);
  }
  
  
  public ReliabilityServerTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name,namespace,ownerDoc);
  }

  public ReliabilityServerTypeImpl(XMLElement node)
  {
    super(node);
  }

  /**
   * Slot 0 holds repository; the argument is cast to JaxbNode, so a non-null value must be a
   * JaxbNode implementation such as ServerRepositoryTypeImpl.
   */
  public void setRepository(ServerRepositoryType r)
  {
    super.setElement("repository","",(JaxbNode)r,0);
  }
  
  public ServerRepositoryType getRepository()
  {
    ServerRepositoryTypeImpl obj = new ServerRepositoryTypeImpl(getOwnerDocument());
    return (ServerRepositoryType) super.getElement("repository","",(JaxbNode)obj,0);
  }
  

  public void setAckInterval(AckIntervalType a)
  {
    super.setElement("ack-interval","",(JaxbNode)a,1);
  }
  
  public AckIntervalType getAckInterval()
  {
    AckIntervalTypeImpl obj = new AckIntervalTypeImpl(getOwnerDocument());
    return (AckIntervalType) super.getElement("ack-interval","",(JaxbNode)obj,1);
  }
  

  public void setOrderInterval(OrderIntervalType o)
  {
    super.setElement("order-interval","",(JaxbNode)o,2);
  }
  
  public OrderIntervalType getOrderInterval()
  {
    OrderIntervalTypeImpl obj = new OrderIntervalTypeImpl(getOwnerDocument());
    return (OrderIntervalType) super.getElement("order-interval","",(JaxbNode)obj,2);
  }
  

  /**
   * cleanup-interval sits at slot 3 here, while the client configuration type uses slot 4 for it,
   * so indexes cannot be copied between the two classes.
   */
  public void setCleanupInterval(CleanupIntervalType c)
  {
    super.setElement("cleanup-interval","",(JaxbNode)c,3);
  }
  
  public CleanupIntervalType getCleanupInterval()
  {
    CleanupIntervalTypeImpl obj = new CleanupIntervalTypeImpl(getOwnerDocument());
    return (CleanupIntervalType) super.getElement("cleanup-interval","",(JaxbNode)obj,3);
  }
  

  public void setAckLimit(AckLimitType a)
  {
    super.setElement("ack-limit","",(JaxbNode)a,4);
  }
  
  public AckLimitType getAckLimit()
  {
    // The empty AckLimitTypeImpl shares this node's owner document and goes to getElement with
    // slot 4, the same slot setAckLimit writes.
    AckLimitTypeImpl obj = new AckLimitTypeImpl(getOwnerDocument());
    return (AckLimitType) super.getElement("ack-limit","",(JaxbNode)obj,4);
  }
  

  public void setMaxAge(MaxAgeType m)
  {
    super.setElement("max-age","",(JaxbNode)m,5);
  }
  
  public MaxAgeType getMaxAge()
  {
    MaxAgeTypeImpl obj = new MaxAgeTypeImpl(getOwnerDocument());
    return (MaxAgeType) super.getElement("max-age","",(JaxbNode)obj,5);
  }
  

  /**
   * Child names in slot order, from repository at 0 to max-age at 5; each position must match the
   * index used by the accessors and populateNodeArray.
   */
  static final Object[] _ReliabilityServerType = {
    "repository"
    ,"ack-interval"
    ,"order-interval"
    ,"cleanup-interval"
    ,"ack-limit"
    ,"max-age"
  } ;
  
  protected java.lang.Object[] getSchemaObject()
  {
    return _ReliabilityServerType;
  }
  

  /**
   * Walks the direct children in document order, skipping any with a null local name. Only
   * children with no namespace URI whose names are in the schema array are assigned, so a
   * namespaced ack-interval stays out of slot 1.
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
        if (name != null && name.equals("repository") && namespace.equals("")) super.setNodeArrayValue(0,n);
        if (name != null && name.equals("ack-interval") && namespace.equals("")) super.setNodeArrayValue(1,n);
        if (name != null && name.equals("order-interval") && namespace.equals("")) super.setNodeArrayValue(2,n);
        if (name != null && name.equals("cleanup-interval") && namespace.equals("")) super.setNodeArrayValue(3,n);
        if (name != null && name.equals("ack-limit") && namespace.equals("")) super.setNodeArrayValue(4,n);
        if (name != null && name.equals("max-age") && namespace.equals("")) super.setNodeArrayValue(5,n);
        n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    // The inherited populateNodeArray is called after every child has been checked.
    super.populateNodeArray(node);
  }
}
