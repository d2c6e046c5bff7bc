/*
 * Shows a DAVConnectionList as one navigator node. getChildren asks WebDAVNodeFactory for a node
 * per connection. Adding and removing change the list and save it only when asked.
 */
package oracle.jdevimpl.webdav.nav.node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Node;
import oracle.jdevimpl.webdav.api.DAVConnectionList;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVConnection;

/**
 * The "WebDAV Server" folder of the connections navigator: one node per WebDAV connection.
 */
public class HostConnections extends Node
{
  /**
   * getData returns this list, so callers of getData reach the list itself.
   */
  private final DAVConnectionList m_list;

  public HostConnections(DAVConnectionList list)
  {
    m_list = list;
  }

  public Object getData()
  {
    return m_list;
  }

  public String getShortLabel()
  {
    return oracle.jdevimpl.webdav.resource.WebDAVArb.getString(82);
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  /** A navigator node per connection. */
  public Iterator getChildren()
  {
    List nodes = new ArrayList();
    for (Iterator it = m_list.getChildren(); it.hasNext(); )
    {
      // When the node for one connection cannot be made, the error is reported and that connection
      // is left out, and the loop goes on with the others.
      try
      {
        nodes.add(WebDAVNodeFactory.createElement(it.next()));
      }
      catch (JDevWebDAVException e)
      {
        oracle.jdevimpl.webdav.api.DAVErrorHandler.reportError(e);
      }
    }
    return nodes.iterator();
  }

  /** Adds the connection; store saves the list. */
  public void addConnection(WebDAVConnection con, boolean store) throws JDevWebDAVException
  {
    m_list.addConnection(con);
    // When store is false, the change stays in memory until a later saveConnections call.
    if (store)
      m_list.saveConnections();
  }

  public void removeConnection(WebDAVConnection con, boolean store) throws JDevWebDAVException
  {
    m_list.removeConnection(con);
    // WebDAVNodeFactory.forget runs whether or not store is set, so it does not wait for the list
    // to be saved.
    WebDAVNodeFactory.forget(con);
    if (store)
      m_list.saveConnections();
  }
}
