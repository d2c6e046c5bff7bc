package oracle.jdeveloper.xml.wl.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface PersistenceType
{
  public void setTypeIdentifier(String value);
  public void setTypeVersion(String value);
  public void setTypeStorage(String value);
}
