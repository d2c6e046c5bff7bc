/*
 * Wraps a managed-property element with a required property-name, an optional property-class, and
 * a value that is stored either as a value element or as a null-value element. The map-entries and
 * list-entries wrappers follow the same lazy, cached pattern as the managed bean. Each one reuses
 * an existing child or creates one that is attached to this property on its first write. The
 * static factory validates the name before it builds a new element holding only that name.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

public class ManagedPropertyImpl
  extends ToolInfoImpl
  implements ManagedProperty
{
  /**
   * The name is checked before any element is created; the returned node belongs to the parent's
   * document but is not appended to it.
   */
  public static final Node createManagedPropertyNode(Node parent, String name)
  {
    if (isEmpty(name))
      throw new IllegalArgumentException("name must be non empty");
    Node n = parent.getOwnerDocument().createElementNS(
      "http://java.sun.com/JSF/Configuration", _PROPERTY);
    setNamedChildValue(n, _NAME, name);
    return n;
  }


  public ManagedPropertyImpl(XmlModel model, Node node, XmlKey key)
  {
    super(model, node, key);
  }


  public String getPropertyName()
  {
    return getNamedChildValue(_NAME);
  }


  public void setPropertyName(String name)
  {
    setNamedChildValue(_NAME, name);
  }


  public String getPropertyClass()
  {
    return getNamedChildValue(_CLASS);
  }


  public void setPropertyClass(String propertyClass)
  {
    setNamedChildValue(_CLASS, propertyClass);
  }


  public MapEntries getMapEntries()
  {
    if (_mapEntries == null)
    {
      // Looking for an existing child first keeps one map-entries element per property for this
      // wrapper.
      Node mapEntryNode = findNodeByName(_MAP_ENTRIES);
      if (mapEntryNode == null)
        mapEntryNode = createNode(_MAP_ENTRIES, null);
      // The property node is the parent that MapEntriesImpl appends a newly created element to
      // once it is written.
      _mapEntries = new MapEntriesImpl(getModel(), mapEntryNode, MapEntriesImpl.XML_KEY, getNode());
    }
    return _mapEntries;
  }


  public void clearMapEntries()
  {
    if (_mapEntries != null)
      _mapEntries.clear();
  }


  public ListEntries getListEntries()
  {
    if (_listEntries == null)
    {
      Node n = findNodeByName(_LIST_ENTRIES);
      if (n == null)
      n = createNode(_LIST_ENTRIES, null);
      // The cached wrapper means clearListEntries affects only the list-entries element found or
      // created here.
      _listEntries = new ListEntriesImpl(getModel(), n, ListEntriesImpl.XML_KEY, getNode());
    }
    return _listEntries;
  }


  public void clearListEntries()
  {
    if (_listEntries != null)
      _listEntries.clear();
  }

  
  public String getValue()
  {
    // Returns null both when there is no value element and when a null-value element is present,
    // so callers cannot tell the two apart from this result.
    Node n = findNodeByName(_VALUE);
    if (n == null) return null;
    return getTextNodeValue(n);
  }

  
  // A null value is stored as a null-value element instead of a value element
  public void setValue(String value)
  {
    // Removing value first and adding null-value only when none exists means repeated
    // setValue(null) calls keep a single null-value element.
    if (value == null)
    {
      removeChild(_VALUE);
      if (findNodeByName(_NULL_VALUE) == null)
        addChild(_NULL_VALUE, null);
    }
    else
    {
      // A non-null value removes null-value before writing, so setValue("5") after setValue(null)
      // leaves just a value element holding "5".
      removeChild(_NULL_VALUE);
      setNamedChildValue(_VALUE, value);
    }
  }


  /**
   * Only property-name counts as required; the class and value children are optional here.
   */
  protected boolean isRequired(String child)
  {
    return _NAME.equals(child);
  }

 
  private static final String _MAP_ENTRIES  = "map-entries";
  private static final String _LIST_ENTRIES = "list-entries";
  private static final String _PROPERTY = "managed-property";
  private static final String _NAME = "property-name";
  private static final String _CLASS = "property-class";
  private static final String _VALUE = "value";
  private static final String _NULL_VALUE = "null-value";

  public static final XmlKey XML_KEY = createKey(_PROPERTY);

  private MapEntriesImpl _mapEntries;
  private ListEntriesImpl _listEntries;

  
}
