package oracle.jdeveloper.xml.wl.ejb;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.wl.SecurityRoleAssignment;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface WeblogicEjbJar
{
  public String getDescription();
  public void setDescription(String value);
  public ElementList getWeblogicEnterpriseBeans();
  public WeblogicEnterpriseBean createWeblogicEnterpriseBean();
  public ElementList getSecurityRoleAssignments();
  public WeblogicEnterpriseBean findWeblogicEnterpriseBean(String ejbName);
}
