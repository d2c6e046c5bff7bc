package oracle.toplink.tsceditor.model;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.tsceditor.utility.StateChangedEvent;
import oracle.toplink.tsceditor.utility.StateChangedListener;
import oracle.toplink.utility.CollectionChangeEvent;
import oracle.toplink.utility.CollectionChangeListener;
import oracle.toplink.utility.CollectionChangeSupport;
import oracle.toplink.utility.PropertyChangeSupport;

/**
 * <p><b>Title</b>: AbstractEditableObject
 * <p><b>Description</b>:  The super class of all editable objects.
 */
public abstract class AbstractEditableObject {

    /** The collection change support. */
    private CollectionChangeSupport collectionChangeSupport;

    /** The property change support. */
    private PropertyChangeSupport propertyChangeSupport;

    /**
     * The list of state change listeners.  This list is <code>null</code>
     * until needed then created.  The list is set to <code>null</code> when
     * the list becomes empty.
     */
    private Vector stateChangeListeners;

    /**
     * Create a new <code>AbstractEditableObject</code>.
     */
    protected AbstractEditableObject() {
        super();
    }

    /**
     * Add a collection change listener.  This method locks the object to prevent
     * concurrency problems.
     *
     * @param listener The collection change listener to be added.
     */
    public synchronized void addCollectionChangeListener(CollectionChangeListener listener) {
        if (listener == null)
            return;
        // Support is created on the first listener. Until then the fire methods send nothing.
        if (collectionChangeSupport == null)
            collectionChangeSupport = new CollectionChangeSupport();
        collectionChangeSupport.addCollectionChangeListener(listener);
    }

    /**
     * Add a <code>PropertyChangeListener</code>.  This method locks the object
     * to prevent concurrency problems.
     *
     * @param listener The property change listener to be added.
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        // A null listener is ignored silently rather than rejected.
        if (listener == null)
            return;
        // The support is created with this object as the event source.
        if (propertyChangeSupport == null)
            propertyChangeSupport = new PropertyChangeSupport(this);
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Add a <code>PropertyChangeListener</code> for a specific property.  This
     * method locks the object to prevent concurrency problems.
     *
     * @param propertyName The property to be listened to.
     * @param listener The property change listener to be added.
     */
    public synchronized void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if (listener == null)
            return;
        if (propertyChangeSupport == null)
            propertyChangeSupport = new PropertyChangeSupport(this);
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * Add a state change listener.
     *
     * @param listener The state change listener to be added.
     */
    public synchronized void addStateChangeListener(StateChangedListener listener) {
        if (listener == null)
            return;
        // The Vector is created on the first add. Duplicates are kept, so a listener added twice
        // is notified twice.
        if (stateChangeListeners == null)
            stateChangeListeners = new Vector();
        stateChangeListeners.add(listener);
    }

    /**
     * Fire a contents changed event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     */
    protected void fireContentsChanged(Object source, int id, Collection oldCollection, Collection newCollection) {
        // A no-op when no collection listener was ever added.
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireContentsChanged(source, id, oldCollection, newCollection);
    }

    /**
     * Fire a contents changed event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     * @param items The items of the new collection.
     */
    protected void fireContentsChanged(Object source, int id, Collection oldCollection, Collection newCollection, Collection items) {
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireContentsChanged(source, id, oldCollection, newCollection, items);
    }

    /**
     * Fire an item addedd event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param collection The collection.
     * @param item The item that was added.
     */
    protected void fireItemAdded(Object source, int id, Collection collection, Object item) {
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireItemAdded(source, id, collection, item);
    }

    /**
     * Fire an item addedd event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param collection The collection.
     * @param item The item that was added.
     * @param index The index.
     */
    protected void fireItemAdded(Object source, int id, Collection collection, Object item, int index) {
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireItemAdded(source, id, collection, item, index);
    }

    /**
     * Fire an item removed event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param collection The collection.
     * @param item The item that was removed.
     */
    protected void fireItemRemoved(Object source, int id, Collection collection, Object item) {
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireItemRemoved(source, id, collection, item, CollectionChangeEvent.DEFAULT_INDEX);
    }

    /**
     * Fire an item removed event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param collection The collection.
     * @param item The item that was removed.
     * @param index The index.
     */
    protected void fireItemRemoved(Object source, int id, Collection collection, Object item, int index) {
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireItemRemoved(source, id, collection, item, index);
    }

    /**
     * Fire an items added event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     * @param items A collection of objects that were added to the
     *   collection.
     */
    protected void fireItemsAdded(Object source, int id, Collection oldCollection, Collection newCollection, Collection items) {
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireItemsAdded(source, id, oldCollection, newCollection, items);
    }

    /**
     * Fire an items added event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     * @param items A collection of objects that were added to the
     *   collection.
     * @param index0 The first index.
     * @param index1 The last index.
     */
    protected void fireItemsAdded(Object source, int id, Collection oldCollection, Collection newCollection, Collection items, int index0, int index1) {
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireItemsAdded(source, id, oldCollection, newCollection, items, index0, index1);
    }

    /**
     * Fire an items removed event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     * @param items A collection of objects that were removed from
     *   the collection.
     */
    protected void fireItemsRemoved(Object source, int id, Collection oldCollection, Collection newCollection, Collection items) {
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireItemsRemoved(source, id, oldCollection, newCollection, items, CollectionChangeEvent.DEFAULT_INDEX, CollectionChangeEvent.DEFAULT_INDEX);
    }

    /**
     * Fire an items removed event to the listeners.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     * @param items A collection of objects that were removed from
     *   the collection.
     * @param index0 The first index.
     * @param index1 The last index.
     */
    protected void fireItemsRemoved(Object source, int id, Collection oldCollection, Collection newCollection, Collection items, int index0, int index1) {
        if (collectionChangeSupport != null)
            collectionChangeSupport.fireItemsRemoved(source, id, oldCollection, newCollection, items, index0, index1);
    }

    /**
     * Fire a property change to the property change listeners.
     *
     * @param propertyName The name of the property that has changed.
     * @param oldValue The old value.
     * @param newValue The new value.
     */
    protected void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        // A no-op when no property listener was ever added.
        if (propertyChangeSupport != null)
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fire a property change to the property change listeners.
     *
     * @param propertyName The name of the property that has changed.
     * @param oldValue The old value.
     * @param newValue The new value.
     */
    protected void firePropertyChange(String propertyName, char oldValue, char newValue) {
        if (propertyChangeSupport != null)
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fire a property change to the property change listeners.
     *
     * @param propertyName The name of the property that has changed.
     * @param oldValue The old value.
     * @param newValue The new value.
     */
    protected void firePropertyChange(String propertyName, float oldValue, float newValue) {
        if (propertyChangeSupport != null)
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fire a property change to the property change listeners.
     *
     * @param propertyName The name of the property that has changed.
     * @param oldValue The old value.
     * @param newValue The new value.
     */
    protected void firePropertyChange(String propertyName, double oldValue, double newValue) {
        if (propertyChangeSupport != null)
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fire a property change to the property change listeners.
     *
     * @param propertyName The name of the property that has changed.
     * @param oldValue The old value.
     * @param newValue The new value.
     */
    protected void firePropertyChange(String propertyName, int oldValue, int newValue) {
        if (propertyChangeSupport != null)
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fire a property change to the property change listeners.
     *
     * @param propertyName The name of the property that has changed.
     * @param oldValue The old value.
     * @param newValue The new value.
     */
    protected void firePropertyChange(String propertyName, long oldValue, long newValue) {
        if (propertyChangeSupport != null)
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fire a property change to the property change listeners.
     *
     * @param propertyName The name of the property that has changed.
     * @param oldValue The old value.
     * @param newValue The new value.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        if (propertyChangeSupport != null)
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fire a state change to all of the state change listeners.
     */
    protected void fireStateChanged() {
        Vector stateChangeListeners;
        synchronized (this) {
            // No listeners means the list is null, so nothing is built or sent.
            if (this.stateChangeListeners == null)
                return;
            // The loop runs over a copy, so a listener may add or remove listeners during notification
            // without upsetting this round. Such changes take effect from the next call.
            stateChangeListeners = (Vector) this.stateChangeListeners.clone();
        }
        // One event instance is shared by all listeners in a round.
        StateChangedEvent changeEvent = new StateChangedEvent(this);
        for (Iterator iter = stateChangeListeners.iterator(); iter.hasNext(); ) {
            StateChangedListener listener = (StateChangedListener) iter.next();
            listener.stateChanged(changeEvent);
        }
    }

    /**
     * Return the collection change support.
     */
    protected final CollectionChangeSupport getCollectionChangeSupport() {
        return collectionChangeSupport;
    }

    /**
     * Return the listeners.
     */
    protected final List getListeners() {
        // Returns the live list, not a copy. It is null when there are no listeners.
        return stateChangeListeners;
    }

    /**
     * Return the property change support.
     */
    protected final PropertyChangeSupport getPropertyChangeSupport() {
        return propertyChangeSupport;
    }

    /**
     * Remove a collection change listener.  This method locks the object to prevent
     * concurrency problems.
     *
     * @param listener The collection change listener to be removed.
     */
    public synchronized void removeCollectionChangeListener(CollectionChangeListener listener) {
        // Does nothing for a null listener or when no listener was ever added.
        if (listener != null && collectionChangeSupport != null)
            collectionChangeSupport.removeCollectionChangeListener(listener);
    }

    /**
     * Remove a <code>PropertyChangeListener</code>.  This method locks the object
     * to prevent concurrency problems.
     *
     * @param listener The property change listener to be removed.
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        if (listener != null && propertyChangeSupport != null)
            propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Remove a <code>PropertyChangeListener</code> for a specific property.  This
     * method locks the object to prevent concurrency problems.
     *
     * @param propertyName The property to be listened to.
     * @param listener The property change listener to be removed.
     */
    public synchronized void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if (listener != null && propertyChangeSupport != null)
            propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Remove a state change listener.
     *
     * @param listener The state change listener to be removed.
     */
    public synchronized void removeStateChangeListener(StateChangedListener listener) {
        // Vector.remove drops only the first occurrence of a listener that was added more than
        // once.
        if (listener != null && stateChangeListeners != null) {
            stateChangeListeners.remove(listener);
            // Resetting to null when empty keeps the "null until needed" rule. Both
            // fireStateChanged and getListeners rely on it.
            if (stateChangeListeners.isEmpty())
                stateChangeListeners = null;
        }
    }
}
