/*
 * Exposes the children of one parent element that have a given local name as a list of wrapper
 * objects, and keeps the DOM in step with list edits. Wrappers are made through a public
 * (XmlModel, Node, XmlKey) constructor of the given type, which is looked up reflectively once
 * when the list is built. The in-memory list is filled on first access under the model's read lock
 * and then cached, so DOM changes made outside this list are not reflected. set, add and remove
 * first check immutability, then change both the DOM and the cached list; add and remove also fire
 * a size property change.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Constructor;
import java.util.AbstractList;
import java.util.ArrayList;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The NamedList class is a List implementation that only takes
 * into account child nodes that have a given name. 
 * 
 * The class keeps an in-memory List of all children of the 
 * given name. When an element is added to this list,
 * an element is added to the DOM being pointed to. When an
 * element is removed from this list, it is removed
 * from the DOM as well.
 */
public class NamedList extends AbstractList {

  public NamedList(String name, Class type, XmlModel model,
                   Node parent, XmlKey key) {
    this(name, type, model, parent, key, null);
  }

  /**
   * dummyName is the element name used when converting placeholder holders whose key is DUMMY_KEY.
   * Any failure to find the constructor, such as a missing class or no public constructor with
   * these three parameter types, is reported as IllegalArgumentException.
   */
  public NamedList(String name, Class type, XmlModel model,
                   Node parent, XmlKey key, String dummyName) {
    if (parent == null) {
      throw new IllegalArgumentException("parent must be non null");
    }
    _name = name;
    _type = type;
    _model = model;
    _parent = parent;
    _key = key;
    _dummyName = dummyName;
    try {
      Class[] types = new Class[3];
      // The three parameter classes are resolved by name once and cached in static fields shared
      // by every instance.
      Class modelClass = xmlModelClass;

      if (modelClass == null) {
        modelClass = loadClass("oracle.bali.xml.model.XmlModel");
        xmlModelClass = modelClass;
      }
      types[0] = modelClass;
      Class nodeType = nodeClass;

      if (nodeType == null) {
        nodeType = loadClass("org.w3c.dom.Node");
        nodeClass = nodeType;
      }
      types[1] = nodeType;
      Class keyClass = xmlKeyClass;

      if (keyClass == null) {
        keyClass = loadClass("oracle.bali.xml.metadata.XmlKey");
        xmlKeyClass = keyClass;
      }
      types[2] = keyClass;
      Class[] constructorArgs = types;
      _constructor = type.getConstructor(constructorArgs);
    }
    catch (Exception e) {
      throw new IllegalArgumentException("class " + type +
                                         " must have a standard constructor");
    }
  }

  /**
   * The support object is created only when the first listener registers, so add and remove fire
   * no events until then.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (_propertyChangeSupport == null) {
      _propertyChangeSupport = new PropertyChangeSupport(this);
    }
    _propertyChangeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (_propertyChangeSupport != null) {
      _propertyChangeSupport.removePropertyChangeListener(listener);
    }
  }

  public int size() {
    _tryCreateList();
    return _list.size();
  }

  public Object get(int index) {
    _tryCreateList();
    if ( (index < 0) || (index >= _list.size())) {
      throw new IndexOutOfBoundsException(
          "incorrect index passed to NamedList.get()");
    }
    return _list.get(index);
  }

  public Object set(int index, Object element) {
    _tryCreateList();
    if ( (index < 0) || (index >= _list.size())) {
      throw new IndexOutOfBoundsException(
          "incorrect index passed to NamedList.set()");
    }
    // When the parent is immutable, or there is no model, AbstractList.set throws
    // UnsupportedOperationException here.
    if (_isImmutable(_parent)) {
      super.set(index, element); // throws immutable exception
    }
    if (element == null) {
      throw new IllegalArgumentException("can't set list element to null");
    }
    // The check passes only when _type is the element's runtime class or a subclass of it.
    if (!element.getClass().isAssignableFrom(_type)) {
      throw new IllegalArgumentException(
          "wrong type being added to the array");
    }
    NodeHolder oldNode = (NodeHolder) get(index);
    NodeHolder newNode = (NodeHolder) element;

    // A placeholder holder is replaced by a real element of the list's type before the DOM is
    // touched, and the converted object, not the argument, is what gets stored.
    if (NodeHolder.DUMMY_KEY.equals(newNode.getXmlKey())) {
      newNode = (NodeHolder) _covertDummy(newNode);
      element = newNode;
    }
    // The DOM is changed before the cached list, so if replaceChild throws, the list still holds
    // the old element.
    _parent.replaceChild(newNode.getNode(), oldNode.getNode());
    return _list.set(index, element);
  }

  public void add(int index, Object element) {
    _tryCreateList();
    if ( (index < 0) || (index > _list.size())) {
      throw new IndexOutOfBoundsException(
          "incorrect index passed to NamedList.add()");
    }
    if (_isImmutable(_parent)) {
      super.set(index, element); // throws immutable exception
    }
    if (element == null) {
      throw new IllegalArgumentException("can't add null element to list");
    }
    if (!element.getClass().isAssignableFrom(_type)) {
      throw new IllegalArgumentException(
          "wrong type being added to the array");
    }
    NodeHolder newNode = (NodeHolder) element;

    if (NodeHolder.DUMMY_KEY.equals(newNode.getXmlKey())) {
      newNode = (NodeHolder) _covertDummy(newNode);
      element = newNode;
    }
    Node parent = _parent;
    // Appending (index equal to size) has no following sibling; otherwise the new node goes before
    // the element now at index. Example: with 3 items, add(3, x) appends, while add(1, x) inserts
    // ahead of the current second item.
    Node oldNode = (index == _list.size()) ? null
        : ((NodeHolder) get(index)).getNode();

    // With a model, the target position is adjusted by the model's rules, so the node can land
    // somewhere other than directly before oldNode.
    if (_model != null) {
      DomPosition position = getDomPosition(newNode, oldNode, parent);

      NodeHolder.insertChild(newNode.getNode(), parent, position, _model);
    }
    else {
      parent.insertBefore(newNode.getNode(), oldNode);
    }
    _list.add(index, element);
    if (_propertyChangeSupport != null) {
      // The old size is derived as the new size minus one; growing from 2 to 3 items fires 2 then
      // 3.
      _propertyChangeSupport.firePropertyChange(PROPERTY_SIZE, _list.size() - 1,
          _list.size());
    }
  }

  /**
   * Starts from a position before beforeChild, or inside parent when appending, then lets the
   * model move it to a place its metadata allows for the new node's key. Subclasses may override
   * this to pick another position.
   */
  protected DomPosition getDomPosition(NodeHolder newNode,
                                       Node beforeChild, Node parent) {
    DomPosition position = beforeChild == null ?
        DomPositionFactory.inside(parent) :
        DomPositionFactory.before(beforeChild);
    position = _model.findValidInsertionPosition(
        newNode.getXmlKey(),
        newNode.getNode(),
        position, null);
    return position;
  }

  public Object remove(int index) {
    _tryCreateList();
    if ( (index < 0) || (index >= _list.size())) {
      throw new IndexOutOfBoundsException(
          "incorrect index passed to NamedList.remove()");
    }
    if (_isImmutable(_parent)) {
      throw new UnsupportedOperationException();
    }
    // The cached list is updated before the DOM removal.
    NodeHolder oldNode = (NodeHolder) _list.remove(index);
    
    _parent.removeChild(oldNode.getNode());
    if (_propertyChangeSupport != null) {
      _propertyChangeSupport.firePropertyChange(PROPERTY_SIZE, _list.size() + 1,
          _list.size());
    }
    return oldNode;
  }

  /**
   * Builds a new element named _dummyName in the JSF configuration namespace, copies the holder's
   * text into it, and wraps it with this list's model and key. Any reflection failure returns null
   * instead of throwing.
   */
  private Object _covertDummy(NodeHolder holder) {
    Node n = _parent.getOwnerDocument().createElementNS("http://java.sun.com/JSF/Configuration",
        _dummyName);
    NodeHolder.setTextNodeValue(n, holder.getTextNodeValue());
    Object[] args = new Object[] {
        _model, n, _key};

    try {
      return _constructor.newInstance(args);
    }
    catch (Exception ex) {
      return null;
    }
  }

  /**
   * Only element children in the JSF configuration namespace, the empty namespace or no namespace,
   * and with local name _name, become entries; text and other nodes are skipped. A child whose
   * wrapper cannot be constructed is reported on standard output and left out, so the list can be
   * shorter than the number of matching children.
   */
  private void _tryCreateList() {
    if (_list != null) {
      // list already exists
      return;
    }
    _list = new ArrayList();
    if (_model != null) {
      // The read lock is held while the children are walked and is released in finally, even if
      // the walk throws.
      _model.acquireReadLock();
    }
    try {
      NodeList children = _parent.getChildNodes();
      int count = children == null ? 0 : children.getLength();

      for (int i = 0; i < count; i++) {
        Node child = children.item(i);
        String ns = child.getNamespaceURI();

        if ( (child.getNodeType() == Node.ELEMENT_NODE) &&
            ("http://java.sun.com/JSF/Configuration".equals(ns) || "".equals(ns) ||
                ns == null) &&
            (child.getLocalName().equals(_name))) {
          Object[] args = new Object[] {
              _model, child, _key};

          try {
            Object o = _constructor.newInstance(args);
            _list.add(o);
          }
          catch (Exception ex) {
            System.out.println("couldn't add child " + child);
          }
        }
      }
    }
    finally {
      if (_model != null) {
        _model.releaseReadLock();
      }
    }
  }

  /**
   * A list without a model counts as immutable, so set, add and remove all refuse changes.
   */
  private boolean _isImmutable(Node parent) {
    return _model == null ?
        true :
        _model.getXmlMetadataResolver().isImmutable(parent);
  }

  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  private final String _name;

  /**
   * Cached wrappers in DOM order; null until the first access builds it.
   */
  private ArrayList _list;

  private final Class _type;

  private final XmlModel _model;

  private final Node _parent;

  private final XmlKey _key;

  private final String _dummyName;

  private final Constructor _constructor;

  private PropertyChangeSupport _propertyChangeSupport;

  private static Class xmlModelClass;

  private static Class nodeClass;

  private static Class xmlKeyClass;

  /**
   * Property name for the size change events fired by add and remove.
   */
  public static final String PROPERTY_SIZE = "size";
}
