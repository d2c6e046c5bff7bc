/*
 * Adds a database type chooser to the inherited direct-to-field mapping panel and keeps it in step
 * with the mapping's databaseType property. The chooser's choices are the inherited database types
 * plus the mapping's N-type types, and picking one writes it back to the mapping. The populating
 * flag guards both directions: while the panel fills the chooser or writes a choice, incoming
 * action and property events are dropped. A model change therefore does not refill the chooser
 * mid-write, and a refill does not write back to the model.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.Set;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.mappings.MWTypeConversionMapping;
import oracle.toplink.workbench.model.meta.MWClass;

/**
 *  UI description for TypeConversionMappings
 */
public class TypeConversionMappingPanel extends DirectToFieldMappingPanel {

	private ResourceBundle resourceBundle;
	private ListChooser databaseTypeChooser;

	public TypeConversionMappingPanel() {
		super();
	}


	//listening for instance vars of mappings
	void installListeners() {
		super.installListeners();
		getMapping().addPropertyChangeListener("databaseType", this);
	}

	void uninstallListeners() {
		super.uninstallListeners();
		getMapping().removePropertyChangeListener("databaseType", this);
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (populating)
			return;

		super.propertyChange(e);

		String propertyName = e.getPropertyName();

		//instance vars for Panel
		if (propertyName == "databaseType")
			populateDatabaseTypeChoices();
}

	/**
	 *  listening for mappings changed from panel
	 */
	public void actionPerformed(ActionEvent e) {
		if (populating)
			return;

		super.actionPerformed(e);

		// Set before writing, so the databaseType change this causes is ignored by propertyChange
		// instead of refilling the chooser during the action.
		populating = true;

		if (e.getSource() == databaseTypeChooser)
			getTypeConversionMapping().setDatabaseType((MWClass) databaseTypeChooser.getSelectedItem());

		populating = false;
	}

	
	/**
	 * Adds the mapping's N-type database types to the inherited list.
	 */
	protected Set getDatabaseTypes() {
		Set dbTypes = super.getDatabaseTypes();

		// The result is a Set, so a type present in both sources appears only once in the chooser.
		dbTypes.addAll(getTypeConversionMapping().nTypeDatabaseTypes());
		return dbTypes;
	}

	public String getTopicID() {
		return "mapping.typeConversion";
	}

	/**
	 * Returns the TypeConversionMapping from the model
	 */
	public MWTypeConversionMapping getTypeConversionMapping() {
		return (MWTypeConversionMapping) getMapping();
	}	

	protected void initialize() {
		// Assigned before super.initialize(), so the bundle is already there for
		// initializeGeneralPanel if the superclass calls it during initialization; that method
		// reads it to label the chooser.
		resourceBundle = Resources.getResourceBundle();
		super.initialize();
	}	

	//Removes the null value panel from the standard MappingPanel
	protected void initializeNullValuePanel() {}

	protected void initializeGeneralPanel() {
		super.initializeGeneralPanel();
		this.getGeneralPanel().setTopicID("mapping.typeConversion");
		java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();

		databaseTypeChooser = new ListChooser(20);
		databaseTypeChooser.setLabelText(resourceBundle.getString("databaseType.label"));
		databaseTypeChooser.setLabelMnemonic(resourceBundle.getMnemonic("databaseType.label"));
		databaseTypeChooser.addActionListener(this);
		databaseTypeChooser.setCellRendererAdapter(
			new CellRendererAdapter() {
				@Override
				public void format(Object value) {
					// Each chooser entry is an MWClass, shown by its package-qualified name.
					format.text = ((MWClass) value).displayStringWithPackage();
				}
			});

		constraints.gridx = 0;
		// Puts the chooser on the next row of the general panel's grid, below the inherited
		// controls.
		constraints.gridy = incrementGridBagVerticalSize();
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(10, 0, 0, 0);
		getGeneralPanel().add(databaseTypeChooser, constraints);
	}
	protected void populate() {
		super.populate();
		populateDatabaseTypeChoices();
	}
	
	public void populateDatabaseTypeChoices() {
		populating = true;
		// Supplies the choices and preselects the mapping's current database type.
		databaseTypeChooser.setData(getDatabaseTypes(), getTypeConversionMapping().getDatabaseType());
		populating = false;
	}
}
