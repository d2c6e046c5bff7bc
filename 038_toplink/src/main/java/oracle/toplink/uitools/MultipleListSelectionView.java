/*
 * Lays out two lists side by side with four shuttle buttons between them, and moves items between
 * the lists' DefaultListModel instances. The four actions and the two double-click handlers all
 * end in move(), which edits both models, selects the moved items in the target list and calls
 * updateActions to enable or disable every button. One ListSelectionHandler serves both lists and
 * refreshes only the select or deselect action for the list that fired. Data listeners for the
 * selected list are also kept in a Vector, so setSelectedListModel can detach them from the old
 * model and attach them to the new one.
 */
package oracle.toplink.uitools;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/**
 * A panel with an available list and a selected list, with shuttle buttons
 * to move items between them.
 */
public class MultipleListSelectionView extends JPanel {

    private JLabel availableLabel;
    private OList availableList;
    private Action deselectAction;
    private Action deselectAllAction;
    /**
     * ListDataListeners registered through addSelectedListDataListener; this is the only record of
     * them, and setSelectedListModel uses it to move them to a replacement model. It is created
     * lazily by getListeners.
     */
    private Vector listeners;

    private Action selectAction;
    private Action selectAllAction;
    private JLabel selectedLabel;
    private OList selectedList;

    /**
     * A double-click on the available list moves its selected items to the selected list. Releases
     * with a click count other than 2, such as a single or triple click, are ignored.
     */
    protected class AvailableListMouseHandler extends MouseAdapter {
        public void mouseReleased(MouseEvent e) {
            if (e.getClickCount() != 2) {
            	return;
            }

            move(getAvailableList(), getSelectedList(), getAvailableListSelectedValues());
        }
    }

    protected class DeselectAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            move(getSelectedList(), getAvailableList(), getSelectedListSelectedValues());
        }
    }

	/**
	 * Moves every entry of the selected list, not just the highlighted ones, back to the available
	 * list.
	 */
	protected class DeselectAllAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            move(getSelectedList(), getAvailableList(), getSelectedListData());
        }
	}

    /**
     * One instance is shared by both lists. Any event whose source is not the available list is
     * treated as coming from the selected list.
     */
    protected class ListSelectionHandler implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            if (e.getSource() == getAvailableList()) {
                updateSelectAction();
            } else {
                updateDeselectAction();
            }
        }
    }

    protected class SelectAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            move(getAvailableList(), getSelectedList(), getAvailableListSelectedValues());
        }
    }

    protected class SelectAllAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            move(getAvailableList(), getSelectedList(), getAvailableListData());
        }
    }

    protected class SelectedListMouseHandler extends MouseAdapter {
        public void mouseReleased(MouseEvent e) {
            if (e.getClickCount() != 2) {
                return;
            }

            move(getSelectedList(), getAvailableList(), getSelectedListSelectedValues());
        }
    }

    public MultipleListSelectionView() {
        // The GridBagLayout must be in place before initialize runs, because initialize adds every
        // child with GridBagConstraints.
        super(new GridBagLayout());
        initialize();
    }

    /**
     * Listen for changes to the list model for the selected list.
     */
    public synchronized void addSelectedListDataListener(ListDataListener listener) {
        // The listener is recorded as well as attached to the current model, so that
        // setSelectedListModel can move it when the model is replaced. The Vector accepts
        // duplicates, so adding the same listener twice records it twice.
        getListeners().add(listener);
        getSelectedList().getModel().addListDataListener(listener);
    }

    /**
     * Listen for changes to the selection ranges for the selected list.
     */
    public synchronized void addSelectedListSelectionListener(ListSelectionListener selectedListSelectionListener) {
        // Selection listeners go on the OList itself and are not recorded in listeners, so
        // setSelectedListModel does not move them.
        getSelectedList().addListSelectionListener(selectedListSelectionListener);
    }

    /**
     * The listener returned here is shared by both lists in initialize, so an override receives
     * selection events from each of them.
     */
    protected ListSelectionListener createListSelectionListener() {
        return new ListSelectionHandler();
    }

    /**
     * The icons and the accessible name are looked up from the same key. For example,
     * "shuttle.right" gives the normal icon, "shuttle.right.disabled" gives the disabled icon, and
     * the resource bundle description of "shuttle.right" gives the accessible name.
     */
    protected JButton createShuttleButton(String iconKey, Action action) {
        JButton button = new JButton(action);
        button.setIcon(IconLibrary.getIconLibrary().getIcon(iconKey));
        button.setDisabledIcon(IconLibrary.getIconLibrary().getIcon(iconKey + ".disabled"));
        button.getAccessibleContext().setAccessibleName(UIToolsCore.getCore().getResourceBundle().getDescription(iconKey));
        return button;
    }

    /**
     * Return the available list.
     */
    protected OList getAvailableList() {
    	return availableList;
    }

    /**
     * Return the collection of available list data.
     */
    public Collection getAvailableListData() {
        return getAvailableListModel().getCollection();
    }

    public DefaultListModel getAvailableListModel() {
        // The cast requires the list to hold this package's DefaultListModel; any other model type
        // causes a ClassCastException here and in move.
        return (DefaultListModel) getAvailableList().getModel();
    }

    /**
     * Return the currently selected items in the available list.
     */
    public Collection getAvailableListSelectedValues() {
        return getAvailableList().getSelectedItems();
    }

    protected Vector getListeners() {
        if (listeners == null) {
            listeners = new Vector();
        }

        return listeners;
    }

    /**
     * Return the selected list.
     */
    public OList getSelectedList() {
    	return selectedList;
    }

    /**
     * Return the collection of selected list data.
     */
    public Collection getSelectedListData() {
        return getSelectedListModel().getCollection();
    }

    public DefaultListModel getSelectedListModel() {
        return (DefaultListModel) getSelectedList().getModel();
    }

    /**
     * Return the currently selected items in the selected list.
     */
    public Collection getSelectedListSelectedValues() {
        return getSelectedList().getSelectedItems();
    }

    /**
     * Builds a three-column grid. Column 0 holds the available label in row 0 and its list across
     * rows 1 to 4. Column 2 holds the selected label and list in the same rows. Column 1 holds the
     * four buttons, one per row from 1 to 4.
     */
    protected void initialize() {
        GridBagConstraints constraints = new GridBagConstraints();

		// Initialize the actions.
		selectAction = new MultipleListSelectionView.SelectAction();
		selectAllAction = new MultipleListSelectionView.SelectAllAction();
		deselectAction = new MultipleListSelectionView.DeselectAction();
		deselectAllAction = new MultipleListSelectionView.DeselectAllAction();

        ListSelectionListener handler = createListSelectionListener();

        availableLabel = new JLabel();

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);
        add(availableLabel, constraints);

        availableList = new OList();
        // The same handler is added to the selected list below, so each list's selection changes
        // refresh the matching action.
        availableList.addListSelectionListener(handler);
        availableList.addMouseListener(new AvailableListMouseHandler());

    	JScrollPane scrollPane = new JScrollPane(availableList);
    	// Both scroll panes get the same 150 by 150 minimum and preferred size, and both list
    	// columns have weightx 1. The button column has weightx 0, so extra width is shared evenly
    	// between the two lists.
    	scrollPane.setMinimumSize(new Dimension(150, 150));
    	scrollPane.setPreferredSize(new Dimension(150, 150));

        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 4;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(1, 0, 0, 0);
        add(scrollPane, constraints);

        availableLabel.setLabelFor(availableList);

        selectedLabel = new JLabel();

        constraints.gridx = 2;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        // The left inset of 5 separates the selected column from the button column; the buttons
        // use the same inset against the available list.
        constraints.insets = new Insets(0, 5, 0, 0);
        add(selectedLabel, constraints);

        selectedList = new OList();
        selectedList.addListSelectionListener(handler);
        selectedList.addMouseListener(new SelectedListMouseHandler());

    	scrollPane = new JScrollPane(selectedList);
    	scrollPane.setMinimumSize(new Dimension(150, 150));
    	scrollPane.setPreferredSize(new Dimension(150, 150));

        constraints.gridx = 2;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 4;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(1, 5, 0, 0);
        add(scrollPane, constraints);

        selectedLabel.setLabelFor(selectedList);

        JButton selectButton = createShuttleButton("shuttle.right", selectAction);
        selectButton.setMargin(new Insets(2, 2, 2, 2));

        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        // Only rows 1 and 4 have weighty 1. The top button is anchored to the bottom of its cell
        // and the last button to the top of its cell, so spare height collects above and below the
        // group and keeps the four buttons together in the middle.
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.PAGE_END;
        constraints.insets = new Insets(1, 5, 0, 0);
        add(selectButton, constraints);

        // Focus order runs from the available list through the select, select-all, deselect and
        // deselect-all buttons, then to the selected list.
        availableList.setNextFocusableComponent(selectButton);

        JButton selectAllButton = createShuttleButton("shuttle.rightAll", selectAllAction);
        selectAllButton.setMargin(new Insets(2, 2, 2, 2));

        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(1, 5, 0, 0);
        add(selectAllButton, constraints);

        selectButton.setNextFocusableComponent(selectAllButton);

        JButton deselectButton = createShuttleButton("shuttle.left", deselectAction);
        deselectButton.setMargin(new Insets(2, 2, 2, 2));

        constraints.gridx = 1;
        constraints.gridy = 3;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        // The top inset of 5, instead of 1, opens a gap between the right-moving pair of buttons
        // and the left-moving pair.
        constraints.insets = new Insets(5, 5, 0, 0);
        add(deselectButton, constraints);

        selectAllButton.setNextFocusableComponent(deselectButton);

        JButton deselectAllButton = createShuttleButton("shuttle.leftAll", deselectAllAction);
        deselectAllButton.setMargin(new Insets(2, 2, 2, 2));

        constraints.gridx = 1;
        constraints.gridy = 4;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(1, 5, 0, 0);
        add(deselectAllButton, constraints);

        deselectAllButton.setNextFocusableComponent(selectedList);
    }

    /**
     * Attaches every recorded listener to the given model; setSelectedListModel calls it after the
     * swap.
     */
    private void installListeners(javax.swing.ListModel listModel) {

    	Iterator iter = getListeners().iterator();

    	while (iter.hasNext()) {

    	    ListDataListener listener = (ListDataListener) iter.next();

    	    listModel.addListDataListener(listener);
    	}
    }

    /**
     * Move the specified collection from the indicated source list to the
     * specified target list, and update the selection.
     */
    protected void move(OList sourceList, OList targetList, Collection items) {

        // Removes the items from the source model, appends them to the target model, moves the
        // selection across, refreshes the actions and puts focus on the target list.
        DefaultListModel sourceListModel = (DefaultListModel) (sourceList.getModel());
        DefaultListModel targetListModel = (DefaultListModel) (targetList.getModel());

        // Only the counts are compared: if the sizes match, items is taken to be the whole source.
        // For example, moving 5 of a 5-entry source clears the model in one call, while 2 of 5 go
        // through removeAll.
        if (sourceListModel.getSize() == items.size()) {
        	sourceListModel.clear();
        } else {
        	sourceListModel.removeAll(items);
        }

        // New values will be at the end of the target list.
        int targetListModelCount = targetListModel.getSize();

        // The target size is recorded before the append. For example, adding 2 items to a target
        // that had 3 gives a count of 3, so reorder runs. Adding the same 2 to an empty target
        // gives 0, so reorder is skipped.
        targetListModel.addAll(items);

        // Reorder only if the target list already had items.
        if (targetListModelCount > 0) {
            targetListModel.reorder();
        }

        // Unselect the items in the source list.
        sourceList.clearSelection();

        // Select the items in the target list.
        targetList.setSelectedValues(items);

        // Model changes do not reach the selection handler, so all four actions are recomputed
        // here; the select-all and deselect-all actions depend on list size.
        updateActions();
        // Focus follows the moved items, so a keyboard user can act on them right away.
        targetList.requestFocus();
    }

    /**
     * Stop listening for changes to the list model for the selected list.
     */
    public synchronized void removeSelectedListDataListener(ListDataListener listener) {
        getListeners().remove(listener);
        // The listener is removed from both the Vector and the current model, so a later model
        // swap does not bring it back.
        selectedList.getModel().removeListDataListener(listener);
    }

    /**
     * Stop listening for changes to the selection ranges for the selected list.
     */
    public synchronized void removeSelectedListSelectionListener(ListSelectionListener selectedListSelectionListener) {
        getSelectedList().removeListSelectionListener(selectedListSelectionListener);
    }

    /**
     * Change the text and mnemonic in the available label, taking the
     * mnemonic and its location from the given text.
     */
    public void setAvailableLabelText(String text) {

        // Element 0 of the returned array is the display text, element 1 the mnemonic as an
        // Integer, and element 2 the mnemonic's index in that text.
        Object[] mnemonicInfo = ResourceBundle.getStringMnemonicWithLocation(text);

        availableLabel.setText(mnemonicInfo[0].toString());
        availableLabel.setDisplayedMnemonic(((Integer)mnemonicInfo[1]).intValue());
        availableLabel.setDisplayedMnemonicIndex((Integer)mnemonicInfo[2]);
    }

    /**
     * Change the text and mnemonic in the available label.
     */
    public void setAvailableLabelText(String text, int mnemonic) {
    	// No index is set here, so Swing chooses which occurrence of the mnemonic character is
    	// underlined.
    	availableLabel.setText(text);
    	availableLabel.setDisplayedMnemonic(mnemonic);
    }

    public void setAvailableListData(Collection availableTables) {
        // The contents are replaced in the existing model, so listeners attached to that model
        // stay attached; calling setAvailableListModel instead installs a different model object.
        getAvailableListModel().replace(availableTables);
    }

    public void setAvailableListModel(DefaultListModel availableListModel) {
    	// Only the selected list has recorded data listeners, so nothing is moved when this model
    	// is replaced.
    	getAvailableList().setModel(availableListModel);
    }

    public void setCellRendererAdapter(CellRendererAdapter cellRendererAdapter) {
        // Both lists share one adapter, so an entry is rendered the same way on either side after
        // a move.
        getAvailableList().setCellRendererAdapter(cellRendererAdapter);
        getSelectedList().setCellRendererAdapter(cellRendererAdapter);
    }

    /**
     * Change the text and mnemonic in the selected label, taking the
     * mnemonic and its location from the given text.
     */
    public void setSelectedLabelText(String text) {

        Object[] mnemonicInfo = ResourceBundle.getStringMnemonicWithLocation(text);

        selectedLabel.setText(mnemonicInfo[0].toString());
        selectedLabel.setDisplayedMnemonic(((Integer)mnemonicInfo[1]).intValue());
        selectedLabel.setDisplayedMnemonicIndex((Integer)mnemonicInfo[2]);
    }

    /**
     * Change the text and mnemonic in the selected label.
     */
    public void setSelectedLabelText(String text, int mnemonic) {
    	selectedLabel.setText(text);
    	selectedLabel.setDisplayedMnemonic(mnemonic);
    }

    public void setSelectedListData(Collection selectedTables) {
    	getSelectedListModel().replace(selectedTables);
    }

    public void setSelectedListModel(DefaultListModel selectedListModel) {
    	// The order matters: getSelectedListModel must read the old model before setModel replaces
    	// it. Otherwise the listeners would stay on the old model and be attached twice to the new
    	// one.
    	uninstallListeners(getSelectedListModel());

    	getSelectedList().setModel(selectedListModel);

    	installListeners(selectedListModel);
    }

    private void uninstallListeners(javax.swing.ListModel listModel) {

	    Iterator iter = getListeners().iterator();

	    while (iter.hasNext()) {

	        ListDataListener listener = (ListDataListener) iter.next();

	        listModel.removeListDataListener(listener);
	    }
    }

    /**
     * Public so callers can resync the buttons after changing list data directly, for example
     * through setAvailableListData.
     */
    public void updateActions() {
        updateDeselectAction();
        updateDeselectAllAction();
        updateSelectAction();
        updateSelectAllAction();
    }

    /**
     * Enable the deselect action only when at least one item in the selected
     * list is selected.
     */
    protected void updateDeselectAction() {
        // The count comes from the OList. With nothing highlighted in the selected list, the
        // deselect button is disabled.
        boolean enabled = selectedList.getSelectedItemCount() > 0;
        deselectAction.setEnabled(enabled);
    }

    /**
     * Enable the deselect all action only when the selected list has at least
     * one item.
     */
    protected void updateDeselectAllAction() {
        // Depends on size alone, so an empty selected list disables the deselect-all button even
        // when its selection is empty too.
        boolean enabled = (selectedList.getModel().getSize() > 0);
        deselectAllAction.setEnabled(enabled);
    }

    /**
     * Enable the select action only when at least one item in the available
     * list is selected.
     */
    protected void updateSelectAction() {
        boolean enabled = availableList.getSelectedItemCount() > 0;
        selectAction.setEnabled(enabled);
    }

    /**
     * Enable the select all action only when the available list has at least
     * one item.
     */
    protected void updateSelectAllAction() {
        // A populated available list enables select-all whether or not anything in it is
        // highlighted.
        boolean enabled = availableList.getModel().getSize() > 0;
        selectAllAction.setEnabled(enabled);
    }
}
