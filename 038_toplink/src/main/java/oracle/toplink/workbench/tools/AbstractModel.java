/*
 * Gives a model listener registration and change notification by forwarding every add, remove,
 * query and fire call to one ChangeSupport built for this model. Listeners may watch all changes
 * or one named property, collection or list. Subclasses call the protected fire methods after they
 * change their state, and the hasAny methods tell them whether a named aspect has listeners at
 * all.
 */
package oracle.toplink.workbench.tools;

import java.beans.PropertyChangeListener;

import oracle.toplink.workbench.tools.events.ChangeSupport;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.tools.events.ListChangeListener;

/**
 * The base of the models: it keeps its listeners in a {@link ChangeSupport}
 * and tells them of the changes its subclasses fire.
 */
public abstract class AbstractModel implements Model
{
	/**
	 * Made in initialize during construction and used by every method here, so a subclass that
	 * overrides initialize must call super.initialize(), or its first listener call fails with a
	 * NullPointerException.
	 */
	protected ChangeSupport changeSupport;

protected AbstractModel()
{
	super();
	// Runs before subclass constructors and field initializers, so an overriding initialize still
	// sees the subclass's fields unset.
	initialize();
}

protected void initialize()
{
	changeSupport = new ChangeSupport(this);
}

public void addPropertyChangeListener(PropertyChangeListener listener)
{
	changeSupport.addPropertyChangeListener(listener);
}

/**
 * Registers for one property name only; the single-argument form hears every property.
 */
public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
{
	changeSupport.addPropertyChangeListener(propertyName, listener);
}

public void removePropertyChangeListener(PropertyChangeListener listener)
{
	changeSupport.removePropertyChangeListener(listener);
}

public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
{
	changeSupport.removePropertyChangeListener(propertyName, listener);
}

public void addCollectionChangeListener(CollectionChangeListener listener)
{
	changeSupport.addCollectionChangeListener(listener);
}

public void addCollectionChangeListener(String collectionName, CollectionChangeListener listener)
{
	changeSupport.addCollectionChangeListener(collectionName, listener);
}

public void removeCollectionChangeListener(CollectionChangeListener listener)
{
	changeSupport.removeCollectionChangeListener(listener);
}

public void removeCollectionChangeListener(String collectionName, CollectionChangeListener listener)
{
	changeSupport.removeCollectionChangeListener(collectionName, listener);
}

public void addListChangeListener(ListChangeListener listener)
{
	changeSupport.addListChangeListener(listener);
}

public void addListChangeListener(String listName, ListChangeListener listener)
{
	changeSupport.addListChangeListener(listName, listener);
}

public void removeListChangeListener(ListChangeListener listener)
{
	changeSupport.removeListChangeListener(listener);
}

public void removeListChangeListener(String listName, ListChangeListener listener)
{
	changeSupport.removeListChangeListener(listName, listener);
}

protected boolean hasAnyPropertyChangeListeners(String propertyName)
{
	// Lets a subclass ask whether the named property has a listener before it computes values to
	// fire.
	return changeSupport.hasAnyPropertyChangeListeners(propertyName);
}

protected boolean hasAnyCollectionChangeListeners(String collectionName)
{
	return changeSupport.hasAnyCollectionChangeListeners(collectionName);
}

protected boolean hasAnyListChangeListeners(String listName)
{
	return changeSupport.hasAnyListChangeListeners(listName);
}

protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
	changeSupport.firePropertyChange(propertyName, oldValue, newValue);
}

protected void firePropertyChange(String propertyName, int oldValue, int newValue)
{
	changeSupport.firePropertyChange(propertyName, oldValue, newValue);
}

protected void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
{
	changeSupport.firePropertyChange(propertyName, oldValue, newValue);
}

/**
 * Collection events name the item but give no position; the list events below carry indexes.
 */
protected void fireItemAdded(String collectionName, Object addedItem)
{
	changeSupport.fireItemAdded(collectionName, addedItem);
}

/**
 * Overloads fireItemRemoved(String, int): an Integer passed as the item still picks this
 * collection version, while a primitive int picks the list version by index.
 */
protected void fireItemRemoved(String collectionName, Object removedItem)
{
	changeSupport.fireItemRemoved(collectionName, removedItem);
}

protected void fireCollectionContentsChanged(String collectionName)
{
	changeSupport.fireCollectionContentsChanged(collectionName);
}

protected void fireItemInserted(String listName, Object insertedItem, int index)
{
	changeSupport.fireItemInserted(listName, insertedItem, index);
}

protected void fireItemRemoved(String listName, int removedItemIndex)
{
	changeSupport.fireItemRemoved(listName, removedItemIndex);
}

protected void fireItemReplaced(String listName, Object newItem, int replaceIndex)
{
	changeSupport.fireItemReplaced(listName, newItem, replaceIndex);
}

protected void fireItemMoved(String listName, int oldIndex, int newIndex)
{
	changeSupport.fireItemMoved(listName, oldIndex, newIndex);
}

protected void fireListContentsChanged(String listName)
{
	changeSupport.fireListContentsChanged(listName);
}

protected void firePropertyChange(String propertyName)
{
	// Reports that the property changed without giving either value; both are passed as null.
	changeSupport.firePropertyChange(propertyName, null, null);
}

protected void firePropertyChange(String propertyName, Object newValue)
{
	// Only the new value is known here; the old one is sent as null.
	changeSupport.firePropertyChange(propertyName, null, newValue);
}
}
