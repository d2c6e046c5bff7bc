/*
 * Makes a file URL writable through the VCS when the extension's autoCheckouts core property is
 * true and the file is versioned. In every other case, including a failed status lookup, it defers
 * to the superclass. The superclass was given the helper registered for "file" URLs at
 * construction time.
 */
package oracle.jdeveloper.vcs.base.feature;

import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.vcs.base.BaseVCSExtension;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSURLFileSystemHelper;

public abstract class BaseFileURLFileSystemHelper
  extends VCSURLFileSystemHelper {

  private final BaseVCSExtension m_extension;

  public BaseFileURLFileSystemHelper(BaseVCSExtension extension) {
    super(URLFileSystem.findHelper("file"));
    m_extension = extension;
  }

  protected final boolean setReadWrite(URL url) {
    if (!((Boolean)m_extension.getCoreProperties().get(
            "autoCheckouts")).booleanValue()) {
      return super.setReadWrite(url);
    }
    VCSStatus status;
    try {
      status = m_extension.getStatusCache().get(url);
    } catch (Exception e) {
      m_extension.getExceptionHandler().handleException(e);
      return super.setReadWrite(url);
    }
    if (!status.isVersioned()) {
      return super.setReadWrite(url);
    }
    try {
      setReadWriteImpl(url);
      // Clears the cached status so the next lookup reflects the change made by setReadWriteImpl;
      // if that step throws, the error is reported and false is returned.
      m_extension.getStatusCache().clear(url);
      return true;
    } catch (Exception e) {
      m_extension.getExceptionHandler().handleException(e);
      return false;
    }
  }

  protected abstract void setReadWriteImpl(URL url)
    throws Exception;
}
