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

  /** The same URL as a folder, ending with '/'. */
  public static URL newDirURL(URL url)
  {
    return ensureSlash(url);
  }

  /** relativeSpec below base as a folder; a base naming a folder is one with or without its closing '/'. */
  public static URL newDirURL(URL base, String relativeSpec)
  {
    if (base != null && URLFileSystem.isDirectory(base))
      base = ensureSlash(base);
    return ensureSlash(newURL(base, relativeSpec));
  }

  private static URL ensureSlash(URL url)
  {
    if (url == null || url.toExternalForm().endsWith("/"))
      return url;
    return newURL(url.toExternalForm() + "/");
  }

  public static URL replaceRefPart(URL url, String ref)
  {
    String s = url.toExternalForm();
    int i = s.indexOf('#');
    if (i >= 0)
      s = s.substring(0, i);
    return newURL(ref == null ? s : s + "#" + ref);
  }

  public static URL replaceQueryPart(URL url, String query)
  {
    String s = url.toExternalForm();
    String ref = url.getRef();
    if (ref != null)
      s = s.substring(0, s.indexOf('#'));
    int q = s.indexOf('?');
    if (q >= 0)
      s = s.substring(0, q);
    if (query != null)
      s = s + "?" + query;
    return newURL(ref == null ? s : s + "#" + ref);
  }

  public static URL newURL(String protocol, String userInfo, String host, int port, String path,
                           String query, String ref)
  {
    try
    {
      return new java.net.URI(protocol, userInfo, host, port, path, query, ref).toURL();
    }
    catch (java.net.URISyntaxException | MalformedURLException e)
    {
      return null;
    }
  }

  /** Handles the IDE's own protocols ("ide.compare", "ide.scm.versionhistory.file"...), which have no stream. */
  private static final java.net.URLStreamHandler IDE_HANDLER = new java.net.URLStreamHandler()
  {
    protected java.net.URLConnection openConnection(URL u) throws java.io.IOException
    {
      java.net.URLStreamHandler h = IdeURLStreamHandlerFactory.findHandler(u.getProtocol());
      if (h == null)
        throw new java.io.IOException("no content for " + u);
      return new URL(null, u.toExternalForm(), h).openConnection();
    }
  };

  /** A URL of one of the IDE's own protocols with the given path. */
  public static URL newURL(String protocol, String path)
  {
    try
    {
      return new URL(protocol, null, -1, path, IDE_HANDLER);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /** url under the IDE protocol "protocol.<url's protocol>", e.g. "ide.scm.versionhistory.file:/a/B.java". */
  public static URL newIdeURL(String protocol, URL url)
  {
    return replaceProtocolPart(url, protocol + "." + url.getProtocol());
  }

  /** url with its protocol replaced, the rest kept. */
  public static URL replaceProtocolPart(URL url, String protocol)
  {
    String rest = url.toExternalForm().substring(url.getProtocol().length());
    URL plain = newURL(protocol + rest);
    if (plain != null)
      return plain;
    try
    {
      return new URL(null, protocol + rest, IDE_HANDLER);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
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

  /** url with its host replaced (null or empty drops the host: file://x/a becomes file:/a), the rest kept. */
  public static URL replaceHostPart(URL url, String host)
  {
    try
    {
      return new URL(url.getProtocol(), host == null ? "" : host, url.getPort(), url.getFile() + (url.getRef() != null ? "#" + url.getRef() : ""));
    }
    catch (MalformedURLException e)
    {
      return url;
    }
  }

  /** The URL of entry inside the archive file. */
  public static URL newJarURL(java.io.File jarFile, String entry)
  {
    return newJarURL(newFileURL(jarFile.getAbsolutePath()), entry);
  }

  /** url with its path replaced by path (query and ref kept). */
  public static URL replacePathPart(URL url, String path)
  {
    try
    {
      return new java.net.URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
                              path, url.getQuery(), url.getRef()).toURL();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** url with its port replaced by port (-1: none). */
  public static URL replacePortPart(URL url, int port)
  {
    try
    {
      return new java.net.URI(url.getProtocol(), url.getUserInfo(), url.getHost(), port,
                              url.getPath(), url.getQuery(), url.getRef()).toURL();
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
