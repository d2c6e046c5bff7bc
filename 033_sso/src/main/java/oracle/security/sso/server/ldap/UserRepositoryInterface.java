/*
 * Declares a subscriber lookup by DN and a user lookup by logon name within a given subscriber,
 * and either one may throw any Exception.
 */
package oracle.security.sso.server.ldap;

public interface UserRepositoryInterface {
  public UserProperties getUser(String logonName,
                                SubscriberProperties sprops)
       throws Exception;
  public SubscriberProperties getSubscriber(String subDn)
       throws Exception;
}
