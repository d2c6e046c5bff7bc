/*
 * Declares the client-side reliability settings as typed child views: a repository, retry interval
 * and limit, poll, cleanup and max-age settings, a standalone listener port, and an async poll
 * reply-to address.
 */
package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the ReliabilityClientType binding, as ReliabilityClientTypeImpl keeps it.
 */
public interface ReliabilityClientType
{
  public void setRepository(ClientRepositoryType r);
  public ClientRepositoryType getRepository();
  public void setRetryInterval(RetryIntervalType r);
  public RetryIntervalType getRetryInterval();
  public void setRetryLimit(RetryLimitType r);
  public RetryLimitType getRetryLimit();
  public void setPollInterval(PollIntervalType p);
  public PollIntervalType getPollInterval();
  /**
   * CleanupIntervalType and MaxAgeType are shared with ReliabilityServerType, while the repository
   * here is the client type.
   */
  public void setCleanupInterval(CleanupIntervalType c);
  public CleanupIntervalType getCleanupInterval();
  public void setMaxAge(MaxAgeType m);
  public MaxAgeType getMaxAge();
  public void setStandaloneListenerPort(StandaloneListenerPortType s);
  public StandaloneListenerPortType getStandaloneListenerPort();
  public void setAsyncPollReplyToUrl(AsyncPollReplyToUrlType a);
  public AsyncPollReplyToUrlType getAsyncPollReplyToUrl();
}
