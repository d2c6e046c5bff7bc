package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface JemDeployment
{
  public String getDescription();
  public void setDescription(String value);
  public SecurityIdentity getSecurityIdentity();
  public void setSecurityIdentity(SecurityIdentity value);
  public SecurityIdentity createSecurityIdentity();
  public String getEjbName();
  public void setEjbName(String value);
}
