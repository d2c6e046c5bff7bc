package oracle.jdeveloper.xml.oc4j.jazn;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Grant
{
  public Grantee getGrantee();
  public void setGrantee(Grantee value);
  public Grantee createGrantee();
  public Permissions getPermissions();
  public void setPermissions(Permissions value);
  public Permissions createPermissions();
}
