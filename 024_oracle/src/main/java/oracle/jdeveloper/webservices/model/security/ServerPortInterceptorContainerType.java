package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ServerPortInterceptorContainerType binding, as ServerPortInterceptorContainerTypeImpl keeps it.
 */
public interface ServerPortInterceptorContainerType
{
  public void setSecurity(SecurityConfigType s);
  public SecurityConfigType getSecurity();
  public void setReliability(ReliabilityServerType r);
  public ReliabilityServerType getReliability();
  public void setLogging(LoggingPortType l);
  public LoggingPortType getLogging();
}
