/*
 * DirectoryException subtype for password warnings, with optional message.
 */
package oracle.security.sso.server.ldap;

public class PasswdWarnException extends DirectoryException
{
	public PasswdWarnException()    {}
  public PasswdWarnException(String msg)
  { 
    super(msg); 
  }
}
