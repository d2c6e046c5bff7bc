/*
 * Signals an unexpected directory condition as a DirectoryException subtype, with or without a
 * message.
 */
package oracle.security.sso.server.ldap;

public class UnexpectedDirException extends DirectoryException {

  public UnexpectedDirException ()
  {
    super();
  }

  public UnexpectedDirException (String s)  
  {  
     super(s);   
  }
}
