// Stand-in for the WebDAV client library's authenticator: gives the user name and password a server asks for.
package oracle.webdav;

public interface Authenticator
{
  /** The credentials for host:port's realm, or null to give up; retryCount counts failed tries. */
  NameValue getUsernamePassword(String host, int port, String realm, boolean forProxy, int retryCount);
}
