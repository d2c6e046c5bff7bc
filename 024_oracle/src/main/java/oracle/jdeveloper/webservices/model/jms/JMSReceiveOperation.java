package oracle.jdeveloper.webservices.model.jms;

import oracle.javatools.data.HashStructure;

/**
 * A subclass of JMSBaseOperation that maintains information unique to receive operations in JMS WSDLs.
 * This class is not intented to be used outside of the JMS library.
 */
public class JMSReceiveOperation extends JMSBaseOperation {

  /**
   * Creates a new JMSReceiveOperation named "receive".
   */
  public JMSReceiveOperation() {
    // Used by JMSPortType.setLinkReceiveWithReplyTo when linking creates a receive operation.
    super("receive");
  }

  /**
   * Creates a new JMSReceiveOperation backed with the data storage unit provided.
   */
  public JMSReceiveOperation(HashStructure storage) {
    super(storage);
  }

  /**
   * Gets the connection factory the receive message from
   */
  public String getConnectionFactory() {
    // While linked, all four getters return the replyTo operation's values and ignore this
    // operation's own storage.
    if (getLinkedOperation() != null) {
      return getLinkedOperation().getConnectionFactory();
    }
    return m_storage.getString("OP_CONNECTION_FACTORY");
  }

  /**
   * Gets the destination the operation should receive on
   */
  public String getDestination() {
    if (getLinkedOperation() != null) {
      return getLinkedOperation().getDestination();
    }
    return m_storage.getString("OP_DESTINATION");
  }

  /**
   * Gets the JMS type of the destination of the operation
   */
  public int getDestinationType() {
    if (getLinkedOperation() != null) {
      return getLinkedOperation().getDestinationType();
    }
    // Defaults to 1 when no destination type is stored.
    return m_storage.getInt("OP_DESTINATION_TYPE", 1);
  }

  /**
   * Gets the expiration time of this receive operation
   */
  public int getExpiration() {
    if (getLinkedOperation() != null) {
      return getLinkedOperation().getExpiration();
    }
    // Defaults to -1 when no expiration is stored.
    return m_storage.getInt("OP_EXPIRATION", -1);
    
  }
  
  /**
   * Returns the send operation's replyTo operation when the owner links the receive operation
   * with it, otherwise null.
   */
  private JMSBaseOperation getLinkedOperation() {
    if (getOwner() != null) {
      // Assumes the owner is a JMSPortType. Any other owner type throws ClassCastException.
      JMSPortType owner = (JMSPortType)getOwner();
      if (owner.isLinkReceiveWithReplyTo()) {
        JMSSendOperation sop = owner.getSendOperation();
        if (sop != null && sop.getReplyTo() != null) {
          return sop.getReplyTo();
        }
      }
    }
    return null;
  }

}
