// Stand-in for the IDE's XML binding library: the element list of a bound DOM element, a live list of the child elements an accessor binds.
package oracle.javatools.xml.bind;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class DomElementList extends AbstractList implements ElementList
{
  private final XMLBinding _binding;
  private final Class _parentIntf;
  private final Element _parent;
  private final String _uri;
  private final String _prefix;
  private final String _name;
  private final Class _type;
  private final ElementFilter _filter;
  private final XMLBinding.ListItem[] _items;

  DomElementList(XMLBinding binding, Class parentIntf, Element parent, String uri,
              String prefix, String name, Class type, ElementFilter filter)
  {
    _binding = binding;
    _parentIntf = parentIntf;
    _parent = parent;
    _uri = uri;
    _prefix = prefix;
    _name = name;
    _type = type;
    _filter = filter;
    _items = null;
  }

  /** A list of the children of several kinds (one item each), each listed as its own type. */
  DomElementList(XMLBinding binding, Class parentIntf, Element parent, XMLBinding.ListItem[] items)
  {
    _binding = binding;
    _parentIntf = parentIntf;
    _parent = parent;
    _items = items;
    _uri = null;
    _prefix = null;
    _name = null;
    _type = null;
    _filter = null;
  }

  private XMLBinding.ListItem itemOf(Node n)
  {
    for (XMLBinding.ListItem item : _items)
      if (XMLBinding.matches(n, item.uri, item.name))
        return item;
    return null;
  }

  private Class typeOf(Element elem)
  {
    if (_items == null)
      return _type;
    XMLBinding.ListItem item = itemOf(elem);
    _binding.setChoice(elem, item.id);
    return item.type;
  }

  private Element toElement(Object item)
  {
    if (_items == null)
      return _binding.toElement(_parent.getOwnerDocument(), _uri, _prefix, _name, item);
    return _binding.toElement(_parent.getOwnerDocument(), null, null, null, item);
  }

  private List elements()
  {
    List list = new ArrayList();
    for (Node n = _parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && (_items == null ? XMLBinding.matches(n, _uri, _name) : itemOf(n) != null)
          && (_filter == null || _filter.accept((Element) n)))
        list.add(n);
    }
    return list;
  }

  /** A new element of this list's kind, not yet in the list (add it with add). */
  public Object createElement()
  {
    return _binding.toValue(_type, XMLBinding.newElement(_parent.getOwnerDocument(), _uri, _prefix, _name));
  }

  public Object get(int index)
  {
    Element elem = (Element) elements().get(index);
    return _binding.toValue(typeOf(elem), elem);
  }

  public int size()
  {
    return elements().size();
  }

  public void add(int index, Object item)
  {
    int at = Math.min(index, size());
    Element elem = toElement(item);
    List list = elements();
    if (index < list.size())
      _parent.insertBefore(elem, (Node) list.get(index));
    else if (!list.isEmpty())
      _parent.insertBefore(elem, ((Node) list.get(list.size() - 1)).getNextSibling());
    else
      _binding.insertChild(_parentIntf, _parent, elem);
    fire(1, at);
  }

  public Object set(int index, Object item)
  {
    Element old = (Element) elements().get(index);
    Element elem = toElement(item);
    _parent.replaceChild(elem, old);
    fire(3, index);
    return _binding.toValue(typeOf(old), old);
  }

  public Object remove(int index)
  {
    Element old = (Element) elements().get(index);
    _parent.removeChild(old);
    fire(2, index);
    return _binding.toValue(typeOf(old), old);
  }

  private final List _listeners = new ArrayList();

  public void addElementListListener(ElementListListener listener)
  {
    _listeners.add(listener);
  }

  public void removeElementListListener(ElementListListener listener)
  {
    _listeners.remove(listener);
  }

  /** Tells the listeners that the element at index was added (1), removed (2) or changed (3). */
  private void fire(int kind, int index)
  {
    if (_listeners.isEmpty())
      return;
    ElementListEvent e = new ElementListEvent(this, index);
    for (Object o : new ArrayList(_listeners))
    {
      ElementListListener l = (ElementListListener) o;
      if (kind == 1)
        l.elementsAdded(e);
      else if (kind == 2)
        l.elementsRemoved(e);
      else
        l.elementsChanged(e);
    }
  }

  public Class elementType()
  {
    return _type;
  }
}
