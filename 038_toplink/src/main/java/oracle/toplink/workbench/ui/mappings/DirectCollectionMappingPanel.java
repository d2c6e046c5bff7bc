/*
 * Extends the mapping editor for direct collection mappings with target table and direct field
 * choosers, a batch reading check box, a collection indirection panel, and a table reference tab.
 * populate fills every widget from the mapping. User actions write to the mapping while populating
 * is set and then refresh the widgets that depend on the change. Mapping property changes refresh
 * only the widgets tied to the property that changed. The target table is view state kept in
 * targetTable: it follows the direct field when there is one, and otherwise keeps the user's last
 * choice. Reference choices come from the mapping's candidateReferences and are reloaded after
 * table, field or reference changes.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.Collections;

import javax.swing.JCheckBox;
import javax.swing.border.EmptyBorder;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping;
import oracle.toplink.workbench.ui.database.TablePropertiesReferencePageAssociationPanel;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * Editor for direct collection mappings: a collection of plain values kept in a column (the
 * direct field) of a target table, joined to the descriptor's table by a table reference.
 * The general tab chooses the target table and its direct field, batch reading and the
 * collection indirection; the table reference tab chooses the reference.
 */
public class DirectCollectionMappingPanel extends MappedMappingPanel {

	private ListChooser targetTableChooser;
	private ListChooser directFieldChooser;
	private JCheckBox usesBatchReadingCheckBox;
	private CollectionIndirectionPanel collectionIndirectionPanel;

	/**
	 * The chooser offers the candidate references, and the association panel shows the details of
	 * the reference that is selected.
	 */
	private ReferenceChooserPanel tableReferencePanel;
	private TablePropertiesReferencePageAssociationPanel associationPanel;

	/** The table chosen in the target table chooser; its fields are the direct field choices. */
	private MWTable targetTable;

	public DirectCollectionMappingPanel() {
		super();
	}

	/**
	 * One registration per property name; the names match those that propertyChange dispatches on.
	 */
	void installListeners() {
		super.installListeners();
		getMapping().addPropertyChangeListener(MWDirectCollectionMapping.DIRECT_FIELD_PROPERTY, this);
		getMapping().addPropertyChangeListener("reference", this);
		getMapping().addPropertyChangeListener("usesBatchReading", this);
		getMapping().addPropertyChangeListener("usesIndirection", this);
		getMapping().addPropertyChangeListener("usesTransparentIndirection", this);
	}

	/**
	 * Removes exactly the set of listeners that installListeners added.
	 */
	void uninstallListeners() {
		super.uninstallListeners();
		getMapping().removePropertyChangeListener(MWDirectCollectionMapping.DIRECT_FIELD_PROPERTY, this);
		getMapping().removePropertyChangeListener("reference", this);
		getMapping().removePropertyChangeListener("usesBatchReading", this);
		getMapping().removePropertyChangeListener("usesIndirection", this);
		getMapping().removePropertyChangeListener("usesTransparentIndirection", this);
	}

	public void actionPerformed(ActionEvent e) {
		// Events caused by this panel setting its own widgets or writing to the mapping are
		// dropped here, before super sees them.
		if (populating) {
			return;
		}
		// The superclass handles its own widgets before the ones added here are checked.
		super.actionPerformed(e);

		Object source = e.getSource();
		if (source == this.targetTableChooser) {
			MWTable table = (MWTable) this.targetTableChooser.getSelectedItem();
			// Only a real change of table acts. For example, with direct field PHONE.NUMBER and
			// ADDRESS chosen, targetTable becomes ADDRESS, the field is cleared, the field list
			// shows ADDRESS's fields and the references are reloaded.
			if (table != this.targetTable) {
				this.targetTable = table;
				// a direct field of another table no longer fits the chosen table
				MWDatabaseField field = getDirectCollectionMapping().getDirectField();
				if ((field != null) && (field.getTable() != table)) {
					// The write is muted so propertyChange does not react to it; the dependent
					// widgets are refreshed explicitly just below.
					populating = true;
					getDirectCollectionMapping().setDirectField(null);
					populating = false;
				}
				populateDirectField();
				populateReferenceChoices();
			}
		} else if (source == this.directFieldChooser) {
			populating = true;
			// A null selection clears the direct field; the reference choices are then reloaded
			// for the new field.
			getDirectCollectionMapping().setDirectField((MWDatabaseField) this.directFieldChooser.getSelectedItem());
			populating = false;
			populateReferenceChoices();
		} else if (source == this.usesBatchReadingCheckBox) {
			populating = true;
			getDirectCollectionMapping().setUsesBatchReading(this.usesBatchReadingCheckBox.isSelected());
			populating = false;
		} else if (source == this.tableReferencePanel.getTableReferenceChooser()) {
			populating = true;
			MWReference reference = (MWReference) this.tableReferencePanel.getTableReferenceChooser().getSelectedItem();
			// Because propertyChange is muted here, the association panel is updated directly in
			// the same step as the mapping.
			getDirectCollectionMapping().setReference(reference);
			this.associationPanel.setReference(reference);
			populating = false;
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (populating) {
			return;
		}
		super.propertyChange(e);

		String propertyName = e.getPropertyName();
		// The order matters: populateTargetTable updates targetTable from the field first, and
		// populateDirectField lists that table's fields.
		if (propertyName == MWDirectCollectionMapping.DIRECT_FIELD_PROPERTY) {
			populateTargetTable();
			populateDirectField();
			populateReferenceChoices();
		} else if (propertyName == "reference") {
			populateReferenceChoices();
		} else if (propertyName == "usesBatchReading") {
			populateUsesBatchReading();
		} else if ((propertyName == "usesIndirection") || (propertyName == "usesTransparentIndirection")) {
			// Both indirection properties are handled by the indirection panel, which rereads the
			// mapping itself.
			this.collectionIndirectionPanel.populate();
		}
	}

	public MWDirectCollectionMapping getDirectCollectionMapping() {
		return (MWDirectCollectionMapping) getMapping();
	}

	public String getTopicID() {
		return "mapping.directCollection";
	}

	protected void initialize() {
		// The table reference tab is added after everything super.initialize builds.
		super.initialize();
		initializeTableReferencePanel();
	}

	protected void initializeGeneralPanel() {
		super.initializeGeneralPanel();
		GridBagConstraints constraints = new GridBagConstraints();
		MappedMappingPanel.HelpTopicPanel generalPanel = getGeneralPanel();
		generalPanel.setTopicID("mapping.directCollection.general");

		this.targetTableChooser = new ListChooser();
		this.targetTableChooser.setLabelText(resourceBundle.getString("targetTable"));
		this.targetTableChooser.setLabelMnemonic(resourceBundle.getMnemonic("targetTable"));
		this.targetTableChooser.setTitle(resourceBundle.getString("chooseATargetTable"));
		this.targetTableChooser.setListLabelText(resourceBundle.getString("tables"));
		this.targetTableChooser.setListLabelMnemonic(resourceBundle.getMnemonic("tables"));
		this.targetTableChooser.setInputLabelText(resourceBundle.getString("tableName"));
		this.targetTableChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("tableName"));
		this.targetTableChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		this.targetTableChooser.addActionListener(this);
		constraints.gridx = 0;
		// Each widget takes the row returned by incrementGridBagVerticalSize, so it is stacked
		// below the general panel's earlier rows.
		constraints.gridy = incrementGridBagVerticalSize();
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(10, 0, 0, 0);
		generalPanel.add(this.targetTableChooser, constraints);

		this.directFieldChooser = new ListChooser();
		this.directFieldChooser.setLabelText(resourceBundle.getString("directField*"));
		this.directFieldChooser.setLabelMnemonic(resourceBundle.getMnemonic("directField*"));
		this.directFieldChooser.setTitle(resourceBundle.getString("chooseADirectField"));
		this.directFieldChooser.setListLabelText(resourceBundle.getString("databaseFields"));
		this.directFieldChooser.setListLabelMnemonic(resourceBundle.getMnemonic("databaseFields"));
		this.directFieldChooser.setInputLabelText(resourceBundle.getString("databaseFieldName"));
		this.directFieldChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("databaseFieldName"));
		this.directFieldChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		this.directFieldChooser.addActionListener(this);
		constraints.gridy = incrementGridBagVerticalSize();
		constraints.insets = new Insets(5, 0, 0, 0);
		generalPanel.add(this.directFieldChooser, constraints);

		this.usesBatchReadingCheckBox = new JCheckBox(resourceBundle.getString("useBatchReading"), false);
		this.usesBatchReadingCheckBox.setMnemonic(resourceBundle.getMnemonic("useBatchReading"));
		this.usesBatchReadingCheckBox.addActionListener(this);
		constraints.gridy = incrementGridBagVerticalSize();
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(5, 5, 0, 0);
		generalPanel.add(this.usesBatchReadingCheckBox, constraints);

		// The indirection panel gets this panel so it can check this panel's populating flag
		// before writing to the mapping.
		this.collectionIndirectionPanel = new CollectionIndirectionPanel(this);
		constraints.gridy = incrementGridBagVerticalSize();
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		generalPanel.add(this.collectionIndirectionPanel, constraints);
	}

	protected void initializeTableReferencePanel() {
		GridBagConstraints constraints = new GridBagConstraints();
		// A separate tab page with a 5-pixel margin holds the reference chooser and the
		// association details.
		MappedMappingPanel.HelpTopicPanel panel = new MappedMappingPanel.HelpTopicPanel();
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		panel.setTopicID("mapping.directCollection.tableReference");

		this.tableReferencePanel = new ReferenceChooserPanel();
		this.tableReferencePanel.getTableReferenceChooser().addActionListener(this);
		getTabbedPane().addTab(this.tableReferencePanel.getName(), panel);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		panel.add(this.tableReferencePanel, constraints);

		this.associationPanel = new TablePropertiesReferencePageAssociationPanel();
		constraints.gridy = 1;
		// The association details take all spare vertical space below the chooser.
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets(5, 0, 0, 0);
		panel.add(this.associationPanel, constraints);
	}

	protected void populate() {
		super.populate();
		// Setting the mapping also populates the indirection panel.
		this.collectionIndirectionPanel.setCollectionMapping(getDirectCollectionMapping());
		// The target table is filled before the direct field, whose choices depend on targetTable.
		populateTargetTable();
		populateDirectField();
		populateUsesBatchReading();
		populateReferenceChoices();
	}

	/**
	 * The target table follows the direct field; without one the table chosen last stays.
	 */
	private void populateTargetTable() {
		populating = true;
		MWDatabaseField field = getDirectCollectionMapping().getDirectField();
		if (field != null) {
			// Without a direct field, targetTable is unchanged; for a new mapping with no field it
			// stays null, leaving no table selected and an empty field list.
			this.targetTable = field.getTable();
		}
		// The choices are a copy of the tables of the project's database, with targetTable
		// selected.
		this.targetTableChooser.setData(getProject().getDatabase().getTablesCopy(), this.targetTable);
		populating = false;
	}

	private void populateDirectField() {
		populating = true;
		if (this.targetTable == null) {
			// With no target table there are no fields to offer and nothing is selected.
			this.directFieldChooser.setData(Collections.EMPTY_LIST, null);
		} else {
			this.directFieldChooser.setData(this.targetTable.getDatabaseFieldsCopy(), getDirectCollectionMapping().getDirectField());
		}
		populating = false;
	}

	private void populateUsesBatchReading() {
		populating = true;
		this.usesBatchReadingCheckBox.setSelected(getDirectCollectionMapping().usesBatchReading());
		populating = false;
	}

	private void populateReferenceChoices() {
		populating = true;
		// The reference is read before the choices are replaced, so the same reference can be
		// reselected in the chooser and shown in the association panel.
		MWReference reference = getDirectCollectionMapping().getReference();
		this.tableReferencePanel.setReferenceChoices(getDirectCollectionMapping().candidateReferences());
		this.tableReferencePanel.setReference(reference);
		this.associationPanel.setReference(reference);
		populating = false;
	}

	/**
	 * Both choosers are enabled or disabled together.
	 */
	protected void setDatabaseFieldChoicesEnabled(boolean enabled) {
		this.targetTableChooser.setEnabled(enabled);
		this.directFieldChooser.setEnabled(enabled);
	}

}
