package oracle.jdeveloper.xml.oc4j.jazn;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Role extends Identity
{
  public Members getMembers();
  public void setMembers(Members value);
  public Members createMembers();
}
