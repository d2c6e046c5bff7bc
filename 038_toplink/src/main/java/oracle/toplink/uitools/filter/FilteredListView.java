package oracle.toplink.uitools.filter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.Comparator;
import java.util.regex.Pattern;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.uitools.DoubleClickMouseListener;
import oracle.toplink.uitools.OList;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/**
 * A vertical column of input label, filter text field, list label and scrolling list. Nearly every
 * method delegates to the FilteredList created in initialize, which owns the text field, the list
 * and the filtering. This class owns only the two labels and the layout.
 */
public class FilteredListView extends JComponent implements Accessible {
	/** The filtered list. */
	private FilteredList filteredList;

	/** The input label. */
	private JLabel inputLabel;

	/** The list label. */
	private JLabel listLabel;

	/** Property changed constants. */
	public static final String NONE_SELECTION_ALLOWED_CHANGED_PROPERTY = "noneSelectionAllowed";

	public FilteredListView() {
        // Runs before initialize, so an override of updateUI must not touch filteredList or the
        // labels. They are still null here, and every delegating method would throw a
        // NullPointerException.
        updateUI();
		initialize();
	}
    
	public void addDocumentListener(DocumentListener documentListener) {
		getFilteredList().addDocumentListener(documentListener);
	}

	public void addDoubleClickMouseListener(DoubleClickMouseListener listener) {
		getList().addDoubleClickMouseListener(listener);
	}

	public void addItem(Object item, boolean isSelectedItem) {
		getFilteredList().addItem(item, isSelectedItem);
	}

	public void addItems(Collection items, boolean isSelectedItem) {
		getFilteredList().addItems(items, isSelectedItem);
	}

	public void addListKeyListener(KeyListener keyListener) {
		// Key and mouse listeners go on the inner list or text field, not on this container, so
		// events on the labels or the scroll bar do not reach them.
		getList().addKeyListener(keyListener);
	}

	public void addListMouseListener(MouseListener mouseListener) {
		getList().addMouseListener(mouseListener);
	}

	public void addListSelectionListener(ListSelectionListener listSelectionListener) {
		getFilteredList().addListSelectionListener(listSelectionListener);
	}

	public void addTextFieldKeyListener(KeyListener keyListener) {
		getTextField().addKeyListener(keyListener);
	}

	public void addTextFieldMouseListener(MouseListener mouseListener) {
		getTextField().addMouseListener(mouseListener);
	}

	/**
	 * Clears the list and input text.
	 */
	public void clear() {
		getFilteredList().clear();
	}

	/**
	 * Get the accessible context for the <code>JComponent</code>.
	 * 
	 * @return the accessible context
	 */
	public AccessibleContext getAccessibleContext() {
		// Created on first request and kept in the inherited accessibleContext field, so later
		// calls return the same instance.
		if (accessibleContext == null) {
			this.accessibleContext = new AccessibleFilteredListView();
		}
		return this.accessibleContext;
	}

	public Comparator getComparator() {
		return getFilteredList().getComparator();
	}

	/**
	 * INTERNAL: Returns the filtered list that implements the filtering logic and 
	 * available for robust customisation of the filtered list.
	 * 
	 * @return the FilteredList encapsulated in this FilteredList view
	 */
	public FilteredList getFilteredList() {
		return filteredList;
	}

	protected JLabel getInputLabel() {
		return inputLabel;
	}

	/**
	 * Returns the displayed mnemonic for the input label.
	 * 
	 * @return an <code>int</code> stored as the keycode in the String
	 * @see #setInputLabelMnemonic
	 */
	public int getInputLabelMnemonic() {
		// Returns the key code given to setDisplayedMnemonic, not a character.
		return getInputLabel().getDisplayedMnemonic();

	}

	/**
	 * Returns the text displayed in the input label.
	 * 
	 * @return the text displayed in the input label
	 * @see #setInputLabelText
	 */
	public String getInputLabelText() {
		return getInputLabel().getText();
	}

	public String getInputText() {
		return getFilteredList().getInputText();
	}

	public OList getList() {
		return getFilteredList().getList();
	}

	protected JLabel getListLabel() {
		return listLabel;
	}

	/**
	 * Returns the displayed mnemonic for the list label.
	 * 
	 * @return an <code>int</code> stored as the keycode in the String
	 * @see #setListLabelMnemonic
	 */
	public int getListLabelMnemonic() {
		return getListLabel().getDisplayedMnemonic();

	}

	/**
	 * Returns the text displayed in the list label.
	 * 
	 * @return the text displayed in the list label
	 * @see #setListLabelText
	 */
	public String getListLabelText() {
		return getListLabel().getText();
	}
    
	public String getNoneSelectionString() {
		return getFilteredList().getNoneSelectionString();
	}
    
	/**
	 * Returns the original collection set by the client.
	 * These are the input objects upon which the filtering is applied.
	 * 
	 * @return the original collection of the filtered list
	 */
	public Collection getOriginalCollection() {
		return getFilteredList().getOriginalCollection();
	}

	/**
	 * Returns the value of the getSelectedIndex() method in the encapsulated list.
	 * 
	 * @return the first selected index
	 */
	public int getSelectedIndex() {
		return getFilteredList().getSelectedIndex();
	}

	/**
	 * Returns the value of the getSelectedIndices() method in the encapsulated list.
	 * 
	 * @return an array of all of the selected indices
	 */
	public int[] getSelectedIndices() {
		return getFilteredList().getSelectedIndices();
	}

	/**
	 * Returns the selected object of the filtered list.
	 * 
	 * @return the selected item
	 */
	public Object getSelectedItem() {
		return getFilteredList().getSelectedItem();
	}

	/**
	 * Returns the count of selected items.
	 * 
	 * @return the count of selected items at the API level
	 */
	public int getSelectedItemCount() {
		return getFilteredList().getSelectedItemCount();
	}

	/**
	 * Convenience method to return the selected items as an Object[].
	 * 
	 * @return the array of selected objects
	 */
	public Object[] getSelectedItems() {
		return getFilteredList().getSelectedItems();
	}

	/**
	 * Convenience method to return the selected items when a specific type is required.
	 * 
	 * @param cl the class specifying the component and thus the type of the returned array
	 * @return the array of selected objects
	 */
	public Object[] getSelectedItems(Class cl) {
		return getFilteredList().getSelectedItems(cl);
	}

	/**
	 * INTERNAL: Returns the value of the getSelectedValues method in the encapsulated list.
	 * 
	 * @return the collection of all of the selected values
	 */
	public Collection getSelectedValues() {
		return getFilteredList().getSelectedValues();
	}

	protected OTextField getTextField() {
		return getFilteredList().getTextField();
	}
    
	/**
	 * Creates the labels, the text field and the list of this view.
	 */
	protected void initialize() {
		// Get the default Look And Feel bundle
		ResourceBundle bundle = UIToolsCore.getCore().getResourceBundle();
		// Initialize gridbag
		GridBagConstraints cons = new GridBagConstraints();
		// Four rows in one column: input label (row 0), text field (1), list label (2) and
		// scrolled list (3). One constraints object is reused, so every field is reassigned before
		// each add and no value carries over from the previous row. GridBagLayout copies the
		// constraints when a component is added.
		this.setLayout(new GridBagLayout());
        
        // Create filter list 
        this.filteredList = new FilteredList();

		// Create input label with text
		this.inputLabel = new JLabel(bundle.getString("inputText"));

		// Set input label mnemonic
		this.inputLabel.setDisplayedMnemonic(bundle.getMnemonic("inputText"));

		// Add input label to layout
		cons.gridx = 0;
		cons.gridy = 0;
		cons.gridwidth = 1;
		cons.gridheight = 1;
		// With fill NONE the label keeps its preferred width. A weightx of 1.0 only widens its
		// cell, and LINE_START pins the label to the leading edge.
		cons.weightx = 1.0;
		cons.weighty = 0.0;
		cons.fill = GridBagConstraints.NONE;
		cons.anchor = GridBagConstraints.LINE_START;
		cons.insets = new Insets(0, 0, 0, 0);
		add(this.inputLabel, cons);
        
        OTextField textField = this.filteredList.getTextField();
        
		// Add input text field to layout
		cons.gridx = 0;
		cons.gridy = 1;
		cons.gridwidth = 1;
		cons.gridheight = 1;
		cons.weightx = 1.0;
		cons.weighty = 0.0;
		// The text field stretches across the full width of the column.
		cons.fill = GridBagConstraints.HORIZONTAL;
		cons.anchor = GridBagConstraints.CENTER;
		// A 1-pixel gap sits between each label and the component below it. The list label gets 5
		// pixels above it to separate it from the text field.
		cons.insets = new Insets(1, 0, 0, 0);
		add(textField, cons);

		// Set up labelling relationship two-way.
		this.inputLabel.setLabelFor(textField);

		// Create list label with text
		this.listLabel = new JLabel(bundle.getString("list"));

		// Set list label mnemonic
		this.listLabel.setDisplayedMnemonic(bundle.getMnemonic("list"));

		// Add list label to layout
		cons.gridx = 0;
		cons.gridy = 2;
		cons.gridwidth = 1;
		cons.gridheight = 1;
		// A weightx of 0.0 here does not narrow the column, because the column's weight is the
		// largest weightx among its rows.
		cons.weightx = 0.0;
		cons.weighty = 0.0;
		cons.fill = GridBagConstraints.NONE;
		cons.anchor = GridBagConstraints.LINE_START;
		cons.insets = new Insets(5, 0, 0, 0);
		add(this.listLabel, cons);

        OList list = this.filteredList.getList();
        
		// Add list to layout
		cons.gridx = 0;
		cons.gridy = 3;
		cons.gridwidth = 1;
		cons.gridheight = 1;
		cons.weightx = 1.0;
		// This is the only row with weighty 1.0, so all extra height goes to the list. The labels
		// and the text field keep their preferred heights.
		cons.weighty = 1.0;
		cons.fill = GridBagConstraints.BOTH;
		cons.anchor = GridBagConstraints.CENTER;
		cons.insets = new Insets(1, 0, 0, 0);
		// The scroll pane, not the list, is the child of this component, so a list taller than the
		// visible area scrolls instead of growing the view.
		JScrollPane listScrollPane = new JScrollPane(list);
		// One arrow click or wheel notch moves 25 pixels.
		listScrollPane.getVerticalScrollBar().setUnitIncrement(25);  // Increment by 25 rather than 1 pxl
		add(listScrollPane, cons);

		// Set up labelling relationship two-way.
		this.listLabel.setLabelFor(list);
	}
    
	/**
	 * Returns whether a value can be nothing.
	 * 
	 * @return whether the filtered list allows a none selection
	 * @see #setNoneSelectionAllowed(boolean)
	 */
	public boolean isNoneSelectionAllowed() {
		return getFilteredList().isNoneSelectionAllowed();
	}

	public void removeDocumentListener(DocumentListener documentListener) {
		getFilteredList().removeDocumentListener(documentListener);
	}

	public void removeItem(Object item) {
		getFilteredList().removeItem(item);							 
	}
   
	public void removeItems(Collection items) {
		getFilteredList().removeItems(items);							 
	}

	public void removeListKeyListener(KeyListener keyListener) {
		getList().removeKeyListener(keyListener);
	}

	public void removeListMouseListener(MouseListener mouseListener) {
		getList().removeMouseListener(mouseListener);
	}

	public void removeListSelectionListener(ListSelectionListener listSelectionListener) {
		getList().removeListSelectionListener(listSelectionListener);
	}

	public void removeTextFieldKeyListener(KeyListener keyListener) {
		getTextField().removeKeyListener(keyListener);
	}

	public void removeTextFieldMouseListener(MouseListener mouseListener) {
		getTextField().removeMouseListener(mouseListener);
	}
    
	/**
	 * Request focus on the filtered list.
	 */
	public void requestFocus() {
		getFilteredList().requestFocus();
	}

	/**
	 * Set the comparator to be used to sort the filtered/display items in the list.
	 * @param comparator the comparator to use
	 */
	public void setComparator(Comparator comparator) {
		getFilteredList().setComparator(comparator);
	}
    
	/** 
	 * Convenience method to set the items as the original collection items.
	 * @param data the data to be filtered
	 */
	public void setData(Collection data) {
		setOriginalCollection(data);
	}
    
	/**
	 * Convenience method to set the items as the original collection items.
	 * @param data the data to be filtered
	 */
	public void setData(Object[] data) {
		setOriginalCollection(data);
	}

	/**
	 * Set the initial string to use to filter the list.
	 * 
	 * @param initialString the string to be used as the initial filter
	 */
	public void setInitialString(String initialString) {
		getFilteredList().setInitialString(initialString);
	}

	/**
	 * Set the mnemonic for the input label.
	 * @param mnemonic an <code>int</code> specifying the mnemonic key code
	 * @see #getInputLabelMnemonic
	 */
	public void setInputLabelMnemonic(int mnemonic) {
		getInputLabel().setDisplayedMnemonic(mnemonic);
	}

	/**
	 * INTERNAL: Sets the text and the mnemonic from the look and feel bundle for the input label.
	 * @param bundle the resource bundle from containing the key/values
	 * @param key the base key used to find the text and mnemonic in the bundle
	 */
	public void setInputLabelText(ResourceBundle bundle, String key) {
		// Unlike the String overloads, this takes both text and mnemonic from the bundle through
		// the one base key.
		bundle.updateTextAndMnemonic(getInputLabel(), key);
	}

	/**
	 * Set the text for the input label.
	 * @param inputText the text to set as default
	 * @see #getInputLabelText
	 */
	public void setInputLabelText(String inputText) {
		// Changes the text only. The earlier mnemonic stays, and if its character is not in the
		// new text, no letter is underlined.
		getInputLabel().setText(inputText);
	}

	/**
	 * Set the text and the mnemonic for the input label.
	 * @param inputText the text to set for the inputText
	 * @param mnemonic an <code>int</code> specifying the mnemonic key code
	 */
	public void setInputLabelText(String inputText, int mnemonic) {
		getInputLabel().setText(inputText);
		getInputLabel().setDisplayedMnemonic(mnemonic);
	}

	/**
	 * Set the text of the input field of the filtered list.
	 * 
	 * @param initialValue the string value to be used as the filter
	 */
	public void setInputText(String initialValue) {
		getFilteredList().setInputText(initialValue);
	}

	/**
	 * INTERNAL: Pass through to the filtered list to set the cell renderer adapter.
	 * @param adapter the <code>CellRendererAdapter</code> that is to be set in the FilteredList's list view
	 */
	public void setCellRendererAdapter(CellRendererAdapter adapter) {
		getFilteredList().setCellRendererAdapter(adapter);
	}

	/**
	 * Set the mnemonic for the list label.
	 * @param mnemonic an <code>int</code> specifying the mnemonic key code
	 * @see #getListLabelMnemonic
	 */
	public void setListLabelMnemonic(int mnemonic) {
		getListLabel().setDisplayedMnemonic(mnemonic);
	}

	/**
	 * INTERNAL: Sets the text and the mnemonic from the look and feel bundle for the list label.
	 * @param bundle the resource bundle from containing the key/values
	 * @param key the base key used to find the text and mnemonic in the bundle
	 */
	public void setListLabelText(ResourceBundle bundle, String key) {
		bundle.updateTextAndMnemonic(getListLabel(), key);
	}

	/** 
	 * Set the text for the list label.
	 * @param listText the text to set as default
	 * @see #getListLabelText
	 */
	public void setListLabelText(String listText) {
		// Changes the text only. The earlier mnemonic stays, and if its character is not in the
		// new text, no letter is underlined.
		getListLabel().setText(listText);
	}

	/**
	 * Set the text and the mnemonic for the list label.
	 * @param listText the text to set for the list label
	 * @param mnemonic an <code>int</code> specifying the mnemonic key code
	 */
	public void setListLabelText(String listText, int mnemonic) {
		getListLabel().setText(listText);
		getListLabel().setDisplayedMnemonic(mnemonic);
	}

	public void setMultiSelectionAllowed(boolean multiSelectionAllowed) {
		getFilteredList().setMultiSelectionAllowed(multiSelectionAllowed);
	}

	/** 
	 * Set whether a value can be nothing.
	 * @param value whether the filtered list allows a none selection
	 * @see #isNoneSelectionAllowed
	 */
	public void setNoneSelectionAllowed(boolean value) {
		getFilteredList().setNoneSelectionAllowed(value);
	}

	/**
	 * Set what an empty selection means.
	 * @param noneSelectionString the string used to represent no selections
	 * @see #getNoneSelectionString
	 */
	public void setNoneSelectionString(String noneSelectionString) {
		getFilteredList().setNoneSelectionString(noneSelectionString);
	}
    
	/** 
	 * Set the original collection that this object is to filter.
	 * @param originalCollection the collection to be set as the new original collection
	 */
	public void setOriginalCollection(Collection originalCollection) {
		getFilteredList().setOriginalCollection(originalCollection);
	}  

	/**
	 * Set the original array to be used in the filtering.
	 * @param items the array of items to be set as the new original collection
	 */
	public void setOriginalCollection(Object[] items) {
		getFilteredList().setOriginalCollection(items);
	}  

	/* 
	 * Set the type of regular expression matching.
	 */
	public void setRegularExpression(int regularExpressionType) {
		getFilteredList().setRegularExpression(regularExpressionType);
	}

	/* 
	 * Set the regular expression used to filter the input
	 */
	public void setRegularExpression(Pattern regex) {
		getFilteredList().setRegularExpression(regex);
	}

	/* 
	 * Set the selected index in the filtered list.
	 */
	public void setSelectedIndex(int index) {
		getFilteredList().setSelectedIndex(index);
	}

	/* 
	 * Set the selected item in the filtered list.
     * @param entry the object to be set as the selected item.
	 */
	public void setSelectedItem(Object entry) {
		getFilteredList().setSelectedItem(entry);
	}

	/***
	 * AccessibleFilteredListView 
     * <P>The class implements support for the accessibility APIs in the FilteredListView container
	 */
	protected class AccessibleFilteredListView extends JComponent.AccessibleJComponent {
		/**
		 * Creates an instance of the AccessibleFilteredListView from <code>AccessibleJComponent</code>.
		 */
		protected AccessibleFilteredListView() {
			// Adds no behaviour to AccessibleJComponent. It is the type getAccessibleContext
			// creates for this view.
			super();
		}
	}
}
