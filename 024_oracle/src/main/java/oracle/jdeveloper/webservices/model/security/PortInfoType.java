/*
 * Declares the accessors of a client port entry: a WSDL port name, the endpoint interface as a
 * string, client runtime and operations views, and two property lists.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the PortInfoType binding, as PortInfoTypeImpl keeps it.
 */
public interface PortInfoType
{
  public void setWsdlPort(FullyQualifiedNameType wsdlPort);
  public FullyQualifiedNameType getWsdlPort();
  public void setServiceEndpointInterface(String serviceEndpointInterface);
  public String getServiceEndpointInterface();
  /**
   * This interface gives no setters for the two property lists.
   */
  public List getStubProperty();
  public List getCallProperty();
  public void setRuntime(ClientPortRuntimeType runtime);
  public ClientPortRuntimeType getRuntime();
  public void setOperations(ClientOperationsType operations);
  public ClientOperationsType getOperations();
}
