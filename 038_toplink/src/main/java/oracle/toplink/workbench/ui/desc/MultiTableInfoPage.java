/*
 * Edits a class descriptor's additional tables and how each one joins the primary table. The left
 * side of a split pane lists the descriptor's associated tables other than its primary table. Its
 * add and remove buttons reach addSecondaryTables and removeSelectedSecondaryTables through
 * SecondaryTablesListener; both change the descriptor and then call populate. A change of list
 * selection calls populateAssociation, which enables the remove button and radio buttons and fills
 * or empties the details panel. The radio buttons switch that panel between its primary key and
 * foreign key views. The details panel receives this page when it is built, and the public getters
 * expose the descriptor, the primary table and the widgets. setModelObject must come before
 * installListeners and populate.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.toplink.tsceditor.ui.event.ListSelectionHandler;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.ui.database.TableSelectionDialog;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.AddRemoveListPanel;
import oracle.toplink.workbench.ui.tools.AddRemoveListSplitPane;
import oracle.toplink.workbench.ui.tools.AddRemoveListener;

/**
 * The multi-table info page of a class descriptor: on the left the additional (secondary)
 * tables of the descriptor, on the right how the selected one joins the primary table, by a
 * primary key table reference or by a foreign key (MultiTableAssociationDetailsPanel).
 */
public class MultiTableInfoPage extends DescriptorPropertiesSubpanel
{
	/**
	 * Set by setModelObject; the listeners and every model change on this page go through it.
	 */
	private MWClassDescriptor descriptor;
	private AddRemoveListPanel secondaryTablesPanel;
	private JRadioButton primaryKeyRadioButton;
	private JRadioButton foreignKeyRadioButton;
	private MultiTableAssociationDetailsPanel associationDetailsPanel;

	public MWClassDescriptor getDescriptor()
	{
		return this.descriptor;
	}

	public MWTable getPrimaryTable()
	{
		// Returns null while no descriptor is set instead of failing.
		return (this.descriptor == null) ? null : this.descriptor.getPrimaryTable();
	}

	public AddRemoveListPanel getSecondaryTablesPanel()
	{
		return this.secondaryTablesPanel;
	}

	public JRadioButton getPrimaryKeyRadioButton()
	{
		return this.primaryKeyRadioButton;
	}

	public JRadioButton getForeignKeyRadioButton()
	{
		return this.foreignKeyRadioButton;
	}

	public String getTopicID()
	{
		return "descriptor.multiTableInfo";
	}

	protected void initialize()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		// The constraints are reused: first for the split pane in this page's grid, then, with
		// weights, fill and anchor reset, for the radio buttons in radioPanel. gridx and gridy
		// start at 0 there, carried over from the split pane.
		GridBagConstraints constraints = new GridBagConstraints();

		AddRemoveListSplitPane splitPane = new AddRemoveListSplitPane();
		splitPane.setAddRemoveListener(new SecondaryTablesListener());
		splitPane.addListSelectionListener(new SecondaryTableSelectionListener());
		this.secondaryTablesPanel = splitPane.getAddRemoveListPanel();
		this.secondaryTablesPanel.setAccessibleName(resourceBundle.getString("additionalTables"));
		// The list shows tables through the displayable renderer instead of their toString.
		this.secondaryTablesPanel.getList().setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(splitPane, constraints);

		JPanel associationPanel = new JPanel(new BorderLayout());
		JPanel radioPanel = new JPanel(new GridBagLayout());
		// Grouping makes the two radio buttons mutually exclusive.
		ButtonGroup group = new ButtonGroup();
		// One listener serves both buttons and tells them apart by event source.
		ActionListener kindListener = new AssociationKindListener();
		this.primaryKeyRadioButton = new JRadioButton();
		resourceBundle.updateTextAndMnemonic(this.primaryKeyRadioButton, "primaryKey");
		this.primaryKeyRadioButton.addActionListener(kindListener);
		group.add(this.primaryKeyRadioButton);
		this.foreignKeyRadioButton = new JRadioButton();
		resourceBundle.updateTextAndMnemonic(this.foreignKeyRadioButton, "foreignKey");
		this.foreignKeyRadioButton.addActionListener(kindListener);
		group.add(this.foreignKeyRadioButton);
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		radioPanel.add(this.primaryKeyRadioButton, constraints);
		constraints.gridx = 1;
		// The foreign key button takes the spare width, so both buttons stay packed to the left.
		constraints.weightx = 1.0;
		constraints.insets = new Insets(0, 5, 0, 0);
		radioPanel.add(this.foreignKeyRadioButton, constraints);
		associationPanel.add(radioPanel, BorderLayout.NORTH);

		// The details panel gets this page so it can reach the descriptor and the selection
		// through the getters.
		this.associationDetailsPanel = new MultiTableAssociationDetailsPanel(this);
		associationPanel.add(this.associationDetailsPanel, BorderLayout.CENTER);
		// The radio buttons and details panel together form the right side of the split pane,
		// beside the table list.
		splitPane.setRightComponent(associationPanel);
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWClassDescriptor) modelObject;
	}

	public void installListeners()
	{
		this.descriptor.addPropertyChangeListener(this);
	}

	public void uninstallListeners()
	{
		this.descriptor.removePropertyChangeListener(this);
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		// Only primary table changes repopulate, because they change which associated table is
		// left out of the list.
		if (e.getPropertyName() == MWClassDescriptor.PRIMARY_TABLE_PROPERTY) {
			this.populate();
		}
	}

	/**
	 * The additional tables are the descriptor's associated tables but its primary table.
	 */
	public void populate()
	{
		Vector secondaryTables = new Vector();
		// Tables are compared by identity with the current primary table. For example, associated
		// tables EMP and EMP_SAL with primary table EMP list only EMP_SAL; with no primary table
		// every associated table is listed.
		for (Iterator stream = this.descriptor.associatedTables(); stream.hasNext(); ) {
			Object table = stream.next();
			if (table != this.getPrimaryTable()) {
				secondaryTables.add(table);
			}
		}
		this.secondaryTablesPanel.setListData(secondaryTables);
		// The details are then refreshed for whatever selection the new list data leaves.
		this.populateAssociation();
	}

	/**
	 * The details follow the selected additional table; with none selected they are empty and
	 * the kind cannot be chosen.
	 */
	private void populateAssociation()
	{
		// A null selected value means nothing is selected, which disables the remove button and
		// both kinds.
		boolean selected = this.secondaryTablesPanel.getSelectedValue() != null;
		this.secondaryTablesPanel.getRemoveButton().setEnabled(selected);
		this.primaryKeyRadioButton.setEnabled(selected);
		this.foreignKeyRadioButton.setEnabled(selected);
		if (selected) {
			this.associationDetailsPanel.populate();
		} else {
			this.associationDetailsPanel.showEmptyPanel();
		}
	}

	/**
	 * Choose tables of the project's database that are not yet associated with the descriptor
	 * and add them.
	 */
	private void addSecondaryTables()
	{
		TableSelectionDialog dialog = new TableSelectionDialog();
		// Tables already associated, including the primary table, are hidden from the dialog so
		// they cannot be added a second time.
		Set ignoredTables = new HashSet(CollectionTools.collection(this.descriptor.associatedTables()));
		dialog.setIgnoredTables(ignoredTables);
		dialog.populate(this.descriptor.getProject().getDatabase());
		dialog.showDialog();
		// Cancelling leaves the descriptor unchanged and skips repopulating.
		if (dialog.isCanceled()) {
			return;
		}
		Object[] tables = dialog.getSelectedTables();
		for (int i = 0; i < tables.length; i++) {
			// Each chosen table is added and given a guessed association; the list is repopulated
			// only once, after the loop.
			this.addSecondaryTable((MWTable) tables[i]);
		}
		this.populate();
	}

	/** Add the table as an additional table, guessing how it joins the primary table. */
	void addSecondaryTable(MWTable table)
	{
		this.descriptor.addAssociatedTable(table);
		// The table must be associated before its join to the primary table is guessed.
		this.descriptor.getMultiTableInfoPolicyAddIfAbsent().guessTableAssociationFor(table);
	}

	private void removeSelectedSecondaryTables()
	{
		Object[] tables = this.secondaryTablesPanel.getSelectedValues();
		for (int i = 0; i < tables.length; i++) {
			// For each selected table, its associations are dropped from the multi-table policy
			// before the table is removed from the descriptor.
			this.descriptor.getMultiTableInfoPolicy().removeSecondaryTableAssociationsFor((MWTable) tables[i]);
			this.descriptor.removeAssociatedTable((MWTable) tables[i]);
		}
		this.populate();
	}

	private class SecondaryTablesListener implements AddRemoveListener
	{
		public void addNewItem()
		{
			addSecondaryTables();
		}

		public void removeSelectedItems()
		{
			removeSelectedSecondaryTables();
		}
	}

	private class SecondaryTableSelectionListener extends ListSelectionHandler
	{
		public void execute()
		{
			// Every selection change re-runs the enablement and details refresh for the newly
			// selected table.
			populateAssociation();
		}
	}

	/** Switching the kind shows the matching details (and drops an association of the other kind). */
	private class AssociationKindListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Only the two radio buttons are registered with this listener, so any source other
			// than the primary key button is the foreign key button.
			if (e.getSource() == primaryKeyRadioButton) {
				associationDetailsPanel.showPrimaryKeyPanel();
			} else {
				associationDetailsPanel.showForeignKeyPanel();
			}
		}
	}
}
