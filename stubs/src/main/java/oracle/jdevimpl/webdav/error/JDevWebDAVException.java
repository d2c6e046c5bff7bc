// Stand-in for the WebDAV add-in's error type (its package ships no classes): a failure of a WebDAV operation, with its cause.
package oracle.jdevimpl.webdav.error;

public class JDevWebDAVException extends Exception
{
  public JDevWebDAVException(String message)
  {
    super(message);
  }

  public JDevWebDAVException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /** The exception this one was raised for, or null. */
  public Throwable getTarget()
  {
    return getCause();
  }
}
