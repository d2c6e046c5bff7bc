package oracle.jdevimpl.webdav.model;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Locatable;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;

/**
 * The lock operations on WebDAV resources.
 */
public interface WebDAVVersion
{
  public boolean isLocked(URL url);

  public boolean isLockedByMe(URL url) throws JDevWebDAVException;

  /**
   * The locked files under the folder url, one map per file and lock owner (keys of ListLockKey);
   * mylocks keeps only the connection owner's, recurse goes into sub-folders.
   */
  public List getLockedFiles(URL url, boolean mylocks, boolean recurse) throws JDevWebDAVException;

  public boolean lock(Locatable e) throws JDevWebDAVException;

  public boolean lock(Iterator elements) throws JDevWebDAVException;

  public boolean refreshLock(Object resource) throws JDevWebDAVException;

  public boolean unlock(Locatable e) throws JDevWebDAVException;

  public boolean unlock(Iterator elements) throws JDevWebDAVException;
}
