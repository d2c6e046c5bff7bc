package oracle.jdeveloper.xml.oc4j.jazn;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Realm
{
  public String getName();
  public void setName(String value);
  public Users getUsers();
  public void setUsers(Users value);
  public Users createUsers();
  public Users getOrCreateUsers();
  public Roles getRoles();
  public void setRoles(Roles value);
  public Roles createRoles();
  public Roles getOrCreateRoles();
  public JaznPolicy getJaznPolicy();
  public JaznPolicy createJaznPolicy();
}
