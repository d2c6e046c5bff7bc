/*
 * Holds the settings of a JAX-RPC web service that works through JMS: its Java package, an
 * operations value, message settings (delivery mode, expiration, priority, type), a primary
 * connection factory and destination, and optional reply-to ones. Every field is a plain value
 * behind a getter and setter pair. Code generation is not available here: generate always throws,
 * whatever its arguments. Publishing instead goes through invokeWizard, which runs the JMS publish
 * wizard on this model.
 */
package oracle.jdeveloper.webservices;

import java.awt.Component;

import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.jdevimpl.webservices.wizard.JMSWebServicePublishWizard;

/**
 * A web service of the earlier JAX-RPC kind that sends messages to, and
 * receives them from, JMS destinations: its Java package, the operations it
 * offers and the JMS settings of its destinations and messages.
 */
public class JAXRPCJmsModel extends JAXRPCSvcModel
{
  /**
   * The setters store their values without any checks. Until set, strings are null, numbers are 0
   * and m_replyTo is false.
   */
  private String m_package;
  private int m_availableOperations;
  private int m_jMSDeliveryMode;
  private long m_jMSExpiration;
  private int m_jMSPriority;
  private String m_jMSType;
  private String m_primaryConnectionFactory;
  private String m_primaryDestination;
  private int m_primaryDestinationType;
  private boolean m_replyTo;
  private String m_replyToConnectionFactory;
  private String m_replyToDestination;
  private int m_replyToDestinationType;

  /** A new service's model. */
  public JAXRPCJmsModel()
  {
    // Passes true to the other constructor, so a model made with no arguments counts as a new
    // model to the superclass.
    this(true);
  }

  public JAXRPCJmsModel(boolean newModel)
  {
    super(newModel);
  }

  public int getType()
  {
    // The superclass's TYPE_JMS constant marks this model's kind for code that handles several
    // service model types.
    return TYPE_JMS;
  }

  /**
   * The Java package of the classes generated for the service.
   */
  public String getPackage()
  {
    return m_package;
  }

  public void setPackage(String pkg)
  {
    m_package = pkg;
  }

  public int getAvailableOperations()
  {
    return m_availableOperations;
  }

  public void setAvailableOperations(int value)
  {
    m_availableOperations = value;
  }

  public int getJMSDeliveryMode()
  {
    return m_jMSDeliveryMode;
  }

  public void setJMSDeliveryMode(int value)
  {
    m_jMSDeliveryMode = value;
  }

  public long getJMSExpiration()
  {
    return m_jMSExpiration;
  }

  public void setJMSExpiration(long value)
  {
    m_jMSExpiration = value;
  }

  public int getJMSPriority()
  {
    return m_jMSPriority;
  }

  public void setJMSPriority(int value)
  {
    m_jMSPriority = value;
  }

  public String getJMSType()
  {
    return m_jMSType;
  }

  public void setJMSType(String value)
  {
    m_jMSType = value;
  }

  public String getPrimaryConnectionFactory()
  {
    return m_primaryConnectionFactory;
  }

  public void setPrimaryConnectionFactory(String value)
  {
    m_primaryConnectionFactory = value;
  }

  public String getPrimaryDestination()
  {
    return m_primaryDestination;
  }

  public void setPrimaryDestination(String value)
  {
    m_primaryDestination = value;
  }

  public int getPrimaryDestinationType()
  {
    return m_primaryDestinationType;
  }

  public void setPrimaryDestinationType(int value)
  {
    m_primaryDestinationType = value;
  }

  public boolean isReplyTo()
  {
    return m_replyTo;
  }

  public void setReplyTo(boolean value)
  {
    m_replyTo = value;
  }

  public String getReplyToConnectionFactory()
  {
    return m_replyToConnectionFactory;
  }

  public void setReplyToConnectionFactory(String value)
  {
    m_replyToConnectionFactory = value;
  }

  public String getReplyToDestination()
  {
    return m_replyToDestination;
  }

  public void setReplyToDestination(String value)
  {
    m_replyToDestination = value;
  }

  public int getReplyToDestinationType()
  {
    return m_replyToDestinationType;
  }

  public void setReplyToDestinationType(int value)
  {
    m_replyToDestinationType = value;
  }

  protected void generate(boolean reentrant, boolean openFiles, Component parent) throws Exception
  {
    // Builds its message from the Java model's NO_GENERATORS text, which this class can use
    // because it is in the same package, and adds the service's URI string to name the service.
    throw new WebServiceException(JAXRPCJavaModel.NO_GENERATORS + ": " + getURIString());
  }

  public boolean invokeWizard(boolean showProgressBar, boolean openFiles, Component parent)
  {
    // Makes a new wizard on each call, passes showProgressBar, openFiles and parent along
    // unchanged, and returns what runWizard returns.
    return new JMSWebServicePublishWizard(new ReentrantWizard(), this, showProgressBar, openFiles, parent)
      .runWizard();
  }
}
