package oracle.jdeveloper.vcs.versionhistory;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemHelper;

/**
 * Utility class to create and handle <code>VersionHistoryNode</code>s.
 */
public class VersionHistoryURLHelper extends URLFileSystemHelper
{
  public static final String PROTOCOL = "ide.scm.versionhistory";

  /** Create or find a version history URL associated with an URL */
  public static URL newHistoryURL(URL realUrl)
  {
    return (URLFactory.newIdeURL(PROTOCOL, realUrl));
  }

  public static URL getRealURL(URL versionHistoryUrl)
  {
    // A null input gives null.
    if (versionHistoryUrl == null)
      return null;

    String protocol = versionHistoryUrl.getProtocol();
    // The last dot-separated segment becomes the real protocol; for example, "a.b.file" yields
    // "file". A protocol with no dot is returned unchanged.
    int i = protocol.lastIndexOf(".");
    if (i < 0)
      return versionHistoryUrl;

    return URLFactory.replaceProtocolPart(versionHistoryUrl, protocol.substring(i + 1));
  }

  // implements URLFileSystemHelper
  public String getFileName(URL url)
  {
    return URLFileSystem.getFileName(getRealURL(url));
  }

  // implements URLFileSystemHelper
  public String getPlatformPathName(URL url)
  {
    return URLFileSystem.getPlatformPathName(getRealURL(url));
  }

  // implements URLFileSystemHelper
  public String getSuffix(URL url)
  {
    // A history URL never reports a suffix.
    return "";
  }
}
