/*
 * Declares the message-driven deployment element of orion-ejb-jar.xml, which
 * EnterpriseBeans.createMessageDrivenDeployment makes. Through EjbDeployment it also carries the
 * bean name and the env-entry, EJB, resource, resource-env and message-destination reference
 * mappings.
 */
package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface MessageDrivenDeployment extends EjbDeployment
{
  public String getCacheTimeout();
  public void setCacheTimeout(String value);
  public String getConnectionFactoryLocation();
  public void setConnectionFactoryLocation(String value);
  public String getDestinationLocation();
  public void setDestinationLocation(String value);
  public String getResourceAdapter();
  public void setResourceAdapter(String value);
  /**
   * Instance counts, timeouts and retry values are all plain strings here, so a caller must parse
   * them and check their ranges itself.
   */
  public String getMaxInstances();
  public void setMaxInstances(String value);
  public String getMinInstances();
  public void setMinInstances(String value);
  public String getSubscriptionName();
  public void setSubscriptionName(String value);
  public String getListenerThreads();
  public void setListenerThreads(String value);
  public String getTransactionTimeout();
  public void setTransactionTimeout(String value);
  public String getDequeueRetryCount();
  public void setDequeueRetryCount(String value);
  public String getDequeueRetryInterval();
  public void setDequeueRetryInterval(String value);
}
