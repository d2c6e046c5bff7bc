// Stand-in for the data-view beans' exception: an exception with the root cause it was raised for.
package oracle.dss.util;

public class BIException extends Exception
{
  public BIException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /** The innermost cause; this exception when it has none. */
  public Throwable getBIRootCause()
  {
    Throwable t = this;
    while (t.getCause() != null && t.getCause() != t)
      t = t.getCause();
    return t;
  }
}
