package oracle.jdevimpl.webdav.model;

import java.util.Iterator;

import oracle.jdevimpl.webdav.error.JDevWebDAVException;

/**
 * A folder (collection) on a WebDAV server.
 */
public interface WebDAVFolder extends WebDAVContext
{
  public void setParent(WebDAVFolder parent);

  public WebDAVFolder getParent();

  public boolean canCreateFolder();

  /** Makes a folder of that name on the server; add puts it among this folder's members. */
  public WebDAVFolder createFolder(String name, boolean add) throws JDevWebDAVException;

  /** The member folders, files and nodes, read from the server on first use. */
  public Iterator getChildren() throws JDevWebDAVException;

  public void refresh();
}
