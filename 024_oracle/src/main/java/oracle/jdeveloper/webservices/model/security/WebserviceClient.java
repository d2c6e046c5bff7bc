/*
 * Declares access to a service qualified name and a list of port info entries.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface WebserviceClient
{

  public void setServiceQname(FullyQualifiedNameType serviceQname);
  public FullyQualifiedNameType getServiceQname();

  public List getPortInfo();
}
