package oracle.jdeveloper.xml.wl.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface EjbLocalReferenceDescription
{
  public String getEjbRefName();
  public void setEjbRefName(String value);
  public String getJndiName();
  public void setJndiName(String value);
}
