package oracle.toplink.workbench.tools.events;

/**
 * This interface is implemented by classes that are interested in changes
 * to properties that are List. You register the listener with an object
 * using either:
 * - all lists     (Object.addListChangeListener(ListChangeListener))
 * - a specific list     (Object.addListChangeListener(listName, ListChangeListener))
 * The listener is registered with a ChangeSupport object that is owned by the
 * object who's lists are changing. Thus, the object's lists must be
 * implemented via Lists objects, since the application must
 * explicitly notify the ChangeSupport object when a list changes
 * and the object who's lists are changing is usually responsible for doing that.
 */
public interface ListChangeListener {

	/**
	 * An item belonging to the event's source
	 * has had been inserted
	 */
	public void itemInserted(ListChangeEvent e);

	/**
	 * An item belonging to the event's source
	 * has had an item removed.
	 */
	public void itemRemoved(ListChangeEvent e);

	/**
	 * An item belonging to the event's source
	 * has had an item replaced.
	 */
	public void itemReplaced(ListChangeEvent e);

	/**
	 * An item belonging to the event's source
	 * has had an item moved.
	 */
	public void itemMoved(ListChangeEvent e);

	/**
	 * A list belonging to the event's source
	 * has had its content's significantly changed.
	 */
	public void listContentsChanged(ListChangeEvent e);

}
