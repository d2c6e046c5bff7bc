/*
 * Declares the server-side reliability settings, each as its own typed view: a server repository,
 * ack interval and limit, order interval, cleanup interval, and max age.
 */
package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ReliabilityServerType binding, as ReliabilityServerTypeImpl keeps it.
 */
public interface ReliabilityServerType
{
  /**
   * Takes ServerRepositoryType, which carries the name, type and jndi-location attributes.
   */
  public void setRepository(ServerRepositoryType r);
  public ServerRepositoryType getRepository();
  public void setAckInterval(AckIntervalType a);
  public AckIntervalType getAckInterval();
  public void setOrderInterval(OrderIntervalType o);
  public OrderIntervalType getOrderInterval();
  public void setCleanupInterval(CleanupIntervalType c);
  public CleanupIntervalType getCleanupInterval();
  public void setAckLimit(AckLimitType a);
  public AckLimitType getAckLimit();
  public void setMaxAge(MaxAgeType m);
  public MaxAgeType getMaxAge();
}
