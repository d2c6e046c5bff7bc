package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ClientPortInterceptorContainerType binding, as ClientPortInterceptorContainerTypeImpl keeps it.
 */
public interface ClientPortInterceptorContainerType
{
  public void setSecurity(SecurityConfigType s);
  public SecurityConfigType getSecurity();
  public void setReliability(ReliabilityClientType r);
  public ReliabilityClientType getReliability();
}
