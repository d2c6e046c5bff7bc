package oracle.jdeveloper.vcs.spi;

import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.net.URLFileSystemHelper;

/**
 * The file system of version-controlled files: files are checked out automatically before they
 * are written when the version control preferences say so.
 */
public abstract class VCSURLFileSystemHelper extends URLFileSystemHelper
{
  /** The comment an automatic checkout is made with, unless the preferences give another. */
  public static final String DEFAULT_AUTO_CHECK_OUT_COMMENTS = "Automatic checkout";

  /** Whether the version control preferences (their property map) ask for automatic checkouts. */
  public static boolean isAutoCheckoutsSetImpl()
  {
    Object properties = Ide.getSettings().getData(VCSPropertyKey.VCS_PROPERTIES_DATA_KEY);
    Object value = properties instanceof Map
      ? ((Map) properties).get(VCSPropertyKey.KEY_AUTO_CHECKOUTS) : null;
    return value instanceof Boolean ? ((Boolean) value).booleanValue()
                                    : VCSPropertyKey.DEFAULT_AUTO_CHECKOUTS.booleanValue();
  }
}
