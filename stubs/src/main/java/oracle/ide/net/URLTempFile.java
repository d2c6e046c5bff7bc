// Stand-in for the IDE host's temp-file view of a URL: a local file holding the URL's content.
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class URLTempFile
{
  private final File file;

  /** A file: URL is used in place; any other URL is copied to a temporary file. */
  public URLTempFile(URL url)
  {
    if ("file".equals(url.getProtocol()))
    {
      file = new File(URLFileSystem.getPlatformPathName(url));
    }
    else
    {
      try
      {
        file = File.createTempFile("urltemp", URLFileSystem.getSuffix(url));
      }
      catch (IOException e)
      {
        throw new java.io.UncheckedIOException(e);
      }
      file.deleteOnExit();
      try (InputStream in = URLFileSystem.openInputStream(url))
      {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      catch (IOException e)
      {
        throw new java.io.UncheckedIOException(e);
      }
    }
  }

  public File getFile()
  {
    return file;
  }
}
