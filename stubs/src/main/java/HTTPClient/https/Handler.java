// Stand-in for the HTTPClient library's https URL handler: the JDK's own https support opens the connection.
package HTTPClient.https;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler
{
  protected URLConnection openConnection(URL u) throws IOException
  {
    return new URL("https", u.getHost(), u.getPort(), u.getFile()).openConnection();
  }
}
