package oracle.toplink.workbench.tools.events;

import java.util.EventObject;

/**
 * This event is fired when a collection on the source has changed.
 * The event's <code>collectionName</code> is the name of the collection.
 * <code>getItem()</code> returns the element that is being added/removed
 * from the specified collection.
 */
public class CollectionChangeEvent extends EventObject {

	private String collectionName;
	private Object item;


	/**
	 * Here item stays null; used for contents-changed events, where no single element applies.
	 */
	public CollectionChangeEvent(Object source, String collectionName) {
		super(source);
		this.collectionName = collectionName;
	}

	public CollectionChangeEvent(Object source, String collectionName, Object item) {
		super(source);
		this.collectionName = collectionName;
		this.item = item;
	}

	public String getCollectionName() {
		return this.collectionName;
	}

	/**
	 * Returns null when the event was built without an item.
	 */
	public Object getItem() {
		return this.item;
	}
}
