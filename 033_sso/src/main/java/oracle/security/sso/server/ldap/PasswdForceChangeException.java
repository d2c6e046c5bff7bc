/*
 * DirectoryException subtype for a forced password change, optional message.
 */
package oracle.security.sso.server.ldap;

public class PasswdForceChangeException extends DirectoryException
{
	public PasswdForceChangeException()    {}
  public PasswdForceChangeException(String msg)
  { 
    super(msg); 
  }
}
