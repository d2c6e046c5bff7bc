/*
 * Reads the local file a URL's path names. connect checks once that this is a regular file, and
 * the stream, length and modification-time getters each call connect first. A missing file makes
 * getInputStream throw, but gives a length of -1 and a time of 0.
 */
package oracle.jdevimpl.webapp.design;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The connection of an "orajdevdte" URL (a resource the design-time renderer asks for): the file
 * its path names on this machine.
 */
public class DesignTimeConnection
  extends URLConnection
{
  private File _file;

  public DesignTimeConnection(URL url)
  {
    super(url);
  }

  public void connect()
    throws IOException
  {
    if (connected)
      return;
    _file = new File(url.getFile());
    if (!_file.isFile())
      throw new IOException(url + ": no such file"); //$NON-NLS-1$
    connected = true;
  }

  public InputStream getInputStream()
    throws IOException
  {
    connect();
    return new FileInputStream(_file);
  }

  public String getContentType()
  {
    // Guessed from the path's name alone, so it works without connecting, even for a missing file.
    return guessContentTypeFromName(url.getFile());
  }

  public int getContentLength()
  {
    try
    {
      connect();
      return (int)_file.length();
    }
    catch (IOException e)
    {
      return -1;
    }
  }

  public long getLastModified()
  {
    try
    {
      connect();
      return _file.lastModified();
    }
    catch (IOException e)
    {
      return 0;
    }
  }
}
