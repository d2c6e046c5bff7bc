package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface MessageDrivenDestination
{
  String getDestinationType();
  void setDestinationType(String value);
  String getSubscriptionDurability();
  void setSubscriptionDurability(String value);
}
