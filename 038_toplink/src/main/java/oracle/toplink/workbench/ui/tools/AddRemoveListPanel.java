package oracle.toplink.workbench.ui.tools;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.event.ListSelectionHandler;
import oracle.toplink.uitools.GridLayout;
import oracle.toplink.uitools.OList;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;

/**
 * This is a panel that displays a list of items, where the items can be added or
 * removed to or from the list.
 */
public class AddRemoveListPanel extends JPanel {

	/** This property keeps track of the accessible name, used primarily
	 *  for the Assistive Technology and XML exporter/importer */
	private String accessibleName;

	/**
	 * Receives the Add, Remove and Rename actions; while it is null, clicking any button does
	 * nothing.
	 */
	private AddRemoveListener addRemoveListener;

	/** The list owning the items */
	private OList list;

	/** The button used to add a new item to the list */
	private JButton addButton;

	/** The button used to remove the selected items from the list */
	private JButton removeButton;

	/** The button used to rename the selected item that belongs to the list */
	private JButton renameButton;

	/** This property keeps track of the "renameAllowed" flag */
	private boolean renameAllowed;

	/** The name used to identify the list */
	public static final String ID_LIST = "List";

	/** The name used to identify the Add button */
	public static final String ID_ADD = "Add";

	/** The name used to identify the Remove button */
	public static final String ID_REMOVE = "Remove";

	/** The name used to identify the Rename button */
	public static final String ID_RENAME = "Rename";

/**
 * Creates a new <code>AddRemoveListPanel</code> without a <code>name</code>.
 */
public AddRemoveListPanel() {
	this(null, false);
}
/**
 * Creates a new <code>AddRemoveListPanel</code> without a <code>name</code>.
 *
 * @param renameAllowed A <code>boolean</code> used to indicates whether the Rename
 * action is allowed
 */
public AddRemoveListPanel(boolean renameAllowed) {
	this(null, renameAllowed);
}

/**
 * Creates a new <code>AddRemoveListPanel</code> with the given <code>name</code>,
 * used by the Assistive Technology or the XML exporter/importer.
 *
 * @param name The name used to identify the list
 */
public AddRemoveListPanel(String name) {
	this(name, false);
}
/**
 * Creates a new <code>AddRemoveListPanel</code> with the given <code>name</code>
 * and <code>renameAllowed</code> state.  The <code>name</code> is used by the
 * Assistive Technology or the XML exporter/importer.
 *
 * @param name The name used to identify the list
 * @param renameAllowed A <code>boolean</code> used to indicates whether the Rename
 * action is allowed
 */
public AddRemoveListPanel(String name, boolean renameAllowed) {

	// initializeLayout adds its children with GridBagConstraints, so the panel must use a
	// GridBagLayout.
	super(new GridBagLayout());

	// Order matters: initialize creates the list and buttons that setRenameAllowed and
	// setAccessibleName use next.
	initialize();
	initializeLayout();
	setRenameAllowed(renameAllowed);
	setAccessibleName(name);
}
/**
 * Adds a <code>ListSelectionListener</code> to the list. If <code>l</code>
 * is <code>null</code>, no action is performed.
 *
 * @param l The <code>ListSelectionListener</code> to be notified when a value has
 * been changed
 * @see #removeListSelectionListener
 */
public void addListSelectionListener(ListSelectionListener l) {
	// Listeners are kept on this panel, not on the list; they get the list's events only as
	// forwarded by InternalListSelectionHandler.
	listenerList.add(ListSelectionListener.class, l);
}

/**
 * Clears the list's selection.
 */
public void clearSelection() {
	getList().clearSelection();
}
/**
 * The name of the AccessibleContext, used by the Assistive Technology
 * and by the XML export
 *
 * @return The name that identifies this graphic component, which is used by the
 * Assistive Technology and the XML exporter/importer
 */	
public String getAccessibleName() {
	return accessibleName;
}

/**
 * Returns the button used to add a new item in the list.
 *
 * @return The new created button
 */
public JButton getAddButton() {
	return addButton;
}
/**
 * Returns the object responsible to delegate the add, remove, and rename actions.
 *
 * @return The object responsible of delegating the add, remove, and rename actions
 */
public AddRemoveListener getAddRemoveListener() {
	return addRemoveListener;
}
/**
 * Returns the list containing all the items.
 *
 * @return The new created list containing all the the items
 */
public OList getList() {
	return list;
}
/**
 * Returns the list model.
 *
 * @return The list model
 */
public ListModel getModel() {
	return getList().getModel();
}
/**
 * Returns the button used to remove the selected items from the list.
 *
 * @return The new created button
 */
public JButton getRemoveButton() {
	return removeButton;
}
/**
 * Returns the button used to rename the selected items that belongs to the list.
 *
 * @return The new created button
 */
public JButton getRenameButton() {
	return renameButton;
}
/**
 * Returns an array of all of the selected indices in increasing order.
 *
 * @return An array containing the selected indices
 */
public int[] getSelectedIndices() {
	return getList().getSelectedIndices();
}
/**
 * Returns the smallest selected value.
 *
 * @return The smallest selected value
 * @see #addListSelectionListener
 */
public Object getSelectedValue() {
	return getList().getSelectedValue();
}
/**
 * Returns an array of the values for the selected cells. The returned values are sorted
 * in increasing index order.
 *
 * @return An array containing the selected values
 * @see #getModel
 * @see #setSelectionInterval
 * @see #clearSelection
 */
public Object[] getSelectedValues() {
	return getList().getSelectedValues();
}
/**
 * Send an event notification to all the registered listeners.
 *
 * @param e The ListSelectionEvent
 */
private void fireListSelectionEvent(ListSelectionEvent e) {
 
	// Walks the array from the end, so the listener registered last is notified first.
	ListSelectionListener[] listeners =
		listenerList.getListeners(ListSelectionListener.class);

	for (int index = listeners.length; --index >= 0;) {
		listeners[index].valueChanged(e);
	}
}
/**
 * Initializes the UI controls.
 */
protected void initialize() {

	// The button labels and mnemonics come from this bundle, which must define the keys "add",
	// "remove" and "rename".
	ResourceBundle resourceBundle =
		ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.tools.UiToolsBundle");

	// One handler serves all three buttons and tells them apart by their action command.
	ActionHandler actionHandler = new InternalActionHandler();

	list = new OList();
	list.setName(ID_LIST);
	list.addListSelectionListener(new InternalListSelectionHandler());

	addButton = new JButton(resourceBundle.getString("add"));
	// execute compares the command with ==, so the command must be this same ID constant.
	addButton.setActionCommand(ID_ADD);
	addButton.setMnemonic(resourceBundle.getMnemonic("add"));
	addButton.addActionListener(actionHandler);

	removeButton = new JButton(resourceBundle.getString("remove"));
	removeButton.addActionListener(actionHandler);
	removeButton.setActionCommand(ID_REMOVE);
	// Remove and Rename start disabled; the selection handler enables them once items are
	// selected.
	removeButton.setEnabled(false);
	removeButton.setMnemonic(resourceBundle.getMnemonic("remove"));

	renameButton = new JButton(resourceBundle.getString("rename"));
	renameButton.addActionListener(actionHandler);
	renameButton.setActionCommand(ID_RENAME);
	renameButton.setEnabled(false);
	renameButton.setMnemonic(resourceBundle.getMnemonic("rename"));
}
/**
 * Lays out the UI controls.
 */
protected void initializeLayout() {

	// Configure this panel - Use GridBagLayout
	GridBagConstraints constraints = new GridBagConstraints();
	// Row 0 holds the list and takes all extra width and height.
	constraints.gridx       = 0;
	constraints.gridy       = 0;
	constraints.gridwidth   = 1;
	constraints.gridheight  = 1;
	constraints.weightx     = 1.0;
	constraints.weighty     = 1.0;
	constraints.fill        = GridBagConstraints.BOTH;
	constraints.anchor      = GridBagConstraints.CENTER;
	constraints.insets      = new Insets(0, 0, 0, 0);

	// Configure the scroll pane
	JScrollPane scrollPane = new JScrollPane(getList());
	
	// The preferred size is small (80 by 50), so the enclosing layout decides the list's actual
	// size.
	scrollPane.setPreferredSize(new Dimension(80, 50));
	scrollPane.getHorizontalScrollBar().setUnitIncrement(10);
	scrollPane.getVerticalScrollBar().setUnitIncrement(10);
	add(scrollPane, constraints);

	// Configure the panel which will contain the buttons
	JPanel buttonPanel = new JPanel(new GridLayout(1, 3, 5, 0));

	// Row 1 holds the buttons at their natural size, aligned to the line end, with a 5 pixel gap
	// above.
	constraints.gridx       = 0;
	constraints.gridy       = 1;
	constraints.gridwidth   = 1;
	constraints.gridheight  = 1;
	constraints.weightx     = 0;
	constraints.weighty     = 0;
	constraints.fill        = GridBagConstraints.NONE;
	constraints.anchor      = GridBagConstraints.LINE_END;
	constraints.insets      = new Insets(5, 0, 0, 0);
	add(buttonPanel, constraints);

	// Add the Add button to the panel
	buttonPanel.add(addButton);

	// Add the Remove button to the panel
	buttonPanel.add(removeButton);

    // Add the Rename button to the panel
	buttonPanel.add(renameButton);
}

public boolean isRenameAllowed() {
    return renameAllowed;
}
/**
 * Removes a <code>ListSelectionListener</code> from the list. If <code>l</code>
 * is <code>null</code>, no action is performed.
 *
 * @param l The <code>ListSelectionListener</code> to be removed
 * @see #addListSelectionListener
 */
public void removeListSelectionListener(ListSelectionListener l) {
	listenerList.remove(ListSelectionListener.class, l);
}
/**
 * The name of the AccessibleContext, used by the Assistive Technology
 * and by the XML exporter/importer.
 *
 * @param newAccessibleName The name that identifies this graphic component, which is used by the
 * Assistive Technology and the XML exporter/importer
 */
public void setAccessibleName(String newAccessibleName) {

	String oldAccessibleName = getAccessibleName();
	accessibleName = newAccessibleName;

	// Compares references, so an equal string held in a different instance still updates the
	// description. Only the list's accessible description is set, not its accessible name.
	if (oldAccessibleName != newAccessibleName) {
		getList().getAccessibleContext().setAccessibleDescription(newAccessibleName);
	}
}
/**
 * Sets the component responsible to delegate the add, remove, and rename actions.
 *
 * @param newAddRemoveListener The object that will be responsible of delegating the
 * add, remove, and rename actions
 */
public void setAddRemoveListener(AddRemoveListener newAddRemoveListener) {
	addRemoveListener = newAddRemoveListener;
}
/**
 * This method is just a convenient way to set the <code>ListCellRenderer</code>
 * on the list.
 *
 * @param cellRenderer The <code>ListCellRenderer</code> to use
 */
public void setCellRenderer(ListCellRenderer cellRenderer) {
	getList().setCellRenderer(cellRenderer);
}

/**
 * Replace the current contents of the list with the elements from the given array.
 *
 * @param contents An array of Object used to populate the list
 */
public void setListData(Object[] contents) {
	getList().setListData(contents);
}
/**
 * Replace the current contents of the list with the elements from the given Vector.
 *
 * @param contents A Vector used to populate the list
 */
public void setListData(Vector contents) {
	getList().setListData(contents);
}
/**
 * Sets the model that will be populated with items.
 *
 * @param listModel The list containing the items
 */
public void setModel(ListModel listModel) {
	getList().setModel(listModel);
}
/**
 * Sets the "renameAllowed" flag and updates the state of the Rename action. A value
 * of <code>true</code> means the Rename action can be performed and <code>false</code>
 * makes the Rename action not available.
 *
 * @param enabled <code>true</code> indicates the Rename action is available otherwise
 * <code>false</code>
 */
public void setRenameAllowed(boolean enabled) {
	renameAllowed = enabled;
	// Only the visibility changes here; the button's enabled state still follows the selection.
	getRenameButton().setVisible(enabled);
}
/**
 * Sets the <code>selectionModel</code> for the list to a non-<code>null</code>
 * <code>ObjectListSelectionModel</code> implementation.
 *
 * @param newModel The <code>ObjectListSelectionModel</code> to use
 */
public void setSelectionModel(ObjectListSelectionModel newModel) {
	getList().setSelectionModel(newModel);
}
/**
 * Selects a single cell. Does nothing if the given index is out of range.
 *
 * @param index The index of the cell to select
 */
public void setSelectedIndex(int index) {
	getList().setSelectedIndex(index);
}
/**
 * Sets the selected int array of cells.
 *
 * @param indices An array of int values specifying the indices to
 * select.
 */
public void setSelectedIndices(int[] indices) {
	getList().setSelectedIndices(indices);
}

/**
 * Selects the specified object from the list.
 *
 * @param anObject The object to select
 * @param shouldScroll <code>true</code> if the list should scroll to display the selected object
 */
public void setSelectedValue(Object anObject, boolean shouldScroll) {
	getList().setSelectedValue(anObject, shouldScroll);
}
/**
 * Selects all the items between index0 and index1, inclusive. index0 doesn't
 * have to be less than or before index1.
 *
 * @param index0 An int specifying a cell to select
 * @param index1 An int specifying the other cell to select
 */
public void setSelectionInterval(int index0, int index1) {
	getList().setSelectionInterval(index0, index1);
}

/**
 * This inner class is responsible for all actions like Add, Rename and Remove.
 */
protected class InternalActionHandler extends ActionHandler {

	/**
	 * Does nothing while no listener is set. Commands are matched by identity against the ID
	 * constants. Rename casts the listener to AddRemoveRenameListener, so a listener that only
	 * implements AddRemoveListener throws a ClassCastException when Rename is clicked.
	 */
	public void execute() {

		String id = getActionEvent().getActionCommand();
		AddRemoveListener delegate = getAddRemoveListener();
		OList list = getList();

		if (delegate == null) {
			return;
		}

		if (id == ID_ADD) {
			delegate.addNewItem();
		}
		else if (id == ID_REMOVE) {
			delegate.removeSelectedItems();

			// When no more items are available, make sure no item is selected
			if (list.getModel().getSize() == 0) {
				// Once the last item is removed, the selection is cleared so no stale index stays
				// selected.
				list.clearSelection();
			}
		}
		else if (id == ID_RENAME) {
			
			((AddRemoveRenameListener) getAddRemoveListener()).renameSelectedItem();
		}
	}

}

/**
 * This inner class is responsible for notifying the sub-components when the
 * selection has changed and also forward the event to registered listeners.
 */
protected class InternalListSelectionHandler extends ListSelectionHandler {

	/**
	 * The buttons are updated before the event is forwarded, so forwarded listeners already see
	 * the new button states.
	 */
	public void execute() {

		OList list = getList();
		int[] selectedIndexes = list.getSelectedIndices();

		// Remove works on any number of selected items, but Rename needs exactly one.
		getRemoveButton().setEnabled(selectedIndexes.length > 0);
		getRenameButton().setEnabled(selectedIndexes.length == 1);

		// A single index could be selected, but not visible in the viewport
		if (selectedIndexes.length == 1) {
			// Only a single selection is scrolled into view; a multiple selection leaves the
			// viewport where it is.
			list.ensureIndexIsVisible(selectedIndexes[0]);
		}

		// Dispatched the event to registered listeners
		fireListSelectionEvent(getListSelectionEvent());
	}
}
}
