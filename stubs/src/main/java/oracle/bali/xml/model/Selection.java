// Stand-in for the IDE's XML model selection: the DOM nodes selected in a view, read under the model's read lock.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Selection
{
  private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private final List<org.w3c.dom.Node> nodes = new ArrayList<org.w3c.dom.Node>();

  public void acquireModelReadLock()
  {
    lock.readLock().lock();
  }

  public void releaseModelReadLock()
  {
    lock.readLock().unlock();
  }

  public int size()
  {
    return nodes.size();
  }

  public org.w3c.dom.Node[] getSelectedNodesArray()
  {
    return nodes.toArray(new org.w3c.dom.Node[nodes.size()]);
  }

  /** Makes the selection the given nodes. */
  public void setSelectedNodes(org.w3c.dom.Node[] selected)
  {
    nodes.clear();
    for (org.w3c.dom.Node n : selected)
      nodes.add(n);
  }
}
