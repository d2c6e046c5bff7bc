/*
 * A Swing panel edits the foreign key to query key associations of a variable one-to-one mapping.
 * It shows them in a three-column table, with Add and Remove buttons beside it. The owning mapping
 * panel is passed to the constructor, and each model lookup goes through it. The constructor's
 * initialize call builds the columns, the table and the buttons. After that, populate must be
 * called to bind the table to the mapping and to fill the two combo-box editor lists with the
 * mapping's field and query key name choices. Add and Remove both cancel any cell edit in progress
 * before they change the mapping's associations.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;

import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.ComboBoxCell;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.MWTableColumn;
import oracle.toplink.workbench.ui.tools.SelectionColumnCellRenderer;
import oracle.toplink.workbench.ui.tools.SortedTableHeaderLabel;
import oracle.toplink.workbench.ui.tools.TableView;

public class ForeignKeyQueryKeyListPanel extends JPanel 
{
	private ResourceBundle resourceBundle;

	// the list that will contain the field query key associations
	private TableView associationTableView;
	/**
	 * Editor for the foreign key column. Its list is foreignKeyComboBoxModel, which populate
	 * refills. Cells that are not being edited are drawn by the separate renderer in the next
	 * field, so populate can disable that renderer's combo box without touching this editor.
	 */
	private ComboBoxCell foreignKeyComboBox;
	private ComboBoxCell foreignKeyComboBoxRenderer;
	private DefaultListModel foreignKeyComboBoxModel;
	/**
	 * Editor for the query key column, backed by queryKeyComboBoxModel, which populate refills
	 * with the mapping's query key name choices.
	 */
	private ComboBoxCell queryKeyComboBox;
	private ComboBoxCell queryKeyComboBoxRenderer;
	private DefaultListModel queryKeyComboBoxModel;
	

	//the add & remove buttons
	private JButton removeButton;
	private JButton addButton;

	/**
	 * Owning panel. getReference and getSelectedInterface return null when it is null, but
	 * getVariableOneToOneMapping dereferences it directly.
	 */
	private VariableOneToOneMappingPanel variableOneToOneMappingPanel;

	//****************
	// Action listeners
	//****************
	protected class AddAssociationListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) 
		{
			addAssociation();
		}
	}

	protected class ListSelectionHandler implements ListSelectionListener 
	{
		public void valueChanged(ListSelectionEvent e) 
		{
			updateRemoveAssociationButton();
		}
	}

	protected class RemoveAssociationListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) 
		{
			removeSelectedAssociations();
		}
	}
	
	//**********************
	// END - Action listeners
	//**********************


	public ForeignKeyQueryKeyListPanel(
		VariableOneToOneMappingPanel mappingPanel
	)
	{
		super();
		
		this.variableOneToOneMappingPanel = mappingPanel;		
		this.initialize();
	}

	/**
	 * Cancelling the edit, rather than stopping it, discards the pending value instead of writing
	 * it to the model. The new association is then created by the mapping itself; no row is added
	 * to the table here.
	 */
	private void addAssociation() 
	{
		// if we are in the middle of editing a value, cancel editing and 
		// discard the value
		if (this.associationTableView.getTable().isEditing())
			this.associationTableView.getTable().getCellEditor().cancelCellEditing();
		
		this.getVariableOneToOneMapping().createDefaultFieldQueryKeyAssociation();
	}


	/**
	 * Returns null only when no owning panel was given.
	 */
	public MWReference getReference() 
	{
		if (getVariableOneToOneMappingPanel() != null)
			return this.getVariableOneToOneMappingPanel().getVariableOneToOneMapping().getReference();
		
		return null;
	}

	protected MWInterfaceDescriptor getSelectedInterface() 
	{	
		if (this.getVariableOneToOneMappingPanel() == null)
			return null;
		
		// The cast throws ClassCastException if the reference mapping's descriptor is not an
		// MWInterfaceDescriptor.
		MWInterfaceDescriptor interfaceDescriptor = (MWInterfaceDescriptor)
			this.getVariableOneToOneMappingPanel().getReferenceMapping().getReferenceDescriptor();
			
		return interfaceDescriptor;
	}

	public MWVariableOneToOneMapping getVariableOneToOneMapping() 
	{
		// Unlike getReference, this has no null check on the owning panel.
		return this.getVariableOneToOneMappingPanel().getVariableOneToOneMapping();
	}
	
	public VariableOneToOneMappingPanel getVariableOneToOneMappingPanel() 
	{
		return this.variableOneToOneMappingPanel;
	}

	protected void initialize() 
	{
		this.resourceBundle = Resources.getResourceBundle();

		// field query key association
		this.setName(this.resourceBundle.getString("queryKeyAssociations.name"));
		this.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		
		// This must run after resourceBundle is set, because the column model reads its header
		// labels from the bundle.
		this.initializeAssocationTable();

		// add the table
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		// The table spans two grid rows so that Add and Remove stack in column 1 beside it. Its
		// weights of 1 give it all the extra space.
		constraints.gridheight = 2;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		
		this.add(this.associationTableView, constraints);
		
		
		this.addButton = new JButton(this.resourceBundle.getString("add"));
		this.addButton.setMnemonic(this.resourceBundle.getMnemonic("add"));
		this.addButton.addActionListener(new AddAssociationListener());
		this.addButton.setEnabled(true);
		
		// add the add button
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 5, 0, 0);
		
		this.add(this.addButton, constraints);

		this.removeButton = new JButton(this.resourceBundle.getString("remove"));
		this.removeButton.setMnemonic(this.resourceBundle.getMnemonic("remove"));
		this.removeButton.addActionListener(new RemoveAssociationListener());
		// The button starts disabled because no row is selected yet. ListSelectionHandler toggles
		// it from then on.
		this.removeButton.setEnabled(false);
		
		// add the remove button
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		// PAGE_START pins Remove to the top of its row, just under Add, while the table grows.
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets(5, 5, 0, 0);
		
		this.add(this.removeButton, constraints);
	}

	private void initializeAssocationTable() 
	{
		DefaultTableColumnModel headerModel = new DefaultTableColumnModel();
		this.initializeAssociationTableColumnModel(headerModel);
		
		this.associationTableView = new oracle.toplink.workbench.ui.tools.TableView();
		this.associationTableView.setColumnModel(headerModel);
		this.associationTableView.setModel(new ForeignKeyQueryKeyListModel());
		// Each selection change re-evaluates the Remove button.
		this.associationTableView.getTable().getSelectionModel().addListSelectionListener(new ListSelectionHandler());
	}

	private void initializeAssociationTableColumnModel(DefaultTableColumnModel headerModel) 
	{
		// the cell renderer for the header labels (for sorting)
		SortedTableHeaderLabel headerRenderer = new SortedTableHeaderLabel();

		// column for displaying the relationship between the java object and DB representation
		MWTableColumn selectionColumn = new MWTableColumn(0);
		// Column 0 is a fixed 20-pixel icon column with a blank header. It cannot be reordered or
		// resized.
		selectionColumn.setOrderAllowed(false);
		selectionColumn.setHeaderRenderer(headerRenderer);
		selectionColumn.setCellRenderer(
			new SelectionColumnCellRenderer(IconLibrary.getIconLibrary().getIcon("table.fieldAssociation")));
		selectionColumn.setHeaderValue(" ");
		selectionColumn.setMinWidth(20);
		selectionColumn.setPreferredWidth(20);
		selectionColumn.setMaxWidth(20);
		selectionColumn.setResizable(false);
		headerModel.addColumn(selectionColumn);

		// the foreign key column
		MWTableColumn foreignKeyColumn = new MWTableColumn(1);
		// The renderer and the editor are separate ComboBoxCell instances. Both use the
		// displayable adapter to turn choices into labels.
		this.foreignKeyComboBoxRenderer = new ComboBoxCell();
		this.foreignKeyComboBoxRenderer.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		foreignKeyColumn.setCellRenderer(this.foreignKeyComboBoxRenderer);
		this.foreignKeyComboBoxModel = new DefaultListModel();
		this.foreignKeyComboBox = new ComboBoxCell();
		this.foreignKeyComboBox.setModel(foreignKeyComboBoxModel);
		this.foreignKeyComboBox.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		foreignKeyColumn.setCellEditor(this.foreignKeyComboBox);
		foreignKeyColumn.setHeaderRenderer(headerRenderer);
		foreignKeyColumn.setHeaderValue(this.resourceBundle.getString("foreignKey"));
		foreignKeyColumn.setMinWidth(120);
		foreignKeyColumn.setPreferredWidth(120);
		headerModel.addColumn(foreignKeyColumn);

		// the query key column
		MWTableColumn queryKeyColumn = new MWTableColumn(2);
		this.queryKeyComboBoxRenderer = new ComboBoxCell();
		// There is no such thing as a blank query key.
		// The renderer should use the label returned from itself as the field name.
		queryKeyColumn.setCellRenderer(queryKeyComboBoxRenderer);
		this.queryKeyComboBoxModel = new DefaultListModel();
		this.queryKeyComboBox = new ComboBoxCell();
		this.queryKeyComboBox.setModel(this.queryKeyComboBoxModel);
		queryKeyColumn.setCellEditor(this.queryKeyComboBox);
		queryKeyColumn.setHeaderRenderer(headerRenderer);
		queryKeyColumn.setHeaderValue(this.resourceBundle.getString("queryKey.label"));		
		queryKeyColumn.setMinWidth(120);
		queryKeyColumn.setPreferredWidth(120);
		headerModel.addColumn(queryKeyColumn);
	}

	public void populate() 
	{
		// populate the field query association table
		this.associationTableView.getModel().setModelObject(this.getVariableOneToOneMapping());

		// When the mapping is in an aggregate descriptor, the foreign key renderer's combo box is
		// shown disabled.
		this.foreignKeyComboBoxRenderer.getComboBox().setEnabled(
			! this.getVariableOneToOneMapping().isInAggregateDescriptor()
		);
			
		// Null clears any tooltip left over from a previous call when the mapping is not in an
		// aggregate descriptor.
		String toolTipText = null;
			
		if (this.getVariableOneToOneMapping().isInAggregateDescriptor()) 
		{
			toolTipText = this.resourceBundle.getToolTipText("fieldIsSetWhenYouMapToThis");
		}
		
		this.foreignKeyComboBoxRenderer.getComboBox().setToolTipText(toolTipText);
		
		// replace swaps in the whole choice list, so repopulating for another mapping drops the
		// previous choices.
		this.foreignKeyComboBoxModel.replace(this.getVariableOneToOneMapping().getFieldChoices());
		this.queryKeyComboBoxModel.replace(this.getVariableOneToOneMapping().queryKeyNameChoices());
	}

	private void removeSelectedAssociations() 
	{		
		// if we are in the middle of editing a value, cancel editing and 
		// discard the value
		if (this.associationTableView.getTable().isEditing())
			this.associationTableView.getTable().getCellEditor().cancelCellEditing();

		// Selected table row indices are passed straight to the reference as association indices.
		int[] selection = this.associationTableView.getSelectedRows();
		
		// need to start at the bottom and work our way up, otherwise the selection will get messed up.
		for (int index = selection.length; --index >= 0;)
			this.getReference().removeAssociationAt(selection[index]);
	}

	private void updateRemoveAssociationButton() 
	{
		// Enabled exactly when at least one table row is selected.
		this.removeButton.setEnabled(this.associationTableView.getTable().getSelectedRowCount() > 0);
	}
}
