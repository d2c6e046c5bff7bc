package oracle.ldap.oiddiag;

/**
 * This class defines the specific exception class for
 * Oiddiag.
 */


public class DiagException extends Exception 
{
  private String m_errstr=null;


  public DiagException()
  {    
  }

  public DiagException(String s)
  {
    super(s);
    m_errstr = s;
  }

  /**
   * Null when the exception was built with the no-argument constructor.
   */
  public String getERRMesg()
  {
    return m_errstr;
  }
}
