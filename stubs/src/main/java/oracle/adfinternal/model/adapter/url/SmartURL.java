// Stand-in for the URL data control's location: a URL, or else a local file path.
package oracle.adfinternal.model.adapter.url;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class SmartURL
{
  private final URL url;

  public SmartURL(String location) throws MalformedURLException
  {
    URL u;
    try
    {
      u = new URL(location);
    }
    catch (MalformedURLException e)
    {
      u = new File(location).toURI().toURL();
    }
    url = u;
  }

  public InputStream openStream() throws IOException
  {
    return url.openStream();
  }
}
