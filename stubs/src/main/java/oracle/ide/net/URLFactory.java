// Stand-in for the IDE's URL factory: builds file:, directory and relative URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory
{
  private URLFactory()
  {
  }

  /** The URL for spec, or null when spec is not a URL. */
  public static URL newURL(String spec)
  {
    try
    {
      return new URL(spec);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /** relativeSpec resolved against base (a directory URL ends with '/'), or null. */
  public static URL newURL(URL base, String relativeSpec)
  {
    try
    {
      return new URL(base, relativeSpec);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public static URL newFileURL(File file)
  {
    try
    {
      return file.getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public static URL newFileURL(String path)
  {
    return newFileURL(new File(path));
  }

  /** A file: URL for the directory, always ending with '/'. */
  public static URL newDirURL(File dir)
  {
    return ensureSlash(newFileURL(dir));
  }

  public static URL newDirURL(String path)
  {
    return newDirURL(new File(path));
  }

  public static URL newDirURL(URL base, String relativeSpec)
  {
    return ensureSlash(newURL(base, relativeSpec));
  }

  private static URL ensureSlash(URL url)
  {
    if (url == null || url.toExternalForm().endsWith("/"))
      return url;
    return newURL(url.toExternalForm() + "/");
  }

  /** The URL of entry inside the archive at jarURL: jar:<jarURL>!/<entry>. */
  public static URL newJarURL(URL jarURL, String entry)
  {
    return newURL("jar:" + jarURL.toExternalForm() + "!/" + entry);
  }

  /** The first URL below dir, named by gen, at which nothing exists yet. */
  public static URL newUniqueURL(URL dir, NameGenerator gen)
  {
    while (true)
    {
      URL url = newURL(dir, gen.nextName());
      if (!URLFileSystem.exists(url))
        return url;
    }
  }
}
