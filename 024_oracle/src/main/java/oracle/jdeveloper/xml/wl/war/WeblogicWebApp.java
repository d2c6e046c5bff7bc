package oracle.jdeveloper.xml.wl.war;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.wl.SecurityRoleAssignment;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface WeblogicWebApp
{
  public String getDescription();
  public void setDescription(String value);
  public ElementList getSecurityRoleAssignments();
  public ReferenceDescriptor getReferenceDescriptor();
  public void setReferenceDescriptor(ReferenceDescriptor value);
  public ReferenceDescriptor getOrCreateReferenceDescriptor();
}
