/*
 * Swing panel that edits a direct mapping: a chooser for its database field, plus a
 * checkbox-titled section holding a type chooser and a text field for the value used when the
 * database holds null. installListeners attaches the panel to the project's database tables, to
 * each table's database fields and to three mapping properties, and uninstallListeners detaches
 * them in reverse. The inherited `populating` flag is shared by every path: populate methods raise
 * it while pushing mapping values into widgets, and the widget handlers return early while it is
 * raised. The handlers also raise it while writing to the mapping, so mapping property changes do
 * not echo back into the widgets.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;

import oracle.toplink.uitools.AccessibleTitledPanel2;
import oracle.toplink.uitools.DocumentAdapter;
import oracle.toplink.uitools.GroupBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWDirectMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * Opens a panel to edit a MWDirectMapping.
 *
 * MappedMappingPanel(parent)
 *   |-DirectToFieldMappingPanel
 *
 */
public class DirectToFieldMappingPanel extends MappedMappingPanel
{
	/** Selection for MWDirectMapping.databaseField */
	private ListChooser databaseFieldChooser;

	/**
	 * Selected exactly when the mapping's null value is non-null; toggling it sets or clears that
	 * value.
	 */
	private JCheckBox useNullValueCheckBox;
	/**
	 * Holds the null-value type chooser and text field; it is enabled and disabled as a whole
	 * through SwingUtility.
	 */
	private JComponent nullValuePanel;
	private ListChooser nullValueTypeChooser;
	private OTextField nullValueTextField;

	/**
	 * Replaced by a freshly built sorted set on every call to getDatabaseTypes.
	 */
	private Set databaseTypes;
	/**
	 * Registered on tablesHolder so that updaterListener follows tables as they are added to or
	 * removed from the database.
	 */
	private CollectionChangeListener collectionChangeListener;
	/**
	 * Registered on every table's database fields collection; any change there rebuilds the field
	 * chooser.
	 */
	private CollectionChangeListener updaterListener;

	/**
	 * Holds the project's database while listeners are installed and null after
	 * uninstallListeners.
	 */
	private PropertyValueModel	databaseHolder;

	/**
	 * Exposes the "tables" collection of the database in databaseHolder; getValueInternal reads it
	 * from that subject.
	 */
	private CollectionPropertyAdapter  tablesHolder;

	void installListeners()
	{
		super.installListeners();
		// Listeners are created only once, so the instances removed in uninstallListeners are the
		// same ones that were added.
		if( collectionChangeListener == null )	createCollectionChangeListener();
		if( updaterListener == null )			createUpdaterListener();

		// set up change notification for databases and tables
		if( this.databaseHolder == null)
			this.databaseHolder = new SimplePropertyValueModel( null);

		if( this.tablesHolder == null)
			this.tablesHolder = new CollectionPropertyAdapter( this.databaseHolder, "tables")
			{
				public Object getValueInternal()
				{
					MWDatabase database = (MWDatabase) this.subject;
					return database.tables();
				}
			};

		// The database must be in the holder before tablesHolder.getValue below, because the
		// adapter reads its tables from this subject.
		this.databaseHolder.setValue( this.getProject().getDatabase());

		// set up change notification for database fields
		this.tablesHolder.addCollectionChangeListener( "value", this.collectionChangeListener);

		// Tables that already exist get updaterListener here; tables added later get it through
		// collectionChangeListener.itemAdded.
		Iterator iter = (Iterator) this.tablesHolder.getValue();
		while( iter.hasNext())
		{
			MWTable table = (MWTable) iter.next();
			table.addCollectionChangeListener( MWTable.DATABASE_FIELDS_PROPERTY,
											   this.updaterListener);
		}

		// These three mapping properties arrive in propertyChange, which repopulates the matching
		// widgets.
		this.getMapping().addPropertyChangeListener( "field", this);
		this.getMapping().addPropertyChangeListener( "useWhenNull", this);
		this.getMapping().addPropertyChangeListener( "useWhenNullType", this);
	}

	void uninstallListeners()
	{
		super.uninstallListeners();

		// Tables are walked before databaseHolder is cleared, because tablesHolder reads them from
		// the database held there.
		Iterator iter = (Iterator) this.tablesHolder.getValue();
		while( iter.hasNext())
		{
			MWTable table = (MWTable) iter.next();
			table.removeCollectionChangeListener( MWTable.DATABASE_FIELDS_PROPERTY,
													 this.updaterListener);
		}

		this.tablesHolder.removeCollectionChangeListener( "value",
															this.collectionChangeListener);


		this.databaseHolder.setValue( null);

		this.getMapping().removePropertyChangeListener( "field", this);
		this.getMapping().removePropertyChangeListener( "useWhenNull", this);
		this.getMapping().removePropertyChangeListener( "useWhenNullType", this);

	}

	private void createCollectionChangeListener()
	{
		this.collectionChangeListener = new CollectionChangeListener()
		{
			// Only single additions and removals adjust per-table listeners; a wholesale contents
			// change is ignored.
			public void collectionContentsChanged( CollectionChangeEvent e) {}

			public void itemRemoved( CollectionChangeEvent e)
			{
				MWTable table = (MWTable) e.getItem();
				table.removeCollectionChangeListener( MWTable.DATABASE_FIELDS_PROPERTY,
					DirectToFieldMappingPanel.this.updaterListener);
			}

			public void itemAdded( CollectionChangeEvent e)
			{
				MWTable table = (MWTable) e.getItem();
				table.addCollectionChangeListener( MWTable.DATABASE_FIELDS_PROPERTY,
					DirectToFieldMappingPanel.this.updaterListener);
			}
		};

	}

	private void createUpdaterListener()
	{
		this.updaterListener = new CollectionChangeListener()
		{
			// All three kinds of field change do the same thing: rebuild the field chooser, unless
			// the panel is already populating it.
			public void collectionContentsChanged(CollectionChangeEvent e)
			{
				if( DirectToFieldMappingPanel.this.populating)  return;
				DirectToFieldMappingPanel.this.populateDatabaseFieldChooser();
			}
			public void itemRemoved( CollectionChangeEvent e)
			{
				if( DirectToFieldMappingPanel.this.populating)  return;
				DirectToFieldMappingPanel.this.populateDatabaseFieldChooser();
			}
			public void itemAdded( CollectionChangeEvent e)
			{
				if( DirectToFieldMappingPanel.this.populating)  return;
				DirectToFieldMappingPanel.this.populateDatabaseFieldChooser();
			}
		};
	}

	public void actionPerformed(ActionEvent e) {
		// Events fired while populate code sets widget values are dropped here, so loading the
		// panel never writes back to the mapping.
		if (populating) {
			return;
		}

		super.actionPerformed(e);
		// Raised while writing to the mapping, so the resulting property changes are ignored in
		// propertyChange instead of repopulating the widget being edited.
		populating = true;

		if (e.getSource() == this.databaseFieldChooser)
		{
			getDirectMapping().setField((MWDatabaseField) this.databaseFieldChooser.getSelectedItem());
		}
		else
			if (e.getSource() == this.nullValueTypeChooser)
			{
				if (this.nullValueTypeChooser.getSelectedItem() == null) {
					getDirectMapping().setUseWhenNullType(null);
				} else {
					// Stores the fully qualified class name; populateNullValuePanel turns it back
					// into an MWClass with typeNamed.
					getDirectMapping().setUseWhenNullType(((MWClass) this.nullValueTypeChooser.getSelectedItem()).getName());
				}
			}
			else
				if (e.getSource() == this.useNullValueCheckBox)
				{
					boolean useNullValue = this.useNullValueCheckBox.isSelected();
					SwingUtility.setEverythingEnabled(this.nullValuePanel, useNullValue);
					if (useNullValue) {
						// An empty string still counts as a null value, so the checkbox stays
						// selected when the panel is repopulated; unchecking stores null, and both
						// paths clear the type.
						getDirectMapping().setUseWhenNull("");
					} else {
						getDirectMapping().setUseWhenNull(null);
					}
					getDirectMapping().setUseWhenNullType(null);
					populateNullValuePanel();
					repaint();
				}

		populating = false;
	}

	protected Set getDatabaseTypes() {
		// Sorts by the short class name, taken after the last '.', using the default locale's
		// Collator; a name with no '.' gives lastIndexOf -1, so the whole name is used. Equal
		// short names fall back to the full name, e.g. java.sql.Date and java.util.Date both
		// compare as "Date" and are then ordered by full name, so the TreeSet keeps both instead
		// of dropping one as a duplicate.
		setDatabaseTypes(new TreeSet(new java.util.Comparator() {
			public int compare(Object o1, Object o2) {
				MWClass c1 = (MWClass) o1;
				MWClass c2 = (MWClass) o2;
				String n1 = c1.getName().substring(c1.getName().lastIndexOf('.') + 1);
				String n2 = c2.getName().substring(c2.getName().lastIndexOf('.') + 1);
				int result = java.text.Collator.getInstance().compare(n1, n2);
				if (result == 0) {
					return java.text.Collator.getInstance().compare(c1.getName(), c2.getName());
				}

				return result;
			}
		}));
		for (java.util.Iterator javaTypes = MWPersistentObject.getDatabaseTypes().iterator(); javaTypes.hasNext();) {
			Class javaType = (Class) javaTypes.next();
			// Each Java class in the database type list is turned into this mapping's MWClass
			// through typeFor.
			this.databaseTypes.add(this.getMapping().typeFor(javaType));
		}
		return this.databaseTypes;
	}

	public MWDirectMapping getDirectMapping() {
		return (MWDirectMapping) getMapping();
	}

	public String getTopicID() {
		return "mapping.directToField";
	}

	/**
	 * Builds the null-value section: the checkbox goes on the next row of the general panel, and a
	 * GroupBox joins it with nullValuePanel. Inside that panel, row 0 holds the type label and
	 * chooser and row 1 the value label and text field; only the input columns have weightx 1.0,
	 * so they take any extra width.
	 */
	protected void initializeNullValuePanel() {
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();

		this.useNullValueCheckBox = new JCheckBox(resourceBundle.getString("useDefaultValueWhenDatabase"), false);
		this.useNullValueCheckBox.setMnemonic(resourceBundle.getMnemonic("useDefaultValueWhenDatabase"));
		this.useNullValueCheckBox.addActionListener(this);
		constraints.gridx = 0;
		constraints.gridy = this.incrementGridBagVerticalSize();
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = 1;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		constraints.insets = new Insets(5, 5, 0, 0);
		this.getGeneralPanel().add(this.useNullValueCheckBox, constraints);


		//create value panel
		this.nullValuePanel = new AccessibleTitledPanel2(new GridBagLayout());

		GroupBox groupBox = new GroupBox(this.useNullValueCheckBox, this.nullValuePanel);
		constraints.gridx = 0;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(5, 0, 0, 0);
		this.getGeneralPanel().add(groupBox, constraints);


		JLabel nullValueTypeLabel = new JLabel(resourceBundle.getString("type"));
		nullValueTypeLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("type"));
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.nullValuePanel.add(nullValueTypeLabel, constraints);

		this.nullValueTypeChooser = new ListChooser(20);

		this.nullValueTypeChooser.addActionListener(this);
		// Lists types with their package, because the sort above uses only short names and equal
		// short names would otherwise look alike.
		this.nullValueTypeChooser.setCellRendererAdapter(new CellRendererAdapter() {
			public void format(Object value) {
				format.text = ((MWClass) value).displayStringWithPackage();
			}
		});

		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 5, 0, 0);
		this.nullValuePanel.add(this.nullValueTypeChooser, constraints);
		nullValueTypeLabel.setLabelFor(this.nullValueTypeChooser);


		JLabel nullValueLabel = new JLabel(resourceBundle.getString("value"));
		nullValueLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("value"));
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(5, 0, 5, 0);
		this.nullValuePanel.add(nullValueLabel, constraints);

		this.nullValueTextField = new OTextField();
		// Typing in the field writes the text to the mapping through DocumentHandler.
		this.nullValueTextField.addDocumentListener(new DocumentHandler());
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(5, 5, 0, 0);
		this.nullValuePanel.add(this.nullValueTextField, constraints);
		nullValueLabel.setLabelFor(this.nullValueTextField);
	}

	protected void initializeGeneralPanel() {
		this.getGeneralPanel().setTopicID("mapping.directToField");

		GridBagConstraints constraints = new GridBagConstraints();

		// The field chooser is added on a row taken from incrementGridBagVerticalSize before
		// super.initializeGeneralPanel runs, and the null-value section is added after it.
		this.databaseFieldChooser = new ListChooser();
		this.databaseFieldChooser.setName("databaseFieldChooser");
		this.databaseFieldChooser.
			setListLabelText(this.resourceBundle.getString("fields"));

		this.databaseFieldChooser.setInputLabelText(this.resourceBundle.getString("directField"));

		this.databaseFieldChooser.
			setTitle(this.resourceBundle.getTitle("chooseADatabaseField"));

		this.databaseFieldChooser.
			setLabelText(this.resourceBundle.getString("databaseField:"));

		this.databaseFieldChooser.
			setLabelMnemonic(this.resourceBundle.getMnemonic("databaseField:"));

		this.databaseFieldChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		this.databaseFieldChooser.addActionListener(this);

		constraints.gridx = 0;
		constraints.gridy = this.incrementGridBagVerticalSize();
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 5, 0);
		this.getGeneralPanel().add(this.databaseFieldChooser, constraints);

		super.initializeGeneralPanel();

		this.initializeNullValuePanel();
	}

	protected void populate() {
		super.populate();
		populateDatabaseFieldChooser();
		// The null-value widgets are created in initializeNullValuePanel; until they exist, only
		// the field chooser is filled.
		if (this.nullValueTypeChooser != null) {
			populateNullValuePanel();
		}
	}

	protected void populateDatabaseFieldChooser() {
		this.populating = true;
		MWDirectMapping mapping = this.getDirectMapping();
		// Outside a class descriptor the chooser is left as it is; inside one, it lists all of the
		// descriptor's fields with the mapping's current field selected.
		if( mapping.isInClassDescriptor())
		{
			this.databaseFieldChooser.setVisible( true);
			this.databaseFieldChooser.setData(
				getMapping().getClassDescriptor().getAllFields(),
				this.getDirectMapping().getField());
		}
		this.populating = false;
	}

	/**
	 * Mirrors the mapping into the null-value widgets. A null value disables the section, clears
	 * the checkbox and text, and lists types with no selection. Otherwise the section is enabled,
	 * the stored type name is resolved through typeNamed and selected, and the text shows the
	 * value.
	 */
	private void populateNullValuePanel() {
		this.populating = true;

		this.useNullValueCheckBox.setSelected((this.getDirectMapping().getUseWhenNull() != null));

		if (this.getDirectMapping().getUseWhenNull() == null) {
			SwingUtility.setEverythingDisabled(this.nullValuePanel);

			this.useNullValueCheckBox.setSelected(false);
			this.nullValueTypeChooser.setData(this.getDatabaseTypes());
			this.nullValueTextField.setText(null);
		}
		else {
			SwingUtility.setEverythingEnabled(this.nullValuePanel);
			if (this.getDirectMapping().getUseWhenNullType() != null) {
				this.nullValueTypeChooser.setData(this.getDatabaseTypes(),
												  this.getMapping().typeNamed(this.getDirectMapping().getUseWhenNullType().toString()));
			}
			else {
				this.nullValueTypeChooser.setData(this.getDatabaseTypes());
			}
			if (this.getDirectMapping().getUseWhenNull() != null) {
				this.nullValueTextField.setText(this.getDirectMapping().getUseWhenNull().toString());
			}
			else {
				this.nullValueTextField.setText(null);
			}
		}

		this.populating = false;
	}

	public void propertyChange(PropertyChangeEvent e) {
		// Returns while the panel is itself populating or writing, so its own updates do not
		// trigger another repopulate.
		if (this.populating) return;
		super.propertyChange(e);

		String propertyName = e.getPropertyName();
		if (propertyName == "useWhenNull" ||
			propertyName == "useWhenNullType") {
			this.populateNullValuePanel();
		}
		else
			if (propertyName == "field")
			{
				this.populateDatabaseFieldChooser();
			}

		// ignore other interesting events
	}

	/**
	 * Shows or hides the chooser; its enabled state is not changed.
	 */
	protected void setDatabaseFieldChoicesEnabled(boolean enabled)
	{
		this.databaseFieldChooser.setVisible( enabled);
	}

	protected void setDatabaseTypes(Set databaseTypes) {
		this.databaseTypes = databaseTypes;
	}

	/**
	 * Writes only while the text field is enabled, that is while the checkbox is selected; each
	 * edit stores the whole text, so clearing the field stores "" rather than null.
	 */
	private class DocumentHandler extends DocumentAdapter {
		public void documentChanged(DocumentEvent e) {
			if (DirectToFieldMappingPanel.this.populating) {
				return;
			}
			DirectToFieldMappingPanel.this.populating = true;
			if (DirectToFieldMappingPanel.this.nullValueTextField.isEnabled()) {
				DirectToFieldMappingPanel.this.getDirectMapping().setUseWhenNull(
					DirectToFieldMappingPanel.this.nullValueTextField.getText());
			}
			DirectToFieldMappingPanel.this.populating = false;

		}
	}
}
