/*
 * Declares the same service name and port info accessors as WebserviceClient.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface WebserviceClientType
{

  public void setServiceQname(FullyQualifiedNameType serviceQname);
  public FullyQualifiedNameType getServiceQname();

  public List getPortInfo();
}
