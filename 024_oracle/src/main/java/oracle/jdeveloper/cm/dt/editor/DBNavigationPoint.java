package oracle.jdeveloper.cm.dt.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;
import oracle.ide.navigation.DefaultNavigationPoint;
import oracle.ide.navigation.NavigationPointEvent;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;

/**
 * The base navigation point for the database tool set.
 * The main function of this default implementation is to call its listeners'
 * <code>pointExpired</code> method when the node associated with this navigation
 * point closes.
 */
public class DBNavigationPoint extends DefaultNavigationPoint
{
  /**
   * Override setContext to detect node close events.
   *
   * @see oracle.ide.navigation.NavigationPoint#setContext
   */
  public final void setContext(Context context)
  {
    // Hooks change only when the relevant node changes. The old node is unhooked first, so this
    // point is listed under at most one node.
    Node node = getRelevantNode(context);
    if (ModelUtil.areDifferent(node, _node))
    {
      if (_node != null)  unhookConnection(_node);
      if (node != null)   hookConnection(node);
      _node = node;
    }
    super.setContext(context);
  }

  /**
   * Returns the node for which close events should cause this navigation point to expire.
   * The default implementation returns the node associated with
   * the specified context if there is such a node and
   * if it can be resolved to the connection node,
   * otherwise it ignores the context and returns <code>null</code>.
   */
  protected Node getRelevantNode(Context context)
  {
    Node node = (context != null) ? context.getNode() : null;
    // Resolves to the connection node, so every point in one connection shares a single close
    // hook.
    return (node != null) ? CmUtil.getConnectionNode(node.getURL()) : null;
  }
  
  /**
   * Copies this to the target and return the target.
   * 
   * @param target either <code>null</code> or the object to which copying is to be done.
   * @return either the specified <code>target</code> or a new Object if the original
   *      was <code>null</code>
   * @see NavigationPoint#copyTo
   */
  public Object copyTo(Object target)
  {
    DBNavigationPoint copy = (target != null) ? (DBNavigationPoint)target : new DBNavigationPoint();
    copyToImpl(copy);
    return copy;
  }
  
  protected void copyToImpl(DBNavigationPoint copy)
  {
    // Read before the overwrite, so the copy can be removed from the list of the node it used to
    // watch.
    Node oldNode = copy._node;
    super.copyToImpl(copy);
    copy._node = _node;
    
    if (ModelUtil.areDifferent(oldNode, copy._node))
    {
      if (oldNode != null)          copy.unhookConnection(oldNode);
      if (copy._node != null)       copy.hookConnection(copy._node);
    }
  }

  private void hookConnection(Node node)
  {
    // All access to CONNECTIONS is guarded by this lock, because points are added and removed from
    // many instances.
    synchronized (CONNECTIONS)
    {
      List list = (List)CONNECTIONS.get(node);
      // The shared observer is attached only when the first point for a node is added, so each
      // node carries one attachment.
      if (list==null) // add the close hook for this node.
      {
        node.attach(NodeObserver.INSTANCE);
        list = new ArrayList();
        CONNECTIONS.put(node, list);
      }
      list.add(this);
    }
  }

  private void unhookConnection(Node node)
  {
    synchronized (CONNECTIONS)
    {
      List list = (List)CONNECTIONS.get(node);
      if (list != null)
      {
        list.remove(this);
        // The observer is detached when the last point leaves, so the node is not watched with no
        // listeners.
        if (list.size()==0) // remove the close hook on this node
        {
          node.detach(NodeObserver.INSTANCE);
          CONNECTIONS.remove(node);
        }
      }
    }
  }

  private void expire()
  {
    fireExpired(new NavigationPointEvent(this));
  }
  
  private Node _node;

  // static map of nodes to a lists of navigation points
  private static Map  CONNECTIONS = new HashMap();

  // trigger close for all navigation points associated to the closed node.
  private static void closeNode(Node node)
  {
    // Every point for the closed node expires, then the list is cleared and the hook is removed,
    // so a later hook starts fresh.
    synchronized (CONNECTIONS)
    {
      List list = (List)CONNECTIONS.get(node);
      if (list != null)
      {
        for (Iterator pts = list.iterator() ; pts.hasNext() ; )
          ((DBNavigationPoint)pts.next()).expire();
        list.clear(); // release the nav pnts
        node.detach(NodeObserver.INSTANCE);  // remove the close hook
        CONNECTIONS.remove(node);
      }
    }
  }

  private static class NodeObserver implements Observer
  {
    public synchronized void update(Object observed, UpdateMessage change)
    {
      // Only OBJECT_CLOSED messages matter here; all other updates are ignored.
      if (change.getMessageID()==UpdateMessage.OBJECT_CLOSED)
        closeNode((Node)observed);
    }

    private static ConnectionNode getNode(final String cName)
    {
      ConnectionsProvider conns = ConnectionsProvider.getInstance();
      return conns.getConnectionNode(cName);
    }

    private static final NodeObserver INSTANCE = new NodeObserver();
  }
}
