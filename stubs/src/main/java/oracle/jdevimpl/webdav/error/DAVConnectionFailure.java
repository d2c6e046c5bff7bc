// Stand-in for the WebDAV add-in's connection failure (its package ships no classes): the server could not be reached.
package oracle.jdevimpl.webdav.error;

public class DAVConnectionFailure extends JDevWebDAVException
{
  public DAVConnectionFailure(String message, Throwable cause)
  {
    super(message, cause);
  }
}
