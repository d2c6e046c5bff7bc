package oracle.jdevimpl.webdav.api;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.model.URLNodes;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVConnectionList;
import oracle.jdevimpl.webdav.model.WebDAVModel;
import oracle.jdevimpl.webdav.nav.node.HostConnections;

/**
 * The WebDAV client of the IDE: the user's connections, the navigator folder that shows them, and
 * the server resources reached so far. The read timeout is the setting "webdav.timeout" (seconds,
 * 60 when unset).
 */
public class WebDAVClientApi implements WebDAVModel
{
  private final DAVConnectionList m_connections = new DAVConnectionList();
  private final URLContextMapping m_mapping = new URLContextMapping();
  private HostConnections m_node;

  public WebDAVConnectionList getConnectionList()
  {
    return m_connections;
  }

  public synchronized HostConnections getWebDAVConnection()
  {
    if (m_node == null)
      m_node = new HostConnections(m_connections);
    return m_node;
  }

  public URLNodes getWebDAVLocations()
  {
    return new URLNodes(m_connections);
  }

  public URLContextMapping getURLMapping()
  {
    return m_mapping;
  }

  public int getTimeOutInMillSeconds()
  {
    String s = Ide.getProperty("webdav.timeout");
    try
    {
      return (s == null ? 60 : Integer.parseInt(s.trim())) * 1000;
    }
    catch (NumberFormatException e)
    {
      return 60000;
    }
  }

  /** True when a connection is defined. */
  public boolean isConnected()
  {
    return m_connections.getChildren().hasNext();
  }

  /** The connection whose server folder holds url, or null. */
  public WebDAVConnection getConnection(URL url)
  {
    for (Iterator it = m_connections.getChildren(); it.hasNext(); )
    {
      WebDAVConnection con = (WebDAVConnection) it.next();
      if (con.getURL() != null && URLFileSystem.isBaseURLFor(con.getURL(), url))
        return con;
    }
    return null;
  }

  /** True when url lies under a connection and is not known to be outside WebDAV. */
  public boolean isDAVResource(URL url)
  {
    return getConnection(url) != null && !m_mapping.isNotDAVComplient(url);
  }

  private oracle.jdevimpl.webdav.tool.listlock.ListLockManager m_lockManager;

  /** The list-locks tool: it lists the locks under a folder through the version service. */
  public synchronized oracle.jdevimpl.webdav.tool.listlock.ListLockManager getLockManager()
  {
    if (m_lockManager == null)
      m_lockManager = new oracle.jdevimpl.webdav.tool.listlock.ListLockManager(args -> {
        try
        {
          return oracle.jdevimpl.webdav.model.WebDAVServiceFactory.getVersionService().getLockedFiles(
            oracle.ide.net.URLFactory.newURL((String) args.get(oracle.jdevimpl.webdav.tool.listlock.ListLockKey.ARG_FOLDER)),
            ((Boolean) args.get(oracle.jdevimpl.webdav.tool.listlock.ListLockKey.ARG_MY_LOCKS)).booleanValue(),
            ((Boolean) args.get(oracle.jdevimpl.webdav.tool.listlock.ListLockKey.ARG_SUB_FOLDERS)).booleanValue());
        }
        catch (oracle.jdevimpl.webdav.error.JDevWebDAVException e)
        {
          DAVErrorHandler.reportError(e);
          return new java.util.ArrayList();
        }
      });
    return m_lockManager;
  }

  /** The client starts with the connections kept in its store file (DAVConnectionList.getStoreFile). */
  public WebDAVClientApi()
  {
    try
    {
      m_connections.loadConnections();
    }
    catch (oracle.jdevimpl.webdav.error.JDevWebDAVException e)
    {
      DAVErrorHandler.reportError(e);
    }
  }

  private oracle.jdevimpl.webdav.dialog.DialogBuilder m_dialogBuilder;

  /** Builds the WebDAV list dialogs (lock, unlock ...) for the commands. */
  public synchronized oracle.jdevimpl.webdav.dialog.DialogBuilder getDialogBuilder()
  {
    if (m_dialogBuilder == null)
      m_dialogBuilder = new oracle.jdevimpl.webdav.dialog.DialogBuilder();
    return m_dialogBuilder;
  }
}
