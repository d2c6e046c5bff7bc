/*
 * Declares the get and set pairs of a port component: its name and endpoint address as strings,
 * and its deployment, implementor, runtime and operations as typed views.
 */
package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the PortComponent binding, as PortComponentImpl keeps it.
 */
public interface PortComponent
{
  public void setName(String name);
  public String getName();
  public void setDeployment(Deployment deployment);
  public Deployment getDeployment();
  public void setEndpointAddressUri(String endpointAddressUri);
  public String getEndpointAddressUri();
  public void setImplementor(Implementor implementor);
  public Implementor getImplementor();
  /**
   * Takes the server-side runtime type, not the client one that PortInfoType uses.
   */
  public void setRuntime(ServerPortRuntimeType runtime);
  public ServerPortRuntimeType getRuntime();
  public void setOperations(ServerOperationsType operations);
  public ServerOperationsType getOperations();
}
