package oracle.jdeveloper.java.locator;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * Locates the classes of an archive (a .jar or .zip file, or a jar: URL of one): its .class and/or
 * .java entries by package, with jar: URLs for what it finds.
 */
public class JarURLClassLocator extends DirURLClassLocator
{
  private final URL _jarFileURL;

  public JarURLClassLocator(URL rootURL, int matchesMask)
  {
    super(rootURL, matchesMask);
    String spec = rootURL.toExternalForm();
    if (spec.startsWith("jar:"))
      spec = spec.substring(4, spec.indexOf("!/") >= 0 ? spec.indexOf("!/") : spec.length());
    if (spec.endsWith("/"))
      spec = spec.substring(0, spec.length() - 1);
    _jarFileURL = URLFactory.newURL(spec);
  }

  protected void scan()
  {
    try (ZipFile zip = new ZipFile(new File(URLFileSystem.getPlatformPathName(_jarFileURL))))
    {
      for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); )
      {
        ZipEntry entry = e.nextElement();
        if (entry.isDirectory())
          continue;
        String name = entry.getName();
        int slash = name.lastIndexOf('/');
        addEntry(slash < 0 ? "" : name.substring(0, slash).replace('/', '.'), name.substring(slash + 1));
      }
    }
    catch (IOException e)
    {
      // an unreadable archive has no classes
    }
  }

  public URL getResourceURL(String resourceName)
  {
    try (ZipFile zip = new ZipFile(new File(URLFileSystem.getPlatformPathName(_jarFileURL))))
    {
      return zip.getEntry(resourceName) != null ? entryURL(resourceName) : null;
    }
    catch (IOException e)
    {
      return null;
    }
  }

  protected URL entryURL(String relativePath)
  {
    return URLFactory.newJarURL(_jarFileURL, relativePath);
  }
}
