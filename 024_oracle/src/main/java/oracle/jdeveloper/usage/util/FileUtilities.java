/*
 * Reads the entire content of a URL, opened through the IDE's URL file system, into one byte array
 * held in memory.
 */
package oracle.jdeveloper.usage.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.ide.net.URLFileSystem;

/**
 * File helpers of the usage index.
 */
public final class FileUtilities
{
  private FileUtilities()
  {
  }

  /** The whole content of the file at url. */
  public static byte[] readFile(URL url) throws IOException
  {
    InputStream in = URLFileSystem.openInputStream(url);
    try
    {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int n;
      // The loop ends when read returns -1 at the end of the stream.
      while ((n = in.read(buffer)) > 0)
      {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    }
    finally
    {
      // Runs even when reading throws, so the stream is closed on every path.
      in.close();
    }
  }
}
