package oracle.jdeveloper.merge;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemHelper;

/**
 * The file system of merge URLs ("ide.merge." and the protocol of the file merged): a merge
 * node's URL is named and shown as the file it merges; its content is held in memory.
 */
class MergeURLFileSystemHelper extends URLFileSystemHelper
{
  private static final String PREFIX = "ide.merge.";

  /** The URL of the file a merge URL stands for. */
  private static URL mergedURL(URL url)
  {
    String protocol = url.getProtocol();
    return protocol.startsWith(PREFIX)
      ? URLFactory.replaceProtocolPart(url, protocol.substring(PREFIX.length())) : url;
  }

  public String getFileName(URL url)
  {
    return URLFileSystem.getFileName(mergedURL(url));
  }

  public String getPlatformPathName(URL url)
  {
    return URLFileSystem.getPlatformPathName(mergedURL(url));
  }
}
