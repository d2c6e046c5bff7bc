/*
 * Declares a message-driven bean's descriptor element on top of Ejb, with its messaging,
 * transaction and destination settings as strings.
 */
package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface MessageDriven extends Ejb
{
  /**
   * The two create methods make the child element types that the get, set and getOrCreate methods
   * below work with.
   */
  oracle.jdeveloper.xml.j2ee.ejb.ActivationConfig createActivationConfig();
  oracle.jdeveloper.xml.j2ee.ejb.MessageDrivenDestination createMessageDrivenDestination();
  String getMessagingType();
  void setMessagingType(String value);
  String getTransactionType();
  void setTransactionType(String value);
  String getMessageDestinationType();
  void setMessageDestinationType(String value);
  String getMessageDestinationLink();
  void setMessageDestinationLink(String value);
  /**
   * Both activation-config and message-driven-destination are exposed as child elements with
   * create, get, set and a getOrCreate variant. message-selector and acknowledge-mode stay plain
   * strings.
   */
  oracle.jdeveloper.xml.j2ee.ejb.ActivationConfig getActivationConfig();
  void setActivationConfig(oracle.jdeveloper.xml.j2ee.ejb.ActivationConfig value);
  ActivationConfig getOrCreateActivationConfig();
  String getMessageSelector();
  void setMessageSelector(String value);
  String getAcknowledgeMode();
  void setAcknowledgeMode(String value);
  oracle.jdeveloper.xml.j2ee.ejb.MessageDrivenDestination getMessageDrivenDestination();
  void setMessageDrivenDestination(oracle.jdeveloper.xml.j2ee.ejb.MessageDrivenDestination value);
  MessageDrivenDestination getOrCreateMessageDrivenDestination();
  oracle.jdeveloper.xml.j2ee.ejb.MessageDriven copyTo(oracle.jdeveloper.xml.j2ee.ejb.MessageDriven target);
}
