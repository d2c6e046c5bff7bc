package oracle.jdevimpl.webservices.tcpmonitor.model;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A request the packet monitor relayed, with the URL it was sent to.
 */
public class HttpRequest extends HttpMessage
{
  private URL m_url;

  public HttpRequest()
  {
  }

  /** A copy of request, to be sent again. */
  public HttpRequest(HttpRequest request)
  {
    super(request);
    m_url = request.m_url;
  }

  /** Reads a request from in; false when the connection closed before one came. */
  public boolean read(InputStream in) throws IOException
  {
    return read(in, false);
  }

  /** The target named on the request line: an absolute URL (the monitor used as proxy) or a path. */
  public String getRequestTarget()
  {
    String[] parts = getStartLine().split(" ");
    return parts.length > 1 ? parts[1] : "";
  }

  /**
   * Sets the URL the request goes to. The request line is made to name its file part only, as a
   * server expects.
   */
  public void setURL(URL url) throws MalformedURLException
  {
    m_url = url;
    String[] parts = getStartLine().split(" ", 3);
    if (parts.length == 3)
      setStartLine(parts[0] + " " + (url.getFile().length() == 0 ? "/" : url.getFile()) + " " + parts[2]);
  }

  public URL getURL()
  {
    return m_url;
  }
}
