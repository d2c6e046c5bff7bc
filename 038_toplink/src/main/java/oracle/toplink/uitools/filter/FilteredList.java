package oracle.toplink.uitools.filter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.swing.AbstractListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.uitools.OList;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/*
* Couples an OTextField used to enter filter text with a list that displays
* the items of the original collection that pass the filters.
*
* The list can be prefixed with a "none selection" item, which stands for
* nothing being selected.
*/
public class FilteredList {

    /**
     * Property names fired to property change listeners when the matching setter changes the
     * value.
     */
    public static final String NONE_SELECTION_ALLOWED_CHANGED_PROPERTY = "noneSelectionAllowed";
    public static final String NONE_SELECTION_STRING_CHANGED_PROPERTY = "noneSelectionString";

    /**
     * Created lazily by the first listener registration, so it stays null while nobody listens.
     */
    private PropertyChangeSupport changeSupport;

    /** the coordinator between the filters and this list. */
    private FilterCoordinator coordinator;

    /** the OList to be used **/
    private OList list;

    /** Used to determine whether none is an option. **/
    private boolean noneSelectionAllowed;

    /** Used to prefix the list with an option for selecting none is allowed. **/
    private String noneSelectionString;

    /** the filter that filters the objects by the entered string. **/
    private ObjectFilteredByString objectFilteredByString;

    /** the text field to be contained in this model... embeded actually.*/
    private OTextField textField;

    /**
    * Create a FilteredList. 
    */
    public FilteredList() {
        initialize();
    }
    
    /**
    * Add a document listener to the text field. This is a convenience method.
    * 
    * @param listener DocumentListener to add to the text field.
    */
    public void addDocumentListener(DocumentListener listener) {
        textField.addDocumentListener(listener);
    }
    
    /**
    * Add the Filter to the coordinator of this list.
    * 
    * @param filter Filter to add.
    */
    public void addFilter(Filter filter) {
        coordinator.addFilter(filter);
    }

    /**
     * Adds the item to the original collection and inserts it into the displayed model. With
     * applyFilter false the item is shown even if the filters would reject it; with applyFilter
     * true a rejected item is neither stored nor shown.
     */
    public void addItem(Object item, boolean applyFilter) {

        if (applyFilter) {
            boolean success = coordinator.meetsCriteria(item);
            if (!success) return;
        }

        ListModel model = getModel();
        getOriginalCollection().add(item);
        // Without a comparator the item is appended. With one, it goes before the first shown item
        // that compares lower, which keeps the model in descending comparator order. For example,
        // adding 5 to [9, 7, 3] places it at index 2, giving [9, 7, 5, 3]. If no item compares
        // lower, position stays at the size and the item is appended.
        Comparator comparator = getComparator();
        if (comparator == null) {
            model.add(item);
            return;
        }

        int position = model.getSize();
        for (int index = 0; index < position; index++) {
            Object modelItem = model.get(index);
            int compare = comparator.compare(modelItem, item);
            if (compare < 0) {
                position = index;
                break;
            }
        }

        model.add(position, item);
    }

    public void addItems(Collection items, boolean applyFilter) {

        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            addItem(item, applyFilter);
        }
    }

    /**
    * Add the listener to the list
    * 
    * @param listener ListSelectionListener that is to be added. 
    */
    public synchronized void addListSelectionListener(ListSelectionListener listener) {

        list.addListSelectionListener(listener);
    }

    /**
    * adds a property change listener.
    *
    * @param listener the new listener to be added.
    */
    public synchronized void addPropertyChangeListener(final PropertyChangeListener listener) {

        // A null listener is ignored instead of being registered.
        if (listener == null) {
            return;
        }else {
            if (changeSupport == null) {
                changeSupport = new PropertyChangeSupport(this);}
            changeSupport.addPropertyChangeListener(listener);
}
    }

    /**
    * Add the property change listener to the list that listens for a specific
    * property change only.
    *
    * @param propertyName the name of the property to listen on
    * @param listener the listener to be notified.
    */
    public synchronized void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {

        if (listener == null) {
            return;
        }else {
            if (changeSupport == null) {
                changeSupport = new PropertyChangeSupport(this);}
            changeSupport.addPropertyChangeListener(propertyName, listener);
}
    }

    public void clear() {

        // The original collection is emptied first, so the filtering triggered by resetting the
        // text has no items to produce. The selection is then cleared and the model emptied.
        coordinator.setOriginalCollection(Collections.EMPTY_LIST);
        setInitialString(null);
        list.clearSelection();
        getModel().replace(Collections.EMPTY_LIST);
    }

    /**
    * If a change support for this has not been created then there are no
    * listeners. If there are then fire the change.
    *
    * @param oldValue indicates the old value of the changed property
    * @param newValue indicates the new value of the changed property
    */
    protected void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {

        // Without a change support nothing was ever registered, so there is no one to notify.
        if (changeSupport != null) {
            changeSupport.firePropertyChange(propertyName, oldValue, newValue);
        }
    }

    /**
    * If a change support for this has not been created then there are no
    * listeners. If there are then fire the change.
    *
    * @param oldValue indicates the old value of the changed property
    * @param newValue indicates the new value of the changed property
    */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {

        if (changeSupport != null) {
            changeSupport.firePropertyChange(propertyName, oldValue, newValue);
        }
    }
    
    /**
    * Return the Comparator that is or may be used.
    * 
    * @return comparator Comparator that is to be used.
    */
    public Comparator getComparator() {
        return coordinator.getComparator();
    }

    /**
     * Current filter text as typed, taken straight from the text field.
     */
    public String getInputText() {
        return getTextField().getText();
    }

    OList getList() {

        return list;
    }

    public ListModel getModel() {

        javax.swing.ListModel model = getList().getModel();
        if (model instanceof ListModelWrapper) {
            return ((ListModelWrapper)model).model;
        }
        return (ListModel)model;
    }

    public String getNoneSelectionString() {

        return noneSelectionString;
    }

    protected Collection getOriginalCollection() {

        return coordinator.getOriginalCollection();
    }

    public int getSelectedIndex() {

        // Uses identity (==), not equals, so only the none string instance itself counts as the
        // none row. An equal string item in the data is reported by its real index.
        Object selectedItem = list.getSelectedValue();

        // Check for "none is selected", which is equivalent to nothing selected.
        if (selectedItem == getNoneSelectionString()) {
            return -1;
        }

        return list.getSelectedIndex();
    }

    public int[] getSelectedIndices() {

        return list.getSelectedIndices();
    }

    public Object getSelectedItem() {

        Object selectedItem = list.getSelectedValue();

        // Check for "none is selected", which is equivalent to nothing selected.
        if (selectedItem == getNoneSelectionString()) {
            // Selecting the none row is reported the same as having no selection.
            selectedItem = null;
        }

        return selectedItem;
    }

    public int getSelectedItemCount() {

        return list.getSelectedItemCount();
    }

    public Object[] getSelectedItems() {

        return list.getSelectedValues();
    }

    public Object[] getSelectedItems(Class itemClass) {

        return list.getSelectedValues(itemClass);
    }

    public Collection getSelectedValues() {

        return list.getSelectedItems();
    }

    /**
     * Text used for string filtering, so matching uses the same text the list displays. The shared
     * static format text is cleared before formatting, so a value left over from an earlier call
     * is not returned. The result can be null if the adapter sets no text. Without an adapter, a
     * null value gives "".
     */
    protected String getStringBasedOnRenderer(Object value) {

        CellRendererAdapter cellRendererAdapter = list.getCellRendererAdapter();
        if (cellRendererAdapter != null) {
            CellRendererAdapter.format.text = null;
            cellRendererAdapter.format(value);
            return CellRendererAdapter.format.text;
        }
        if (value != null) {
            return value.toString();
        }
        return "";
    }

    OTextField getTextField() {

        return textField;
    }

    /**
     * Builds the parts in dependency order. The coordinator must exist before the string filter
     * and the list handlers refer to it, and the text field is wired to the coordinator through
     * DocumentHandler.
     */
    protected void initialize() {

        ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();

        // Create the coordinator of communication between the filters and the filterables.
        coordinator = new FilterCoordinator();
        // Filter results come back through FilterableHandler, which replaces the shown items.
        coordinator.setFilterable(new FilterableHandler());

        // The string based filter feeds the coordinator with the entered text.
        objectFilteredByString = new ObjectFilteredByString();
        objectFilteredByString.setCoordinator(coordinator);
        // Objects are matched by the text the renderer would display.
        objectFilteredByString.setObjectToStringAdaptable(new ObjectToString());

        // Create the text field.
        textField = new OTextField();
        textField.addDocumentListener(new DocumentHandler());
        textField.addKeyListener(new KeyHandler());

        // Create the list. Its model wrapper prefixes the items with the none
        // selection item when it is allowed.
        list = new OList(new ListModelWrapper());
        list.setBorder(BorderConstants.EMPTY_BORDER);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setAutoscrolls(true);

        // Set the none selection text to the default value.
        setNoneSelectionString(resourceBundle.getString("noneSelection"));
        setNoneSelectionAllowed(true);
    }

    /**
    * Return is the none selection can be used by the user. If it is disabled
    * only valid selection strings can be selected. 
    * 
    * @return boolean noneSelectionAllowed if the selection string is allowed
    */
    public boolean isNoneSelectionAllowed() {
        return noneSelectionAllowed;
    }

    /**
    * Remove this DocumentListener.
    * 
    * @param listener DocumentListener to be removed from the text field.
    */
    public void removeDocumentListener(DocumentListener listener) {
        textField.removeDocumentListener(listener);
    }

    /**
    * Removes this filter from the coordinator.
    * 
    * @param filter the filter to be removed.
    */
    public void removeFilter(Filter filter) {
        coordinator.removeFilter(filter);
    }

    /**
     * Changes only the original collection. The displayed model is not touched here.
     */
    public void removeItem(Object item) {

        getOriginalCollection().remove(item);
    }

    public void removeItems(Collection listData) {

        getOriginalCollection().removeAll(listData);
    }

    /**
    * Removes the given listener from the list.
    * 
    * @param listener ListSelectionListener to remove from the list.
    */
    public synchronized void removeListSelectionListener(ListSelectionListener listener) {

        list.removeListSelectionListener(listener);
    }

    /**
    * Removes the given property change listener.
    * 
    * @param listener PropertyChangeListener to be removed.
    */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {

        // Ignores null listeners and the case where no listener was ever added.
        if (listener != null && changeSupport != null) {
            changeSupport.removePropertyChangeListener(listener);
        }
    }

    /**
    * Removes this given Property Change Listener that is listening for the 
    * given property name.
    * 
    * @param propertyName name of the property that would have fired events.
    * @param listener PropertyChangeListener to be removed.
    */
    public synchronized void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {

        if (listener != null && changeSupport != null) {
            changeSupport.removePropertyChangeListener(propertyName, listener);
        }
    }

    void requestFocus() {

        textField.requestFocus();
    }

    /**
    * Set the comparator that will be used to sort the model with.
    * 
    * @param comparator Comparator to be used.
    */
    public void setComparator(Comparator comparator) {

        coordinator.setComparator(comparator);
    }

    public void setData(Collection data) {
        coordinator.setOriginalCollection(data);
    }

    public void setData(Object[] data) {
        // Same as setOriginalCollection(Object[]).
        setOriginalCollection(data);
    }

    /**
    * Set the initial string value that is to be used in this model. This will
    * filter the results as expected.
    *
    * @param initialString the default or initial string to be used in this 
    *    model.
    */
    public void setInitialString(String initialString) {
        setInputText(initialString);
    }

    /**
    * Set the string used to filter this list with.
    * 
    * @param text string to use for filtering.
    */
    public void setInputText(String text) {
        getTextField().setText(text);
    }

    public void setCellRendererAdapter(CellRendererAdapter cellRendererAdapter) {

        list.setCellRendererAdapter(cellRendererAdapter);
    }

    public void setModel(ListModel model) {

        getList().setModel(model);
    }

    public void setMultiSelectionAllowed(boolean multiSelectionAllowed) {

        if (multiSelectionAllowed) {
            list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }else {
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
    }

    public void setNoneSelectionAllowed(boolean noneSelectionAllowed) {

        // Returns early when the value is unchanged, so no event fires and no extra row 0
        // insertion or removal is reported.
        boolean oldNoneSelectionAllowed = isNoneSelectionAllowed();

        if (noneSelectionAllowed == oldNoneSelectionAllowed) {
            return;
        }

        this.noneSelectionAllowed = noneSelectionAllowed;

        // Fire notification before hacking the model.
        firePropertyChange(NONE_SELECTION_ALLOWED_CHANGED_PROPERTY, oldNoneSelectionAllowed, noneSelectionAllowed);

        // Notify the list that the none selection item was added or removed.
        ListModelWrapper wrapper = (ListModelWrapper)list.getModel();
        if (noneSelectionAllowed) {
            wrapper.fireIntervalAdded(wrapper, 0, 0);}
else {
            wrapper.fireIntervalRemoved(wrapper, 0, 0);}
    }

    public void setNoneSelectionString(String noneSelectionString) {

        String oldNoneSelectionString = getNoneSelectionString();
        this.noneSelectionString = noneSelectionString;

        // Fires even when the old and new strings are the same. PropertyChangeSupport suppresses
        // the event only when both are equal and non-null.
        firePropertyChange(NONE_SELECTION_STRING_CHANGED_PROPERTY, oldNoneSelectionString, noneSelectionString);
    }

    /**
    * Set the ObjectToStringAdaptable Interface which will convert objects to
    * Strings. This is needed if the Objects are non-String objects.
    */
    public void setObjectToStringAdaptable(ObjectToStringAdaptable objectToStringAdaptable) {
        objectFilteredByString.setObjectToStringAdaptable(objectToStringAdaptable);
    }

    /**
    * Set the original Collection backing the filter.
    * 
    * @param originalCollection The original collection of items to filter
    */
    public void setOriginalCollection(Collection originalCollection) {
        coordinator.setOriginalCollection(originalCollection);
    }

    /**
    * Set the original Collection backing the filter.
    * 
    * @param originalCollection The original collection of items to filter
    */
    public void setOriginalCollection(Object[] originalCollection) {
        coordinator.setOriginalCollection(originalCollection);
    }

    /**
    * Use the Regular Expression of the given type.
    * 
    * @param regularExpressionType integer type of expression to use.
    */
    public void setRegularExpression(int regularExpressionType) {
        getTextField().setRegularExpression(regularExpressionType);
    }

    /**
    * Use the extra Regular Expression given.
    * 
    * @param regularExpression expression to use.
    */
    public void setRegularExpression(Pattern regularExpression) {
        getTextField().setRegularExpression(regularExpression);
    }

    /**
     * The index counts only the filtered items. It is shifted past the none row when that row
     * exists, so with none allowed, index 0 selects list row 1.
     */
    public void setSelectedIndex(int index) {

        // Adjust index past the "None selected" item, if one exists.
        if (isNoneSelectionAllowed()) {
            index++;
        }

        list.setSelectedIndex(index);
        // Scrolls the newly selected row into view.
        list.scrollRectToVisible(list.getCellBounds(index, index));
    }

    public void setSelectedItem(Object item) {

        // A null item selects the none row when it is allowed. Otherwise the null is passed to the
        // list as is.
        if (item == null && isNoneSelectionAllowed()) {
            item = getNoneSelectionString();
        }

        list.setSelectedValue(item, true);
    }

    /**
    * The change listener for the properties of the document and the changes
    * that are made to it. All of these should be propagated to the underlying
    * coordinator.
    *
    */
    private class DocumentHandler implements DocumentListener {

        /**
        * The properties are changed by the implementation, no attributes are 
        * sent. So this is to be empty....
        */
        public void changedUpdate(DocumentEvent e) {
        }

        /**
        * Called when text is inserted into the document. The filtered
        * collection is reused unless the text was inserted at the start.
        */
        public void insertUpdate(DocumentEvent e) {

            // Reuse the filtered collection unless the insertion is at the start.
            coordinator.setUseFilteredCollection(e.getOffset() != 0);

            // Set up the condition that is a string.
            coordinator.setFilterString(getInputText());
        }

        /**
        * Called when something is removed from the text document. The whole
        * original collection is filtered again.
        *
        * @param e The document event that is to be propagated.
        */
        public void removeUpdate(DocumentEvent e) {

            // Filter the whole original collection again.
            coordinator.setUseFilteredCollection(false);

            // Set up the condition that is a string.
            coordinator.setFilterString(getInputText());
        }
    }

    /**
    * Updates this list when the data is modified.
    *
    */
    private class FilterableHandler implements Filterable {

        /**
        * Sets the filtered collection for this model. That collection will 
        * now be used for the new space that is to be edited.
        * 
        * @param filteredCollection result of the filtered actions.
        */
        public void setFilteredCollection(Collection filteredCollection) {

            // Shown items are replaced with the filter result.
            ListModelWrapper model = (ListModelWrapper)list.getModel();
            model.replace(filteredCollection);

            // The selection is cleared because the old row indices now point at different items.
            list.clearSelection();
        }
    }

    /**
    * Handles the up and down arrow keys to make the moving in the list easier.
    * This will only handle the UP and the DOWN arrows. All others should be 
    * ignored. 
    */
    private class KeyHandler extends KeyAdapter {

        /**
        * Invoked when a key has been pressed.
        */
        public void keyPressed(KeyEvent e) {

            // Only handle the Up and Down arrows.
            if (e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN) {
                return;}

            // Get the currently selected index.
            int index = list.getSelectedIndex();
            int size = list.getModel().getSize();
            if (size == 0) {
                return;
            }

            // Process UP key.
            if (e.getKeyCode() == KeyEvent.VK_UP) {
                // Java's % keeps the sign of the dividend. Stepping up from row 0 gives -1, which
                // is wrapped to the last row; with size 5, up from 0 selects 4.
                index = (index - 1) % size;
                if (index < 0) {
                    index = size - 1;
                }
            }

            // Process DOWN key.
            else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                // Wraps from the last row back to 0; with size 5, down from 4 selects 0.
                index = (index + 1) % size;
            }

            // The computed index is already a list row, so it is selected directly.
            list.setSelectedIndex(index);
            list.scrollRectToVisible(list.getCellBounds(index, index));
        }
    }

    /**
    * Wraps the model holding the filtered items and forwards its events to
    * the list.
    *
    * This class also needs to take the none selection string and substitute 
    * with it. The index will be changed to take that into account.
    */
    private class ListModelWrapper extends AbstractListModel {

        /**
         * Holds only the filtered items. The none row is never stored here; it is added virtually
         * by getSize and getElementAt.
         */
        private final DefaultListModel model = new DefaultListModel();

        private ListModelWrapper() {

            model.addListDataListener(new ListDataHandler());
        }

        /**
         * These are widened from protected so the enclosing FilteredList can announce the none row
         * being added or removed.
         */
        public void fireIntervalAdded(Object source, int index0, int index1) {

            super.fireIntervalAdded(source, index0, index1);
        }

        public void fireIntervalRemoved(Object source, int index0, int index1) {

            super.fireIntervalRemoved(source, index0, index1);
        }

        /**
         * Maps list rows to inner model rows. With none allowed, row 0 is the none string and row
         * 3 maps to inner row 2. An index of -1 yields null.
         */
        public Object getElementAt(int index) {

            boolean noneSelectionAllowed = isNoneSelectionAllowed();
            // Option to select nothing selected.
            if (index == 0 && noneSelectionAllowed) {
                return getNoneSelectionString();
            }
            else if (index == -1) {
                return null;
            }

            // Skip the none selected item.
            if (noneSelectionAllowed) {
                index--;
            }

            return model.getElementAt(index);
        }

        /**
         * With none allowed, the size is one more than the inner model's; 4 filtered items give 5
         * rows.
         */
        public int getSize() {

            // Include the "None selected" item, if allowed.
            if (isNoneSelectionAllowed()) {
                return model.getSize() + 1;
            }
            else {
                return model.getSize();
            }
        }

        private void replace(Collection items) {

            model.replace(items);
        }

        /**
        * Forwards the events of the wrapped model.
        */
        private class ListDataHandler implements ListDataListener {

            /**
            * Simply react to content changes.
            */
            public void contentsChanged(ListDataEvent e) {

                // Inner model events are re-fired with this wrapper as the source, so the list
                // sees them as changes to its own model. Their indices are passed on unchanged.
                fireContentsChanged(ListModelWrapper.this, e.getIndex0(), e.getIndex1());
            }

            /**
            * Simply react to added actions.
            */
            public void intervalAdded(ListDataEvent e) {

                fireIntervalAdded(ListModelWrapper.this, e.getIndex0(), e.getIndex1());
            }

            /**
            * Simply react to removal actions.
            */
            public void intervalRemoved(ListDataEvent e) {

                fireIntervalRemoved(ListModelWrapper.this, e.getIndex0(), e.getIndex1());
            }
        }
    }

    /**
    * Convert using the formatter. The text is formatted the same way the
    * renderer of the list displays it.
    *
    */
    private class ObjectToString implements ObjectToStringAdaptable {

        /**
         * Lets the string filter match against the text the renderer would display.
         */
        public String convertToString(Object object) {

            return getStringBasedOnRenderer(object);
        }
    }

}
