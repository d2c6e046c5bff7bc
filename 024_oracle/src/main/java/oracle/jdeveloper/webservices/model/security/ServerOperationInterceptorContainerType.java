/*
 * Declares the per-operation settings a server runtime can carry: security, auditing, reliability
 * and logging, each as a typed view.
 */
package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ServerOperationInterceptorContainerType binding, as ServerOperationInterceptorContainerTypeImpl keeps it.
 */
public interface ServerOperationInterceptorContainerType
{
  /**
   * Security here uses the operation form, which holds only inbound and outbound settings.
   */
  public void setSecurity(SecurityOperationConfigType s);
  public SecurityOperationConfigType getSecurity();
  public void setAuditing(AuditingType a);
  public AuditingType getAuditing();
  public void setReliability(ReliabilityServerOperationType r);
  public ReliabilityServerOperationType getReliability();
  public void setLogging(LoggingOperationType l);
  public LoggingOperationType getLogging();
}
