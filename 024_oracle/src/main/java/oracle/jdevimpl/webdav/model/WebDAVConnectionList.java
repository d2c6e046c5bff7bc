package oracle.jdevimpl.webdav.model;

import java.net.URL;
import java.util.Iterator;

import oracle.jdevimpl.webdav.error.JDevWebDAVException;

/**
 * The WebDAV connections the user defined.
 */
public interface WebDAVConnectionList
{
  /** The connections, in the order they were made. */
  public Iterator getChildren() throws JDevWebDAVException;

  /** Makes and keeps a new connection of that name. */
  public WebDAVConnection newConnection(String name);

  public boolean isNameUnique(String name);

  public boolean isURLUnique(URL url);

  /** Stores the connections, so the next start has them again. */
  public void saveConnections() throws JDevWebDAVException;
}
