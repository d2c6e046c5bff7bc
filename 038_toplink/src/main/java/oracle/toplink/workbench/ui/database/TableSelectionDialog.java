/*
 * Shows a dialog in which the user picks one or more tables of a database from a filterable,
 * multi-select list. initialize sets up the pane and then calls initializeLayout, which creates
 * the list. populate must be called afterwards to fill the list with the database's tables,
 * sorted, minus any set through setIgnoredTables beforehand. A selection listener enables the
 * confirm action only while at least one table is selected, and double-clicking a row presses OK.
 */
package oracle.toplink.workbench.ui.database;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import oracle.toplink.tsceditor.ui.event.ListSelectionHandler;
import oracle.toplink.uitools.DoubleClickMouseListener;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.uitools.filter.FilteredListView;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * A TableSelectionDialog is a dialog that allows the user to select one or more tables
 * from a database.
 *
 * @see MWDatabase
 * @see MWTable
 */
public class TableSelectionDialog extends OptionDialogPane {

	private FilteredListView tableList;

	/**
	 * Tables that populate leaves out of the list; null means nothing is left out. It is read only
	 * during populate, so it must be set before that call.
	 */
	private Set ignoredTables;

	/**
	 * Returns the Tables that will not be displayed in the dialog.
	 */
	protected Set getIgnoredTables() {
		return ignoredTables;
	}

	/**
	 * Casts the list's single selected item to MWTable; getSelectedTables returns every selected
	 * item when several are chosen.
	 */
	public MWTable getSelectedTable() {
		return (MWTable) getTableList().getSelectedItem();
	}

	public Object[] getSelectedTables() {
		return getTableList().getSelectedItems();
	}

	protected FilteredListView getTableList() {
		return tableList;
	}

	protected void initialize() {
		super.initialize();

		ResourceBundle bundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.database.UiDbBundle");

		setAction("ok space cancel", 4);
		setPreferredSize(300, 500);

		setTopicID("descriptor.tableInfo");

		setTitle(bundle.getTitle("selectTable"));
		setHelpButtonVisible(false);
		setDescription(bundle.getDescription("selectTable"));
		setDescriptionTitle(bundle.getTitle("selectTable.description"));
		setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("table.large"));

		// Runs last so that the list exists only after the pane itself is set up; populate needs
		// tableList to be non-null.
		initializeLayout();
	}

	private void initializeLayout() {
		ResourceBundle bundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.database.UiDbBundle");
		GridBagConstraints constraints = new GridBagConstraints();

		tableList = new FilteredListView();
		tableList.setNoneSelectionAllowed(false);
		tableList.setListLabelText(bundle.getString("tables"));
		tableList.setListLabelMnemonic(bundle.getMnemonic("tables"));
		tableList.setInputLabelText(bundle.getString("tableName"));
		tableList.setInputLabelMnemonic(bundle.getMnemonic("tableName"));
		tableList.addListSelectionListener(new InternalListSelectionHandler());
		tableList.setMultiSelectionAllowed(true);
		tableList.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);

		tableList.addDoubleClickMouseListener(new DoubleClickMouseListener() {
			public void mouseDoubleClicked(MouseEvent e) {
				// locationToIndex returns the nearest row even for a click in empty space below
				// the last item, which is why the cell bounds are checked.
				int index = tableList.getList().locationToIndex(e.getPoint());
				Rectangle bounds = tableList.getList().getCellBounds(index, index);
				// Only confirm when the double click hit an actual item
				if (bounds != null && bounds.contains(e.getPoint()))
					doClick("ok");
			}
		});

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0D;
		constraints.weighty = 1.0D;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);

		// A single grid cell with weight 1.0 and BOTH fill lets the list take all the option
		// panel's space.
		getOptionPanel().add(tableList, constraints);
	}

	public void populate(MWDatabase database) {
		//We want tables sorted
		TreeSet availableTables = new TreeSet(database.getTablesCopy());

		// The removal goes through the TreeSet's iterator, so the sorted set is changed during
		// iteration without a ConcurrentModificationException, and the collection returned by the
		// database is not touched.
		if (ignoredTables != null) {
			Iterator tables = availableTables.iterator();
			while (tables.hasNext()) {
				MWTable table = (MWTable) tables.next();
				if (getIgnoredTables().contains(table)) {
					tables.remove();
				}
			}
		}

		tableList.setData(availableTables);

		// The first sorted table starts out selected; an empty list is left with no selection.
		if (!availableTables.isEmpty()) {
			tableList.setSelectedIndex(0);
		}
	}

	/**
	 * Sets the Tables that will not be displayed in the dialog.
	 */
	public void setIgnoredTables(Set ignoredTables) {
		this.ignoredTables = ignoredTables;
	}

	protected class InternalListSelectionHandler extends ListSelectionHandler {

		/**
		 * Enables OK only while the count is above zero, so deselecting the last selected table
		 * disables it.
		 */
		public void execute() throws Exception {
			getDefaultConfirmedAction().setEnabled(tableList.getSelectedItemCount() > 0);
		}
	}
}
