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

  public List<org.w3c.dom.Node> getSelectedNodesList()
  {
    return new ArrayList<org.w3c.dom.Node>(nodes);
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

  // the selection of a model: its nodes in the order selected, a range and a cursor
  private AbstractModel _model;
  private oracle.bali.xml.dom.position.DomRange _range;
  private oracle.bali.xml.dom.position.DomPosition _cursor;

  public Selection()
  {
  }

  public Selection(AbstractModel model)
  {
    _model = model;
  }

  public AbstractModel getModel()
  {
    return _model;
  }

  public boolean isEmpty()
  {
    return nodes.isEmpty() && _range == null;
  }

  public int getSelectedNodesCount()
  {
    return nodes.size();
  }

  public org.w3c.dom.Node getFirstSelectedNode()
  {
    return nodes.isEmpty() ? null : nodes.get(0);
  }

  public org.w3c.dom.Node getLatestSelectedNode()
  {
    return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
  }

  public java.util.Iterator getSelectedNodes()
  {
    return new ArrayList<org.w3c.dom.Node>(nodes).iterator();
  }

  public boolean contains(org.w3c.dom.Node node)
  {
    return nodes.contains(node);
  }

  public void set(org.w3c.dom.Node node)
  {
    nodes.clear();
    _range = null;
    nodes.add(node);
  }

  public void add(org.w3c.dom.Node node)
  {
    if (!nodes.contains(node))
      nodes.add(node);
  }

  public void remove(org.w3c.dom.Node node)
  {
    nodes.remove(node);
  }

  /** Selects the given nodes (a collection of Nodes) in place of the current selection. */
  public void set(java.util.Collection selected)
  {
    nodes.clear();
    _range = null;
    add(selected);
  }

  public void add(java.util.Collection added)
  {
    for (Object node : added)
      add((org.w3c.dom.Node) node);
  }

  public void remove(java.util.Collection removed)
  {
    nodes.removeAll(removed);
  }

  public void clear()
  {
    nodes.clear();
    _range = null;
  }

  public boolean hasRangeSelection()
  {
    return _range != null;
  }

  public oracle.bali.xml.dom.position.DomRange getRangeSelection()
  {
    return _range;
  }

  public void setRangeSelection(oracle.bali.xml.dom.position.DomRange range)
  {
    _range = range;
  }

  // where a drag over the editor would drop: none, as the stand-in's editors start no drags
  public oracle.bali.xml.dom.position.DomPosition getDropLocation()
  {
    return null;
  }

  public oracle.bali.xml.dom.position.DomPosition getCursorLocation()
  {
    return _cursor;
  }

  public void setCursorLocation(oracle.bali.xml.dom.position.DomPosition cursor)
  {
    _cursor = cursor;
  }

  public oracle.bali.xml.dom.position.DomRange createDomRange(oracle.bali.xml.dom.position.DomPosition start,
                                                              oracle.bali.xml.dom.position.DomPosition end)
  {
    return oracle.bali.xml.dom.position.DomRange.create(start, end,
      _model == null ? oracle.bali.xml.dom.traversal.DocumentTreeTraversal.INSTANCE : _model.getTreeTraversal());
  }
}
