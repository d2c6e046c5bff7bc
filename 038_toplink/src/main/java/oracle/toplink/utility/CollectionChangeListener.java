package oracle.toplink.utility;

import java.util.EventListener;

/**
 * INTERNAL:
 *
 * A CollectionChangeListener is notified of changes that occur to the properties of its observed
 * collection(s). Such a listener is notified or actively checks whether there have been changes made
 * to values in the component, then notifies any such listener of the changed collection(s).
 *
 * A property is a characteristic of a component/collection that may be read or updated. Changing the
 * state of a property is generally followed by some change in behavior or the state of other properties
 * of the component. Taking action based on changes in component values is the goal of this interface.
 */
public interface CollectionChangeListener extends EventListener {
    /**
     * Notification of a change to the contents of a collection has
     * occurred.
     */
    public void contentsChanged(CollectionChangeEvent e);
    /**
     * Notification that an items have been added to a collection has
     * occurred.
     */
    void itemsAdded(CollectionChangeEvent e);
    
    /**
     * Notification that an items have been removed from a collection has
     * occurred.  Use this method to signal the removal of an item or items
     * from a collection too.
     */
    void itemsRemoved(CollectionChangeEvent e);
}
