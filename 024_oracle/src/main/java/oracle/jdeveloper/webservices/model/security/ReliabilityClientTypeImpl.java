/*
 * Maps the client-side reliable-messaging configuration element onto typed accessors, one for each
 * of eight optional child elements. Each child has a fixed slot index that is shared by its
 * setter, its getter, the schema array and populateNodeArray. Setters hand a JaxbNode child to
 * setElement. Getters pass a new, empty implementation object and the same index to getElement.
 * populateNodeArray matches existing unqualified children by local name into those slots.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * 
 * Client-side configuration parameters for reliable messaging.
 *
 * 
 * 
 */
public class ReliabilityClientTypeImpl extends JaxbNode implements ReliabilityClientType
{

  /**
   * Creates a new element named reliability-clientType with no namespace; the other constructors
   * take a custom name and namespace or wrap an existing element.
   */
  public ReliabilityClientTypeImpl(XMLDocument ownerDoc)
  {
    super("reliability-clientType","",ownerDoc);
  }
  
  
  public ReliabilityClientTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name,namespace,ownerDoc);
  }

  public ReliabilityClientTypeImpl(XMLElement node)
  {
    super(node);
  }

  /**
   * Slot 0 holds repository; the argument is cast to JaxbNode, so a non-null value must be a
   * JaxbNode implementation such as ClientRepositoryTypeImpl.
   */
  public void setRepository(ClientRepositoryType r)
  {
    super.setElement("repository","",(JaxbNode)r,0);
  }
  
  public ClientRepositoryType getRepository()
  {
    // The empty ClientRepositoryTypeImpl belongs to this node's owner document and is passed to
    // getElement together with the name and slot 0 the setter uses.
    ClientRepositoryTypeImpl obj = new ClientRepositoryTypeImpl(getOwnerDocument());
    return (ClientRepositoryType) super.getElement("repository","",(JaxbNode)obj,0);
  }
  

  public void setRetryInterval(RetryIntervalType r)
  {
    super.setElement("retry-interval","",(JaxbNode)r,1);
  }
  
  public RetryIntervalType getRetryInterval()
  {
    RetryIntervalTypeImpl obj = new RetryIntervalTypeImpl(getOwnerDocument());
    return (RetryIntervalType) super.getElement("retry-interval","",(JaxbNode)obj,1);
  }
  

  public void setRetryLimit(RetryLimitType r)
  {
    super.setElement("retry-limit","",(JaxbNode)r,2);
  }
  
  public RetryLimitType getRetryLimit()
  {
    RetryLimitTypeImpl obj = new RetryLimitTypeImpl(getOwnerDocument());
    return (RetryLimitType) super.getElement("retry-limit","",(JaxbNode)obj,2);
  }
  

  public void setPollInterval(PollIntervalType p)
  {
    super.setElement("poll-interval","",(JaxbNode)p,3);
  }
  
  public PollIntervalType getPollInterval()
  {
    PollIntervalTypeImpl obj = new PollIntervalTypeImpl(getOwnerDocument());
    return (PollIntervalType) super.getElement("poll-interval","",(JaxbNode)obj,3);
  }
  

  public void setCleanupInterval(CleanupIntervalType c)
  {
    super.setElement("cleanup-interval","",(JaxbNode)c,4);
  }
  
  public CleanupIntervalType getCleanupInterval()
  {
    CleanupIntervalTypeImpl obj = new CleanupIntervalTypeImpl(getOwnerDocument());
    return (CleanupIntervalType) super.getElement("cleanup-interval","",(JaxbNode)obj,4);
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
   * standalone-listener-port is the seventh name in the schema array, so both accessors and
   * populateNodeArray use index 6.
   */
  public void setStandaloneListenerPort(StandaloneListenerPortType s)
  {
    super.setElement("standalone-listener-port","",(JaxbNode)s,6);
  }
  
  public StandaloneListenerPortType getStandaloneListenerPort()
  {
    StandaloneListenerPortTypeImpl obj = new StandaloneListenerPortTypeImpl(getOwnerDocument());
    return (StandaloneListenerPortType) super.getElement("standalone-listener-port","",(JaxbNode)obj,6);
  }
  

  public void setAsyncPollReplyToUrl(AsyncPollReplyToUrlType a)
  {
    super.setElement("async-poll-reply-to-url","",(JaxbNode)a,7);
  }
  
  public AsyncPollReplyToUrlType getAsyncPollReplyToUrl()
  {
    AsyncPollReplyToUrlTypeImpl obj = new AsyncPollReplyToUrlTypeImpl(getOwnerDocument());
    return (AsyncPollReplyToUrlType) super.getElement("async-poll-reply-to-url","",(JaxbNode)obj,7);
  }
  

  /**
   * Child names in slot order; inserting or reordering a name shifts the indexes, which must then
   * change in every accessor and in populateNodeArray.
   */
  static final Object[] _ReliabilityClientType = {
    "repository"
    ,"retry-interval"
    ,"retry-limit"
    ,"poll-interval"
    ,"cleanup-interval"
    ,"max-age"
    ,"standalone-listener-port"
    ,"async-poll-reply-to-url"
  } ;
  
  protected java.lang.Object[] getSchemaObject()
  {
    return _ReliabilityClientType;
  }
  

  /**
   * Walks the direct children in document order and steps over any child with a null local name,
   * such as text between elements. A named child goes into a slot only when it has no namespace
   * URI and its name is one of the eight.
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
        // A null namespace URI is treated as empty, so a child such as retry-limit in any
        // namespace matches no slot.
        if (namespace == null) namespace = "";
        if (name != null && name.equals("repository") && namespace.equals("")) super.setNodeArrayValue(0,n);
        if (name != null && name.equals("retry-interval") && namespace.equals("")) super.setNodeArrayValue(1,n);
        if (name != null && name.equals("retry-limit") && namespace.equals("")) super.setNodeArrayValue(2,n);
        if (name != null && name.equals("poll-interval") && namespace.equals("")) super.setNodeArrayValue(3,n);
        if (name != null && name.equals("cleanup-interval") && namespace.equals("")) super.setNodeArrayValue(4,n);
        if (name != null && name.equals("max-age") && namespace.equals("")) super.setNodeArrayValue(5,n);
        if (name != null && name.equals("standalone-listener-port") && namespace.equals("")) super.setNodeArrayValue(6,n);
        if (name != null && name.equals("async-poll-reply-to-url") && namespace.equals("")) super.setNodeArrayValue(7,n);
        n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    // The inherited populateNodeArray runs only after every child has been checked.
    super.populateNodeArray(node);
  }
}
