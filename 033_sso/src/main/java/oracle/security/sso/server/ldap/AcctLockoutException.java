/*
 * Directory error for a locked account, catchable as DirectoryException.
 */
package oracle.security.sso.server.ldap;

public class AcctLockoutException extends DirectoryException
{
	public AcctLockoutException()    {}
  public AcctLockoutException(String msg)  
  { 
    super(msg); 
  }
}
