package oracle.jdeveloper.vcs.spi;

import java.io.File;
import java.net.URL;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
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

  private final URLFileSystemHelper _delegate;
  private boolean _enabled;

  /** A helper over the file system's own helper (null: the plain file system). */
  protected VCSURLFileSystemHelper(URLFileSystemHelper delegate)
  {
    _delegate = delegate;
  }

  /** The file system's own helper this one is over. */
  protected URLFileSystemHelper getDelegate()
  {
    return _delegate;
  }

  /** Whether the helper acts (its extension is the active one). */
  public boolean isEnabled()
  {
    return _enabled;
  }

  public void setEnabled(boolean enabled)
  {
    _enabled = enabled;
  }

  /** Makes the file writable; true when it is. */
  protected boolean setReadWrite(URL url)
  {
    File f = new File(URLFileSystem.getPlatformPathName(url));
    return f.setWritable(true);
  }
}
