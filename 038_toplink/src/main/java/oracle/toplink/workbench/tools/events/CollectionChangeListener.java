package oracle.toplink.workbench.tools.events;

/**
 * This interface is implemented by classes that are interested in changes
 * to properties that are collections. You register the listener with an object
 * using either:
 * - all collections     (Object.addCollectionChangeListener(CollectionChangeListener))
 * - a specific collection     (Object.addCollectionChangeListener(collectionName, CollectionChangeListener))
 * The listener is registered with a ChangeSupport object that is owned by the
 * object who's collections are changing. Thus, the object's collections must be
 * implemented via Collection objects, since the application must
 * explicitly notify the ChangeSupport object when a collection changes
 * and the object who's collections are changing is usually responsible for doing that.
 */
public interface CollectionChangeListener {

	/**
	 * A collection belonging to the event's source
	 * has had an item added.
	 */
	public void itemAdded(CollectionChangeEvent e);

	/**
	 * A collection belonging to the event's source
	 * has had an item removed.
	 */
	public void itemRemoved(CollectionChangeEvent e);

	/**
	 * A collection belonging to the event's source
	 * has had its content's significantly changed.
	 */
	public void collectionContentsChanged(CollectionChangeEvent e);

}
