// Stand-in for the JSR-198 extension API's URI factory (javax.ide.net.URIFactory).
package javax.ide.net;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public final class URIFactory
{
  private URIFactory()
  {
  }

  /** The URI of url, or null for a null url or one that is no valid URI. */
  public static URI newURI(URL url)
  {
    if (url == null)
      return null;
    try
    {
      return url.toURI();
    }
    catch (URISyntaxException e)
    {
      return null;
    }
  }
}
