/*
 * A Swing editor panel for mappings that point at a database table reference. It adds
 * private-owned and batch-reading check boxes to the general panel. Except in
 * OneToManyMappingPanel, it also adds a tab holding a reference chooser and an association panel.
 * installListeners attaches a database holder and a "tables" adapter, plus a listener on every
 * table's references, so the reference choices are rebuilt whenever any table's references change;
 * uninstallListeners takes these down again. The inherited populating flag is set around each
 * programmatic widget or model update so that the events these updates cause are ignored.
 * Mapping-specific work is split by instanceof between MWTableReferenceMapping and
 * MWVariableOneToOneMapping.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.ui.database.TablePropertiesReferencePageAssociationPanel;

public abstract class TableReferenceMappingPanel extends ReferenceMappingPanel {

	/**
	 * This class never assigns this field; it only returns it from getAddNewReferenceButton.
	 */
	protected JButton addNewReferenceButton;
	/**
	 * Created only in initializeTableReferencePanel, so it stays null in a OneToManyMappingPanel,
	 * and so does tableReferencePanel.
	 */
	private TablePropertiesReferencePageAssociationPanel associationPanel;
	protected ReferenceChooserPanel tableReferencePanel;
	private JCheckBox privateOwnedCheckBox;
	private JCheckBox usesBatchReadingCheckBox;

	/**
	 * Attached to the references collection of every table, and rebuilds the reference choices
	 * when that collection changes.
	 */
	private CollectionChangeListener updaterListener;
	/**
	 * Attached to the tables adapter. It adds updaterListener to each table that appears and
	 * removes it from each table that disappears.
	 */
	private CollectionChangeListener collectionChangeListener;

	/**
	 * Holds the project's database while listeners are installed and null afterwards; tablesHolder
	 * reads its "tables" property.
	 */
	private PropertyValueModel databaseHolder;
	private CollectionPropertyAdapter tablesHolder;

public TableReferenceMappingPanel() {
	super();
}
/**
 * Holders and listeners are created lazily, only once, so every install and uninstall cycle uses
 * the same listener objects; removal works only with the exact instances that were added.
 */
void installListeners() {
	
	super.installListeners();

	if (this.collectionChangeListener == null) {
		createCollectionChangeListener();
	}
	if (this.updaterListener == null) {
		createUpdaterListener();
	}

	if (this.databaseHolder == null) {
		this.databaseHolder = new SimplePropertyValueModel(null);
	}
	if (this.tablesHolder == null) {
		// The adapter's value is what database.tables() returns, and callers below cast it to an
		// Iterator.
		this.tablesHolder = new CollectionPropertyAdapter(this.databaseHolder, "tables") {
			public Object getValueInternal() {
				MWDatabase database = (MWDatabase) this.subject;
				return database.tables();
			}
		};
	}

	// The database must be set before the tables are walked, because the iterator below is read
	// through this holder.
	this.databaseHolder.setValue(this.getProject().getDatabase());

	// synchronize the listeners we have hanging off the tables & their references
	this.tablesHolder.addCollectionChangeListener("value", this.collectionChangeListener);
	// Tables that exist now send no itemAdded event, so they get updaterListener here; tables
	// added later get it through collectionChangeListener.
	Iterator iter = (Iterator) this.tablesHolder.getValue();
	while (iter.hasNext()) {
		MWTable table = (MWTable) iter.next();
		table.addCollectionChangeListener(MWTable.REFERENCES_PROPERTY, this.updaterListener);
	}

	// The "indirectionPolicy" property has no branch in this class, so its events reach only
	// super.propertyChange.
	this.getMapping().addPropertyChangeListener("privateOwned",  this);
	this.getMapping().addPropertyChangeListener("usesBatchReading",  this);
	this.getMapping().addPropertyChangeListener("indirectionPolicy",  this);

}
/**
 * Undoes installListeners. The per-table listeners are removed while databaseHolder still holds
 * the database, because the table iterator is read through it; only then is the holder cleared.
 */
void uninstallListeners() {
	
	super.uninstallListeners();

	// remove the listeners we have hanging off the tables & their references
	Iterator iter = (Iterator) this.tablesHolder.getValue();
	while (iter.hasNext()) {
		MWTable table = (MWTable) iter.next();
		table.removeCollectionChangeListener(MWTable.REFERENCES_PROPERTY, this.updaterListener);
	}
	this.tablesHolder.removeCollectionChangeListener("value", this.collectionChangeListener);

	this.databaseHolder.setValue(null);

	this.getMapping().removePropertyChangeListener("privateOwned",  this);
	this.getMapping().removePropertyChangeListener("usesBatchReading",  this);
	this.getMapping().removePropertyChangeListener("indirectionPolicy",  this);
}
public void propertyChange(PropertyChangeEvent e) {
	// ignore property changes while populating the widgets to reflect the subject
	if (populating) {
		return;
	}

	super.propertyChange(e);

	// The check box for the changed property is refreshed with a getter chosen by mapping type; a
	// mapping of any other type leaves the box as it is.
	String propertyName = e.getPropertyName();
	if (propertyName == "privateOwned")
	{
		MWReferenceMapping rMapping = this.getReferenceMapping();
		if (rMapping instanceof MWTableReferenceMapping) 			
			this.populatePrivateOwnedTableReference();					
		else if (rMapping instanceof MWVariableOneToOneMapping)
			this.populatePrivateOwnedVariableOneToOne();			
	}				
	else if (propertyName == "usesBatchReading")
	{	
		MWReferenceMapping rMapping = this.getReferenceMapping();
		if (rMapping instanceof MWTableReferenceMapping) 
			this.populateUsesBatchReadingTableReference();		
		else if (rMapping instanceof MWVariableOneToOneMapping)
			this.populateUsesBatchReadingVariableOneToOne();		
	}
}
private void createCollectionChangeListener() {
	this.collectionChangeListener = new CollectionChangeListener() {
		// Bulk content changes are ignored; only single additions and removals move
		// updaterListener.
		public void collectionContentsChanged(CollectionChangeEvent e) { }

		public void itemRemoved(CollectionChangeEvent e) {
			// A table removed while populating keeps its updaterListener.
			if (populating) {
				return;
			}

			MWTable table = (MWTable) e.getItem();
			table.removeCollectionChangeListener(MWTable.REFERENCES_PROPERTY, updaterListener);
		}
		public void itemAdded(CollectionChangeEvent e) {
			if (populating) {
				return;
			}

			MWTable table = (MWTable) e.getItem();
			table.addCollectionChangeListener(MWTable.REFERENCES_PROPERTY, updaterListener);
		}
	};
}
private void createUpdaterListener() {
	this.updaterListener = new CollectionChangeListener() {
		// Any change to a table's references, whether bulk, add or remove, rebuilds the choices
		// unless a populate is under way.
		public void collectionContentsChanged(CollectionChangeEvent e) { 
			if (!populating) {
				populateReferenceChoices();
			}
		}
		public void itemRemoved(CollectionChangeEvent e) {
			if (!populating) {
				populateReferenceChoices();
			}
		}
		public void itemAdded(CollectionChangeEvent e) {
			if (!populating) {
				populateReferenceChoices();
			}
		}
	};
}

public void actionPerformed(ActionEvent e){
//ignore action performed if populating the widgets
	if (populating) {
		return;
	}
	
	super.actionPerformed(e);
	
	// populating is raised around the setter, so the mapping's resulting property change returns
	// early in propertyChange instead of being written back into the box.
	if (e.getSource().equals(this.getPrivateOwnedCheckBox())) {
		this.populating = true;
		// A variable one-to-one mapping uses its own setter. Any other mapping is cast to
		// MWTableReferenceMapping, and that cast throws ClassCastException if the mapping is
		// neither type.
		if (this.getMapping() instanceof MWVariableOneToOneMapping) {
			this.getVariableOneToOneMapping().setPrivateOwned(this.getPrivateOwnedCheckBox().isSelected());
		}
		else {
			this.getTableReferenceMapping().setPrivateOwned(this.getPrivateOwnedCheckBox().isSelected());
		}
		this.populating = false;
	}
	else if (e.getSource().equals(this.getUsesBatchReadingCheckBox())) {
		this.populating = true;
		if (this.getMapping() instanceof MWVariableOneToOneMapping) {
			this.getVariableOneToOneMapping().setUsesBatchReading(this.getUsesBatchReadingCheckBox().isSelected());
		}
		else {
			this.getTableReferenceMapping().setUsesBatchReading(this.getUsesBatchReadingCheckBox().isSelected());
		}
		this.populating = false;
	}
	else if ((this.getTableReferencePanel() != null) && (e.getSource() == this.getTableReferencePanel().getTableReferenceChooser())) {
		if (!(getMapping() instanceof MWOneToOneMapping)) {
			this.populating = true;
			MWReference reference = (MWReference) this.getTableReferencePanel().getTableReferenceChooser().getSelectedItem();
			this.getTableReferenceMapping().setReference(reference);
			this.getAssociationPanel().setReference(reference);
			this.populating = false;
		}
	}
	else if (e.getSource() == referenceDescriptorChooser) {
		this.populateReferenceChoices();
	}
}
public JButton getAddNewReferenceButton() {
	return addNewReferenceButton;
}
public TablePropertiesReferencePageAssociationPanel getAssociationPanel() {
	return associationPanel;
}
protected JCheckBox getPrivateOwnedCheckBox()
{
	return this.privateOwnedCheckBox;
}

/**
 * An unchecked cast; callers either test the mapping type first or rely on the kind of panel they
 * are in.
 */
public MWTableReferenceMapping getTableReferenceMapping() {

	return (MWTableReferenceMapping) this.getMapping();
}
public MWVariableOneToOneMapping getVariableOneToOneMapping() {

	return (MWVariableOneToOneMapping) this.getMapping();
}
protected ReferenceChooserPanel getTableReferencePanel(){
	return tableReferencePanel;
}
public String getTopicID() {
	return "mapping.tableReference";
}

protected JCheckBox getUsesBatchReadingCheckBox()
{
	return this.usesBatchReadingCheckBox;
}
protected void initialize() {
	super.initialize();
	// For one-to-many panels the reference tab is never built, so tableReferencePanel and
	// associationPanel remain null.
	if (!(this instanceof OneToManyMappingPanel)) {
		initializeTableReferencePanel();
	}
}
protected void initializeGeneralPanel() {
	super.initializeGeneralPanel();
	GridBagConstraints constraints = new GridBagConstraints();
	JPanel panel = getGeneralPanel();

	// Both boxes start unselected until populate fills them in. Each one takes the next free grid
	// row from incrementGridBagVerticalSize.
	privateOwnedCheckBox = new JCheckBox(resourceBundle.getString("privateOwned"), false);
	privateOwnedCheckBox.addActionListener(this);
	privateOwnedCheckBox.setMnemonic(resourceBundle.getMnemonic("privateOwned"));
	constraints.gridx = 0;
	constraints.gridy = this.incrementGridBagVerticalSize();
	constraints.gridwidth = 1;
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.LINE_START;
	// The first box gets a top inset of 5 to separate it from the rows above; the second uses 0 so
	// the two sit together.
	constraints.insets = new Insets(5, 5, 0, 0);
	
	panel.add(privateOwnedCheckBox, constraints);

	usesBatchReadingCheckBox = new JCheckBox(resourceBundle.getString("useBatchReading"), false);
	usesBatchReadingCheckBox.addActionListener(this);
	usesBatchReadingCheckBox.setMnemonic(resourceBundle.getMnemonic("useBatchReading"));
	constraints.gridx = 0;
	constraints.gridy = this.incrementGridBagVerticalSize();
	constraints.insets = new Insets(0, 5, 0, 0);
	panel.add(usesBatchReadingCheckBox, constraints);			
}
protected void initializeTableReferencePanel(){

		GridBagConstraints constraints = new GridBagConstraints();

		tableReferencePanel = new ReferenceChooserPanel();
		// The tab content is a help-aware panel, and the chooser's name becomes the tab title.
		// Chooser selections are routed to actionPerformed.
		MappedMappingPanel.HelpTopicPanel panel = new MappedMappingPanel.HelpTopicPanel();
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		panel.setTopicID("mapping.oneToMany.tableReference");

		getTabbedPane().addTab(tableReferencePanel.getName(), panel);
		tableReferencePanel.getTableReferenceChooser().addActionListener(this);

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		// The chooser in row 0 stretches only horizontally. The association panel in row 1 has
		// weighty 1.0 and fill BOTH, so it takes all the spare vertical space.
		panel.add(tableReferencePanel, constraints);

		associationPanel = new TablePropertiesReferencePageAssociationPanel();
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets(5, 0, 0, 0);
		panel.add(associationPanel, constraints);

	}
/**
 * The flag boxes are filled according to mapping type, and the reference choices are then rebuilt
 * for every mapping.
 */
protected void populate() {
	super.populate();

	MWReferenceMapping rMapping = this.getReferenceMapping();

	if (rMapping instanceof MWTableReferenceMapping) {
		this.populatePrivateOwnedTableReference();

		this.populateUsesBatchReadingTableReference();
	}

	else if (rMapping instanceof MWVariableOneToOneMapping) {
		this.populatePrivateOwnedVariableOneToOne();

		this.populateUsesBatchReadingVariableOneToOne();
	}

	this.populateReferenceChoices();
}
/**
 * populating is held around the update to match the guard in actionPerformed, and is reset to
 * false afterwards whatever its earlier value.
 */
private void populatePrivateOwnedTableReference()
{
	// ignore action performed if populating the widgets
	this.populating = true;
	MWTableReferenceMapping trMapping = this.getTableReferenceMapping();
	this.getPrivateOwnedCheckBox().setSelected(trMapping.isPrivateOwned());
	this.populating = false;
}
private void populateUsesBatchReadingTableReference()
{
	// ignore action performed if populating the widgets
	this.populating = true;
	MWTableReferenceMapping trMapping = this.getTableReferenceMapping();								
	this.getUsesBatchReadingCheckBox().setSelected(trMapping.usesBatchReading());
	this.populating = false;
}
private void populatePrivateOwnedVariableOneToOne()
{
	// ignore action performed if populating the widgets
	this.populating = true;
	MWVariableOneToOneMapping votoMapping = this.getVariableOneToOneMapping();
	this.getPrivateOwnedCheckBox().setSelected(votoMapping.isPrivateOwned());
	this.populating = false;
}
private void populateUsesBatchReadingVariableOneToOne()
{
		// ignore action performed if populating the widgets
		this.populating = true;
		MWVariableOneToOneMapping votoMapping = this.getVariableOneToOneMapping();
		this.getUsesBatchReadingCheckBox().setSelected(votoMapping.usesBatchReading());
		this.populating = false;
}
/**
 * Overridden as a no-op, so this panel never toggles database field choices.
 */
protected void setDatabaseFieldChoicesEnabled(boolean enabled) {
}
public boolean shouldHaveBidirectionalRelationshipPanel() {
	return true;
}
/**
 * A OneToOneMappingPanel sends the mapping and the reference to its own one-to-one association
 * panel; every other panel sends only the reference to the shared associationPanel.
 */
public void populateReference() {
	// ignore action performed if populating the widgets
	populating = true;
	getTableReferencePanel().setReference(getTableReferenceMapping().getReference());

	if (this instanceof OneToOneMappingPanel) {
		((OneToOneMappingPanel) this).getOneToOneAssociationPanel().setMapping((MWOneToOneMapping) getTableReferenceMapping());
		((OneToOneMappingPanel) this).getOneToOneAssociationPanel().setReference(getTableReferenceMapping().getReference());
	}
	else {
		getAssociationPanel().setReference(getTableReferenceMapping().getReference());
	}

	populating = false;
}
public void populateReferenceChoices() {
	// ignore action performed if populating the widgets
	populating = true;
	// With no mapping, nothing is updated, but populating is still reset at the end.
	if (getReferenceMapping() != null) {

		Collection choices = getTableReferenceMapping().candidateReferences();
		// The current reference is read before the choice list is replaced and then set again. For
		// example, when a table gains a reference, the list grows by one and the selection stays
		// the same.
		MWReference selectedItem = getTableReferenceMapping().getReference();

		getTableReferencePanel().setReferenceChoices(choices);

		getTableReferencePanel().setReference(selectedItem);

		if (this instanceof OneToOneMappingPanel) {
			((OneToOneMappingPanel) this).getOneToOneAssociationPanel().setMapping((MWOneToOneMapping) getTableReferenceMapping());
			((OneToOneMappingPanel) this).getOneToOneAssociationPanel().setReference(selectedItem);
		}
		else {
			getAssociationPanel().setReference(selectedItem);
		}
	}

	populating = false;
}
}
