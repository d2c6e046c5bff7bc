package oracle.jdevimpl.webdav.model;

import oracle.jdevimpl.webdav.error.JDevWebDAVException;

/**
 * Downloads files from WebDAV servers to the local file system.
 */
public interface DownloadObject
{
  /** False when the user cancelled. */
  public boolean download(DownloadCriteria criteria) throws JDevWebDAVException;
}
