/*
 * Serves connection-manager URLs by looking up, on each stream request, the browser open for the
 * URL and taking the stream from it.
 */
package oracle.jdeveloper.cm.dt.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import oracle.jdeveloper.cm.dt.browser.ConnectionBrowser;

/**
 * The URL connection of a connection-manager URL: its streams are those of the browser opened on
 * the URL's connection.
 */
public class CmURLConnection extends URLConnection
{
  public CmURLConnection(URL url)
  {
    super(url);
  }

  public void connect() throws IOException
  {
    // Only marks the connection open; no browser is needed until a stream is asked for.
    connected = true;
  }

  public InputStream getInputStream() throws IOException
  {
    return _getBrowser().getInputStream(getURL());
  }

  public OutputStream getOutputStream() throws IOException
  {
    return _getBrowser().getOutputStream(getURL());
  }

  private ConnectionBrowser _getBrowser() throws IOException
  {
    ConnectionBrowser browser = JDevCmURLFileSystemHelper._getBrowser(getURL());
    if (browser == null)
    {
      // Both stream methods fail with this IOException when no browser is open for the URL.
      throw new IOException("No browser open for " + getURL());
    }
    return browser;
  }
}
