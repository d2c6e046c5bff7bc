// Stand-in for the HTTPClient library's connection to one HTTP server: its requests go through java.net.HttpURLConnection.
package HTTPClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HTTPConnection
{
  private static final Set noProxyHosts = Collections.synchronizedSet(new HashSet());

  private final URL base;
  private boolean allowUserInteraction = true;

  /** A connection to the server of url (its protocol, host and port). */
  public HTTPConnection(URL url)
  {
    base = url;
  }

  /** Requests to host go to it directly, whatever proxy is set. */
  public static void dontProxyFor(String host)
  {
    noProxyHosts.add(host);
  }

  /** Whether a request may ask the user (e.g. for a password). */
  public void setAllowUserInteraction(boolean allow)
  {
    allowUserInteraction = allow;
  }

  /** Sends a HEAD request for file (a path on the server). */
  public HTTPResponse Head(String file) throws IOException
  {
    URL url = new URL(base, file);
    HttpURLConnection conn = (HttpURLConnection) (noProxyHosts.contains(url.getHost())
      ? url.openConnection(Proxy.NO_PROXY) : url.openConnection());
    conn.setRequestMethod("HEAD");
    conn.setAllowUserInteraction(allowUserInteraction);
    return new HTTPResponse(conn);
  }
}
