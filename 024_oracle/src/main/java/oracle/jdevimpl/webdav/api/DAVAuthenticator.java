package oracle.jdevimpl.webdav.api;

import oracle.jdevimpl.webdav.model.Authorization;
import oracle.webdav.Authenticator;
import oracle.webdav.NameValue;

/**
 * Answers a server's request for credentials with the user name and password of the connection
 * defined for that host, port and realm; gives up after a rejected try, or when the user cancelled
 * this realm before.
 */
class DAVAuthenticator implements Authenticator
{
  public NameValue getUsernamePassword(String host, int port, String realm, boolean forProxy, int retryCount)
  {
    if (retryCount > 0 || AuthenticationCancel.hasCancelled(host, port, realm))
      return null;
    Authorization au = Authentication.getAuthorization(host, port, realm);
    if (au == null || !au.isUsername())
      return null;
    return new PreAuthenticator(au.getUsername(), au.getUserPassword());
  }
}
