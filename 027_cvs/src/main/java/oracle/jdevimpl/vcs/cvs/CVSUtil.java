package oracle.jdevimpl.vcs.cvs;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * CVS helpers.
 */
public final class CVSUtil
{
  private CVSUtil()
  {
  }

  /**
   * True when the directory holds CVS administration files (CVS/Entries), as every directory of a
   * checked-out module does.
   */
  public static boolean isUnderCVS( URL directoryUrl )
  {
    final String spec = directoryUrl.toExternalForm();
    final URL dir = spec.endsWith( "/" ) ? directoryUrl : URLFactory.newURL( spec + "/" );
    return URLFileSystem.exists( URLFactory.newURL( dir, "CVS/Entries" ) );
  }
}
