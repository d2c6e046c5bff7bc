package oracle.jdeveloper.webservices.util;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * A scratch directory of the given name under a parent directory: made on create() and removed,
 * with all it holds, on remove().
 */
public class TemporaryDirectory
{
  private final URL m_url;

  public TemporaryDirectory(String name, URL parent)
  {
    m_url = URLFactory.newDirURL(parent, name);
  }

  public URL getURL()
  {
    return m_url;
  }

  public void create()
  {
    URLFileSystem.mkdirs(m_url);
  }

  public void remove()
  {
    delete(new File(URLFileSystem.getPlatformPathName(m_url)));
  }

  private static void delete(File f)
  {
    File[] children = f.listFiles();
    if (children != null)
      for (int i = 0; i < children.length; i++)
        delete(children[i]);
    f.delete();
  }
}
