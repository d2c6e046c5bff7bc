// Stand-in for the IDE host's http: helper: reads web resources over plain HTTP (HEAD/GET); they cannot be written.
package oracle.ide.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpURLFileSystemHelper extends URLFileSystemHelper
{
  private static HttpURLConnection head(URL url) throws IOException
  {
    HttpURLConnection c = (HttpURLConnection) url.openConnection();
    c.setRequestMethod("HEAD");
    return c;
  }

  public boolean exists(URL url)
  {
    try
    {
      HttpURLConnection c = head(url);
      return c.getResponseCode() / 100 == 2;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  public boolean isDirectory(URL url)
  {
    return url.getPath().endsWith("/");
  }

  public boolean isReadOnly(URL url)
  {
    return true;
  }

  public boolean canRead(URL url)
  {
    return exists(url);
  }

  public boolean canWrite(URL url)
  {
    return false;
  }

  public long getLength(URL url)
  {
    try
    {
      return head(url).getContentLengthLong();
    }
    catch (IOException e)
    {
      return -1;
    }
  }

  public long lastModified(URL url)
  {
    try
    {
      return head(url).getLastModified();
    }
    catch (IOException e)
    {
      return 0L;
    }
  }

  public boolean setLastModified(URL url, long time)
  {
    return false;
  }

  public URL[] list(URL url)
  {
    return null;
  }

  public URL[] listRoots()
  {
    return null;
  }

  public boolean mkdir(URL url)
  {
    return false;
  }

  public boolean mkdirs(URL url)
  {
    return false;
  }

  public void delete(URL url) throws IOException
  {
    throw new IOException("Cannot delete " + url);
  }

  public void rename(URL oldURL, URL newURL) throws IOException
  {
    throw new IOException("Cannot rename " + oldURL);
  }

  public InputStream openInputStream(URL url) throws IOException
  {
    return url.openStream();
  }

  public OutputStream openOutputStream(URL url) throws IOException
  {
    throw new IOException("Cannot write " + url);
  }

  public URL createTempFile(String prefix, String suffix, URL directory) throws IOException
  {
    throw new IOException("Cannot create files in " + directory);
  }
}
