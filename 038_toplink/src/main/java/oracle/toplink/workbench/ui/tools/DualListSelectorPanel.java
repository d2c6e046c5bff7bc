package oracle.toplink.workbench.ui.tools;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.toolbar.ToolBarArrowButton;

/**
 * A panel that lets user select items from a list of available items and add
 * them to a list of selected items.  User can also deselect items already
 * selected.  Both the available items and the selected items are configured
 * as separate JLists to support multiple selection of items.  There are
 * buttons to move items from the available items list to the selected items
 * list and vice versa.  Items in the list can also be selected or deselected
 * by double clicking the left mouse button on them.
 *
 */
public class DualListSelectorPanel
	extends JPanel
	implements ActionListener
{
	/**
	 * Loaded in initialize(); initializeLayout() reads button tooltips from it, so initialize()
	 * must run first.
	 */
	private ResourceBundle resBundle;

	/** The label for the available list. */
	private JLabel availableLabel;

	/** The list to show available items. */
	private JList availableList;

	/** An identifier for the action to select items. */
	protected static final String ID_SELECT_ITEMS = "Select Items";

	/** An identifier for the action to deselect items. */
	protected static final String ID_DESELECT_ITEMS = "Deselect Items";

	/** The label for the selected list. */
	private JLabel selectedLabel;

	/** The list to show selected items. */
	private JList selectedList;

	/**	The list of the available items. */
	private Collection availableListData;

	/** The list of the selected items. */
	private Collection selectedListData;

	/**
	 * Construct an empty dual list selector panel.
	 * <p>
	 * By default, the labels are read from the resource bundle.
	 */
	public DualListSelectorPanel()
	{
		super();
		// initialize() must run before initializeLayout(), which adds whatever labels and lists
		// the fields hold at that moment.
		initialize();
		initializeLayout();
	}

	/**
	 * Construct a dual list selector panel with empty lists.
	 *
	 * @param availableListLabel	A string for the label of the available
	 *								list.
	 * @param selectedListLabel		A string for the label of the selected list.
	 */
	public DualListSelectorPanel(String availableListLabel, String selectedListLabel)
	{
		super();
		initialize();
		// Replaces the bundle labels made in initialize(). It must come before initializeLayout(),
		// or the bundle labels would be the ones added.
		this.setAvailableLabel(new JLabel(availableListLabel));
		this.setSelectedLabel(new JLabel(selectedListLabel));
		initializeLayout();
	}

	/**
	 * Construct a dual list selector panel initialized with the available
	 * and selected list data.  Use a TreeSet to configure the labels of
	 * the available list data and the selected list data to be sorted.  Use
	 * a LinkedHashSet to configure the labels of the available list data and
	 * the selected list data to be ordered in the order they were added.
	 *
	 * @param availableListLabel	A string for the label of the available
	 *								list.
	 * @param selectedListLabel		A string for the label of the selected list.
	 * @param availableListData		A Collection of the available list data.
	 * @param selectedListData		A Collection of the selected list data.
	 */

	public DualListSelectorPanel( String availableListLabel, String selectedListLabel, Collection availableListData, Collection selectedListData)
	{
		super();
		initialize();
		this.setAvailableLabel( new JLabel( availableListLabel));
		this.setSelectedLabel( new JLabel( selectedListLabel));
		// The caller's collections are kept, not copied. selectItems() and deselectItems() later
		// add to and remove from them directly, and a null collection throws NullPointerException.
		this.setAvailableListData( availableListData);
		this.setSelectedListData( selectedListData);
		initializeLayout();
	}

	/**
	 * Construct a dual list selector panel initialized with the available
	 * and selected list data.
	 *
	 * @param availableListData		A Collection of the available list data.
	 * @param selectedListData		A Collection of the selected list data.
	 */
	public DualListSelectorPanel(Collection availableListData, Collection selectedListData)
	{
		super();
		initialize();
		this.setAvailableListData(availableListData);
		this.setSelectedListData(selectedListData);
		initializeLayout();
	}

	/**
	 * the <code>actionPerformed()</code> method of the <code>ActionListener</code>
	 * interface is used to respond the action events fired from the graphical
	 * components of this panel.
	 *
	 * @param e The action event fired from the graphical component.
	 */
	public void actionPerformed(ActionEvent e)
	{
		String actionCommand = e.getActionCommand();

		// Identity comparison matches only because the arrow buttons are given these exact
		// constants. A command string with equal text from another source is ignored.
		if (actionCommand == ID_SELECT_ITEMS)
			selectItems();
		else if (actionCommand == ID_DESELECT_ITEMS)
			deselectItems();
	}

	/**
	 * Return an iterator of the available list data.
	 *
	 * @return An iterator of the items on the available list.
	 */
	public Iterator availableListData()
	{
		// The iterator runs over the live collection. Changing the collection while iterating, for
		// example through selectItems(), invalidates it.
		Collection list = this.getAvailableListData();
		return list.iterator();
	}

	/**
	 * Deselect the items from the selected items list.  This will remove the
	 * deselected items from the selected item list.
	 * This triggers a property change event where the property tag is
	 * ID_DESELECT_ITEMS, and the new value is the array of the
	 * deselected items.
	 */
	public void deselectItems() {
		Collection selectedItems = this.getSelectedListData();
		Object[] selectedSelectedItems = this.getSelectedList().getSelectedValues();

		// Fired before the collection changes, so listeners still see the old contents. It fires
		// even when nothing is selected, with an empty array.
		this.firePropertyChange(ID_DESELECT_ITEMS, null, selectedSelectedItems);

		for (int i = 0; i < selectedSelectedItems.length; i++) {
			// Removal uses the collection's own matching: equals for lists, compareTo for the
			// default TreeSet.
			selectedItems.remove(selectedSelectedItems[i]);
		}

		this.setSelectedListData(selectedItems);
		this.getSelectedList().setListData(selectedItems.toArray());
	}

	public JLabel getAvailableLabel() {
		return availableLabel;
	}

	public JList getAvailableList() {
		return availableList;
	}

	/**
	 *  Accessor for the list of the available items.
	 */
	public Collection getAvailableListData() {
		return availableListData;
	}

	public JLabel getSelectedLabel() {
		return selectedLabel;
	}

	public JList getSelectedList() {
		return selectedList;
	}

	/**
	 *  Accessor for the list of the selected items.
	 */
	public Collection getSelectedListData() {
		return selectedListData;
	}

	private void initialize() {
		// The bundle must provide availableItems, selectedItems, addSelectedItems and
		// removeSelectedItems. A missing key throws MissingResourceException.
		resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.ui.tools.UiToolsBundle", Locale.getDefault());

		this.setAvailableLabel(new JLabel(resBundle.getString("availableItems")));
		this.setSelectedLabel(new JLabel(resBundle.getString("selectedItems")));
		this.setAvailableList(new JList());
		// The default TreeSets keep items sorted and drop duplicates. Every item added must be
		// Comparable with the others, or add throws ClassCastException.
		this.setAvailableListData(new TreeSet());
		this.setSelectedList(new JList());
		this.setSelectedListData(new TreeSet());

		this.getAvailableList().setCellRenderer(new CellRenderer());
		this.getSelectedList().setCellRenderer(new CellRenderer());
		this.getAvailableLabel().setLabelFor(this.getAvailableList());
		this.getSelectedLabel().setLabelFor(this.getSelectedList());

		this.getAvailableList().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				// The first click of a double click already selected the row, so the move acts on
				// that row together with any other current selection.
				if (event.getClickCount() == 2) {
					DualListSelectorPanel.this.selectItems();
				}
			}
		});

		this.getSelectedList().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				if (event.getClickCount() == 2) {
					DualListSelectorPanel.this.deselectItems();
				}
			}
		});
	}

	/**
	 *  Initialize the layout of the panel.
	 */
	private void initializeLayout()
	{
		// Used as minimum, maximum and preferred size, so the arrow buttons stay 30x20 whatever
		// the panel size.
		Dimension size = new Dimension(30, 20);
		GridBagConstraints constraints = new GridBagConstraints();
		this.setLayout(new GridBagLayout());

		// Row 0
			// label for the available items
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0d;
		constraints.weighty = 0.0d;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(this.getAvailableLabel(), constraints);

		// list of available items
		availableList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		final JScrollPane availableScrollpane = new JScrollPane(availableList);
		// A minimum equal to the preferred size keeps GridBagLayout from shrinking the lists to
		// nothing when space is short.
		availableScrollpane.setPreferredSize(new Dimension(200, 100));
		availableScrollpane.setMinimumSize(new Dimension(200, 100));
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 2;
		// Both lists take weightx 0.5, so extra width is split evenly between them, and the button
		// column (weight 0) stays narrow.
		constraints.weightx = 0.5d;
		constraints.weighty = 1.0d;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(1, 0, 0, 0);
		this.add(availableScrollpane, constraints);

		// label for the selected items
		constraints.gridx = 2;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0d;
		constraints.weighty = 0.0d;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(5, 5, 0, 0);
		this.add(this.getSelectedLabel(), constraints);

		// list of selected items
		selectedList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		final JScrollPane selectedScrollpane = new JScrollPane(selectedList);
		selectedScrollpane.setPreferredSize(new Dimension(200, 100));
		selectedScrollpane.setMinimumSize(new Dimension(200, 100));
		constraints.gridx = 2;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 2;
		constraints.weightx = 0.5d;
		constraints.weighty = 1.0d;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(1, 5, 0, 0);
		this.add(selectedScrollpane, constraints);

		// button for select items
		ToolBarArrowButton rightArrowButton = new ToolBarArrowButton(SwingConstants.EAST);
		rightArrowButton.setToolTipText(resBundle.getString("addSelectedItems"));
		rightArrowButton.setMinimumSize(size);
		rightArrowButton.setMaximumSize(size);
		rightArrowButton.setPreferredSize(size);
		rightArrowButton.setActionCommand(DualListSelectorPanel.ID_SELECT_ITEMS);
		rightArrowButton.addActionListener(this);
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0d;
		constraints.weighty = 0.0d;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(1, 5, 0, 0);
		this.add(rightArrowButton, constraints);

		// button for deselect items
		ToolBarArrowButton leftArrowButton = new ToolBarArrowButton(SwingConstants.WEST);
		leftArrowButton.setToolTipText(resBundle.getString("removeSelectedItems"));
		leftArrowButton.setMinimumSize(size);
		leftArrowButton.setMaximumSize(size);
		leftArrowButton.setPreferredSize(size);
		leftArrowButton.setActionCommand(DualListSelectorPanel.ID_DESELECT_ITEMS);
		leftArrowButton.addActionListener(this);
		constraints.gridx = 1;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0d;
		// weighty 1 with PAGE_START gives the free height below the left button to this row, so
		// both arrows sit together under the list tops.
		constraints.weighty = 1.0d;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets(5, 5, 5, 0);
		this.add(leftArrowButton, constraints);
	}

	/**
	 *  Remove all items from the list of available items.
	 */
	public void removeAllAvailableListData() {
		// Only the collection is cleared. The JList keeps showing its last array until one of the
		// set...ListData methods runs.
		this.getAvailableListData().clear();
	}

	/**
	 *  Remove all items from the list of selected items.
	 */
	public void removeAllSelectedListData() {
		this.getSelectedListData().clear();
	}

	/**
	 * Return an iterator of the selected list data.
	 * @return An iterator of the items on the selected list.
	 */
	public Iterator selectedListData()
	{
		Collection list = this.getSelectedListData();
		return list.iterator();
	}

	/**
	 * Add the selected items from the available item list to the selected
	 * items list.  This triggers a property change event where the property tag
	 * is ID_SELECT_ITEMS, and the new value is the array of the selected
	 * items.
	 */
	public void selectItems() {
		Collection selectedItems = this.getSelectedListData();
		Object[] selectedAvailableItems = this.getAvailableList().getSelectedValues();

		this.firePropertyChange(ID_SELECT_ITEMS, null, selectedAvailableItems);

		for (int i = 0; i < selectedAvailableItems.length; i++) {
			// Keeps duplicates out when the caller supplied a List rather than a set.
			if (!selectedItems.contains(selectedAvailableItems[i])) {
				selectedItems.add(selectedAvailableItems[i]);
			}
		}

		// Items are copied, not moved; they stay in the available list.
		this.setSelectedListData(selectedItems);
		this.getSelectedList().setListData(selectedItems.toArray());
	}

	/**
	 * Set the available list label.
	 *
	 * @param newAvailableLabel javax.swing.JLabel
	 */
	public void setAvailableLabel(JLabel newAvailableLabel) {
		availableLabel = newAvailableLabel;
	}

	protected void setAvailableList(JList newAvailableList) {
		availableList = newAvailableList;
	}

	/**
	 * Set or replace the entire list of available items.
	 * @param newAvailableListData A Collection of the new available item list.
	 */
	public void setAvailableListData(Collection newAvailableListData) {
		availableListData = newAvailableListData;
		// The JList gets a snapshot array. Later changes to the collection show only after
		// setListData is called again.
		this.getAvailableList().setListData(availableListData.toArray());
	}

	/**
	 * Set or replace the entire list of available items.  The list data is
	 * configured to maintain a ordered set of the available list.  Iterate
	 * through the collection passed in and add each item to the ordered set.
	 * Duplicate items are removed through this process.
	 * @param listDataIterator An Iterator of the new list of available items.
	 */
	public void setAvailableListData(Iterator listDataIterator)	{
		// Always a new TreeSet, whatever collection was there before. Items must be mutually
		// Comparable, and items that compare equal collapse into one.
		availableListData = new TreeSet();
		while (listDataIterator.hasNext()) {
			availableListData.add(listDataIterator.next());
		}
		this.getAvailableList().setListData(availableListData.toArray());
	}

	public void setSelectedLabel(JLabel newSelectedLabel) {
		selectedLabel = newSelectedLabel;
	}

	protected void setSelectedList(JList newSelectedList) {
		selectedList = newSelectedList;
	}

	/**
	 * Set or replace the entire list of selected items.
	 * @param newSelectedListData A Collection of the new selected item list.
	 */
	public void setSelectedListData(Collection newSelectedListData) {
		selectedListData = newSelectedListData;
		this.getSelectedList().setListData(newSelectedListData.toArray());
	}

	/**
	 * Set or replace the entire list of selected items.  The list data is
	 * configured to maintain a ordered set of the selected list.  Iterate
	 * through the collection passed in and add each item to the ordered set.
	 * Duplicate items are removed through this process.
	 * @param listDataIterator An Iterator of the new list of selected items.
	 */
	public void setSelectedListData(Iterator listDataIterator) {
		// Same rules as the available variant: sorted, Comparable items only, and items that
		// compare equal kept once.
		selectedListData = new TreeSet();
		while (listDataIterator.hasNext()) {
			selectedListData.add(listDataIterator.next());
		}
		this.getSelectedList().setListData(selectedListData.toArray());
	}
}
