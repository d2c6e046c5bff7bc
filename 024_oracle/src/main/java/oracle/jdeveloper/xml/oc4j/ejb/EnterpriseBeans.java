package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EnterpriseBeans
{
  public PersistenceManager getPersistenceManager();
  public void setPersistenceManager(PersistenceManager value);
  public PersistenceManager createPersistenceManager();
  public PersistenceManager getOrCreatePersistenceManager();
  public SessionDeployment createSessionDeployment();
  public EntityDeployment createEntityDeployment();
  public MessageDrivenDeployment createMessageDrivenDeployment();
  public ElementList getEjbDeployments();
}
