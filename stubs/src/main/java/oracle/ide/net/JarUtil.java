// Stand-in for the IDE host's archive helper: shares one index per archive URL until released.
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class JarUtil
{
  private static final Map<String, JarIndex> indexes = new HashMap<String, JarIndex>();

  private JarUtil()
  {
  }

  /** The index of the archive at jarURL (a file: URL), or null when it can't be read. */
  public static synchronized JarIndex getJarIndex(URL jarURL)
  {
    String key = jarURL.toExternalForm();
    JarIndex index = indexes.get(key);
    if (index == null)
    {
      try
      {
        index = new JarIndex(new File(URLFileSystem.getPlatformPathName(jarURL)));
      }
      catch (IOException e)
      {
        return null;
      }
      indexes.put(key, index);
    }
    return index;
  }

  public static synchronized void releaseJarIndex(URL jarURL)
  {
    if (jarURL != null)
      indexes.remove(jarURL.toExternalForm());
  }

  /** True for a path naming a .zip, .jar, .war, .ear or .rar file. */
  public static boolean isArchive(String path)
  {
    String p = path.toLowerCase();
    return p.endsWith(".zip") || p.endsWith(".jar") || p.endsWith(".war") || p.endsWith(".ear") || p.endsWith(".rar");
  }

  /** True for a jar: URL or a URL naming an archive file (a trailing '/' is ignored). */
  public static boolean isJarURL(URL url)
  {
    if (url == null)
      return false;
    if ("jar".equals(url.getProtocol()))
      return true;
    String p = url.getPath();
    if (p.endsWith("/"))
      p = p.substring(0, p.length() - 1);
    return isArchive(p);
  }

  /** The Main-Class of the manifest of the archive at url (a file: URL), or null. */
  public static String getMainClass(URL url)
  {
    try (java.util.jar.JarFile jar = new java.util.jar.JarFile(URLFileSystem.getPlatformPathName(url)))
    {
      java.util.jar.Manifest mf = jar.getManifest();
      return mf == null ? null : mf.getMainAttributes().getValue(java.util.jar.Attributes.Name.MAIN_CLASS);
    }
    catch (IOException e)
    {
      return null;
    }
  }

  /** The URL of the archive file a jar: URL points into; other URLs as they are. */
  public static URL getJarFileURL(URL url)
  {
    if (url == null || !"jar".equals(url.getProtocol()))
      return url;
    String spec = url.getFile();
    int sep = spec.indexOf("!/");
    try
    {
      return new URL(sep >= 0 ? spec.substring(0, sep) : spec);
    }
    catch (java.net.MalformedURLException e)
    {
      return url;
    }
  }

  /** The entry path inside the archive of a jar: URL ("a/b/" of jar:file:/x.jar!/a/b/), or null. */
  public static String getJarEntry(URL url)
  {
    String s = url.toExternalForm();
    int bang = s.indexOf("!/");
    return "jar".equals(url.getProtocol()) && bang >= 0 ? s.substring(bang + 2) : null;
  }

  /** The manifest of the archive file, or null when it has none or can't be read. */
  public static java.util.jar.Manifest getManifest(File file)
  {
    try (java.util.jar.JarFile jar = new java.util.jar.JarFile(file))
    {
      return jar.getManifest();
    }
    catch (IOException e)
    {
      return null;
    }
  }

  /** The Class-Path of the archive file's manifest, or null. */
  public static String getClassPath(File file)
  {
    java.util.jar.Manifest mf = getManifest(file);
    return mf == null ? null : mf.getMainAttributes().getValue(java.util.jar.Attributes.Name.CLASS_PATH);
  }
}
