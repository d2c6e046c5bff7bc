/*
 * Models a map-entries element with key-class and value-class text children and a named list of
 * map-entry children wrapped as MapEntryImpl. Its node may start out apart from the given parent
 * element. Setting either class, or a size change in the entries list, appends the node to that
 * parent if it is not yet a child. createMapEntry builds an entry element holding a key and either
 * a value or a null-value child.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NamedList;

import org.w3c.dom.Node;

public class MapEntriesImpl
  extends IDHolderImpl
  implements MapEntries
{
  public MapEntriesImpl(XmlModel model, Node node, XmlKey key, Node parentNode)
  {
    super(model, node, key);
    _parentNode = parentNode;
  }


  public String getKeyClass()
  {
    return getNamedChildValue(_KEY_CLASS);
  }


  public void setKeyClass(String keyClass)
  {
    setNamedChildValue(_KEY_CLASS, keyClass);
    _ensureAdded();
  }


  public String getValueClass()
  {
    return getNamedChildValue(_VALUE_CLASS);
  }


  public void setValueClass(String valueClass)
  {
    setNamedChildValue(_VALUE_CLASS, valueClass);
    _ensureAdded();
  }


  public List getMapEntries()
  {
    if (_mapEntries == null)
    {
      // The listener is registered once when the list is first created, and it is what attaches
      // this map-entries node when the first entry is added.
      _mapEntries = createNameList(_MAP_ENTRY, MapEntryImpl.class, MapEntryImpl.XML_KEY);
      ((NamedList)_mapEntries).addPropertyChangeListener(new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent e)
        {
          if ("size".equals(e.getPropertyName()))
            _ensureAdded();
        }
      });
    }

    return _mapEntries;
  }


  public void clear()
  {
    // Does nothing unless getMapEntries has already created the list.
    if (_mapEntries != null)
      _mapEntries.clear();
  }


  public MapEntry createMapEntry(String key, String value)
  {
    // An empty key is rejected, while a null value is allowed and is written as a null-value
    // element instead of a value element.
    if (isEmpty(key))
      throw new IllegalArgumentException("key must be non empty");
    
    Node n = createNode(_MAP_ENTRY, null);
    setNamedChildValue(n, _KEY, key);
    // For example, ("k", null) yields a map-entry with key "k" and an empty null-value child, and
    // ("k", "v") yields key "k" and value "v".
    if (value == null)
      n.appendChild(createNode(n, _NULL, null));
    else
      setNamedChildValue(n, _VALUE, value);

    // This method only builds the entry and its wrapper; it does not call _ensureAdded or add the
    // entry to the list.
    return new MapEntryImpl(getModel(), n, MapEntryImpl.XML_KEY);
  }


  // Attaches this node to its parent if it is not in the document yet
  private void _ensureAdded()
  {
    if (DomUtils.getChildIndex(getNode()) == -1)
      _parentNode.appendChild(getNode());
  }


  public static final XmlKey XML_KEY = createKey("map-entries");


  private static final String _KEY_CLASS = "key-class";
  private static final String _VALUE_CLASS = "value-class";
  static final String _MAP_ENTRY = "map-entry";
  private static final String _KEY = "key";
  private static final String _VALUE = "value";
  private static final String _NULL = "null-value";

  private List _mapEntries;
  private Node _parentNode;

}
