/*
 * Wraps a managed-bean element whose required children are managed-bean-name, managed-bean-class
 * and managed-bean-scope. These are read and written as named text children, and the managed
 * properties come from a named list of ManagedPropertyImpl wrappers. The map-entries and
 * list-entries wrappers are created on first request and cached. Each reuses an existing child
 * element or creates a new one, and that wrapper appends the new element to this bean only when
 * something is written. The static factory builds a new bean element with the three required
 * values set.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

public class ManagedBeanImpl
  extends ToolInfoImpl
  implements ManagedBean
{
  /**
   * Builds the element in the owner document of parent but never appends it there, so the caller
   * must insert it; for example ("cart", "a.Cart", "session") yields a managed-bean node with
   * three child values set.
   */
  public static final Node createManagedBeanNode(Node parent, String name, String clas, String scope)
  {
    Node n = parent.getOwnerDocument().createElementNS(
      "http://java.sun.com/JSF/Configuration", _MANAGED_BEAN);

    // The checks run after the element is created, so on a bad argument the new element is simply
    // dropped and the document is left unchanged.
    if (isEmpty(name))
      throw new IllegalArgumentException("name must be non empty");
    if (isEmpty(clas))
      throw new IllegalArgumentException("class must be non empty");
    if (isEmpty(scope))
      throw new IllegalArgumentException("scope must be non empty");

    setNamedChildValue(n, _NAME, name);
    setNamedChildValue(n, _CLASS, clas);
    setNamedChildValue(n, _SCOPE, scope);
    return n;
  }


  public ManagedBeanImpl(XmlModel model, Node node, XmlKey key)
  {
    super(model, node, key);
  }


  public String getManagedBeanName()
  {
    return getNamedChildValue(_NAME);
  }


  public void setManagedBeanName(String name)
  {
    setNamedChildValue(_NAME, name);
  }


  public String getManagedBeanClass()
  {
    return getNamedChildValue(_CLASS);
  }


  public void setManagedBeanClass(String managedBeanClass)
  {
    setNamedChildValue(_CLASS, managedBeanClass);
  }


  public String getManagedBeanScope()
  {
    return getNamedChildValue(_SCOPE);
  }


  public void setManagedBeanScope(String managedBeanScope)
  {
    setNamedChildValue(_SCOPE, managedBeanScope);
  }


  public List getManagedProperties()
  {
    // Created once and cached, so every call returns the same list of managed-property wrappers.
    if (_properties == null)
      _properties = createNameList(_PROPERTIES, ManagedPropertyImpl.class, ManagedPropertyImpl.XML_KEY);
    return _properties;
  }

  
  public ManagedProperty createManagedProperty(String name)
  {
    // The parent is used only to reach the owner document, so the new property node is not
    // inserted into this bean by this method.
    Node n = ManagedPropertyImpl.createManagedPropertyNode(getNode(), name);
    return new ManagedPropertyImpl(getModel(), n, ManagedPropertyImpl.XML_KEY);
  }

  
  public MapEntries getMapEntries()
  {
    if (_mapEntries == null)
    {
      // An existing map-entries child is reused, so repeated calls on a fresh wrapper do not
      // create duplicates.
      Node mapEntryNode = findNodeByName(_MAP_ENTRIES);
      if (mapEntryNode == null)
        mapEntryNode = createNode(_MAP_ENTRIES, null);
      // This bean's node is passed as the parent so that MapEntriesImpl can attach a newly created
      // element on its first write.
      _mapEntries = new MapEntriesImpl(getModel(), mapEntryNode, MapEntriesImpl.XML_KEY, getNode());
    }
    return _mapEntries;
  }


  public void clearMapEntries()
  {
    // Only acts if getMapEntries was called earlier; otherwise no wrapper exists and nothing is
    // cleared.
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
      // As with map entries, the bean node becomes the attach target for a newly created
      // list-entries element.
      _listEntries = new ListEntriesImpl(getModel(), n, ListEntriesImpl.XML_KEY, getNode());
    }
    return _listEntries;
  }


  public void clearListEntries()
  {
    if (_listEntries != null)
      _listEntries.clear();
  }


  /**
   * True only for the name, class and scope child names; any other name, such as
   * "managed-property", gives false.
   */
  protected boolean isRequired(String child)
  {
    return
      _NAME.equals(child) ||
      _CLASS.equals(child) ||
      _SCOPE.equals(child);
  }


  private static final String _MANAGED_BEAN = "managed-bean";
  private static final String _NAME = "managed-bean-name";
  private static final String _CLASS = "managed-bean-class";
  private static final String _SCOPE = "managed-bean-scope";
  private static final String _PROPERTIES = "managed-property";
  static final String _MAP_ENTRIES  = "map-entries";
  static final String _LIST_ENTRIES = "list-entries";

  public static final XmlKey XML_KEY = createKey(_MANAGED_BEAN);


  private MapEntriesImpl _mapEntries;
  private ListEntriesImpl _listEntries;
  private List _properties;
}
