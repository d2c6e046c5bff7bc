package oracle.toplink.utility;

/**
 * An CollectionChangeAdapter is an empty implementation of a CollectionChangeListener.
 * This allows the listener to only provide implementations for the events that
 * the listener is interested in.
 */
public class CollectionChangeAdapter implements CollectionChangeListener {

    /**
     * Every callback has an empty body, so subclasses override only the events they care about. A
     * method added to CollectionChangeListener needs a matching empty body here.
     */
    public CollectionChangeAdapter() {
        super();
    }
    /**
     * Notification of a change to the contents of a collection has occurred.
     */
    public void contentsChanged(CollectionChangeEvent e) {}
    /**
     * Notification that an items have been added to a collection has occurred.
     */
    public void itemsAdded(CollectionChangeEvent e) {}
    /**
     * Notification that an items have been removed from a collection has occurred.
     * Use this method to signal the removal of an item or items from a collection too.
     */
    public void itemsRemoved(CollectionChangeEvent e) {}
}
