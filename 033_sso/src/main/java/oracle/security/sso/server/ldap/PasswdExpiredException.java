/*
 * DirectoryException subtype for an expired password, with optional message.
 */
package oracle.security.sso.server.ldap;

public class PasswdExpiredException extends DirectoryException
{
	public PasswdExpiredException()    {}
  public PasswdExpiredException(String msg)  
  { 
    super(msg); 
  }
}
