package oracle.toplink.utility;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * INTERNAL:
 * CollectionChangeSupport allows us to implement the JavaBeans collection change
 * mechanism when we can't inherit from PropertyChangeSupport.
 */
public class CollectionChangeSupport {
	/**
	 * The child supports of this node, keyed by event id.
	 */
	private Hashtable children;

	/**
	 * The Vector of listeners under this node of the hierarchy.
	 */
	private Vector listeners;

	/**
	 * The event is a normal modification to contents of the collection.
	 */
	protected static final int CONTENTS_CHANGED = 0;

	/**
	 * The event is a normal addition to an item of the collection.
	 */
	protected static final int ITEMS_ADDED = 1;

	/**
	 * The event is a normal removal of an item from the collection.
	 */
	protected static final int ITEMS_REMOVED = 2;

	/**
	 * Both fields stay null until the first registration and are reset to null when emptied, so
	 * null means "no listeners" or "no child nodes".
	 */
	public CollectionChangeSupport() {
		super();
	}

	/**
	 * Add a listener notified of every collection change event.
	 */
	public synchronized void addCollectionChangeListener(CollectionChangeListener listener) {
		// A null listener is ignored silently rather than rejected.
		if (listener == null) {
			// illegal argument
			return;
		}

		if (listeners == null) {
			listeners = new Vector();
		}

		// Duplicates are kept. A listener added twice is notified twice and needs two removals.
		listeners.add(listener);
	}

	/**
	 * Add a listener notified only of events with the given id.
	 */
	public synchronized void addCollectionChangeListener(int node, CollectionChangeListener listener) {
		if (listener == null) {
			// illegal argument
			return;
		}

		if (children == null) {
			children = new Hashtable();
		}

		// Lookup node in the children of this node.
		String key = Integer.toString(node);
		// Child nodes are keyed by the decimal string of the id, e.g. id 7 is stored as "7". Every
		// lookup must convert the same way.
		CollectionChangeSupport child = (CollectionChangeSupport) children.get(key);

		// If node not found, create node and insert child into this node.
		if (child == null) {
			child = new CollectionChangeSupport();
			children.put(key, child);
		}

		// add the listener to the child
		child.addCollectionChangeListener(listener);
	}

	/**
	 * Fire a collection change event to the listeners of the current node, for the specified event type.
	 */
	protected synchronized void fireCollectionChangeEvent(CollectionChangeEvent e, int notificationType) {
		Vector targets = null;
		CollectionChangeSupport child = null;
		// If there are listeners to notify, create a clone
		if (listeners != null) {
			// Iterating a copy lets a listener add or remove listeners while being notified
			// without disturbing this loop.
			targets = (Vector) listeners.clone();
		}

		// Events whose id equals DEFAULT_INDEX reach only this node's listeners; no child is
		// consulted.
		if ((children != null) && (e.getId() != CollectionChangeEvent.DEFAULT_INDEX)) {
			// Locate the child node registered for the event's id; its listeners
			// are notified after the listeners of this node.
			String name = Integer.toString(e.getId());
			child = (CollectionChangeSupport) children.get(name);
		}

		if (targets != null) {
			// Notify all listeners of this node.
			Iterator iter = targets.iterator();
			while (iter.hasNext()) {
				CollectionChangeListener listener = (CollectionChangeListener) iter.next();
				// An unrecognised notificationType notifies no listener here, yet is still passed
				// on to the child.
				if (notificationType == CONTENTS_CHANGED) {
					listener.contentsChanged(e);
				} else if (notificationType == ITEMS_ADDED) {
					listener.itemsAdded(e);
				} else if (notificationType == ITEMS_REMOVED) {
					listener.itemsRemoved(e);
				}
			}
		}

		// Listeners for the specific id run after all listeners of this node. A listener
		// registered both ways receives the event twice.
		if (child != null) {
			child.fireCollectionChangeEvent(e, notificationType);
		}
	}

	public void fireContentsChanged(Object source, int id, java.util.Collection oldCollection, java.util.Collection newCollection) {
		fireContentsChanged(source, id, oldCollection, newCollection, null);
	}

	public void fireContentsChanged(Object source, int id, java.util.Collection oldCollection, java.util.Collection newCollection, java.util.Collection items) {
		// CONTENTS_CHANGED event
		CollectionChangeEvent event = new CollectionChangeEvent(source, id, oldCollection, newCollection, items);
		fireCollectionChangeEvent(event, CONTENTS_CHANGED);
	}

	public void fireItemAdded(Object source, int id, java.util.Collection collection, Object item) {
		// Overloads without an index pass DEFAULT_INDEX for the position.
		fireItemAdded(source, id, collection, item, CollectionChangeEvent.DEFAULT_INDEX);
	}

	public void fireItemAdded(Object source, int id, java.util.Collection collection, Object object, int index) {
		// ITEMS_ADDED event for one item.
		CollectionChangeEvent event = new CollectionChangeEvent(source, id, collection, object, index);
		fireCollectionChangeEvent(event, ITEMS_ADDED);
	}

	public void fireItemRemoved(Object source, int id, java.util.Collection collection, Object item) {
		fireItemRemoved(source, id, collection, item, CollectionChangeEvent.DEFAULT_INDEX);
	}

	public void fireItemRemoved(Object source, int id, java.util.Collection collection, Object item, int index) {
		// ITEMS_REMOVED event for one item.
		CollectionChangeEvent event = new CollectionChangeEvent(source, id, collection, item, index);
		fireCollectionChangeEvent(event, ITEMS_REMOVED);
	}

	public void fireItemsAdded(Object source, int id, java.util.Collection oldCollection, java.util.Collection newCollection, java.util.Collection items) {
		fireItemsAdded(source, id, oldCollection, newCollection, items, CollectionChangeEvent.DEFAULT_INDEX, CollectionChangeEvent.DEFAULT_INDEX);
	}

	public void fireItemsAdded(Object source, int id, java.util.Collection oldCollection, java.util.Collection newCollection, java.util.Collection items, int index0, int index1) {
		// ITEMS_ADDED event for multiple items.
		CollectionChangeEvent event = new CollectionChangeEvent(source, id, oldCollection, newCollection, items, index0, index1);
		fireCollectionChangeEvent(event, ITEMS_ADDED);
	}

	public void fireItemsRemoved(Object source, int id, java.util.Collection oldCollection, java.util.Collection newCollection, java.util.Collection items) {
		fireItemsRemoved(source, id, oldCollection, newCollection, items, CollectionChangeEvent.DEFAULT_INDEX, CollectionChangeEvent.DEFAULT_INDEX);
	}

	public void fireItemsRemoved(Object source, int id, java.util.Collection oldCollection, java.util.Collection newCollection, java.util.Collection items, int index0, int index1) {
		// ITEMS_REMOVED event for multiple items.
		CollectionChangeEvent event = new CollectionChangeEvent(source, id, oldCollection, newCollection, items, index0, index1);
		fireCollectionChangeEvent(event, ITEMS_REMOVED);
	}

	/**
	 * Return the children of this node in the containership hierarchy.
	 */
	protected Hashtable getChildren() {
		return children;
	}

	/**
	 * Return the registered listeners, listening to this node.
	 */
	protected Vector getListeners() {
		return listeners;
	}

	/**
	 * Answer whether there any listeners for the passed in collection change event.
	 */
	public synchronized boolean hasListeners(int id) {
		// Are there listeners in the current node?
		if (listeners != null) {
			// Any listener on this node counts, whatever the id.
			return true;
		}

		// Otherwise look for listeners registered under the given event id.
		if (children != null) {
			// Locate the node in the event type hierarchy
			String idAsString = Integer.toString(id);
			CollectionChangeSupport child = (CollectionChangeSupport) children.get(idAsString);
			if ((child != null) && (child.listeners != null)) {
				return (!child.listeners.isEmpty());
			}
		}
		return false;
	}

	/**
	 * Remove the specified listener, listening to the component.
	 */
	public synchronized void removeCollectionChangeListener(CollectionChangeListener listener) {
		if ((listeners != null) && (listener != null)) {
			// Remove listeners indiscriminately using the Vector's functionality
			listeners.remove(listener);

			// Reset to null if it happens to be empty.
			if (listeners.isEmpty()) {
				// Restoring null keeps the invariant that hasListeners and
				// removeCollectionChangeListener(int, ...) test for.
				listeners = null;
			}
		}
	}

	/**
	 * Remove the specified listener, listening to the component.
	 */
	public synchronized void removeCollectionChangeListener(int id, CollectionChangeListener listener) {
		// Descend the tree structure looking for the event.
		if (children == null) {
			return;
		}

		// Locate the node in the event type tree, descending the children
		// of the contextual node.
		String event = Integer.toString(id);
		CollectionChangeSupport child = (CollectionChangeSupport) children.get(event);

		// If it is not present, just return.
		if (child != null) {
			// If the node was found, remove the listener, listening to the node.
			child.removeCollectionChangeListener(listener);

			// If there are no more listeners below this node, remove the node in the tree
			if (child.listeners == null) {
				// The child node is dropped with its last listener. A later registration for the
				// id creates a fresh one.
				children.remove(event);
			}
		}

		// Remove a "hashtable" if there are no more children under this node.
		if (children.isEmpty()) {
			children = null;
		}

	}
}
