package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ClientOperationInterceptorContainerType binding, as ClientOperationInterceptorContainerTypeImpl keeps it.
 */
public interface ClientOperationInterceptorContainerType
{
  public void setSecurity(SecurityOperationConfigType s);
  public SecurityOperationConfigType getSecurity();
  public void setAuditing(AuditingType a);
  public AuditingType getAuditing();
  public void setReliability(ReliabilityClientOperationType r);
  public ReliabilityClientOperationType getReliability();
}
