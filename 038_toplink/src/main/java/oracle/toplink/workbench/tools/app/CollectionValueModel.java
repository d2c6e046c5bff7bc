package oracle.toplink.workbench.tools.app;

/**
 * A ValueModel whose value is a collection that can be changed one item at a time.
 */
public interface CollectionValueModel
	extends ValueModel
{
	/**
	 * Add the specified item to the collection.
	 */
	public void addItem(Object item);
	
	/**
	 * Remove the specified item from the collection.
	 */
	public void removeItem(Object item);
}
