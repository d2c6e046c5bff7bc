package oracle.toplink.workbench.tools.app;

/**
 * This model is an adapter for a list model. It holds the "current" value of 
 * the list of items, and allows adding/removing listeners to be notified.
 *
 */
public interface ListValueModel extends ValueModel {
	/**
	 * Insert the item into the list at the specified index.
	 */
	void insertItem(Object item, int index);

	/**
	 * Remove the item at the specified index.
	 */
	void removeItem(int index);

	/**
	 * Replace the item at the specified index.
	 */
	void replaceItem(Object item, int index);

	/**
	 * Move the item at the oldIndex to the newIndex.
	 */
	void moveItem(int oldIndex, int newIndex);

}
