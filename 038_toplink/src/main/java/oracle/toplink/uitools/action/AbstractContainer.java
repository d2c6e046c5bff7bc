package oracle.toplink.uitools.action;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

//***********************************************************
//*                                                         *
//* Title:       AbstractContainer                          *
//*                                                         *
//* Description: An ordered list of actions, components,    *
//*              action ids and separators that notifies    *
//*              ListDataListeners of changes.              *
//*                                                         *
//***********************************************************
public abstract class AbstractContainer {

    //***********************************************************
    //                  Members                                 *
    //***********************************************************
    private   Vector          listeners;
    private   ActionFactory	  actionFactory;
    private   Vector          items;

    //***********************************************************
    //                  Constants                               *
    //***********************************************************
    public static final String SEPARATOR = "separator";




/**
 * The constructor calls initialize(), which subclasses may override. Any override must still
 * create the item vector before anything is added.
 */
protected AbstractContainer() {
	super();
	initialize();
}


/**
 * Add the action to the end of the list.
 */
public void add(Action action)
{
    add(getItemCount(), action);
}


/**
 * Add the component to the end of the list.
 */
public void add(Component component)
{
    add(getItemCount(), component);
}


/**
 * Add the action to the end of the list.
 */
public void add(LazyAction item)
{
    add(getItemCount(), item);
}


/**
 * Add the object to the end of the list.
 */
public void add(Object item)
{
    add(getItemCount(), item);
}


/**
 * Add the action or a separator the end of the list.
 */
public void add(String actionID)
{
    add(getItemCount(), actionID);
}


/**
 * Add the action to the specified location in the list.
 */
public void add(int index, Action action)
{
    // All add overloads end in an indexed add. The index must be between 0 and getItemCount(), or
    // the Vector throws before any listener hears of it.
    getItemsImp().add(index, action);
    fireIntervalAdded(this, index, index);
}


/**
 * Add the component to the specified location in the list.
 */
public void add(int index, Component component)
{
    getItemsImp().add(index, component);
    fireIntervalAdded(this, index, index);
}


/**
 * Add the lazy action to the specified location in the list.
 */
public void add(int index, LazyAction item)
{
    getItemsImp().add(index, item);
    fireIntervalAdded(this, index, index);
}


/**
 * Add the object to the specified location in the list.
 */
public void add(int index, Object item)
{
    // Items of any type are stored as given. A String is taken as an action id or SEPARATOR, and
    // nothing checks this.
    getItemsImp().add(index, item);
    fireIntervalAdded(this, index, index);
}


/**
 * Add the action or a separator to the specifed location.
 */
public void add(int index, String actionID)
{
    getItemsImp().add(index, actionID);
    fireIntervalAdded(this, index, index);
}


/**
 * Add all the items in the collection to the end of the list.
 */
public void addAll(Collection items)
{
    addAll(getItemCount(), items);
}


/**
 * Add all the items in the collection at the specified location in the list.
 */
public void addAll(int index, Collection items)
{
    if (getItemsImp().addAll(index, items))
    {
        fireIntervalAdded(this, index, index + items.size() - 1);
    }
}


/**
 * Null listeners are ignored. The listener vector is created on first use. The same listener added
 * twice is kept twice and notified twice.
 */
public void addListDataListener(ListDataListener listener) {

	if (listener == null) {
		return;
	}
	if (getListeners() == null) {
		listeners = new Vector();
	}

	getListeners().add(listener);
}


/**
 * Adds a separator to the end of the list.
 */
public void addSeparator()
{
    add(SEPARATOR);
}


/**
 * Adds a separator to specified location in the list.
 */
public void addSeparator(int index)
{
    add(index, SEPARATOR);
}


/**
 * Clear the list of the items in the container.
 */
public void clear()
{
    // Clearing an empty container fires no event.
    int size = getItemCount();
    if (size == 0)
    {
        return;
    }
    getItemsImp().clear();
    // The event covers the old range, so three items report 0 to 2. It is sent as a contents
    // change, not as an interval removal.
    fireContentsChanted(this, 0, size - 1);
}


protected void fireContentsChanted(Object source, int index0, int index1) {

	// The vector is null whenever no listener is registered, so every fire method must check for
	// null first.
	if (listeners == null) {
		return;
	}

    Vector                 targets = (Vector) listeners.clone();
    Iterator               iter   = targets.iterator();
    ListDataEvent		   event  = new ListDataEvent(source,
                                                      ListDataEvent.CONTENTS_CHANGED,
                                                      index0, index1);

    while (iter.hasNext())
    {
        ((ListDataListener)iter.next()).contentsChanged(event);
    }
}


protected void fireIntervalAdded(Object source, int index0, int index1)
{
    if (listeners == null)
    {
        return;
    }
    Vector targets = (Vector) listeners.clone();
    Iterator iter = targets.iterator();
    ListDataEvent event = new ListDataEvent(source, ListDataEvent.INTERVAL_ADDED,
                                            index0, index1);
    while (iter.hasNext())
    {
        ((ListDataListener)iter.next()).intervalAdded(event);
    }
}


protected void fireIntervalRemoved(Object source, int index0, int index1) {

	if (listeners == null) {
		return;
	}

    Vector                 targets = (Vector) listeners.clone();
    Iterator               iter   = targets.iterator();
    ListDataEvent          event  = new ListDataEvent(source,
                                                      ListDataEvent.INTERVAL_REMOVED,
                                                      index0, index1);

    while (iter.hasNext())
    {
        ((ListDataListener)iter.next()).intervalRemoved(event);
    }
}


public Object get(int index) {

	return getItemsImp().get(index);
}


public ActionFactory getActionFactory() {
	return actionFactory;
}


public int getItemCount()
{
    return getItemsImp().size();
}



public List getItems()
{
    // A shallow copy is returned, so later changes to the container do not show in it, and edits
    // to it do not reach the container.
    return (List)getItemsImp().clone();
}


/**
 * This is the live vector. Changes made through it fire no events.
 */
protected Vector getItemsImp()
{
    return items;
}


protected Vector getListeners()
{
    return listeners;
}


protected void initialize() {

	items = new Vector();
}


public Iterator iterator()
{
    // The iterator runs over a snapshot, so its remove() cannot touch the container.
    return getItems().iterator();
}


public void remove(Object item) {

    // Matching uses equals(). Only the first equal item is removed, and a missing item is ignored
    // without an event.
    int index = getItemsImp().indexOf(item);
    if (index == -1) {
        return;
    }
    getItemsImp().remove(index);
    fireIntervalRemoved(this, index, index);
}


/**
 * An out-of-range index throws before any event is fired.
 */
public void remove(int index) {

    getItemsImp().remove(index);
    fireIntervalRemoved(this, index, index);
}


public void removeAll(Collection items) {

    // Every item equal to a member of the collection is removed, not just the first match.
    int size = getItemCount();
    if (getItemsImp().removeAll(items)) {
        fireContentsChanted(this, 0, size - 1);
    }
}


public void removeListDataListener(ListDataListener listener) {

	if (listeners != null && listener != null) {
		listeners.remove(listener);
        if (listeners.isEmpty())
        {
            // The vector goes back to null once it is empty, and the fire methods treat that as
            // having no listeners.
            listeners = null;
        }
        return;
    }

}


public void setActionFactory(ActionFactory actionFactory) {
    this.actionFactory = actionFactory;
}


/**
 * The list is replaced without notifying listeners.
 */
protected void setItems(Vector items) {

	this.items = items;
}
}
