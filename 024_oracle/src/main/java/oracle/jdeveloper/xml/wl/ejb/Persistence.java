package oracle.jdeveloper.xml.wl.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Persistence
{
  public PersistenceUse getPersistenceUse();
  public void setPersistenceUse(PersistenceUse value);
  public PersistenceUse createPersistenceUse();
}
