package oracle.jdevimpl.webdav.model;

import oracle.jdevimpl.webdav.error.JDevWebDAVException;

/**
 * Uploads local files to a WebDAV server.
 */
public interface UploadObjects
{
  /** False when the user cancelled. */
  public boolean upload(UploadURLCriteria criteria) throws JDevWebDAVException;
}
