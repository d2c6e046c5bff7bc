package oracle.jdeveloper.webservices.model.jms;

import oracle.javatools.data.HashStructure;

/**
 * A subclass of JMSBaseOperation that keeps what is unique to send operations of JMS WSDLs: the
 * JMS message type, data binding class, priority, delivery mode, durable subscription of a topic
 * and the reply-to destination. This class is not intended to be used outside of the JMS library.
 */
public class JMSSendOperation extends JMSBaseOperation
{
  public static final String OP_JMS_TYPE = "OP_JMS_TYPE";
  public static final String OP_DATA_BINDING_CLASS = "OP_DATA_BINDING_CLASS";
  public static final String OP_PRIORITY = "OP_PRIORITY";
  public static final String OP_DELIVERY_MODE = "OP_DELIVERY_MODE";
  public static final String OP_TOPIC_DURABLE_SUBSCRIPTION = "OP_TOPIC_DURABLE_SUBSCRIPTION";
  public static final String OP_REPLY_TO = "OP_REPLY_TO";

  /**
   * Creates a new JMSSendOperation named "send".
   */
  public JMSSendOperation()
  {
    super("send");
  }

  /**
   * Creates a new JMSSendOperation backed with the data storage unit provided.
   */
  public JMSSendOperation(HashStructure storage)
  {
    super(storage);
  }

  public void setJMSType(String jmsType)
  {
    m_storage.putString(OP_JMS_TYPE, jmsType);
  }

  public String getJMSType()
  {
    return m_storage.getString(OP_JMS_TYPE);
  }

  public void setDataBindingClass(String dataBindingClass)
  {
    m_storage.putString(OP_DATA_BINDING_CLASS, dataBindingClass);
  }

  public String getDataBindingClass()
  {
    return m_storage.getString(OP_DATA_BINDING_CLASS);
  }

  /**
   * The JMS priority of the messages sent, or -1 (DEFAULT) for the provider's own.
   */
  public void setPriority(int priority)
  {
    m_storage.putInt(OP_PRIORITY, priority);
  }

  public int getPriority()
  {
    return m_storage.getInt(OP_PRIORITY, DEFAULT);
  }

  /**
   * The delivery mode of the messages sent: 0 persistent, 1 non-persistent, -1 (DEFAULT) the
   * provider's own.
   */
  public void setDeliveryMode(int deliveryMode)
  {
    m_storage.putInt(OP_DELIVERY_MODE, deliveryMode);
  }

  public int getDeliveryMode()
  {
    return m_storage.getInt(OP_DELIVERY_MODE, DEFAULT);
  }

  public void setTopicDurableSubscription(String subscription)
  {
    m_storage.putString(OP_TOPIC_DURABLE_SUBSCRIPTION, subscription);
  }

  public String getTopicDurableSubscription()
  {
    return m_storage.getString(OP_TOPIC_DURABLE_SUBSCRIPTION);
  }

  /**
   * Where replies to the messages sent go (its connection factory, destination and type), or
   * null for none.
   */
  public void setReplyTo(JMSBaseOperation replyTo)
  {
    if (replyTo == null)
      m_storage.remove(OP_REPLY_TO);
    else
      m_storage.putHashStructure(OP_REPLY_TO, replyTo.getStorage());
  }

  public JMSBaseOperation getReplyTo()
  {
    HashStructure stored = m_storage.getHashStructure(OP_REPLY_TO);
    return stored == null ? null : new JMSBaseOperation(stored);
  }
}
