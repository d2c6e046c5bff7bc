/*
 * Edits how a descriptor's secondary table is joined to its primary table, storing the chosen
 * table reference in the descriptor's multi-table policy. A CardLayout holds a foreign-key card, a
 * primary-key card and a lazily added empty card, and populate picks the foreign-key or
 * primary-key card from the kind of association already stored. Each card pairs a reference
 * chooser with a three-column table; populateReferenceCombo records which chooser is active, and
 * getModel and actionPerformed use that record to decide which table model to update. The parent
 * page must be set before populate runs, because table lookups and the key-kind radio buttons come
 * from it.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableColumnModel;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWMultiTableInfoPolicy;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;
import oracle.toplink.workbench.ui.tools.MWTableColumn;
import oracle.toplink.workbench.ui.tools.RadioButtonPanel;
import oracle.toplink.workbench.ui.tools.SelectionColumnCellRenderer;
import oracle.toplink.workbench.ui.tools.SortedTableHeaderLabel;
import oracle.toplink.workbench.ui.tools.TableView;

/**
 * A MultiTableAssociationDetailsPanel is a panel that allows the user to define
 * how a secondary table of a descriptor is related to the primary table for
 * that descriptor.
 */
public class MultiTableAssociationDetailsPanel extends JPanel implements ActionListener
{
	private MultiTableInfoPage descriptorPropertiesMultipleTableInfoPage;
	private TableView primaryKeyTableView;
	private TableView foreignKeyTableView;
	private JPanel primaryKeyPanel;
	private JPanel primaryKeySubpanel;
	private RadioButtonPanel primaryKeyNamesAreTheSameRadioPanel;
	private JPanel emptyPanel;
	private JPanel foreignKeyPanel;
	private ListChooser foreignKeyReferenceCombo;
	private ListChooser primaryKeyReferenceCombo;
	protected ResourceBundle resourceBundle;
	/**
	 * The chooser most recently filled by populateReferenceCombo; it decides which table model
	 * getModel returns and which table's edit is cancelled on hide.
	 */
	private ListChooser selectedReferenceComboBox;

	protected static final String ID_PRIMARY_KEY_CARD = "Primary Key Card";
	protected static final String ID_FOREIGN_KEY_CARD = "Foreign Key Card";
	/**
	 * The localized label is also the radio button's action command, since a JRadioButton with no
	 * explicit command reports its text; actionPerformed and populatePrimaryKeySubpanel rely on
	 * this.
	 */
	protected static final String ID_PK_SAME_NAMES = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.desc.UiDescBundle").getString("primaryKeysHaveTheSameNames");
	protected static final String ID_PK_DIFFERENT_NAMES = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.desc.UiDescBundle").getString("primaryKeysHaveDifferentNames");
	protected static final String ID_EMPTY_CARD = "Empty Card";
	
	/**
	 * Model column indexes shared by both tables; index 0 is the fixed-width selection icon column
	 * built in initializeTableColumnModel.
	 */
	protected static final int PRIMARY_TABLE_FIELDS_COLUMN = 1;
	protected static final int SECONDARY_TABLE_FIELDS_COLUMN = 2;
/**
 * Attached to both card panels, so switching cards fires componentHidden; it cancels rather than
 * commits an open cell edit, so a half-typed value is dropped instead of being written.
 */
protected class ComponentHandler extends java.awt.event.ComponentAdapter
{
	public void componentHidden(ComponentEvent e)
	{
		// Cancel any cell edit still in progress when the panel is hidden.
		if ((getSelectedReferenceComboBox() == getForeignKeyReferenceCombo()) && 
			getForeignKeyTable().isEditing())
		{
			getForeignKeyTable().getCellEditor().cancelCellEditing();
		}
		if ((getSelectedReferenceComboBox() == getPrimaryKeyReferenceCombo()) && 
			getPrimaryKeyTable().isEditing())
		{
			getPrimaryKeyTable().getCellEditor().cancelCellEditing();
		}
	}
}
public MultiTableAssociationDetailsPanel() 
{
	// Cards are added by name into this layout; the show methods switch between them with
	// CardLayout.show.
	super(new CardLayout());

	initialize();
}

private void setSelectedReferenceComboBox(ListChooser selectedReferenceComboBox)
{
	this.selectedReferenceComboBox = selectedReferenceComboBox;
}

private ListChooser getSelectedReferenceComboBox()
{
	return this.selectedReferenceComboBox;
}

/**
 * Initialize a new MultiTableAssociationDetailsPanel on the specified page.
 */
public MultiTableAssociationDetailsPanel(MultiTableInfoPage panel) 
{
	// The page is set only after initialize, which never reads it; page-dependent calls such as
	// populate must wait until the page is set.
	this();
	setDescriptorPropertiesMultipleTableInfoPage(panel);
}
/**
 * An action occurred in one of the panes.
 */
public void actionPerformed(ActionEvent event) 
{
	// Two kinds of sources reach here: the key-name radio panel and either reference chooser, all
	// registered with this listener during initialization.
	String actionCommand = event.getActionCommand();

	if (event.getSource() instanceof JRadioButton) 
	{
		// Choosing 'same names' removes the secondary table's associations.
		if (ID_PK_SAME_NAMES.equals(actionCommand))
		{
			// Switching to same names drops the stored association, so
			// populatePrimaryKeyNamesAreTheSameRadioPanel will later select same names again for
			// this table.
			getMultiTableInfoPolicy().removeSecondaryTableAssociationsFor(getSecondaryTable());
		}
		// Called for either radio choice; it clears and disables the subpanel for same names, or
		// refills and enables it for different names.
		populatePrimaryKeySubpanel();
	} 
	else if (event.getSource() instanceof ListChooser) 
	{
		// When a user selects a new reference, update the reference
		// and the table model.
		MWReference reference = (MWReference) getSelectedReferenceComboBox().getSelectedItem();
		// The active chooser, not the event source, supplies the value; both normally agree
		// because populateReferenceCombo sets the active chooser before loading it.
		setMWReference(reference);
		// Giving the reference to the visible table's model makes its rows list that reference's
		// field associations.
		getModel().setModelObject(reference);

		// redraw the whole parent
		getParent().repaint();
	}
}
public MultiTableInfoPage getDescriptorPropertiesMultipleTableInfoPage() 
{
	return descriptorPropertiesMultipleTableInfoPage;
}
public JPanel getEmptyPanel() 
{
	// The empty card is created and added to the layout on first request, so showEmptyPanel calls
	// this before showing the card by name.
	if (emptyPanel == null)
	{
		initializeEmptyPanel();
	}

	return emptyPanel;
}
public JPanel getForeignKeyPanel() 
{
	return foreignKeyPanel;
}
protected ListChooser getForeignKeyReferenceCombo()
{
	return foreignKeyReferenceCombo;
}
protected Collection getForeignKeyReferencesBetweenPrimaryTableAnd(MWTable aTable) 
{
	return new ArrayList();
}
protected JTable getForeignKeyTable() 
{
	return getForeignKeyTableView().getTable();
}
protected TableView getForeignKeyTableView()
{
	return foreignKeyTableView;
}
protected AbstractTableModel getModel()
{
	// Returns the foreign-key model for any chooser other than the primary-key one, including when
	// no chooser has been selected yet.
	ListChooser box = getSelectedReferenceComboBox();
	if (box == getPrimaryKeyReferenceCombo())
	{
		return getPrimaryKeyTableView().getModel();
	}
	else
	{
		return getForeignKeyTableView().getModel();
	}
}
public MWMultiTableInfoPolicy getMultiTableInfoPolicy()
{
	// Returns null with no page or no descriptor; getMWReference and setMWReference dereference
	// the result directly, so a page with a descriptor is a precondition for them.
	if (getDescriptorPropertiesMultipleTableInfoPage() != null &&
		getDescriptorPropertiesMultipleTableInfoPage().getDescriptor() != null)
	{
		return getDescriptorPropertiesMultipleTableInfoPage().getDescriptor().getMultiTableInfoPolicy();
	}
	else
	{
		return null;
	}
}
protected RadioButtonPanel getPrimaryKeyNamesAreTheSameRadioPanel()
{
	return primaryKeyNamesAreTheSameRadioPanel;
}
public JPanel getPrimaryKeyPanel() 
{
	return primaryKeyPanel;
}
protected ListChooser getPrimaryKeyReferenceCombo()
{
	return primaryKeyReferenceCombo;
}
protected JPanel getPrimaryKeySubpanel()
{
	return primaryKeySubpanel;
}
protected JTable getPrimaryKeyTable() 
{
	return getPrimaryKeyTableView().getTable();
}
protected TableView getPrimaryKeyTableView()
{
	return this.primaryKeyTableView;
}
public MWTable getPrimaryTable()
{
	return getDescriptorPropertiesMultipleTableInfoPage().getPrimaryTable();
}
public MWTable getSecondaryTable() 
{
	// Prefer the table selected on the parent page; otherwise use the
	// other end of the current reference.
	MultiTableInfoPage parentPage = getDescriptorPropertiesMultipleTableInfoPage();
	if (parentPage != null)
	{
		// The secondary table is whatever is selected in the page's list, which may be null when
		// nothing is selected.
		return (MWTable)parentPage.getSecondaryTablesPanel().getSelectedValue();
	}
	
	return (getSourceTable() == getPrimaryTable() ? getTargetTable() : getSourceTable());
}
public MWTable getSourceTable()
{
	if (getMWReference() != null)
	{
		return getMWReference().getSourceTable();
	}
	else
	{
		return null;
	}
}
protected MWReference getMWReference()
{
	// The association is looked up on every call, not cached, so it reflects changes made through
	// setMWReference or removeSecondaryTableAssociationsFor.
	return (MWReference)getMultiTableInfoPolicy().getSecondaryTableAssociationFor(getSecondaryTable());
}
public MWTable getTargetTable()
{
	if (getMWReference() != null)
	{
		return getMWReference().getTargetTable();
	}
	else
	{
		return null;
	}
}
protected void initialize() 
{
	setPreferredSize(new Dimension(200, 200));

	// Loaded before the cards are built, because both initialize methods read labels and mnemonics
	// through getResourceBundle.
	resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.desc.UiDescBundle");
	
	initializeForeignKeyPanel();
	initializePrimaryKeyPanel();
}
protected void initializeEmptyPanel() 
{
	emptyPanel = new JPanel();

	add(emptyPanel, ID_EMPTY_CARD);
}
protected void initializeTableColumnModel(DefaultTableColumnModel headerModel)
{
	ResourceBundle resourceBundle = getResourceBundle();

	//Selection column
	SortedTableHeaderLabel headerRenderer = new SortedTableHeaderLabel();
	// The selection column is fixed at 18 pixels and cannot be reordered or resized; only the two
	// field columns share the remaining width.
	MWTableColumn column = new MWTableColumn(0);
	column.setOrderAllowed(false);
	column.setHeaderRenderer(headerRenderer);
	column.setCellRenderer(new SelectionColumnCellRenderer(IconLibrary.getIconLibrary().getIcon("table.fieldAssociation")));
	column.setHeaderValue(" ");
	column.setMinWidth(18);
	column.setPreferredWidth(18);
	column.setMaxWidth(18);
	column.setResizable(false);
	headerModel.addColumn(column);

	//Source field
	column = new MWTableColumn(PRIMARY_TABLE_FIELDS_COLUMN);
	column.setHeaderRenderer(headerRenderer);
	// Both field columns share one header renderer instance and display their values through the
	// displayable cell renderer.
	column.setHeaderValue(resourceBundle.getString("sourceForeignKeys"));
	column.setMinWidth(120);
	column.setPreferredWidth(120);
	column.setCellRenderer(new CellRenderer(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER));
	headerModel.addColumn(column);

	//Target field
	column = new MWTableColumn(SECONDARY_TABLE_FIELDS_COLUMN);
	column.setHeaderRenderer(headerRenderer);
	column.setHeaderValue(resourceBundle.getString("targetPrimaryKeys"));
	column.setMinWidth(120);
	column.setPreferredWidth(120);
	column.setCellRenderer(new CellRenderer(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER));
	headerModel.addColumn(column);
}
protected void initializeForeignKeyPanel() 
{
	ResourceBundle resourceBundle = getResourceBundle();

	GridBagConstraints constraints = new GridBagConstraints();

	foreignKeyPanel = new JPanel(new GridBagLayout());
	// The panel is added as a named card at once; its chooser and table are filled later by
	// populateReferenceCombo.
	foreignKeyPanel.addComponentListener(new ComponentHandler());
	foreignKeyPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
	add(foreignKeyPanel, ID_FOREIGN_KEY_CARD);

	foreignKeyReferenceCombo = new ListChooser();
	foreignKeyReferenceCombo.setLabelText(resourceBundle.getString("tableReference"));
	foreignKeyReferenceCombo.setLabelMnemonic(resourceBundle.getMnemonic("tableReference"));
	foreignKeyReferenceCombo.addActionListener(this);
	foreignKeyReferenceCombo.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(0, 0, 0, 0);
	// Row 0 stretches only horizontally; the table in row 1 has weighty 1.0, so it takes all extra
	// vertical space.
	foreignKeyPanel.add(foreignKeyReferenceCombo, constraints);

	DefaultTableColumnModel headerModel = new DefaultTableColumnModel();
	// Each table gets its own column model because a TableColumn instance cannot belong to two
	// tables' column models.
	initializeTableColumnModel(headerModel);

	foreignKeyTableView = new TableView();
	foreignKeyTableView.setColumnModel(headerModel);
	foreignKeyTableView.setModel(new MultiTableForeignKeyAssociationTableDataModel());
	constraints.gridx = 0;
	constraints.gridy = 1;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 1.0;
	constraints.fill = GridBagConstraints.BOTH;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(5, 0, 0, 0);
	foreignKeyPanel.add(foreignKeyTableView, constraints);
}
protected void initializePrimaryKeyPanel() 
{
	ResourceBundle resourceBundle = getResourceBundle();

	GridBagConstraints constraints = new GridBagConstraints();
	
	primaryKeyPanel = new JPanel(new GridBagLayout());
	primaryKeyPanel.addComponentListener(new ComponentHandler());
	primaryKeyPanel.setBorder(new EmptyBorder(0, 0, 5, 5));

	primaryKeyNamesAreTheSameRadioPanel = new RadioButtonPanel();
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.gridwidth = 2;
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.LINE_START;
	constraints.insets = new Insets(0, 0, 0, 0);
	primaryKeyPanel.add(primaryKeyNamesAreTheSameRadioPanel, constraints);

	// Same names starts selected, matching the subpanel being disabled at the end of this method.
	JRadioButton sameNames = new JRadioButton(ID_PK_SAME_NAMES, true);
	sameNames.setMnemonic(resourceBundle.getMnemonic("primaryKeysHaveTheSameNames"));
	primaryKeyNamesAreTheSameRadioPanel.add(sameNames);
	
	JRadioButton differentNames = new JRadioButton(ID_PK_DIFFERENT_NAMES);
	differentNames.setMnemonic(resourceBundle.getMnemonic("primaryKeysHaveDifferentNames"));
	primaryKeyNamesAreTheSameRadioPanel.add(differentNames);
	primaryKeyNamesAreTheSameRadioPanel.addActionListener(this);

	primaryKeySubpanel = new JPanel(new GridBagLayout());
	constraints.gridx = 0;
	constraints.gridy = 1;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 1.0;
	constraints.fill = GridBagConstraints.BOTH;
	constraints.anchor = GridBagConstraints.CENTER;
	// The 25-pixel left inset indents the chooser and table under the radio buttons, and the
	// subpanel is placed in row 1.
	constraints.insets = new Insets(5, 25, 0, 0);
	primaryKeyPanel.add(primaryKeySubpanel, constraints);

	primaryKeyReferenceCombo = new ListChooser();
	primaryKeyReferenceCombo.setLabelText(resourceBundle.getString("tableReference"));
	// Unlike the foreign-key chooser, this mnemonic is fixed at the E key instead of read from the
	// bundle.
	primaryKeyReferenceCombo.setLabelMnemonic(KeyEvent.VK_E);
	primaryKeyReferenceCombo.addActionListener(this);
	primaryKeyReferenceCombo.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.gridwidth = 2;
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.LINE_START;
	constraints.insets = new Insets(0, 0, 0, 0);
	primaryKeySubpanel.add(primaryKeyReferenceCombo, constraints);

	DefaultTableColumnModel headerModel = new DefaultTableColumnModel();
	initializeTableColumnModel(headerModel);
	
	primaryKeyTableView = new TableView();
	primaryKeyTableView.setColumnModel(headerModel);
	primaryKeyTableView.setModel(new MultiTablePrimaryKeyAssociationTableDataModel());
	constraints.gridx = 0;
	constraints.gridy = 1;
	constraints.gridwidth = 2;
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 1.0;
	constraints.fill = GridBagConstraints.BOTH;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(5, 0, 0, 0);
	primaryKeySubpanel.add(primaryKeyTableView, constraints);

	// Disabled until different names is chosen; populatePrimaryKeySubpanel toggles this state
	// afterwards.
	SwingUtility.setEverythingDisabled(primaryKeySubpanel);

	add(primaryKeyPanel, ID_PRIMARY_KEY_CARD);
}
public void populate()
{
	MWReference reference = getMWReference();

	// The parent page's radio button is set before the card is shown because
	// populateReferenceCombo reads it to choose primary-key or foreign-key references. A null or
	// non-foreign-key association selects the primary-key card.
	if ((reference != null) && reference.isForeignKeyReference())
	{
		getDescriptorPropertiesMultipleTableInfoPage().getForeignKeyRadioButton().setSelected(true);
		showForeignKeyPanel(); 
	}
	else
	{
		getDescriptorPropertiesMultipleTableInfoPage().getPrimaryKeyRadioButton().setSelected(true);
		showPrimaryKeyPanel();
	}
}
public void populatePrimaryKeyNamesAreTheSameRadioPanel() 
{
	// Any stored association implies different names; with none, the secondary table's key names
	// are treated as the same.
	if (getMWReference() == null)
	{
		getPrimaryKeyNamesAreTheSameRadioPanel().setSelected(ID_PK_SAME_NAMES, true);
	}
	else
	{
		getPrimaryKeyNamesAreTheSameRadioPanel().setSelected(ID_PK_DIFFERENT_NAMES, true);
	}
}
public void populatePrimaryKeySubpanel() 
{
	ButtonModel selectedButton = getPrimaryKeyNamesAreTheSameRadioPanel().getSelection();
	
	// The selected model's action command equals the button text, so it can be compared with the
	// localized label.
	if (ID_PK_SAME_NAMES.equals(selectedButton.getActionCommand()))
	{
		// Clearing the chooser leaves the active-chooser record unchanged, since only
		// populateReferenceCombo sets it.
		getPrimaryKeyReferenceCombo().clear();
		SwingUtility.setEverythingDisabled(getPrimaryKeySubpanel());
	}
	else
	{
		populateReferenceCombo(getPrimaryKeyReferenceCombo());
		SwingUtility.setEverythingEnabled(getPrimaryKeySubpanel());
	}
}
protected void populateReferenceCombo(ListChooser comboBox)
{
	// Recorded first so that later chooser actions and getModel target this chooser's table.
	setSelectedReferenceComboBox(comboBox);
	
	//Find all pk/fk references in common
	SortedSet referencesInCommon = new TreeSet();
	Iterator i;
	MWReference reference;
	// True means only primary-key references are collected; false means only foreign-key
	// references.
	boolean check = getDescriptorPropertiesMultipleTableInfoPage().getPrimaryKeyRadioButton().isSelected();

	// References are taken from both tables in both directions: primary to secondary here and
	// secondary to primary below. Because the set is a TreeSet, the list is sorted by the
	// references' natural ordering and duplicates are dropped.
	if (getPrimaryTable() != null)
	{
		for (i = getPrimaryTable().references(); i.hasNext(); )
		{
			reference = (MWReference) i.next();
			if ((reference.getSourceTable() == getPrimaryTable()) && (reference.getTargetTable() == getSecondaryTable()))
			{
				if (reference.isPrimaryKeyReference() && check)
				{
					referencesInCommon.add(reference);
				}
				else if (reference.isForeignKeyReference() && !check)
				{
					referencesInCommon.add(reference);
				}
			}
		}
	}
	if (getSecondaryTable() != null)
	{
		for (i = getSecondaryTable().references(); i.hasNext(); )
		{
			reference = (MWReference) i.next();
			if ((reference.getSourceTable() == getSecondaryTable()) && (reference.getTargetTable() == getPrimaryTable()))
			{
				if (reference.isPrimaryKeyReference() && check)
				{
					referencesInCommon.add(reference);
				}
				else if (reference.isForeignKeyReference() && !check)
				{
					referencesInCommon.add(reference);
				}
			}
		}
	}

	// The stored association is passed as the current selection, so the chooser opens on it when
	// present.
	comboBox.setData(referencesInCommon, getMWReference());
}
public void setDescriptorPropertiesMultipleTableInfoPage(MultiTableInfoPage newDescriptorPropertiesMultipleTableInfoPage) 
{
	descriptorPropertiesMultipleTableInfoPage = newDescriptorPropertiesMultipleTableInfoPage;
}
/**
 * Set the given reference as the association for the current secondary table.
 */
protected void setMWReference(MWReference newTableAssociation) 
{
	// Replaces the secondary table's association in the policy; the show methods pass null to drop
	// an association of the wrong kind.
	getMultiTableInfoPolicy().addSecondaryTableAssociation(getSecondaryTable(), newTableAssociation);
}
protected void showEmptyPanel() 
{
	setBorder(new CompoundBorder(new EmptyBorder(8, 2, 2, 2), BorderConstants.ETCHED_BORDER));
	// Ensures the empty card exists in the layout before it is shown by name.
	getEmptyPanel();

	((CardLayout) getLayout()).show(this, ID_EMPTY_CARD);
}
protected void showForeignKeyPanel() 
{
	ResourceBundle resourceBundle = getResourceBundle();
	setBorder(BorderFactory.createTitledBorder(resourceBundle.getString("selectATableReferenceThat")));
	MWReference reference = getMWReference();
	
	// Only a primary-key reference is cleared here; a foreign-key reference or other
	// non-primary-key reference is kept for the foreign-key card.
	if (reference != null && reference.isPrimaryKeyReference())
	{
		setMWReference(null);
	}
	
	getForeignKeyPanel();
	// Fills this chooser and makes it the active one, so getModel below returns the foreign-key
	// table's model.
	populateReferenceCombo(getForeignKeyReferenceCombo());
	
	// The reference was read before any clearing, so the event arguments come from the association
	// held on entry: three field associations give 2 and 1.
	if (reference != null)
	{
		//fire model event for the count of how many fieldAssociations we have.
		getModel().fireTableModelEvent(reference.getAssociationCount() - 1, 
										1);
	}
	
	((CardLayout) getLayout()).show(this, ID_FOREIGN_KEY_CARD);
}
protected void showPrimaryKeyPanel() 
{
	ResourceBundle resourceBundle = getResourceBundle();
	setBorder(BorderFactory.createTitledBorder(resourceBundle.getString("primaryKeyTableReference")));
	MWReference reference = getMWReference();

	// Any association that is not a primary-key reference is dropped before the radio buttons are
	// set, so the radio panel then selects same names.
	if (reference != null && !reference.isPrimaryKeyReference())
	{
		setMWReference(null);
	}
	
	getPrimaryKeyPanel();
	populatePrimaryKeyNamesAreTheSameRadioPanel();
	// For different names this fills the primary-key chooser and makes it the active one; for same
	// names the chooser is cleared and disabled.
	populatePrimaryKeySubpanel();
	
	if (reference != null)
	{
		//fire model event for the count of how many fieldAssociations we have.
		getModel().fireTableModelEvent(reference.getAssociationCount() - 1, 
										1);
	}
	
	((CardLayout) getLayout()).show(this, ID_PRIMARY_KEY_CARD);
}
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
}
