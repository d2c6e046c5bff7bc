package oracle.jdeveloper.webservices.model.jms;

import java.util.List;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.Operation;
import oracle.jdeveloper.webservices.model.PortType;
import oracle.jdeveloper.webservices.model.Validator;

/**
 * A subclass of PortType that maintains jms-specified information.  This class is not intented to be
 * used outside of the JMS library.
 */
public class JMSPortType extends PortType {
  /**
   * One validator shared by every JMSPortType, created on the first call to getDefaultValidator.
   */
  private static Validator s_validator;

  public static final String PT_SEND_OPERATION = "PT_SEND_OPERATION";
  public static final String PT_RECEIVE_OPERATION = "PT_RECEIVE_OPERATION";
  public static final String PT_MUST_HAVE_OPERATION = "PT_MUST_HAVE_OPERATION";
  public static final String PT_EXPLICIT_JMS_PROPERTY_HEADER = "PT_EXPLICIT_JMS_PROPERTY_HEADER";
  public static final String PT_LINK_RECEIVE_WITH_REPLYTO = "PT_LINK_RECEIVE_WITH_REPLYTO";
  private JMSSendOperation m_sendOperation;
  private JMSReceiveOperation m_receiveOperation;

  /**
   * Sets whether this port type's receive operation is link to the response destination created by a
   * send operation with uses jms:replyTo.
   */
  public void setLinkReceiveWithReplyTo(boolean linkReceiveWithReplyTo) {
    // Operations change only when the send operation has a replyTo. Otherwise only the flag below
    // is stored.
    if (getSendOperation() != null && getSendOperation().getReplyTo() != null) {
      JMSReceiveOperation rop = getReceiveOperation();
      if (linkReceiveWithReplyTo) {
        if (rop == null) {
          setReceiveOperation(new JMSReceiveOperation());
        }
        //else there already exists a receive operation, which is kept
      }
      else {
        //if turning linkReceiveWithReplyTo from on to off then remove the linked 
        //receive operation
        if (isLinkReceiveWithReplyTo() && rop != null) {
          // This reads the old flag value, so the flag must be written after this block. Only a
          // receive operation that was linked is dropped.
          setReceiveOperation(null);
        }
      }
    }
    // Stored even when no send operation with replyTo exists, so a later link takes effect through
    // JMSReceiveOperation's getters.
    m_storage.putBoolean(PT_LINK_RECEIVE_WITH_REPLYTO, linkReceiveWithReplyTo);
  }

  /**
   * Returns whether this port type's receive operation is link to the response destination created by a
   * send operation with uses jms:replyTo.
   */
  public boolean isLinkReceiveWithReplyTo() {
    return m_storage.getBoolean(PT_LINK_RECEIVE_WITH_REPLYTO, false);
  }

  /**
   * Creates a new JMSPortType.
   */
  public JMSPortType() {
    super();
  }

  /**
   * Creates a new JMSPortType using the provided key.
   */
  public JMSPortType(QName key) {
    super(key);
  }

  /**
   * Creates a new JMS PortType backed with the data storage unit provided.
   */
  public JMSPortType(HashStructure storage) {
    super(storage);
  }

  protected Operation newOperation(HashStructure storage) {
    return (Operation)CoreHashStructureModel.newModel(storage);
  }

  /**
   * Operations change only through setSendOperation and setReceiveOperation, which keep at most
   * one of each kind. This method always throws.
   */
  public void addOperation(Operation op) {
    throw new IllegalStateException();
  }

  /**
   * Always throws, so that callers cannot remove the send or receive operation behind the cached
   * fields.
   */
  public void removeOperation(Operation op){
    throw new IllegalStateException();
  }

  protected Validator getDefaultValidator() {
    if (s_validator == null) {
      s_validator = new JMSPortTypeValidator();
    }
    return s_validator;
  }

  /**
   * Sets the single send operation defined in this JMS port type
   */
  public void setSendOperation(JMSSendOperation sendOperation) {
    // The cache is updated first. Every existing send operation is then removed, duplicates
    // included, before the new one is added.
    m_sendOperation = sendOperation;
    List ops = getOperations();
    for (int i = 0; i < ops.size(); i++) {
      Object next = ops.get(i);
      if (next instanceof JMSSendOperation) {
        //it is important to bypass the exception by calling 
        //the super's remove method
        super.removeOperation((JMSSendOperation)next);
      }
    }
    // Passing null clears the send operation without adding one.
    if (sendOperation != null) {
      super.addOperation(sendOperation);
    }
  }

  /**
   * Gets the single send operation defined in this JMS port type
   */
  public JMSSendOperation getSendOperation() {
    // Filled lazily from the first JMSSendOperation in the list. While none exists, every call
    // scans the list again.
    if (m_sendOperation == null) {
      List ops = getOperations();
      for (int i = 0; i < ops.size(); i++) {
        Object next = ops.get(i);
        if (next instanceof JMSSendOperation) {
          m_sendOperation = (JMSSendOperation)next;
          break;
        }
      }
    }
    return m_sendOperation;
  }

  /**
   * Sets the single receive operation defined in this JMS port type
   */
  public void setReceiveOperation(JMSReceiveOperation receiveOperation) {
    // Same order as setSendOperation: update the cache, remove every receive operation, then add
    // the new one unless it is null.
    m_receiveOperation = receiveOperation;
    List ops = getOperations();
    for (int i = 0; i < ops.size(); i++) {
      Object next = ops.get(i);
      if (next instanceof JMSReceiveOperation) {
        //it is important to bypass the exception by calling 
        //the super's remove method
        super.removeOperation((JMSReceiveOperation)next);
      }
    }
    if (receiveOperation != null) {
      super.addOperation(receiveOperation);
    }
  }

  /**
   * Gets the single receive operation defined in this JMS port type
   */
  public JMSReceiveOperation getReceiveOperation() {
    // Lazy lookup of the first JMSReceiveOperation. It is repeated on every call while none is
    // found.
    if (m_receiveOperation == null) {
      List ops = getOperations();
      for (int i = 0; i < ops.size(); i++) {
        Object next = ops.get(i);
        if (next instanceof JMSReceiveOperation) {
          m_receiveOperation = (JMSReceiveOperation)next;
          break;
        }
      }
    }
    return m_receiveOperation;
  }

  /**
   * Sets whether this port type uses an explicit JMS property header
   */
  public void setExplicitJmsPropertyHeader(boolean explicitJmsPropertyHeader) {
    m_storage.putBoolean(PT_EXPLICIT_JMS_PROPERTY_HEADER, explicitJmsPropertyHeader);
  }

  /**
   * Gets whether this port type uses an explicit JMS property header
   */
  public boolean isExplicitJmsPropertyHeader() {
    return m_storage.getBoolean(PT_EXPLICIT_JMS_PROPERTY_HEADER, false);
  }

  /**
   * Package-private factory that marks the port type as built from a WSDL.
   */
  static JMSPortType createFromWSDL(QName name) {
    JMSPortType jpt = new JMSPortType(name);
    jpt.m_createdFromWSDL = true;
    return jpt;
  }
}
