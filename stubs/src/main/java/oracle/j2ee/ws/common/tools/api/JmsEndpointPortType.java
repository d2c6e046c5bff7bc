// Stand-in for the web-service assembler's JMS endpoint port type setting: a port type that sends to and/or receives from JMS destinations (connection factories, queues or topics, reply-to, message properties); its interface is the JMS endpoint's send/receive interface.
package oracle.j2ee.ws.common.tools.api;

public class JmsEndpointPortType extends PortType
{
  private boolean explicitJmsPropertyHeader;
  private String sendConnectionFactory;
  private String sendQueue;
  private String sendTopic;
  private String jmsType;
  private String noDatabindingClassName;
  private String timeToLive;
  private String priority;
  private String deliveryModeString;
  private String topicDurableSubscriptionName;
  private String replyToConnectionFactory;
  private String replyToQueue;
  private String replyToTopic;
  private boolean linkReceiveWithReplyTo;
  private String receiveTimeout;
  private String receiveConnectionFactory;
  private String receiveQueue;
  private String receiveTopic;

  public void setExplicitJmsPropertyHeader(boolean explicitJmsPropertyHeader)
  {
    this.explicitJmsPropertyHeader = explicitJmsPropertyHeader;
  }

  public boolean getExplicitJmsPropertyHeader()
  {
    return explicitJmsPropertyHeader;
  }

  public void setSendConnectionFactory(String sendConnectionFactory)
  {
    this.sendConnectionFactory = sendConnectionFactory;
  }

  public String getSendConnectionFactory()
  {
    return sendConnectionFactory;
  }

  public void setSendQueue(String sendQueue)
  {
    this.sendQueue = sendQueue;
  }

  public String getSendQueue()
  {
    return sendQueue;
  }

  public void setSendTopic(String sendTopic)
  {
    this.sendTopic = sendTopic;
  }

  public String getSendTopic()
  {
    return sendTopic;
  }

  public void setJmsType(String jmsType)
  {
    this.jmsType = jmsType;
  }

  public String getJmsType()
  {
    return jmsType;
  }

  public void setNoDatabindingClassName(String noDatabindingClassName)
  {
    this.noDatabindingClassName = noDatabindingClassName;
  }

  public String getNoDatabindingClassName()
  {
    return noDatabindingClassName;
  }

  public void setTimeToLive(String timeToLive)
  {
    this.timeToLive = timeToLive;
  }

  public String getTimeToLive()
  {
    return timeToLive;
  }

  public void setPriority(String priority)
  {
    this.priority = priority;
  }

  public String getPriority()
  {
    return priority;
  }

  public void setDeliveryModeString(String deliveryModeString)
  {
    this.deliveryModeString = deliveryModeString;
  }

  public String getDeliveryModeString()
  {
    return deliveryModeString;
  }

  public void setTopicDurableSubscriptionName(String topicDurableSubscriptionName)
  {
    this.topicDurableSubscriptionName = topicDurableSubscriptionName;
  }

  public String getTopicDurableSubscriptionName()
  {
    return topicDurableSubscriptionName;
  }

  public void setReplyToConnectionFactory(String replyToConnectionFactory)
  {
    this.replyToConnectionFactory = replyToConnectionFactory;
  }

  public String getReplyToConnectionFactory()
  {
    return replyToConnectionFactory;
  }

  public void setReplyToQueue(String replyToQueue)
  {
    this.replyToQueue = replyToQueue;
  }

  public String getReplyToQueue()
  {
    return replyToQueue;
  }

  public void setReplyToTopic(String replyToTopic)
  {
    this.replyToTopic = replyToTopic;
  }

  public String getReplyToTopic()
  {
    return replyToTopic;
  }

  public void setLinkReceiveWithReplyTo(boolean linkReceiveWithReplyTo)
  {
    this.linkReceiveWithReplyTo = linkReceiveWithReplyTo;
  }

  public boolean getLinkReceiveWithReplyTo()
  {
    return linkReceiveWithReplyTo;
  }

  public void setReceiveTimeout(String receiveTimeout)
  {
    this.receiveTimeout = receiveTimeout;
  }

  public String getReceiveTimeout()
  {
    return receiveTimeout;
  }

  public void setReceiveConnectionFactory(String receiveConnectionFactory)
  {
    this.receiveConnectionFactory = receiveConnectionFactory;
  }

  public String getReceiveConnectionFactory()
  {
    return receiveConnectionFactory;
  }

  public void setReceiveQueue(String receiveQueue)
  {
    this.receiveQueue = receiveQueue;
  }

  public String getReceiveQueue()
  {
    return receiveQueue;
  }

  public void setReceiveTopic(String receiveTopic)
  {
    this.receiveTopic = receiveTopic;
  }

  public String getReceiveTopic()
  {
    return receiveTopic;
  }

  /** Whether it sends to a destination (a queue or a topic is set). */
  boolean sends()
  {
    return sendQueue != null || sendTopic != null;
  }

  /** Whether it receives from a destination: its own, or the reply-to one it is linked with. */
  boolean receives()
  {
    return receiveQueue != null || receiveTopic != null
      || (linkReceiveWithReplyTo && (replyToQueue != null || replyToTopic != null));
  }
}
