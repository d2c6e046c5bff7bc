package oracle.jdeveloper.xml.wl;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface SecurityRoleAssignment
{
  public String getRoleName();
  public void setRoleName(String value);
  public ElementList getPrincipalNames();
}
