package oracle.jdeveloper.xml.oc4j.ear;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface NamespaceResource
{
  public SecurityRoleMapping getSecurityRoleMapping();
  public void setSecurityRoleMapping(SecurityRoleMapping value);
  public SecurityRoleMapping createSecurityRoleMapping();
  public String getRoot();
  public void setRoot(String value);
}
