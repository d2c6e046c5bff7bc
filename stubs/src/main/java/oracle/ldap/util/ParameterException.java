// Stands in for the directory utilities' ParameterException (a command-line parameter error).
package oracle.ldap.util;

public class ParameterException extends Exception
{
  public ParameterException(String msg)
  {
    super(msg);
  }
}
