package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Session extends RemotableEjb
{
  ElementList getSecurityRoleRefs();
  oracle.jdeveloper.xml.j2ee.SecurityRoleRef createSecurityRoleRef();
  String getSessionType();
  void setSessionType(String value);
  String getTransactionType();
  void setTransactionType(String value);
  String getServiceEndpoint();
  void setServiceEndpoint(String value);
  oracle.jdeveloper.xml.j2ee.ejb.Session copyTo(oracle.jdeveloper.xml.j2ee.ejb.Session target);
}
