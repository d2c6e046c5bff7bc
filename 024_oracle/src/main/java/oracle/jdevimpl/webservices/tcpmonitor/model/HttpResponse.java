package oracle.jdevimpl.webservices.tcpmonitor.model;

import java.io.IOException;
import java.io.InputStream;

/**
 * The response to a relayed request.
 */
public class HttpResponse extends HttpMessage
{
  private HttpRequest m_request;

  public HttpResponse(HttpRequest request)
  {
    m_request = request;
  }

  /** Reads the response from in; a content of unknown length runs to the end of the stream. */
  public boolean read(InputStream in) throws IOException
  {
    return read(in, true);
  }

  public HttpRequest getRequest()
  {
    return m_request;
  }
}
