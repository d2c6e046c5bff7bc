package oracle.toplink.workbench.ui.tools;

import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import oracle.toplink.uitools.OSplitPane;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.utility.Assertion;

/**
 * This is a split pane that displays a list of items on the left, where the items
 * can be added or removed from the list, and can display details of the selected
 * item on the right.
 */
public class AddRemoveListSplitPane extends OSplitPane {
	
	/** The panel used to add and remove the items from the list. */
	private AddRemoveListPanel addRemoveListPanel;

/**
 * Creates a new <code>AddRemoveListSplitPane</code>.
 */
public AddRemoveListSplitPane() {
	// Creates the list panel that every delegating method here uses, so it must run before any of
	// them.
	initialize();
}
/**
 * Adds a ListSelectionListener to the list. If l is null, no action is performed.
 *
 * @param listener The ListSelectionListener to be notified when a value has been changed
 * @see #removeListSelectionListener
 */
public void addListSelectionListener(ListSelectionListener listener) {
	// Listeners are registered on the inner list panel and receive the selection events it
	// forwards.
	getAddRemoveListPanel().addListSelectionListener(listener);
}
/**
 * Returns the newly created panel used to add and remove the items from the list.
 *
 * @return The new created panel
 */
public AddRemoveListPanel getAddRemoveListPanel() {
	return addRemoveListPanel;
}
/**
 * Initializes the UI controls.
 */
protected void initialize() {
	
	// Remove the split pane's border
	setBorder(BorderConstants.NO_BORDER);

	// Create the panel used to add and remove the list items
	addRemoveListPanel = new AddRemoveListPanel();

	// Add the add-and-remove list panel to the left-side of the split pane
	setLeftComponent(addRemoveListPanel);

	// Remove the divider's border
	try {
		// The cast works only when the look and feel supplies a BasicSplitPaneUI. Any failure,
		// including a ClassCastException, is caught and handed to Assertion, and the divider keeps
		// its border.
		BasicSplitPaneUI splitPaneUI = (BasicSplitPaneUI) this.getUI();
		BasicSplitPaneDivider divider = splitPaneUI.getDivider();
		// This runs once, during initialization; it is not applied again if the UI is replaced
		// later.
		divider.setBorder(BorderConstants.NO_BORDER);
	}
	catch (Throwable e) {
		Assertion.ASSERT(e);
	}
}
/**
 * Returns whether the rename is allowed or not.
 *
 * @return <code>true</code> if the rename can be performed otherwise <code>false</code>
 */
public boolean isRenameAllowed() {
	return getAddRemoveListPanel().isRenameAllowed();
}
/**
 * Removes the given ListSelectionListener from the list. If <code>l</code>
 * is null, no action is performed.
 *
 * @param l The ListSelectionListener to be removed
 * @see #addListSelectionListener
 */
public void removeListSelectionListener(ListSelectionListener l) {
	getAddRemoveListPanel().removeListSelectionListener(l);
}
/**
 * Sets the object that is responsible for processing the add, remove, and rename
 * events for the list.
 *
 * @param newAddRemoveListener The listener associated with the list
 */
public void setAddRemoveListener(AddRemoveListener newAddRemoveListener) {
	// Rename actions cast this listener to AddRemoveRenameListener, so pass one when rename is
	// allowed.
	getAddRemoveListPanel().setAddRemoveListener(newAddRemoveListener);
}
/**
 * This method is just a convenient way to set the ListCellRenderer
 * on the list.
 *
 * @param cellRenderer The ListCellRenderer to use
 */
public void setCellRenderer(ListCellRenderer cellRenderer) {
	getAddRemoveListPanel().setCellRenderer(cellRenderer);
}
/**
 * Sets whether the rename is allowed or not.
 *
 * @param renameAllowed <code>true</code> if the rename can be performed otherwise
 * <code>false</code>
 */
public void setRenameAllowed(boolean renameAllowed) {
	getAddRemoveListPanel().setRenameAllowed(renameAllowed);
}
}
