package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the Deployment binding, as DeploymentImpl keeps it.
 */
public interface Deployment
{
  public void setTieClassName(String t);
  public String getTieClassName();
  public void setServiceQname(ServiceQname s);
  public ServiceQname getServiceQname();
}
