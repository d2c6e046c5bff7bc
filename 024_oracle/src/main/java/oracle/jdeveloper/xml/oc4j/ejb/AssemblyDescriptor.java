package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface AssemblyDescriptor
{
  public ElementList getSecurityRoleMappings();
  public SecurityRoleMapping createSecurityRoleMapping();
  public ElementList getMessageDestinationMappings();
  public DefaultMethodAccess getOrCreateDefaultMethodAccess();
}
