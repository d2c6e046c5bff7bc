/*
 * Base checked exception for directory errors; the account and password exceptions extend it.
 */
package oracle.security.sso.server.ldap;

public class DirectoryException extends Exception
{
  public DirectoryException()    {}
  public DirectoryException(String msg)
  {
    super(msg);
  }
}
