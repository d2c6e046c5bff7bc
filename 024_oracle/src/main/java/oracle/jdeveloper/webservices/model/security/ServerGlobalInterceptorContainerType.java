package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ServerGlobalInterceptorContainerType binding, as ServerGlobalInterceptorContainerTypeImpl keeps it.
 */
public interface ServerGlobalInterceptorContainerType
{
  public void setSecurity(SecurityConfigType s);
  public SecurityConfigType getSecurity();
}
