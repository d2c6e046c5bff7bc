// Stand-in for the IDE's unexpected-exception error (oracle.javatools.util.UnexpectedExceptionError): an Error carrying an exception that should not have happened.
package oracle.javatools.util;

public class UnexpectedExceptionError extends Error
{
  public UnexpectedExceptionError(Throwable cause)
  {
    super(cause);
  }
}
