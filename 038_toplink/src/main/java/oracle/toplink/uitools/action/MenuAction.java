/*
 * Holds an ordered list of menu entries and reports each change to registered ListDataListeners,
 * in the manner of a Swing list model. Entries may be Actions, Components, LazyActions,
 * MenuCategories or Strings, and addSeparator stores the marker string "separator". Every add or
 * remove first changes the Vector and then fires an event naming the affected index range, so a
 * listener such as MenuActionDataHandler can read the new entries with get at those indices. The
 * ActionFactory is only stored and returned here; the handlers ask it to turn String entries into
 * actions. The mouse and menu listener callbacks have empty bodies.
 */
package oracle.toplink.uitools.action;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.toplink.uitools.IconResource;

/*
 * A helper class used to manage the list of items on a menu.
 */
public class MenuAction extends AbstractAction 
  implements MouseListener, MenuListener {
  /**
   * Registered ListDataListeners. This is null until the first listener is added and is set back
   * to null when the last one is removed, so the fire methods return at once when there are no
   * listeners.
   */
  private Vector listeners;
  private ActionFactory actionFactory;
  
  /*
   * A <code>List</code> containing the menu items.
   */
  private Vector items;

  public MenuAction() {
    super();
  }

  public MenuAction(String name) {
    super(name);
  }

  public MenuAction(String name, int mnemonic) {
    super(name, mnemonic);
  }

  public MenuAction(String name, int mnemonic, IconResource icon) {
    super(name, mnemonic, icon);
  }

  public void add(Action item) {
    add(getItemCount(), item);
  }
  
  public void add(Component item) {
    add(getItemCount(), item);
  }

  public void add(LazyAction item) {
    add(getItemCount(), item);
  }

  public void add(MenuCategory item) {
    add(getItemCount(), item);
  }
  
  public void add(String item) {
    add(getItemCount(), item);
  }

  /**
   * Inserts at the given position, shifts later entries up and fires a one-entry interval. The
   * index must lie between 0 and getItemCount, or Vector.add throws ArrayIndexOutOfBoundsException
   * before any event is fired.
   */
  public void add(int index, Action item) {
    getItemsImp().add(index, item);
    fireIntervalAdded(this, index, index);
  }

  public void add(int index, Component item) {
    getItemsImp().add(index, item);
    fireIntervalAdded(this, index, index);
  }

  public void add(int index, LazyAction item) {
    getItemsImp().add(index, item);
    fireIntervalAdded(this, index, index);
  }

  public void add(int index, MenuCategory item) {
    getItemsImp().add(index, item);
    fireIntervalAdded(this, index, index);
  }

  public void add(int index, String item) {
    getItemsImp().add(index, item);
    fireIntervalAdded(this, index, index);
  }

  public void addAll(Collection toAdd) {
    addAll(getItemCount(), toAdd);
  }

  /**
   * Fires one event that spans the whole inserted block; for example, adding three entries at
   * index 2 reports the range 2..4.
   */
  public void addAll(int index, Collection toAdd) {
    getItemsImp().addAll(index, toAdd);
    fireIntervalAdded(this, index, index + toAdd.size() - 1);
    return;
  }

  /**
   * A null listener is ignored. A listener added twice is stored twice and so receives each event
   * twice.
   */
  public void addListDataListener(ListDataListener dataListener) {
    if (dataListener == null) {
      return;
    }
    if (listeners == null) { 
      listeners = new Vector();
    }
    listeners.add(dataListener);
  }

  public void addSeparator() {
    addSeparator(getItemCount());
  }

  public void addSeparator(int index) {
    // The marker string is what the menu handlers recognise and turn into a separator component.
    add(index, "separator");
  }

  /**
   * A clear is reported as CONTENTS_CHANGED over the old range 0..count-1, so listeners rebuild
   * from the now empty list. An empty list fires nothing.
   */
  public void clear() {
    int itemCount = getItemCount();
    if (itemCount == 0) {
      return;
    }
    getItemsImp().clear();
    fireContentsChanted(this, 0, itemCount - 1); 
  }

  protected void fireContentsChanted(Object o, int index1, int index2) {
    if (listeners == null) {
      return;
    }
    // Iterates over a copy so that a listener may remove itself during dispatch without disturbing
    // the loop, as the handlers do when their menu is gone.
    Vector list = (Vector)listeners.clone();
    Iterator iter = list.iterator();
    ListDataEvent event = 
      new ListDataEvent(o, ListDataEvent.CONTENTS_CHANGED, index1, index2); 
    while (iter.hasNext()) {
      ((ListDataListener)iter.next()).contentsChanged(event);
    }
  }

  protected void fireIntervalAdded(Object o, int index1, int index2) {
    if (listeners == null) {
      return;
    }
    Vector list = (Vector)listeners.clone();
    Iterator iter = list.iterator();
    ListDataEvent event = 
      new ListDataEvent(o, ListDataEvent.INTERVAL_ADDED, index1, index2); 
    while (iter.hasNext()) {
      ((ListDataListener)iter.next()).intervalAdded(event);
    }
  }

  protected void fireIntervalRemoved(Object o, int index1, int index2) {
    if (listeners == null) {
      return;
    }
    Vector list = (Vector)listeners.clone();
    Iterator iter = list.iterator();
    ListDataEvent event = 
      new ListDataEvent(o, ListDataEvent.INTERVAL_REMOVED, index1, index2); 
    while (iter.hasNext()) {
      ((ListDataListener)iter.next()).intervalRemoved(event);
    }
  }

  public Object get(int index) {
    return getItemsImp().get(index);
  }
  
  public ActionFactory getActionFactory() {
    return actionFactory;
  }

  public int getItemCount() {
    return getItemsImp().size();
  }

  /**
   * Returns a copy, so callers, including the iterator from items(), see no later changes and
   * cannot alter the real list.
   */
  public List getItems() {
    return (List)getItemsImp().clone();
  }

  protected Vector getItemsImp() {
    return items;
  }
  
  protected Vector getListeners() { 
    return listeners;
  }

  /**
   * Creates the item Vector. Until this runs, getItemsImp returns null and every item method
   * throws NullPointerException.
   */
  protected void initialize() {
    super.initialize();
    this.items = new Vector();
  }

  public Iterator items() {
    return getItems().iterator();
  }

  public void menuCanceled(MenuEvent e) {
    
  }

  public void mouseClicked(MouseEvent e) {
    
  }

  public void menuDeselected(MenuEvent e) {
    
  }

  public void mouseEntered(MouseEvent e) {
    
  }

  public void mouseExited(MouseEvent e) {
    
  }
  
  public void mousePressed(MouseEvent e) {
    
  }
  
  public void mouseReleased(MouseEvent e) {
    
  }
  
  public void menuSelected(MenuEvent e) {
    
  }

  public void remove(int index) {
    getItemsImp().remove(index);
    fireIntervalRemoved(this, index, index); 
  }

  /**
   * Removes the first entry equal to item, found with equals. An item that is not present is
   * ignored and fires no event.
   */
  public void remove(Object item) {
    int index = getItemsImp().indexOf(item);
    if (index == -1) {
      return;
    }
    getItemsImp().remove(index);
    fireIntervalRemoved(this, index, index); 
  }

  /**
   * Dropping the last listener resets the Vector to null, which is the value the fire methods test
   * for.
   */
  public void removeListDataListener(ListDataListener dataListener) {
    if ((listeners == null) || (dataListener == null)) {
      return;
    }
    listeners.remove(dataListener);
    if (listeners.isEmpty()) {
      listeners = null;
    }
  }
  
  public void setActionFactory(ActionFactory factory) {
    actionFactory = factory;
  }
}
