/*
 * Edits a message-driven bean's deployment element entirely through DeploymentPanel. It passes
 * twelve labels and the twelve matching property names, and getElement tells the superclass which
 * element to read and write, found from the context by
 * Oc4jEjbJarEditor.getMessageDrivenDeployment.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * A message-driven bean's page in the orion-ejb-jar.xml editor: where its messages come from
 * (connection factory, destination, resource adapter, subscription), its listener threads,
 * timeouts, instances and dequeue retries.
 */
public class Oc4jMessageDrivenDeploymentPanel extends DeploymentPanel
{
  public Oc4jMessageDrivenDeploymentPanel()
  {
    // Labels and property names pair by position, e.g. the seventh label, listener threads, edits
    // ListenerThreads. A new field needs an entry at the same index in both arrays.
    super("f1_dd_oejb_mdbdeployment_html",
          new String[] { EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_NAME_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_CACHE_TIMEOUT_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_CONNECTION_FACTORY_LOCATION_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_DESTINATION_LOCATION_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_RESOURCE_ADAPTER_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_SUBSCRIPTION_NAME_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_LISTENER_THREADS_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_TRANSACTION_TIMEOUT_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_MAX_INSTANCES_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_MIN_INSTANCES_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_DEQUEUE_RETRY_COUNT_LABEL),
                         EjbArb.getString(EjbArb.OC4J_MESSAGE_DRIVEN_DEPL_DEQUEUE_RETRY_INTERVAL_LABEL) },
          new String[] { "Name", "CacheTimeout", "ConnectionFactoryLocation", "DestinationLocation",
                         "ResourceAdapter", "SubscriptionName", "ListenerThreads", "TransactionTimeout",
                         "MaxInstances", "MinInstances", "DequeueRetryCount", "DequeueRetryInterval" },
          true);
    addFill();
  }

  /**
   * The element the superclass's fields read and write, looked up from the context afresh on each
   * call.
   */
  protected Object getElement(TraversableContext tc)
  {
    return Oc4jEjbJarEditor.getMessageDrivenDeployment(tc);
  }
}
