package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface SecurityRoleRef
{
  String getRoleName();
  void setRoleName(String value);
  String getRoleLink();
  void setRoleLink(String value);
  String getDescription();
  void setDescription(String value);
  oracle.jdeveloper.xml.j2ee.SecurityRoleRef initSecurityRoleRef(String roleName, String roleLink);
  oracle.jdeveloper.xml.j2ee.SecurityRoleRef copyTo(oracle.jdeveloper.xml.j2ee.SecurityRoleRef copy);
}
