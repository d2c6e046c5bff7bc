/*
 * Copies bytes between streams, URLs and local files through one 4096-byte buffer loop, which the
 * other overloads wrap after opening the file or URL side. Which streams get closed differs: the
 * URL and File source overloads close both the input they open and the caller's output, while the
 * File target overload closes only the output it creates.
 */
package oracle.jdevimpl.webdav.api;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class FileCopyUtil
{
  private FileCopyUtil() {}

  public static void copyFile(InputStream in,
                              OutputStream out)
    throws Exception
  {
    // Each read fills at most 4096 bytes and only bytesRead bytes are written, so a 10000-byte
    // stream goes out as 4096, 4096 and 1808.
    byte buffer[] = new byte[4096];

    for (;;)
    {
      int bytesRead = in.read(buffer);
      if (bytesRead == -1)
      {
        break;
      }

      out.write(buffer, 0, bytesRead);
    }
  }


  /**
   * Both streams are closed on every exit, including out, which the caller passed in. IOException
   * and any other exception are rethrown to the caller.
   */
  public static void copyFile(OutputStream out,
                              URL source)
    throws Exception
  {
    InputStream in = null;
    try
    {
      in = URLFileSystem.openInputStream(source);
      copyFile(in, out);
    }
    catch(IOException ioEx)
    {
      throw ioEx;
    }
    catch(Exception ex)
    {
      throw ex;
    }
    finally
    {
      if (in != null)
        in.close();
      if (out != null)
        out.close();
    }
  }

  public static void copyFile(OutputStream out,
                              File source)
    throws Exception
  {
    BufferedInputStream in = null;
    try
    {
      // A missing source file copies nothing, yet the finally block still closes out, leaving the
      // caller an empty, closed stream.
      if (source.exists())
      {
        in = new BufferedInputStream(new FileInputStream(source));
        copyFile(in, out);
      }

    }
    catch(IOException ioEx)
    {
      throw ioEx;
    }
    finally
    {
      if (in != null)
        in.close();
      if (out != null)
        out.close();
    }
  }

  public static void copyFile(InputStream in,
                              File target)
    throws Exception
  {
    BufferedOutputStream out = null;
    try
    {
      // Parent folders are created before the FileOutputStream opens, so a target in a new
      // directory can be written.
      ensureParent(target);

      out = new BufferedOutputStream(new FileOutputStream(target));
      copyFile(in, out);
    }
    catch(IOException ioEx)
    {
      target = null;
      throw ioEx;
    }
    finally
    {
      // Only the output created here is closed; the caller's input stream stays open.
      if (out != null)
        out.close();
    }
  }

  private static void ensureParent(File file)
    throws IOException
  {
    String parentName = file.getParent();

    if (parentName != null)
    {
      File parent = new File(parentName);

      if (parent != null)
      {
        if (!parent.exists())
          parent.mkdirs();
      }
    }
    return;
  }
}
