// Stand-in for the IDE host's per-protocol file-system helper: file operations and names for the URLs of one protocol (this base works on file: URLs).
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;

public class URLFileSystemHelper
{
  public String getFileName(URL url)
  {
    return URLFileSystem.getFileName(url);
  }

  public String getPlatformPathName(URL url)
  {
    return URLFileSystem.getPlatformPathName(url);
  }

  protected File toFile(URL url)
  {
    try
    {
      return "file".equals(url.getProtocol()) ? new File(url.toURI()) : null;
    }
    catch (URISyntaxException e)
    {
      return new File(url.getPath());
    }
  }

  public boolean exists(URL url)
  {
    File f = toFile(url);
    return f != null && f.exists();
  }

  public boolean isDirectory(URL url)
  {
    File f = toFile(url);
    return f != null && f.isDirectory();
  }

  public boolean isReadOnly(URL url)
  {
    File f = toFile(url);
    return f == null || (f.exists() && !f.canWrite());
  }

  public boolean canRead(URL url)
  {
    File f = toFile(url);
    return f != null && f.canRead();
  }

  public boolean canWrite(URL url)
  {
    File f = toFile(url);
    return f != null && (!f.exists() || f.canWrite());
  }

  public long getLength(URL url)
  {
    File f = toFile(url);
    return f == null ? -1 : f.length();
  }

  public long lastModified(URL url)
  {
    File f = toFile(url);
    return f == null ? 0L : f.lastModified();
  }

  public boolean setLastModified(URL url, long time)
  {
    File f = toFile(url);
    return f != null && f.setLastModified(time);
  }

  public URL getParent(URL url)
  {
    return URLFileSystem.getParent(url);
  }

  public URL[] list(URL url)
  {
    File f = toFile(url);
    File[] files = f == null ? null : f.listFiles();
    if (files == null)
      return null;
    URL[] urls = new URL[files.length];
    for (int i = 0; i < files.length; i++)
      urls[i] = files[i].isDirectory() ? URLFactory.newDirURL(files[i]) : URLFactory.newFileURL(files[i]);
    return urls;
  }

  public URL[] listRoots()
  {
    File[] roots = File.listRoots();
    URL[] urls = new URL[roots.length];
    for (int i = 0; i < roots.length; i++)
      urls[i] = URLFactory.newDirURL(roots[i]);
    return urls;
  }

  public boolean mkdir(URL url)
  {
    File f = toFile(url);
    return f != null && f.mkdir();
  }

  public boolean mkdirs(URL url)
  {
    File f = toFile(url);
    return f != null && (f.isDirectory() || f.mkdirs());
  }

  public void delete(URL url) throws IOException
  {
    File f = toFile(url);
    if (f == null || !f.delete())
      throw new IOException("Cannot delete " + url);
  }

  public void rename(URL oldURL, URL newURL) throws IOException
  {
    File a = toFile(oldURL);
    File b = toFile(newURL);
    if (a == null || b == null || !a.renameTo(b))
      throw new IOException("Cannot rename " + oldURL);
  }

  public InputStream openInputStream(URL url) throws IOException
  {
    File f = toFile(url);
    return f != null ? new FileInputStream(f) : url.openStream();
  }

  public OutputStream openOutputStream(URL url) throws IOException
  {
    File f = toFile(url);
    if (f == null)
      throw new IOException("Cannot write " + url);
    return new FileOutputStream(f);
  }

  public URL createTempFile(String prefix, String suffix, URL directory) throws IOException
  {
    File dir = directory == null ? null : toFile(directory);
    return URLFactory.newFileURL(File.createTempFile(prefix, suffix, dir));
  }

  /** True when both URLs name the same protocol. */
  protected static boolean haveSameProtocol(URL url, URL base)
  {
    return url.getProtocol().equals(base.getProtocol());
  }

  /** The spec of url relative to base (see URLFileSystem.toRelativeSpec). */
  public String toRelativeSpec(URL url, URL base, boolean mustConsumeBase)
  {
    return URLFileSystem.toRelativeSpec(url, base, mustConsumeBase);
  }

  /** A reader of the URL's content in the given encoding (the platform's when null). */
  public java.io.Reader createReader(URL url, String encoding) throws IOException
  {
    InputStream in = openInputStream(url);
    return encoding == null ? new java.io.InputStreamReader(in) : new java.io.InputStreamReader(in, encoding);
  }

  /** The name of the file of url, with its suffix. */
  public String getName(URL url)
  {
    return getFileName(url);
  }

  /** The suffix of the name of url (".wsdl"), or "". */
  public String getSuffix(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return dot < 0 ? "" : name.substring(dot);
  }

  /** Whether url is written as a directory (its path ends in "/"). */
  public boolean isDirectoryPath(URL url)
  {
    return url != null && url.getPath().endsWith("/");
  }
}
