package oracle.toplink.uitools;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.event.ListDataListener;

import oracle.toplink.uitools.action.ActionFactory;

/**
 *  This interface defines the model holding the items of the drop-down list
 *  of a drop down button.
 *
 *  @see DropDownButton
 *  @see DropDownAction
 */

public interface DropDownModel {

/**
 *  Appends the specified element to the end of the list of components for
 *  this menu.
 *
 *  @param menuItemOrAction  The item to add to the drop down list
 *
 *  @return  <code>TRUE</code> if this collection changed as a result of the
 *           call
 */
public boolean add(Object menuItemOrAction);

/**
 *  Inserts the specified element at the specified position in the drop down
 *  menu list.
 *
 *  @param index               The insertion point index beginning at 0 for the
 *                             first element
 *  @param menuItemOrAction  The item to add to the drop down list
 */
public void add(int index, Object menuItemOrAction);

/**
 *  Appends all of the elements in the specified collection to the end of this
 *  menu.
 *
 *  @param collection  The collection to add to the drop down list
 *
 *  @return  <code>TRUE</code> if this collection changed as a result of the
 *           call
 */
public boolean addAll(Collection collection);

/**
 *  Inserts all of the elements in the specified collection into this
 *  collection, starting at the specified position.
 *
 *  @param index               The insertion point index beginning at 0 for the
 *                             first element
 *  @param collection  The collection to add to the drop down list
 *
 *  @return  <code>TRUE</code> if this collection changed as a result of the
 *           call
 */
public boolean addAll(
  int        index,
  Collection collection
);

/**
 *  Add the given list data listener to this model.
 *
 *  @param listener  The list data listener to add
 */
public void addListDataListener(ListDataListener listener);

/**
 *  Adds all of the elements in the specified collection to the beginning of
 *  this menu.
 *
 *  @param collection  The collection to add in order to the beginning of the
 *                     menu
 *
 *  @return  <code>TRUE</code> if this collection changed as a result of the
 *           call
 *
 *  @see #removeAll()
 */
public boolean addFirst(Collection collection);

/**
 *  Inserts the specified element at the beginning of this list.
 *
 *  @param menuItemOrAction  The item to add to the drop down list
 *
 *  @see #removeAll()
 */
public void addFirst(Object menuItemOrAction);

/**
 *  Adds a separator to the end of the menu.
 */
public void addSeparator();

/**
 *  Adds a separator at the specified location within the list of popup menu
 *  components. The location is specified with a zero based <i>index</i>.
 *
 *  @param index               The insertion point index beginning at 0 for the
 *                             first element
 */
public void addSeparator(int index);

/**
 *  Get the menu or menu item at the given collection index.
 *
 *  @param index  The index of the requested element
 *
 *  @return  The requested object
 */
public Object get(int index);

/**
 *  Get the action factory property particularly for lazy actions.
 *
 *  @return  The action factory property
 */
public ActionFactory getActionFactory();

/**
 *  Get the the first element of this menu.
 *
 *  @return  Any element
 */
public Object getFirst();

/**
 *  Get the number of items in the drop down list.
 *
 *  @return  The number of menu items
 */
public int getSize();

/**
 *  Gets the index of the specified object in this collection, or -1 if this
 *  collection does not contain the object.
 *
 *  @param itemOrActionOrResourceKey  The item of interest
 *
 *  @return  The index of this object in this collection
 */
public int indexOf(Object itemOrActionOrResourceKey);

/**
 *  Gets the index of the specified object in this collection starting at the
 *  specified index, or -1 if this collection does not contain the object.
 *
 *  @param itemOrActionOrResourceKey  The item of interest
 *  @param index                      The index to begin searching at
 *
 *  @return  The index of this object in this collection
 */
public int indexOf(
  Object itemOrActionOrResourceKey,
  int index
);

/**
 *  Tests whether this model contains no items.
 *
 *  @return  <code>TRUE</code> if and only if this collection contains no
 *           elements
 */
public boolean isEmpty();

/**
 *  Returns an iterator over the elements in this model in the proper order.
 *
 *  @return  An iterator over the contents of the collection
 * 
 *  @see Iterator
 */
public Iterator iterator();

/**
 *  Removes the menu item at the specified position from this menu.
 *
 *  @param index  The index of the element to remove
 *  @return  The removed item of the list
 */
public Object remove(int index);

/**
 *  Removes a single instance of the specified menu item from this menu, if
 *  it is present.
 *
 *  @param itemOrActionOrResourceKey  The item of interest
 *
 *  @return  <code>TRUE</code> if the collection contained the specified item
 */
public boolean remove(Object itemOrActionOrResourceKey);

/**
 *  Removes from this menu all of its elements that are contained between
 *  <code>fromIndex</code> and <code>toIndex</code>.
 *
 *  @param fromIndex  Low end point of the sublist
 *  @param toIndex    High end point of the sublist
 */
public void remove(
  int fromIndex,
  int toIndex
);

/**
 *  Removes all of the elements from the menu model.
 */
public void removeAll();

/**
 *  Removes from this collection all of its elements that are contained in
 *  the specified collection.
 *
 *  @param collection  The collection of objects to remove from the menu
 *
 *  @return <code>TRUE</code> if the collection changed
 */
public boolean removeAll(Collection collection);

/**
 *  Removes from this collection elements that are contained in the
 *  specified collection, using the given index.
 * 
 *  @param collection  The collection of objects to remove from the menu
 *  @param index       The index used for the removal
 *
 *  @return <code>TRUE</code> if the collection changed
 */
public boolean removeAll(
  Collection collection,
  int index
);

/**
 *  Remove the given list data listener from this model.
 *
 *  @param listener  The list data listener to remove
 */
public void removeListDataListener(ListDataListener listener);

/**
 *  Set the action factory property particularly for lazy actions.
 *
 *  @param actions  The action factory property
 */
public void setActionFactory(ActionFactory actions);
}
