package oracle.toplink.workbench.tools.events;

/**
 * This class provides default implementations for the
 * <code>CollectionChangeListener</code> interface.
 */
public class CollectionChangeAdapter implements CollectionChangeListener {

	/**
	 * A collection belonging to the event's source
	 * has had an item added.
	 */
	public void itemAdded(CollectionChangeEvent e) {
		// These bodies are empty so subclasses can override only the callbacks they need and
		// ignore the rest.
		;
	}

	/**
	 * A collection belonging to the event's source
	 * has had an item removed.
	 */
	public void itemRemoved(CollectionChangeEvent e) {
		;
	}

	/**
	 * A collection belonging to the event's source
	 * has had its content's significantly changed.
	 */
	public void collectionContentsChanged(CollectionChangeEvent e) {
		;
	}

}
