// Stand-in for the IDE host's virtual file system helper: its cached directory listings (the stand-in keeps none, so dropping one has nothing to do).
package oracle.ide.net;

import java.net.URL;

public class VirtualFileSystemHelper
{
  /** Drops what is known of the directory's content, so it is listed again from disk. */
  public static void invalidateDirectory(URL directory)
  {
  }
}
