// Stand-in for the vendor's XQuery engine: the error of compiling or running a query.
package oracle.xquery;

public class XQException extends Exception
{
  public XQException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
