package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface SecurityRoleMapping
{
  public ElementList getGroups();
  public ElementList getUsers();
  public User createUser();
  public Boolean getImpliesAll();
  public void setImpliesAll(Boolean value);
  public String getName();
  public void setName(String value);
}
