package oracle.toplink.tsceditor.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;

import oracle.toplink.utility.CollectionChangeEvent;
import oracle.toplink.utility.CollectionChangeListener;
import oracle.toplink.utility.CollectionChangeSupport;

/**
 * <p><b>Title</b>: AbstractCollectionModelObject
 * <p><b>Description</b>: This is the abstract superclass of the class used to
 * model persistent data objects that contain collections.
 */
public abstract class AbstractCollectionModelObject extends AbstractModelObject {

    /** The collection change support. */
    private CollectionChangeSupport collectionChangeSupport;

    /** A PropertyChangeListener */
    private PropertyChangeListener propertyChangeListener;

    /**
     * Create a new <code>AbstractCollectionModelObject</code>.
     */
    public AbstractCollectionModelObject() {
    }

    /**
     * Create a new <code>AbstractCollectionModelObject</code>.
     */
    public AbstractCollectionModelObject(String name) {
        super(name);
    }

    /**
     * Add a collection change listener which will be notified of collection
     * changes.
     *
     * @param listener The collection change listener to be added.
     */
    public synchronized void addCollectionChangeListener(CollectionChangeListener listener) {
        // A null listener is ignored silently rather than rejected.
        if (listener == null)
            return;
        // Support is created only when the first listener arrives. Until then the fire methods
        // still set the modified flag and rewire item listeners, but send no events.
        if (collectionChangeSupport == null)
            collectionChangeSupport = new CollectionChangeSupport();
        collectionChangeSupport.addCollectionChangeListener(listener);
    }

    /**
     * Add a collection change listener for a specific event type which will
     * be notified of collection changes.
     *
     * @param eventType The event type of interest.
     * @param listener The collection change listener to be added.
     */
    public synchronized void addCollectionChangeListener(int eventType, CollectionChangeListener listener) {
        if (listener == null)
            return;
        if (collectionChangeSupport == null)
            collectionChangeSupport = new CollectionChangeSupport();
        collectionChangeSupport.addCollectionChangeListener(eventType, listener);
    }

    /**
     * Add this AbstractModelObject as a property changed listener of the
     * specified collection.
     *
     * @param collection A collection that contains objects that will be
     * added as property changed listeners of this AbstractModelObject.
     */
    private void addPropertyChangeListener(Collection collection) {
        // One shared handler is registered on every item, so a later removal with the same
        // instance matches. Items that are not ModelObjects are skipped.
        PropertyChangeListener listener = getPropertyChangeListener();
        for (Iterator iter = collection.iterator(); iter.hasNext(); ) {
            Object item = iter.next();
            if (item instanceof ModelObject) {
                ModelObject modelObject = (ModelObject) item;
                // Only the "modified" property of an item is watched; other item property changes
                // do not mark this object.
                modelObject.addPropertyChangeListener("modified", listener);
            }
        }
    }

    /**
     * Clear the modified state of the contents of the specified collection.
     *
     * @param modelObjects A collection that contains objects whose modified
     *   state is cleared.
     */
    protected void clearModifiedState(Collection modelObjects) {
        // Every element must be a ModelObject; any other element type throws ClassCastException.
        for (Iterator iter = modelObjects.iterator(); iter.hasNext(); ) {
            ModelObject modelObject = (ModelObject) iter.next();
            modelObject.clearModifiedState();
        }
    }

    /**
     * Fire a contents changed event to the listeners and set the modified
     * state.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     */
    protected void fireContentsChanged(Object source, int id, Collection oldCollection, Collection newCollection) {
        // The flag is set before notifying, so listeners called below already see this object as
        // modified.
        setModified();
        // Detaching from the old items before attaching to the new ones leaves an item present in
        // both collections registered, instead of removing it after it was added.
        removePropertyChangeListener(oldCollection);
        addPropertyChangeListener(newCollection);
        // Without collection listeners, no collection event is sent and no state-change
        // notification follows.
        if (getCollectionChangeSupport() != null) {
            getCollectionChangeSupport().fireContentsChanged(source, id, oldCollection, newCollection);
            fireStateChangeListener();
        }
    }

    /**
     * Fire a contents changed event to the listeners and set the modified
     * state.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     * @param items The items of the new collection.
     */
    protected void fireContentsChanged(Object source, int id, Collection oldCollection, Collection newCollection, Collection items) {
        // Same order as the four-argument form: mark modified, detach the old items, attach the
        // new items, then notify.
        setModified();
        removePropertyChangeListener(oldCollection);
        addPropertyChangeListener(newCollection);
        if (getCollectionChangeSupport() != null) {
            getCollectionChangeSupport().fireContentsChanged(source, id, oldCollection, newCollection, items);
            fireStateChangeListener();
        }
    }

    /**
     * Fire an item addedd event to the listeners and set the modified
     * state.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param collection The collection.
     * @param item The item that was added.
     */
    protected void fireItemAdded(Object source, int id, Collection collection, Object item) {
        // The flag is set even when nobody is listening for collection events.
        setModified();
        // if the item is a modelObject add a property change listener
        if (item instanceof ModelObject) {
            ModelObject modelObject = (ModelObject) item;
            modelObject.addPropertyChangeListener("modified", getPropertyChangeListener());
        }
        if (getCollectionChangeSupport() != null) {
            getCollectionChangeSupport().fireItemAdded(source, id, collection, item);
            fireStateChangeListener();
        }
    }

    /**
     * Fire an item addedd event to the listeners and set the modified
     * state.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param collection The collection.
     * @param item The item that was added.
     * @param index The index of the item.
     */
    protected void fireItemAdded(Object source, int id, Collection collection, Object item, int index) {
        setModified();
        // if the item is a modelObject add a property change listener
        if (item instanceof ModelObject) {
            ModelObject modelObject = (ModelObject) item;
            modelObject.addPropertyChangeListener("modified", getPropertyChangeListener());
        }
        if (getCollectionChangeSupport() != null) {
            getCollectionChangeSupport().fireItemAdded(source, id, collection, item, index);
            fireStateChangeListener();
        }
    }

    /**
     * Fire an item removed event to the listeners and set the modified
     * state.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param collection The collection.
     * @param item The item that was removed.
     */
    protected void fireItemRemoved(Object source, int id, Collection collection, Object item) {
        setModified();
        // if the item is a modelObject remove the property change listener
        if (item instanceof ModelObject) {
            ModelObject modelObject = (ModelObject) item;
            modelObject.removePropertyChangeListener("modified", getPropertyChangeListener());
        }
        if (getCollectionChangeSupport() != null) {
            // This overload has no position, so DEFAULT_INDEX is passed in its place.
            getCollectionChangeSupport().fireItemRemoved(source, id, collection, item, CollectionChangeEvent.DEFAULT_INDEX);
            fireStateChangeListener();
        }
    }

    /**
     * Fire an item removed event to the listeners and set the modified
     * state.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param collection The collection.
     * @param item The item that was removed.
     * @param index The index of the item.
     */
    protected void fireItemRemoved(Object source, int id, Collection collection, Object item, int index) {
        setModified();
        // if the item is a modelObject remove the property change listener
        if (item instanceof ModelObject) {
            ModelObject modelObject = (ModelObject) item;
            modelObject.removePropertyChangeListener("modified", getPropertyChangeListener());
        }
        if (collectionChangeSupport != null) {
            collectionChangeSupport.fireItemRemoved(source, id, collection, item, index);
            fireStateChangeListener();
        }
    }

    /**
     * Fire an items added event to the listeners and set the modified
     * state.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     * @param items A collection of objects that were added to the
     *   collection.
     */
    protected void fireItemsAdded(Object source, int id, Collection oldCollection, Collection newCollection, Collection items) {
        setModified();
        // Only the items in the added set are wired. Neither oldCollection nor newCollection is
        // walked.
        addPropertyChangeListener(items);
        if (collectionChangeSupport != null) {
            collectionChangeSupport.fireItemsAdded(source, id, oldCollection, newCollection, items);
            fireStateChangeListener();
        }
    }

    /**
     * Fire an items added event to the listeners and set the modified
     * state.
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
        setModified();
        addPropertyChangeListener(items);
        if (collectionChangeSupport != null) {
            collectionChangeSupport.fireItemsAdded(source, id, oldCollection, newCollection, items, index0, index1);
            fireStateChangeListener();
        }
    }

    /**
     * Fire an items removed event to the listeners and set the modified
     * state.
     *
     * @param source The source of the event.
     * @param id An event identifier.
     * @param oldCollection The old collection.
     * @param newCollection The new collection.
     * @param items A collection of objects that were removed from
     *   the collection.
     */
    protected void fireItemsRemoved(Object source, int id, Collection oldCollection, Collection newCollection, Collection items) {
        setModified();
        // Only the removed items are detached, using the same shared handler that was attached
        // when they were added.
        removePropertyChangeListener(items);
        if (collectionChangeSupport != null) {
            // Neither index is known here, so DEFAULT_INDEX is passed for both.
            collectionChangeSupport.fireItemsRemoved(source, id, oldCollection, newCollection, items, CollectionChangeEvent.DEFAULT_INDEX, CollectionChangeEvent.DEFAULT_INDEX);
            fireStateChangeListener();
        }
    }

    /**
     * Fire an items removed event to the listeners and set the modified
     * state.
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
        setModified();
        removePropertyChangeListener(items);
        if (collectionChangeSupport != null) {
            collectionChangeSupport.fireItemsRemoved(source, id, oldCollection, newCollection, items, index0, index1);
            fireStateChangeListener();
        }
    }

    /**
     * Return the collection change support.
     */
    protected CollectionChangeSupport getCollectionChangeSupport() {
        return collectionChangeSupport;
    }

    /**
     * Return the PropertyChangeListener registered on the items of the collection.
     */
    private PropertyChangeListener getPropertyChangeListener() {
        // Created once and kept, so every add and remove uses the same instance. Replacing it
        // would leave items holding a listener that can no longer be removed.
        if (propertyChangeListener == null)
            propertyChangeListener = new PropertyChangeHandler();
        return propertyChangeListener;
    }

    /**
     * Return true is the collection is in a modified state.
     *
     * @return True if the collection is in a modified state.
     */
    protected abstract boolean isCollectionModified();

    /**
     * Return true is the collection is in a modified state.
     *
     * @param modelObjects The collection.
     * @return True if the collection is in a modified state.
     */
    protected boolean isCollectionModified(Collection modelObjects) {
        // An empty collection yields false. Every element must be a ModelObject, or a
        // ClassCastException is thrown.
        for (Iterator iter = modelObjects.iterator(); iter.hasNext(); ) {
            ModelObject modelObject = (ModelObject) iter.next();
            if (modelObject.isModified())
                return true;
        }
        return false;
    }

    /**
     * Return true if the super class is in a modified state; otherwise
     * return the collection modified state.
     *
     * @return True if the object is in a modified state.
     */
    public boolean isModified() {
        // The object's own flag is checked first. The collection is walked only when that flag is
        // clear.
        if (super.isModified())
            return true;

        return isCollectionModified();
    }

    /**
     * Remove a collection change listener which will be notified of collection
     * changes.
     *
     * @param listener The collection change listener to be removed.
     */
    public synchronized void removeCollectionChangeListener(CollectionChangeListener listener) {
        // Does nothing for a null listener or when no listener was ever added.
        if (listener != null && collectionChangeSupport != null)
            collectionChangeSupport.removeCollectionChangeListener(listener);
    }

    /**
     * Remove a collection change listener for a specific event type.
     *
     * @param eventType The event type.
     * @param listener The collection change listener to be removed.
     */
    public synchronized void removeCollectionChangeListener(int eventType, CollectionChangeListener listener) {
        if (listener != null && collectionChangeSupport != null)
            collectionChangeSupport.removeCollectionChangeListener(eventType, listener);
    }

    /**
     * Remove this AbstractModelObject as a property changed listener of the
     * specified collection.
     *
     * @param collection A collection that contains elements that will have
     *   their property changed listeners removed from this
     *   AbstractModelObject.
     */
    private void removePropertyChangeListener(Collection collection) {
        PropertyChangeListener listener = getPropertyChangeListener();
        for (Iterator iter = collection.iterator(); iter.hasNext(); ) {
            Object item = iter.next();
            if (item instanceof ModelObject) {
                ModelObject modelObject = (ModelObject) item;
                modelObject.removePropertyChangeListener("modified", listener);
            }
        }
    }

    /**
    * Property Change Handler
    * On receiving a property change event from an item of the collection
    * this class marks this object as modified.
    */
    private class PropertyChangeHandler implements PropertyChangeListener {

        /**
         * Any "modified" event marks this object modified, even one reporting that an item became
         * unmodified, because the event's value is not read.
         */
        public void propertyChange(PropertyChangeEvent e) {
            setModified();
        }
    }

}
