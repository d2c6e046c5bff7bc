package oracle.jdevimpl.webdav;

import oracle.ide.model.Locatable;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;

/**
 * Decides whether an element takes part in a WebDAV operation (download, upload, lock ...).
 */
public interface ElementValidator
{
  public boolean isValid(Locatable node) throws JDevWebDAVException;
}
