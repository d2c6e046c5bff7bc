/*
 * Gives a java.util.List view of the texts of a DOM parent's children named _name, with elements
 * named _nullName read as null. The first access scans the children once, under the model's read
 * lock, and caches the matching nodes; set, add and remove change the DOM and that cache together,
 * and add and remove fire the size property. DOM changes made elsewhere after the scan are not
 * seen.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.AbstractList;
import java.util.ArrayList;

import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A list of the texts of the children of one name (list-entries' value, lifecycle's
 * phase-listener). Where a null name is given, a null item stands as an empty element of that
 * name (null-value). Changes go to the DOM; a change of the size is told to the listeners as
 * the property NamedList.PROPERTY_SIZE.
 */
public class StringNamedList extends AbstractList
{
  /**
   * A null model is allowed and means the scan takes no lock.
   */
  public StringNamedList(String name, String nullName, XmlModel model, Node parent)
  {
    if (parent == null)
      throw new IllegalArgumentException("parent must be non null");
    _name = name;
    _nullName = nullName;
    _model = model;
    _parent = parent;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // The support is made on the first registration; until then _fireSize does nothing.
    if (_propertyChangeSupport == null)
      _propertyChangeSupport = new PropertyChangeSupport(this);
    _propertyChangeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propertyChangeSupport != null)
      _propertyChangeSupport.removePropertyChangeListener(listener);
  }

  public int size()
  {
    return _nodes().size();
  }

  public Object get(int index)
  {
    Node n = (Node) _nodes().get(index);
    // An element named _nullName reads as null, any other as its text.
    return _isNull(n) ? null : NodeHolder.getTextNodeValue(n);
  }

  public Object set(int index, Object element)
  {
    Object old = get(index);
    Node oldNode = (Node) _nodes().get(index);
    Node newNode = _createNode(element);
    // The size is the same before and after, so no size event is fired.
    _parent.replaceChild(newNode, oldNode);
    _nodes.set(index, newNode);
    return old;
  }

  public void add(int index, Object element)
  {
    ArrayList nodes = _nodes();
    // For index 0 of three items, the new node goes before the current first item; for index 3, it
    // goes before the last item's next sibling; in an empty list, the reference is null and
    // insertBefore appends to the parent.
    Node before = (index == nodes.size()) ? _nextSiblingOfLast(nodes) : (Node) nodes.get(index);
    Node newNode = _createNode(element);
    _parent.insertBefore(newNode, before);
    nodes.add(index, newNode);
    // The old size is one less than the new one.
    _fireSize(nodes.size() - 1, nodes.size());
  }

  public Object remove(int index)
  {
    Object old = get(index);
    Node n = (Node) _nodes().remove(index);
    _parent.removeChild(n);
    // _nodes was built by the _nodes() call above, so the field can be used directly.
    _fireSize(_nodes.size() + 1, _nodes.size());
    return old;
  }

  private Node _createNode(Object element)
  {
    // A null item is allowed only with a null name; other items are written as their toString()
    // text.
    if (element == null)
    {
      if (_nullName == null)
        throw new IllegalArgumentException("can't add null element to list");
      return NodeHolder.createNode(_parent, _nullName, null);
    }
    return NodeHolder.createNode(_parent, _name, element.toString());
  }

  // New items go after the last item of the list, or at the end of the parent.
  private Node _nextSiblingOfLast(ArrayList nodes)
  {
    return nodes.isEmpty() ? null : ((Node) nodes.get(nodes.size() - 1)).getNextSibling();
  }

  private boolean _isNull(Node n)
  {
    // Compares the local name only.
    return _nullName != null && _nullName.equals(n.getLocalName());
  }

  private void _fireSize(int oldSize, int newSize)
  {
    if (_propertyChangeSupport != null)
      _propertyChangeSupport.firePropertyChange(NamedList.PROPERTY_SIZE, oldSize, newSize);
  }

  private ArrayList _nodes()
  {
    if (_nodes == null)
    {
      _nodes = new ArrayList();
      // The read lock is held only while scanning and is released in finally even if the scan
      // throws.
      if (_model != null)
        _model.acquireReadLock();
      try
      {
        NodeList children = _parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
          Node child = children.item(i);
          String ns = child.getNamespaceURI();
          // Keeps element children in the faces-config namespace or in none, named _name or
          // _nullName; text, comments and elements of other namespaces are skipped.
          if (child.getNodeType() == Node.ELEMENT_NODE &&
              (NodeHolder.FACES_CONFIG_NAMESPACE.equals(ns) || "".equals(ns) || ns == null) &&
              (child.getLocalName().equals(_name) || _isNull(child)))
            _nodes.add(child);
        }
      }
      finally
      {
        if (_model != null)
          _model.releaseReadLock();
      }
    }
    return _nodes;
  }

  private final String _name;
  private final String _nullName;
  private final XmlModel _model;
  private final Node _parent;
  private ArrayList _nodes;
  private PropertyChangeSupport _propertyChangeSupport;
}
