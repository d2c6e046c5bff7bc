package oracle.toplink.uitools.filter;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/**
* The filtered list option dialog pane describes what why to modify the
* option dialog pane in order to have a filtered list as an option.
*
*/
public class FilteredListDialogPane extends OptionDialogPane {
    
    /** the action listener for selections in this dialog. **/
    private ActionListener actionListener;
    
    /** Records what view is in dialog box. */
    private FilteredListView filteredListView;
    
    /** Records the mouse listener for the list. */
    private MouseListener mouseListener;
    
    /** the list selection listener for this pane. **/
    private ListSelectionListener listSelectionListener;

    /**
    * Create an option dialog pane
    */
    public FilteredListDialogPane() {
    }

    /**
    * Create an option dialog pane with title of dialog
    */
    public FilteredListDialogPane(String title) {
        super(title);
    }

    /**
    * Create the filtered list view for this class. Subclasses can override
    * this to supply a different view.
    */
    protected FilteredListView createFilteredListView() {
        // Called once from initialize. The returned view must be non-null, or setFilteredListView
        // throws.
        return new FilteredListView();
    }
    
    /**
    * Return the action listener to be used to handle events fired from this
    * dialog. Or event fired from the text field.
    *
    * return ActionListener for the events.
    */
    public ActionListener getActionListener() {
        // Created once and reused, so the same instance can later be removed from the view.
        if (actionListener == null) {
            actionListener = new ActionHandler();
        }return actionListener;
    }
    
    /**
    * Return the content of the filtered list dialog pane.
    * 
    * @return FilteredListView contained within this pane.
    */
    public FilteredListView getFilteredListView() {
        return filteredListView;
    }
    
    /**
    * Return the ListSelectionListener attached to the list
    * 
    * @return ListSelectionListener created for the list. 
    */
    public ListSelectionListener getListSelectionListener() {
        // Lazily created single instance. setFilteredListView removes this same object from the
        // old view.
        if (listSelectionListener == null) {
            listSelectionListener = new ListSelectionHandler();
        }
        
        return listSelectionListener;
    }
    
     /**
    * Returns the MouseListener for double click and one item selected from the list
    * 
    * @return MouseListener.
    */
    public MouseListener getMouseListener() {
        
        if (mouseListener == null) {
            mouseListener = new MouseHandler();
        }
        
        return mouseListener;
    }

    /** 
    * NOTE: the selected index will include the none selection item if one is
    *    allowed to be selected but NOT actually selected.
    *
    * Returns the index of the first selected list item in the list. If no 
    * items are selected, the result is -1.
    *
    * @return the first selected item in the list
    */
    public int getSelectedIndex() {

        return getFilteredListView().getSelectedIndex();
    }

    /**
    * NOTE: the selected indices will include the none selection item if one is
    *    allowed to be selected but NOT actually selected.
    *
    * Returns an array of all of the selected indices in the list in increasing
    * order.
    *
    * @return the selected indices in the list in increasing order.
    */
    public int[] getSelectedIndices() {

        return getFilteredListView().getSelectedIndices();
    }

    /**
    * Returns the first selected item from the OList. If no items are 
    * selected, then null is returned.
    *
    * @return the first selected item from the OList
    */
    public Object getSelectedItem() {

        return getFilteredListView().getSelectedItem();
    }
    
    /**
    * Returns the array of selected items from the OList. If no items are
    * selected, the array will be empty (length == 0)
    * 
    * @return array of selected items from the OList
    */
    public Object[] getSelectedItems() {

        return getFilteredListView().getSelectedItems();
    }

    /**
    * Returns a collection of selected items from the list
    *
    * @return collection of the selected items.
    */
    public Collection getSelectedValues() {

        return getFilteredListView().getSelectedValues();
    }

    /**
    * Initialize the dialog. Sets some default behavior:
    * <ul>
    * <li>Help button is hidden</li>
    * <li>OK and Cancel actions</li>
    * </ul>
    */
    protected void initialize() {

        // The superclass is set up first so the option panel and actions exist before the view is
        // added and the ok action is looked up.
        super.initialize();

        // Set action map for dialog.
        setAction("ok space cancel", 4);

        // Disable Help Button.
        setHelpButtonVisible(false);

        // Set the dialog pane maximum width.
        setMaximumWidth(450);

        // Set the dialog pane minimum dimension.
        setMinimumSize(300, 500);

        // Set the default content of this pane.
        setFilteredListView(createFilteredListView());

        // Listen for the enter key in the text field.
        OTextField textField = getFilteredListView().getTextField();
        // Enter in the text field clicks ok only when something is selected; see ActionHandler.
        textField.addActionListener(getActionListener());

        // Disable unusable buttons and set focus
        setFocus(textField);
        Action okAction = getAction("ok");
        // Ok starts disabled and is enabled by ListSelectionHandler once anything is selected.
        okAction.setEnabled(false);
        setDefaultFocus(okAction);
    }

    public void setData(Object[] data) {

        getFilteredListView().setData(data);
    }

    protected void prepareDialog(JDialog dialog) {

        super.prepareDialog(dialog);

        ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();
        FilteredListView view = getFilteredListView();

        // Configure titles and descriptions.
        if (getTitle() == null) {
            dialog.setTitle(resourceBundle.getTitle("selectedDesiredItem"));
        }
        if (getDescriptionTitle() == null) {
            setDescriptionTitle(resourceBundle.getTitle("selectedDesiredItem.description"));
        }
        if (getDescription() == null) {
            setDescription(resourceBundle.getMessage("anyStringAnyCharacter"));
        }

        // Configure the list view.
        if (view.getInputLabelText() == null) {
            // The mnemonic is set only together with the default text, so a caller's own label
            // keeps its own mnemonic.
            view.setInputLabelText(resourceBundle.getString("inputText"));
            view.setInputLabelMnemonic(resourceBundle.getMnemonic("inputText"));
        }
        if (view.getListLabelText() == null) {
            view.setListLabelText(resourceBundle.getString("list"));
            view.setListLabelMnemonic(resourceBundle.getMnemonic("list"));
        }
    }

    /**
    * Set the data.
    *
    * @param data the data in a collection
    */
    public void setData(Collection data) {

        getFilteredListView().setData(data);
    }

    /**
    * Set the filtered list view to be used by the component. This will replace
    * the default view with the one specified.
    *
    * @param filteredListView view has filtered list dialog pane
    * @throws NullPointerException if the filteredListView is not specified.
    */
    public void setFilteredListView(FilteredListView filteredListView) {

        // The filtered list view cannot be null.
        if (filteredListView == null) {
            // The null check comes before any listener is detached, so a rejected call leaves the
            // current view wired up.
            throw new NullPointerException("The filtered list view cannot be null");
        }

        // Remove the old list from the option panel.
        FilteredListView oldFilteredListView = getFilteredListView();
        if (oldFilteredListView != null) {
            // The old view's listeners are detached so it no longer drives this dialog's ok
            // action. The lazy getters return the same instances that were added.
            oldFilteredListView.getTextField().removeActionListener(getActionListener());
            oldFilteredListView.getList().removeMouseListener(getMouseListener());
            oldFilteredListView.getList().removeListSelectionListener(getListSelectionListener());
            getOptionPanel().remove(oldFilteredListView);
        }

        // Add the new filtered list view to the dialog.
        GridBagConstraints constraints = new GridBagConstraints();
        this.filteredListView = filteredListView;
        filteredListView.getTextField().addActionListener(getActionListener());
        filteredListView.getList().addMouseListener(getMouseListener());
        filteredListView.getList().addListSelectionListener(getListSelectionListener());

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        // Without the description panel above it, the view gets 10 pixels of top inset to keep it
        // off the pane's edge.
        if (isDescriptionPanelVisible()) {
            constraints.insets = new Insets(0, 0, 0, 0);
        }else {
            constraints.insets = new Insets(10, 0, 0, 0);
        }

        getOptionPanel().add(filteredListView, constraints);
    }

    /**
    * Set the initial string (related to "inputText" property).
    *
    * @param initialString default string to be used to filter the list of input
    */
    public void setInitialString(String initialString) {

        getFilteredListView().setInitialString(initialString);
    }

    /**
    * Set whether or not the list should allow multiple item selection.
    *
    * @param multiSelectionAllowed whether multiple items can be selected
    */
    public void setMultiSelectionAllowed(boolean multiSelectionAllowed) {

        getFilteredListView().setMultiSelectionAllowed(multiSelectionAllowed);
    }

    /**
    * Set the original collection backing the filtered list.
    *
    * @param originalCollection
    */
    public void setOriginalCollection(Collection originalCollection) {

        getFilteredListView().setOriginalCollection(originalCollection);
    }

    /**
    * NOTE: the index will be changed to account for the none selection item if
    *    one is allowed.
    *
    * Set the selected index to this index.
    *
    * @param index in the list to select
    */
    public void setSelectedIndex(int index) {

        getFilteredListView().setSelectedIndex(index);
    }

    /**
    * Set the selected item.
    *
    * @param item select the given item from the list
    */
    public void setSelectedItem(Object item) {

        getFilteredListView().setSelectedItem(item);
    }
    
    /**
    * The class that will handle the state of the ok button, will base it on the
    * number of items selected in the list.
    *
     */
    protected class ListSelectionHandler implements ListSelectionListener {

        /**
        * Enable or disable the ok button.
        *
        * @param event the event caught.
        */
        public void valueChanged(ListSelectionEvent event) {
            // Any selected row counts, including the none row, so choosing none also enables ok.
            boolean itemSelected = FilteredListDialogPane.this.getSelectedIndices().length > 0;
            FilteredListDialogPane.this.getAction("ok").setEnabled(itemSelected);
        }
    }
    
    /**
    * Handles the enter action of the text field.
    *
    */
    protected class ActionHandler implements ActionListener {
        
        /**
        * Clicks the ok button if an item is selected in the list.
        *
        * @param event the action to be checked for information
        */
        public void actionPerformed(ActionEvent event) {
            
            // Enter does nothing while the list has no selection.
            if (FilteredListDialogPane.this.getSelectedIndices().length > 0) {
                
                // Click the default action.
                FilteredListDialogPane.this.doClick("ok");
            }
        }
    }
    
    /**
    * Handles mouse events taking a double click as a synonym for hitting
    * enter on an action
    */
    protected class MouseHandler extends MouseAdapter {
        
        /**
        * Handle double click action as a replacement for an enter operation.
        */
        public void mouseClicked(MouseEvent event) {
            
            // Only an exact count of 2 triggers ok, so a triple click does not click it again. The
            // selection is not checked here.
            if (event.getClickCount() == 2) {
                
                FilteredListDialogPane.this.doClick("ok");
            }
        }
    }

}
