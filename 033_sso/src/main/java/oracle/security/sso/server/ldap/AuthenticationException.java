/*
 * Checked exception with optional message; not a DirectoryException subtype.
 */
package oracle.security.sso.server.ldap;

public class AuthenticationException extends Exception
{
	public AuthenticationException()    {}
  public AuthenticationException(String msg)
  { 
    super(msg); 
  }
}
