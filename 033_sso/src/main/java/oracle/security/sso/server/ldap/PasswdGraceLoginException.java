/*
 * DirectoryException subtype for password grace logins, with optional message.
 */
package oracle.security.sso.server.ldap;

public class PasswdGraceLoginException extends DirectoryException
{
	public PasswdGraceLoginException()    {}
  public PasswdGraceLoginException(String msg)  
  { 
    super(msg); 
  }
}
