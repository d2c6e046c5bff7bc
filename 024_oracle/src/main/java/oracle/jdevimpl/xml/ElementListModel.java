package oracle.jdevimpl.xml;

import java.util.Iterator;

import javax.swing.AbstractListModel;
import javax.swing.JList;

import oracle.javatools.xml.bind.ElementList;
import oracle.javatools.xml.bind.ElementListEvent;
import oracle.javatools.xml.bind.ElementListListener;

/**
 *  - Listens to changes from the ElementList and updates itself appropriately
 *  - Changes are reported to the JList incrementally, as intervals added, removed or changed.
 */
public class ElementListModel extends AbstractListModel implements ElementListListener {

  private final JList _jList;
  private ElementList _elementList;  /* never null */

  /**
   * Creates a new empty ElementListModel whose behavior can be linked to the given JList.
   * The model's elements can be set later with {@link #setElementList}.
   */
  public ElementListModel(JList jList) {
    this(null, jList);
  }

  /**
   * Creates a new ElementListModel -- its elements are linked to the given ElementList,
   * and its behavior can be linked to the given JList.
   * If elementList is null, this model is in a reset state; rather than using 'elementList',
   * it behaves as if it were an ElementList with no elements.  You can link it to an
   * ElementList, and the JList will reflect it, by a later call to setElementList.
   */
  public ElementListModel(ElementList elementList, JList jList) {
    if (jList == null)
      throw new IllegalArgumentException();

    _jList = jList;

    // A null list is replaced by an empty NullElementList, so _elementList is never null and
    // getSize() returns 0 in the reset state.
    _elementList = elementList != null ? elementList : new NullElementList();
  }


  /**
   * Stop looking at the existing ElementList and instead reflect upon elementList.
   */
  public void setElementList(ElementList newElementList) {
    if (newElementList == null)
      newElementList = new NullElementList();
    
    // Read the selection before any events are fired, because the remove and add events below can
    // change the JList selection.
    int selectedIndex = _jList.getSelectedIndex();
    
    // An empty list gives -1, so no removal event is fired for it; fireIntervalAdded is skipped
    // the same way below.
    int lastIndex = _elementList.size() - 1; 
    if (lastIndex >= 0)
      fireIntervalRemoved(this, 0, lastIndex);

    _elementList = newElementList;

    int newLastIndex = newElementList.size() - 1; 
    if (newLastIndex >= 0)
      fireIntervalAdded(this, 0, newLastIndex);
    
    // The old index is restored only if it is 0 or above and still within the new list; no selection
    // (-1) is not restored.
    if (selectedIndex >= 0 && selectedIndex <= newLastIndex)
      _jList.setSelectedIndex(selectedIndex);
  }

  // ListModel

  public Object getElementAt(int i) {
    return _elementList.get(i);
  }

  public int getSize() {
    return _elementList.size();
  }


  // ElementListListener
  
  public void elementsAdded(ElementListEvent e) {
    int start = e.getStartIndex();
    fireIntervalAdded(this, start, e.getEndIndex());
    // Every addition selects the first added element.
    _jList.setSelectedIndex(start);
  }

  public void elementsRemoved(ElementListEvent e) {
    fireIntervalRemoved(this, e.getStartIndex(), e.getEndIndex());
  }

  public void elementsChanged(ElementListEvent e) {
    fireContentsChanged(this, e.getStartIndex(), e.getEndIndex());
  }


  /**
   * Stands in for a null list: size 0, mutators do nothing, and lookups return null. iterator()
   * also returns null, so callers must not iterate it.
   */
  private static class NullElementList extends java.util.AbstractList implements ElementList {

    public boolean add(Object element) {
      return false;
    }

    public void add(int index, Object element) {
    }

    public void addElementListListener(ElementListListener listener) {
    }

    public void removeElementListListener(ElementListListener listener) {
    }

    public void clear() {
    }

    public Object createElement() {
      return null;
    }

    public Class elementType() {
      return null;
    }

    public Object get(int index) {
      return null;
    }

    public boolean isEmpty() {
      return true;
    }

    public Iterator iterator() {
      return null;
    }

    public Object remove(int index) {
      return null;
    }

    public Object set(int index, Object element) {
      return null;
    }

    public int size() {
      return 0;
    }
  }
}
