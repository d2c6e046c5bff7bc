package oracle.jdevimpl.webdav.nav.node;

/**
 * A WebDAV navigator node whose children are read again from the server on Refresh.
 */
public interface WebDAVRefreshable
{
}
