package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the SecurityOperationConfigType binding, as SecurityOperationConfigTypeImpl keeps it.
 */
public interface SecurityOperationConfigType
{
  public void setInbound(InboundConfigType i);
  public InboundConfigType getInbound();
  public void setOutbound(OutboundConfigType o);
  public OutboundConfigType getOutbound();
}
