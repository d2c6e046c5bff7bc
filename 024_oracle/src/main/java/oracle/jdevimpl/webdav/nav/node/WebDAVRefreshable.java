package oracle.jdevimpl.webdav.nav.node;

/**
 * A WebDAV navigator node whose children are read again from the server on Refresh.
 */
public interface WebDAVRefreshable
{
  /** Forgets the members read, so that they are read again from the server, and tells the node's observers. */
  void refresh();
}
