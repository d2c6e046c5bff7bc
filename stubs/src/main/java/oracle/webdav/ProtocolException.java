// Stand-in for the WebDAV client library's protocol failure: the server answered with an error status.
package oracle.webdav;

import javax.naming.NamingException;

public class ProtocolException extends NamingException
{
  private final ProtocolStatusCode status;

  public ProtocolException(ProtocolStatusCode status)
  {
    super(status.toString());
    this.status = status;
  }

  public ProtocolStatusCode getProtocolStatus()
  {
    return status;
  }
}
