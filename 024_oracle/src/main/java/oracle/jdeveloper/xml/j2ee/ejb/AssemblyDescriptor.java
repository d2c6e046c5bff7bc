package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface AssemblyDescriptor
{
  ElementList getSecurityRoles();
  oracle.jdeveloper.xml.j2ee.SecurityRole createSecurityRole();
  ElementList getMethodPermissions();
  oracle.jdeveloper.xml.j2ee.ejb.MethodPermission createMethodPermission();
  ElementList getContainerTransactions();
  oracle.jdeveloper.xml.j2ee.ejb.ContainerTransaction createContainerTransaction();
  ElementList getMessageDestinations();
  oracle.jdeveloper.xml.j2ee.MessageDestination createMessageDestination();
  oracle.jdeveloper.xml.j2ee.ejb.ExcludeList createExcludeList();
  oracle.jdeveloper.xml.j2ee.ejb.ExcludeList getExcludeList();
  void setExcludeList(oracle.jdeveloper.xml.j2ee.ejb.ExcludeList value);
  ExcludeList getOrCreateExcludeList();
}
