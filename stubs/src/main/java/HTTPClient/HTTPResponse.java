// Stand-in for the HTTPClient library's response to a request: read from a java.net.HttpURLConnection.
package HTTPClient;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HTTPResponse
{
  private final HttpURLConnection conn;

  HTTPResponse(HttpURLConnection conn)
  {
    this.conn = conn;
  }

  /** The status code the server answered with (the request is sent when it is first asked for). */
  public int getStatusCode() throws IOException
  {
    return conn.getResponseCode();
  }
}
