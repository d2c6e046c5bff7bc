/*
 * Supplies the handler for the "jdev.cm" protocol, and each connection that handler opens is a new
 * CmURLConnection.
 */
package oracle.jdeveloper.cm.dt.net;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * Opens connection-manager URLs ("jdev.cm:...") through the browser of their connection.
 */
public class CmURLStreamHandlerFactory implements URLStreamHandlerFactory
{
  public URLStreamHandler createURLStreamHandler(String protocol)
  {
    if (!"jdev.cm".equals(protocol))
    {
      // Null tells the URL machinery this factory has no handler, so other protocols keep their
      // default handling.
      return null;
    }
    return new URLStreamHandler()
    {
      protected URLConnection openConnection(URL url) throws IOException
      {
        return new CmURLConnection(url);
      }
    };
  }
}
