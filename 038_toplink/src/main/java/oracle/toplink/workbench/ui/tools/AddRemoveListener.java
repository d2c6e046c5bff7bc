package oracle.toplink.workbench.ui.tools;

/**
 * The listener interface for receiving action events that are sent on an
 * instance of {@link AddRemoveListPanel}. 
 * 
 * <p>A <code>AddRemoveListener</code> object is registered with an <code>AddRemoveListPanel</code>.
 */
public interface AddRemoveListener {

/**
 * Adds a new item that can be selected.
 */
public void addNewItem();

/**
 * Removes the selected items.
 */
public void removeSelectedItems();
}
