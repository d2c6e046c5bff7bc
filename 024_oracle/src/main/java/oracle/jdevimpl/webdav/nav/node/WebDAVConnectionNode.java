package oracle.jdevimpl.webdav.nav.node;

import java.util.Iterator;

import oracle.ide.model.Node;
import oracle.jdevimpl.webdav.api.DAVFolder;
import oracle.jdevimpl.webdav.model.WebDAVConnection;

/**
 * A WebDAV connection in the navigator; its children are the members of the server folder it
 * opens.
 */
public class WebDAVConnectionNode extends Node implements WebDAVRefreshable
{
  private WebDAVConnection m_connection;
  private WebDAVFolderNode m_root;

  /** Shows connection (its folders read again from its URL). */
  public void setData(WebDAVConnection connection)
  {
    m_connection = connection;
    m_root = null;
    setURL(connection.getURL());
  }

  public Object getData()
  {
    return m_connection;
  }

  public String getShortLabel()
  {
    return m_connection.getName();
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    if (m_root == null)
    {
      m_root = new WebDAVFolderNode();
      m_root.setData(new DAVFolder(m_connection.getURL()));
    }
    return m_root.getChildren();
  }

  public void refresh()
  {
    if (m_root != null)
      ((oracle.jdevimpl.webdav.model.WebDAVFolder) m_root.getData()).refresh();
    oracle.ide.model.UpdateMessage.fireStructureChanged(this);
  }
}
