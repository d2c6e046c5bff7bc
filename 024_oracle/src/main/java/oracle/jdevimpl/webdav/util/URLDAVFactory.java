package oracle.jdevimpl.webdav.util;

import java.net.URL;

import oracle.ide.net.URLFactory;

/**
 * Builds WebDAV folder URLs.
 */
public final class URLDAVFactory
{
  private URLDAVFactory()
  {
  }

  /**
   * The folder URL relativeSpec names from url, always ending with '/': ".." from
   * http://h/a/b.txt or http://h/a/b/ gives http://h/a/.
   */
  public static URL newDirURL(URL url, String relativeSpec)
  {
    URL base = url;
    String s = url.toExternalForm();
    if ("..".equals(relativeSpec) && !s.endsWith("/"))
      relativeSpec = ".";
    URL dir = URLFactory.newURL(base, relativeSpec);
    if (dir == null)
      return null;
    String d = dir.toExternalForm();
    return d.endsWith("/") ? dir : URLFactory.newURL(d + "/");
  }
}
