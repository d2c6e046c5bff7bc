package oracle.toplink.workbench.tools.events;

/**
 * This class provides default implementations for the
 * <code>ListChangeListener</code> interface.
 */
public class ListChangeAdapter implements ListChangeListener {

	/**
	 * An item belonging to the event's source
	 * has had been inserted
	 */
	public void itemInserted(ListChangeEvent e) {
		// These bodies are empty so subclasses can override only the list callbacks they need; the
		// other notifications are ignored.
		;
	}

	/**
	 * An item belonging to the event's source
	 * has had an item removed.
	 */
	public void itemRemoved(ListChangeEvent e) {
		;
	}

	/**
	 * An item belonging to the event's source
	 * has had an item replaced.
	 */
	public void itemReplaced(ListChangeEvent e) {
		;
	}

	/**
	 * An item belonging to the event's source
	 * has had an item moved.
	 */
	public void itemMoved(ListChangeEvent e) {
		;
	}

	/**
	 * A list belonging to the event's source
	 * has had its content's significantly changed.
	 */
	public void listContentsChanged(ListChangeEvent e) {
		;
	}

}
