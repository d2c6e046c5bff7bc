package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ReliabilityServerOperationType binding, as ReliabilityServerOperationTypeImpl keeps it.
 */
public interface ReliabilityServerOperationType
{
  public void setDuplicationEliminationRequired(DuplicationEliminationRequiredType d);
  public DuplicationEliminationRequiredType getDuplicationEliminationRequired();
  public void setGuaranteedDeliveryRequired(GuaranteedDeliveryRequiredType g);
  public GuaranteedDeliveryRequiredType getGuaranteedDeliveryRequired();
}
