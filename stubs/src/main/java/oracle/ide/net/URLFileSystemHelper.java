// Stand-in for the IDE host's per-protocol file-system helper: file operations and names for the URLs of one protocol.
package oracle.ide.net;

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
}
