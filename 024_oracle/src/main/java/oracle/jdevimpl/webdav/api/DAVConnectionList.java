package oracle.jdevimpl.webdav.api;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVConnectionList;

/**
 * The user's WebDAV connections, in the order they were made.
 */
public class DAVConnectionList implements WebDAVConnectionList
{
  private final List m_connections = new ArrayList();

  public synchronized Iterator getChildren()
  {
    return new ArrayList(m_connections).iterator();
  }

  public synchronized WebDAVConnection newConnection(String name)
  {
    DAVConnection con = new DAVConnection(name);
    m_connections.add(con);
    return con;
  }

  public synchronized void addConnection(WebDAVConnection con)
  {
    if (!m_connections.contains(con))
      m_connections.add(con);
  }

  public synchronized void removeConnection(WebDAVConnection con)
  {
    m_connections.remove(con);
  }

  public synchronized boolean isNameUnique(String name)
  {
    for (Iterator it = m_connections.iterator(); it.hasNext(); )
      if (((WebDAVConnection) it.next()).getName().equals(name))
        return false;
    return true;
  }

  public synchronized boolean isURLUnique(URL url)
  {
    for (Iterator it = m_connections.iterator(); it.hasNext(); )
      if (URLFileSystem.equals(((WebDAVConnection) it.next()).getURL(), url))
        return false;
    return true;
  }

  /** Stores the connections in the store file (HostStorage), so the next start has them again. */
  public void saveConnections() throws JDevWebDAVException
  {
    File file = getStoreFile();
    file.getParentFile().mkdirs();
    new oracle.jdevimpl.webdav.persist.HostStorage().saveHostConnections(file, this);
  }

  /** Adds the connections of the store file. */
  public void loadConnections() throws JDevWebDAVException
  {
    new oracle.jdevimpl.webdav.persist.HostStorage().loadHostConnections(getStoreFile(), this);
  }

  /**
   * The store file: the setting "webdav.connections", else .hostconnections in the system folder
   * of the IDE's home.
   */
  public static File getStoreFile()
  {
    String path = oracle.ide.Ide.getProperty("webdav.connections");
    if (path == null)
      path = oracle.ide.Ide.getHomeDirectory() + "system" + File.separator + ".hostconnections";
    return new File(path).getAbsoluteFile();
  }
}
