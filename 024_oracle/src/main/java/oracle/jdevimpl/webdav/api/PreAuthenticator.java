package oracle.jdevimpl.webdav.api;

import oracle.webdav.Authenticator;
import oracle.webdav.NameValue;

/** 
 * Allows you to specify a username/password pair to apply to any realm.
 */
public class PreAuthenticator implements NameValue, Authenticator
{
  private String _user;
  private String _pass;
  
  public PreAuthenticator(String user, String pass)
  {
    _user = user;
    _pass = pass;
  }
  
  /**
   * The same credentials are returned for every host, port, realm, proxy and retry, so rejected
   * credentials are offered again on each retry.
   */
  public NameValue 
    getUsernamePassword(String host, 
                        int port, 
                        String realm, 
                        boolean forProxy, 
                        int retryCount)
  {
    // ignore all parameters
    return this;
  }
 

  /** get the username */
  public String getName()
  {
    return _user;
  }


  /** get the password */
  public String getValue()
  {
    return _pass;
  }


  public Object clone()
  {
    // Builds a new instance with the same credentials instead of calling super.clone.
    return new PreAuthenticator(_user, _pass);
  }
}
