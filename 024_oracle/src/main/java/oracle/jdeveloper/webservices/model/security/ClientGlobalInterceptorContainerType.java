package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ClientGlobalInterceptorContainerType binding, as ClientGlobalInterceptorContainerTypeImpl keeps it.
 */
public interface ClientGlobalInterceptorContainerType
{
  public void setSecurity(SecurityConfigType s);
  public SecurityConfigType getSecurity();
}
