/*
 * Indexes an archive instead of a directory. It reuses the parent's lazy index and queries, but
 * replaces scan with a pass over the zip entries. getResourceURL checks the archive itself, and
 * entryURL builds URLs into the archive. The constructor first reduces the root URL to the archive
 * file's own URL. A JDK's jrt-fs.jar is treated instead as that JDK's run-time image of modules.
 */
package oracle.jdeveloper.java.locator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.module.ModuleDescriptor;
import java.net.URI;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Map;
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
    // For example, "jar:file:/x/a.jar!/" becomes "file:/x/a.jar". A trailing '/' is dropped as
    // well.
    String spec = rootURL.toExternalForm();
    if (spec.startsWith("jar:"))
      spec = spec.substring(4, spec.indexOf("!/") >= 0 ? spec.indexOf("!/") : spec.length());
    if (spec.endsWith("/"))
      spec = spec.substring(0, spec.length() - 1);
    _jarFileURL = URLFactory.newURL(spec);
  }

  protected void scan()
  {
    File jar = new File(URLFileSystem.getPlatformPathName(_jarFileURL));
    if (jar.getName().equals("jrt-fs.jar"))
    {
      // jrt-fs.jar sits in the JDK's lib directory, so its parent's parent is the JDK home.
      scanRuntimeImage(jar.getParentFile().getParentFile());
      return;
    }
    try (ZipFile zip = new ZipFile(jar))
    {
      for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); )
      {
        ZipEntry entry = e.nextElement();
        if (entry.isDirectory())
          continue;
        String name = entry.getName();
        int slash = name.lastIndexOf('/');
        // "java/util/List.class" is entered as package "java.util" with file "List.class". An
        // entry with no '/' goes to the default package.
        addEntry(slash < 0 ? "" : name.substring(0, slash).replace('/', '.'), name.substring(slash + 1));
      }
    }
    catch (IOException e)
    {
      // an unreadable archive has no classes
    }
  }

  /**
   * A JDK's lib/jrt-fs.jar stands for the JDK's run-time image: its classes are those of the packages
   * its modules export.
   */
  private void scanRuntimeImage(File javaHome)
  {
    URI jrt = URI.create("jrt:/");
    // The running JDK's jrt file system already exists. Another JDK needs a new one opened with
    // its java.home. The try closes only the one opened here, since a null resource is allowed.
    boolean running = javaHome.equals(new File(System.getProperty("java.home")));
    try (FileSystem image = running ? null : FileSystems.newFileSystem(jrt, Map.of("java.home", javaHome.getPath())))
    {
      Path modules = (running ? FileSystems.getFileSystem(jrt) : image).getPath("/modules");
      try (DirectoryStream<Path> dirs = Files.newDirectoryStream(modules))
      {
        for (Path module : dirs)
        {
          ModuleDescriptor descriptor;
          // An IOException while reading any module's descriptor ends the whole scan.
          try (InputStream in = Files.newInputStream(module.resolve("module-info.class")))
          {
            descriptor = ModuleDescriptor.read(in);
          }
          // Packages exported only to named modules are left out.
          for (ModuleDescriptor.Exports exports : descriptor.exports())
            if (!exports.isQualified())
              try (DirectoryStream<Path> files = Files.newDirectoryStream(module.resolve(exports.source().replace('.', '/'))))
              {
                for (Path file : files)
                  addEntry(exports.source(), file.getFileName().toString());
              }
        }
      }
    }
    catch (IOException | RuntimeException e)
    {
      // not a readable run-time image: no classes
    }
  }

  public URL getResourceURL(String resourceName)
  {
    // The archive is reopened on each call rather than consulting the index.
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
