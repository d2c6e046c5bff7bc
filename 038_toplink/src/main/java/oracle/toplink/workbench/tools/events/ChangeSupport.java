package oracle.toplink.workbench.tools.events;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.toplink.workbench.tools.HashBag;

/**
 * This class is used when a tool wishes to support property change management
 * for a bound of proprties or collection of objects. This class manages the changes
 * for you so that you can fire the changes without any outside management.
 */
public class ChangeSupport {
	/**
	 * Stamped on every event built by the convenience fire methods; children share the parent's
	 * source, so listeners always see the owning object.
	 */
	private Object source;
	/**
	 * Maps a listener interface Class to a HashBag of listeners, created on first add. The fire
	 * methods cast each value to HashBag, so nothing else may be stored here. Listeners of one
	 * interface never receive another interface's events.
	 */
	private transient Map listeners;
	/**
	 * Maps a property, collection or list name to a child ChangeSupport that holds listeners for
	 * that name only. Children are created on first add and are kept even when emptied. They never
	 * get children of their own, because only addListener(Class, Object) is ever called on them.
	 */
	private Map children;

	/**
	 * Each is resolved by name on first use and then cached. Two threads may both resolve it on
	 * first use; each stores the same Class, so the race costs only an extra lookup.
	 */
	private static Class listChangeListenerClass;
	private static Class collectionChangeListenerClass;
	private static Class propertyChangeListenerClass;


	public ChangeSupport(Object source) {
		super();
		// Failing early, since every event built from this source goes through EventObject, which
		// rejects a null source.
		if (source == null) {
			throw new NullPointerException();
		}
		this.initialize(source);
	}


	/**
	 * Subclass constructor.
	 */
	protected ChangeSupport() {
		super();
		// Subclasses act as their own event source and can override sourceChanged.
		this.initialize(this);
	}

	private void initialize(Object s) {
		this.source = s;
	}


	/**
	 * Subclass notice for source changed.
	 */
	protected void sourceChanged(String aspectName) {}

	// ************** listener management ****************

	private synchronized void addListener(Class listenerClass,Object listener) {
		// Created lazily so objects that are never listened to carry no map.
		if (this.listeners == null) {
			this.listeners = new HashMap();
		}
		Collection classSpecificListeners = (Collection) this.listeners.get(listenerClass);
		if (classSpecificListeners == null) {
			classSpecificListeners = new HashBag();
			this.listeners.put(listenerClass, classSpecificListeners);
		}
		classSpecificListeners.add(listener);
	}

	/**
	 * A named registration goes to a per-name child; events for that name reach it after the
	 * general listeners.
	 */
	private synchronized void addListener(String propertyName, Class listenerClass, Object listener) {
		if (this.children == null) {
			this.children = new HashMap();
		}
		ChangeSupport child = (ChangeSupport) this.children.get(propertyName);
		if (child == null) {
			// The child is a plain ChangeSupport, so its sourceChanged hook is the empty default.
			child = new ChangeSupport(this.source);
			this.children.put(propertyName, child);
		}
		child.addListener(listenerClass, listener);
	}

	private synchronized void removeListener(Class listenerClass, Object listener) {
		if (this.listeners == null) {
			return;
		}
		Collection classSpecificListeners = (Collection) this.listeners.get(listenerClass);
		// An emptied bag stays in the map, which is why hasAnyListeners checks isEmpty rather than
		// presence.
		if (classSpecificListeners != null) {
			// there may be no listeners of a particular class -
			// your listener may simply not be registered
			classSpecificListeners.remove(listener);
		}
	}

	private synchronized void removeListener(String propertyName, Class listenerClass, Object listener) {
		if (this.children == null) {
			return;
		}
		ChangeSupport child = (ChangeSupport) this.children.get(propertyName);
		if (child != null) {
			child.removeListener(listenerClass, listener);
		}
	}

	/**
	 * Return true if we have any listeners (direct or inherited)
	 * for the specified listenerClass and propertyName.
	 */
	private synchronized boolean hasAnyListeners(Class listenerClass, String propertyName) {
		// General listeners hear every name, so they count for any propertyName.
		if (this.hasAnyListeners(listenerClass)) {
			return true;
		}
		if (this.children != null) {
			ChangeSupport child = (ChangeSupport) this.children.get(propertyName);
			if (child != null) {
				return child.hasAnyListeners(listenerClass);
			}
		}
		return false;
	}

	/**
	 * Return true if we have any listeners for the specified listenerClass.
	 */
	private synchronized boolean hasAnyListeners(Class listenerClass) {
		if (this.listeners == null) {
			return false;
		}
		Collection classSpecificListeners = (Collection) this.listeners.get(listenerClass);
		return (classSpecificListeners != null) && ! classSpecificListeners.isEmpty();
	}

	// **************** property change listeners ***************

	/**
	 * Add a property change listener for all properties.
	 */
	public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		Class c = propertyChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("java.beans.PropertyChangeListener");
			propertyChangeListenerClass = c;
		}
		this.addListener(c, listener);
	}


	/**
	 * Add a property change listener for a specific property.
	 */
	public synchronized void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
		Class c = propertyChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("java.beans.PropertyChangeListener");
			propertyChangeListenerClass = c;
		}
		this.addListener(propertyName, c, listener);
	}


	/**
	 * Remove a property change listener for all properties.
	 */
	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		Class c = propertyChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("java.beans.PropertyChangeListener");
			propertyChangeListenerClass = c;
		}
		this.removeListener(c, listener);
	}

	/**
	 * Remove a property change listener for a specific property.
	 */
	public synchronized void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
		Class c = propertyChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("java.beans.PropertyChangeListener");
			propertyChangeListenerClass = c;
		}
		this.removeListener(propertyName, c, listener);
	}

	/**
	 * Return true if there are any listeners for a specific property
	 * including those registered on "null" (listening for all properties).
	 */
	public synchronized boolean hasAnyPropertyChangeListeners(String propertyName) {
		Class c = propertyChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("java.beans.PropertyChangeListener");
			propertyChangeListenerClass = c;
		}
		return hasAnyListeners(c, propertyName);
	}


	/**
	 * Notify listeners that a property has changed.
	 */
	public void firePropertyChange(PropertyChangeEvent evt) {
		Object oldValue = evt.getOldValue();
		Object newValue = evt.getNewValue();
		String propertyName = evt.getPropertyName();
		// Equal non-null values are suppressed; if either side is null the event always fires.
		// Example: old "a", new "a" is dropped, but old null, new null is still sent.
		if ((oldValue != null) && (newValue != null) && oldValue.equals(newValue)) {
			return;
		}

		// Runs only after the equality check, so suppressed changes never reach the hook, and it
		// runs before any listener is told.
		this.sourceChanged(propertyName);
		Collection targets = null;
		ChangeSupport child = null;
		// The lock covers only taking the snapshot. Listeners run after it is released, so they
		// can add or remove listeners or fire more events on this object without deadlocking on
		// it.
		synchronized (this) {
			if (this.listeners != null) {
				Map ls = this.listeners;
				Class c = propertyChangeListenerClass;
				if (c == null) {
					c = ChangeSupport.classForName("java.beans.PropertyChangeListener");
					propertyChangeListenerClass = c;
				}
				HashBag classSpecificListeners = (HashBag) ls.get(c);
				if (classSpecificListeners != null) {
					targets = (Collection) classSpecificListeners.clone();
				}
			}
			// With a null name only general listeners are told; named children are skipped.
			if ((propertyName != null) && (this.children != null)) {
				child = (ChangeSupport) this.children.get(propertyName);
			}
		}
		if (targets != null) {
			for (Iterator it = targets.iterator(); it.hasNext(); ) {
				java.beans.PropertyChangeListener l = (java.beans.PropertyChangeListener) it.next();
				l.propertyChange(evt);
			}
		}
		if (child != null) {
			// The child's equality check passes again and its sourceChanged does nothing; it has
			// no children, so recursion stops at one level.
			child.firePropertyChange(evt);
		}
	}


	/**
	 * Notify listeners that a property has changed.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		this.firePropertyChange(new PropertyChangeEvent(this.source, propertyName, oldValue, newValue));
	}


	/**
	 * Notify listeners that an int property has changed.
	 */
	public void firePropertyChange(String propertyName, int oldValue, int newValue) {
		// Equal ints return before any boxing or event creation.
		if (oldValue != newValue) {
			this.firePropertyChange(propertyName, new Integer(oldValue), new Integer(newValue));
		}
	}


	/**
	 * Notify listeners that a boolean property has changed.
	 */
	public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
		if (oldValue != newValue) {
			this.firePropertyChange(propertyName, Boolean.valueOf(oldValue), Boolean.valueOf(newValue));
		}
	}



	// ****************** collection change listeners *****************

	/**
	 * Add a collection change listener for all collections.
	 */
	public synchronized void addCollectionChangeListener(CollectionChangeListener listener) {
		Class c = collectionChangeListenerClass;
		if (c == null) {
			// The name is a string, so renaming or moving this interface fails at run time in
			// classForName, not at compile time.
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.CollectionChangeListener");
			collectionChangeListenerClass = c;
		}
		this.addListener(c, listener);
	}


	/**
	 * Add a collection change listener for a specific collection.
	 */
	public synchronized void addCollectionChangeListener(String collectionName, CollectionChangeListener listener) {
		Class c = collectionChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.CollectionChangeListener");
			collectionChangeListenerClass = c;
		}
		this.addListener(collectionName, c, listener);
	}


	/**
	 * Remove a collection change listener for all collections.
	 */
	public synchronized void removeCollectionChangeListener(CollectionChangeListener listener) {
		Class c = collectionChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.CollectionChangeListener");
			collectionChangeListenerClass = c;
		}
		this.removeListener(c, listener);
	}

	/**
	 * Remove a collection change listener for a specific collection.
	 */
	public synchronized void removeCollectionChangeListener(String collectionName, CollectionChangeListener listener) {
		Class c = collectionChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.CollectionChangeListener");
			collectionChangeListenerClass = c;
		}
		this.removeListener(collectionName, c, listener);
	}

	/**
	 * Return true if there are any listeners for a specific collection
	 * including those registered on "null" (listening for all collections).
	 */
	public synchronized boolean hasAnyCollectionChangeListeners(String collectionName) {
		Class c = collectionChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.CollectionChangeListener");
			collectionChangeListenerClass = c;
		}
		return hasAnyListeners(c, collectionName);
	}


	/**
	 * Notify listeners that a collection has had an element added.
	 */
	public void fireItemAdded(CollectionChangeEvent evt) {
		String propertyName = evt.getCollectionName();
		Collection targets = null;
		ChangeSupport child = null;
		// Collection and list events have no equality suppression, so every call notifies.
		// sourceChanged runs first, outside the lock.
		this.sourceChanged(propertyName);
		synchronized (this) {
			if (this.listeners != null) {
				Map ls = this.listeners;
				Class c = collectionChangeListenerClass;
				if (c == null) {
					c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.CollectionChangeListener");
					collectionChangeListenerClass = c;
				}
				HashBag classSpecificListeners = (HashBag) ls.get(c);
				if (classSpecificListeners != null) {
					targets = (Collection) classSpecificListeners.clone();
				}
			}
			if ((propertyName != null) && (this.children != null)) {
				child = (ChangeSupport) this.children.get(propertyName);
			}
		}
		if (targets != null) {
			for (Iterator it = targets.iterator(); it.hasNext(); ) {
				CollectionChangeListener l = (CollectionChangeListener) it.next();
				l.itemAdded(evt);
			}
		}
		if (child != null) {
			child.fireItemAdded(evt);
		}
	}


	/**
	 * Notify listeners that a collection has had an element added.
	 */
	public void fireItemAdded(String collectionName, Object addedItem) {
		this.fireItemAdded(new CollectionChangeEvent(this.source, collectionName, addedItem));
	}


	/**
	 * Notify listeners that a collection has had an element removed.
	 */
	public void fireItemRemoved(CollectionChangeEvent evt) {
		String propertyName = evt.getCollectionName();
		Collection targets = null;
		ChangeSupport child = null;
		this.sourceChanged(propertyName);
		synchronized (this) {
			if (this.listeners != null) {
				Map ls = this.listeners;
				Class c = collectionChangeListenerClass;
				if (c == null) {
					c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.CollectionChangeListener");
					collectionChangeListenerClass = c;
				}
				HashBag classSpecificListeners = (HashBag) ls.get(c);
				if (classSpecificListeners != null) {
					targets = (Collection) classSpecificListeners.clone();
				}
			}
			if ((propertyName != null) && (this.children != null)) {
				child = (ChangeSupport) this.children.get(propertyName);
			}
		}
		if (targets != null) {
			for (Iterator it = targets.iterator(); it.hasNext(); ) {
				CollectionChangeListener l = (CollectionChangeListener) it.next();
				l.itemRemoved(evt);
			}
		}
		if (child != null) {
			child.fireItemRemoved(evt);
		}
	}



	/**
	 * Notify listeners that a collection has had an element removed.
	 */
	public void fireItemRemoved(String collectionName, Object removedItem) {
		// fireItemRemoved("names", 3) binds to the list overload taking an int index, because Java
		// prefers the exact int match over boxing to Object. Pass a boxed value to report a
		// collection removal.
		this.fireItemRemoved(new CollectionChangeEvent(this.source, collectionName, removedItem));
	}



	/**
	 * Notify listeners that a collection's contents have changed.
	 */
	public void fireCollectionContentsChanged(CollectionChangeEvent evt) {
		String propertyName = evt.getCollectionName();
		Collection targets = null;
		ChangeSupport child = null;
		this.sourceChanged(propertyName);
		synchronized (this) {
			if (this.listeners != null) {
				Map ls = this.listeners;
				Class c = collectionChangeListenerClass;
				if (c == null) {
					c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.CollectionChangeListener");
					collectionChangeListenerClass = c;
				}
				HashBag classSpecificListeners = (HashBag) ls.get(c);
				if (classSpecificListeners != null) {
					targets = (Collection) classSpecificListeners.clone();
				}
			}
			if ((propertyName != null) && (this.children != null)) {
				child = (ChangeSupport) this.children.get(propertyName);
			}
		}
		if (targets != null) {
			for (Iterator it = targets.iterator(); it.hasNext(); ) {
				CollectionChangeListener l = (CollectionChangeListener) it.next();
				l.collectionContentsChanged(evt);
			}
		}
		if (child != null) {
			child.fireCollectionContentsChanged(evt);
		}
	}

	/**
	 * Notify listeners that a collection's contents have changed.
	 */
	public void fireCollectionContentsChanged(String collectionName) {
		this.fireCollectionContentsChanged(new CollectionChangeEvent(this.source, collectionName));
	}

	// ****************** list change listeners *****************

	/**
	 * Add a list change listener for all lists.
	 */
	public synchronized void addListChangeListener(ListChangeListener listener) {
		Class c = listChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
			listChangeListenerClass = c;
		}
		this.addListener(c, listener);
	}


	/**
	 * Add a list change listener for a specific list.
	 */
	public synchronized void addListChangeListener(String listName, ListChangeListener listener) {
		Class c = listChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
			listChangeListenerClass = c;
		}
		this.addListener(listName, c, listener);
	}


	/**
	 * Remove a list change listener for all lists.
	 */
	public synchronized void removeListChangeListener(ListChangeListener listener) {
		Class c = listChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
			listChangeListenerClass = c;
		}
		this.removeListener(c, listener);
	}

	/**
	 * Remove a list change listener for a specific list.
	 */
	public synchronized void removeListChangeListener(String listName, ListChangeListener listener) {
		Class c = listChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
			listChangeListenerClass = c;
		}
		this.removeListener(listName, c, listener);
	}

	/**
	 * Return true if there are any listeners for a specific list
	 * including those registered on "null" (listening for all lists).
	 */
	public synchronized boolean hasAnyListChangeListeners(String listName) {
		Class c = listChangeListenerClass;
		if (c == null) {
			c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
			listChangeListenerClass = c;
		}
		return hasAnyListeners(c, listName);
	}


	/**
	 * Notify listeners that a List has had an element inserted.
	 */
	public void fireItemInserted(ListChangeEvent evt) {
		String propertyName = evt.getListName();
		Collection targets = null;
		ChangeSupport child = null;
		this.sourceChanged(propertyName);
		synchronized (this) {
			if (this.listeners != null) {
				Map ls = this.listeners;
				Class c = listChangeListenerClass;
				if (c == null) {
					c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
					listChangeListenerClass = c;
				}
				HashBag classSpecificListeners = (HashBag) ls.get(c);
				if (classSpecificListeners != null) {
					targets = (Collection) classSpecificListeners.clone();
				}
			}
			if ((propertyName != null) && (this.children != null)) {
				child = (ChangeSupport) this.children.get(propertyName);
			}
		}
		if (targets != null) {
			for (Iterator it = targets.iterator(); it.hasNext(); ) {
				ListChangeListener l = (ListChangeListener) it.next();
				l.itemInserted(evt);
			}
		}
		if (child != null) {
			child.fireItemInserted(evt);
		}
	}


	/**
	 * Notify listeners that a List has had an element inserted.
	 */
	public void fireItemInserted(String listName, Object insertedItem, int index) {
		this.fireItemInserted(new ListChangeEvent(this.source, listName, insertedItem, index));
	}


	/**
	 * Notify listeners that a List has had an element removed.
	 */
	public void fireItemRemoved(ListChangeEvent evt) {
		String propertyName = evt.getListName();
		Collection targets = null;
		ChangeSupport child = null;
		this.sourceChanged(propertyName);
		synchronized (this) {
			if (this.listeners != null) {
				Map ls = this.listeners;
				Class c = listChangeListenerClass;
				if (c == null) {
					c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
					listChangeListenerClass = c;
				}
				HashBag classSpecificListeners = (HashBag) ls.get(c);
				if (classSpecificListeners != null) {
					targets = (Collection) classSpecificListeners.clone();
				}
			}
			if ((propertyName != null) && (this.children != null)) {
				child = (ChangeSupport) this.children.get(propertyName);
			}
		}
		if (targets != null) {
			for (Iterator it = targets.iterator(); it.hasNext(); ) {
				ListChangeListener l = (ListChangeListener) it.next();
				l.itemRemoved(evt);
			}
		}
		if (child != null) {
			child.fireItemRemoved(evt);
		}
	}



	/**
	 * Notify listeners that a List has had an element removed.
	 */
	public void fireItemRemoved(String listName, int removedItemIndex) {
		// Built without an item; the event carries only the removed index.
		this.fireItemRemoved(new ListChangeEvent(this.source, listName, removedItemIndex));
	}


	/**
	 * Notify listeners that a List has had an element replaced.
	 */
	public void fireItemReplaced(ListChangeEvent evt) {
		String propertyName = evt.getListName();
		Collection targets = null;
		ChangeSupport child = null;
		this.sourceChanged(propertyName);
		synchronized (this) {
			if (this.listeners != null) {
				Map ls = this.listeners;
				Class c = listChangeListenerClass;
				if (c == null) {
					c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
					listChangeListenerClass = c;
				}
				HashBag classSpecificListeners = (HashBag) ls.get(c);
				if (classSpecificListeners != null) {
					targets = (Collection) classSpecificListeners.clone();
				}
			}
			if ((propertyName != null) && (this.children != null)) {
				child = (ChangeSupport) this.children.get(propertyName);
			}
		}
		if (targets != null) {
			for (Iterator it = targets.iterator(); it.hasNext(); ) {
				ListChangeListener l = (ListChangeListener) it.next();
				l.itemReplaced(evt);
			}
		}
		if (child != null) {
			child.fireItemReplaced(evt);
		}
	}


	/**
	 * Notify listeners that a List has had an element replaced.
	 */
	public void fireItemReplaced(String listName, Object newItem, int replaceIndex) {
		// Same argument order as fireItemInserted; only the listener callback tells an insertion
		// from a replacement.
		this.fireItemReplaced(new ListChangeEvent(this.source, listName, newItem, replaceIndex));
	}


	/**
	 * Notify listeners that a List has had an element moved.
	 */
	public void fireItemMoved(ListChangeEvent evt) {
		String propertyName = evt.getListName();
		Collection targets = null;
		ChangeSupport child = null;
		this.sourceChanged(propertyName);
		synchronized (this) {
			if (this.listeners != null) {
				Map ls = this.listeners;
				Class c = listChangeListenerClass;
				if (c == null) {
					c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
					listChangeListenerClass = c;
				}
				HashBag classSpecificListeners = (HashBag) ls.get(c);
				if (classSpecificListeners != null) {
					targets = (Collection) classSpecificListeners.clone();
				}
			}
			if ((propertyName != null) && (this.children != null)) {
				child = (ChangeSupport) this.children.get(propertyName);
			}
		}
		if (targets != null) {
			for (Iterator it = targets.iterator(); it.hasNext(); ) {
				ListChangeListener l = (ListChangeListener) it.next();
				l.itemMoved(evt);
			}
		}
		if (child != null) {
			child.fireItemMoved(evt);
		}
	}



	/**
	 * Notify listeners that a List has had an element moved.
	 */
	public void fireItemMoved(String listName, int oldIndex, int newIndex) {
		this.fireItemMoved(new ListChangeEvent(this.source, listName, oldIndex, newIndex));
	}



	/**
	 * Notify listeners that a List's contents have changed.
	 */
	public void fireListContentsChanged(ListChangeEvent evt) {
		String propertyName = evt.getListName();
		Collection targets = null;
		ChangeSupport child = null;
		this.sourceChanged(propertyName);
		synchronized (this) {
			if (this.listeners != null) {
				Map ls = this.listeners;
				Class c = listChangeListenerClass;
				if (c == null) {
					c = ChangeSupport.classForName("oracle.toplink.workbench.tools.events.ListChangeListener");
					listChangeListenerClass = c;
				}
				HashBag classSpecificListeners = (HashBag) ls.get(c);
				if (classSpecificListeners != null) {
					targets = (Collection) classSpecificListeners.clone();
				}
			}
			if ((propertyName != null) && (this.children != null)) {
				child = (ChangeSupport) this.children.get(propertyName);
			}
		}
		if (targets != null) {
			for (Iterator it = targets.iterator(); it.hasNext(); ) {
				ListChangeListener l = (ListChangeListener) it.next();
				l.listContentsChanged(evt);
			}
		}
		if (child != null) {
			child.fireListContentsChanged(evt);
		}
	}

	/**
	 * Notify listeners that a List's contents have changed.
	 */
	public void fireListContentsChanged(String listName) {
		this.fireListContentsChanged(new ListChangeEvent(this.source, listName));
	}


	/**
	 * Return the Class for the specified name.
	 */
	static Class classForName(String className) {
		try {
			// Turns the checked lookup failure into an Error, since these names come from the JDK
			// or this package and a miss means a broken class path.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
