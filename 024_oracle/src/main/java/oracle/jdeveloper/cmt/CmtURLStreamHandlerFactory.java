package oracle.jdeveloper.cmt;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * Lets URLs of the "jdev.cmt" protocol be made: a URL that names a subcomponent of a designed
 * class (the file's path, and "name=" the subcomponent in the query). Such a URL names an
 * element; it has no content to read.
 */
public class CmtURLStreamHandlerFactory implements URLStreamHandlerFactory
{
  public static final String PROTOCOL = "jdev.cmt";

  public URLStreamHandler createURLStreamHandler(String protocol)
  {
    if (!PROTOCOL.equals(protocol))
      return null;
    return new URLStreamHandler()
    {
      protected URLConnection openConnection(URL url)
      {
        return new URLConnection(url)
        {
          public void connect()
          {
            connected = true;
          }
        };
      }
    };
  }
}
