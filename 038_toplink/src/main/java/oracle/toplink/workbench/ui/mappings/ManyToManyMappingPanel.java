/*
 * Edits a many-to-many mapping in a tabbed Swing panel. It adds private-owned and batch-reading
 * check boxes, an indirection panel and a relation-table chooser to the general tab, and adds a
 * collection options tab and source and target reference tabs. Changes in the model reach the
 * widgets through propertyChange and two collection listeners, and widget events write back to the
 * mapping through actionPerformed. The inherited populating flag is set around every programmatic
 * update so that these handlers return early instead of reacting to their own echo.
 * installListeners and uninstallListeners must be called in pairs because they attach and detach
 * the same listener instances on the mapping, its ordering criteria and every table of the project
 * database.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWManyToManyMapping;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.ui.database.TablePropertiesReferencePageAssociationPanel;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

public class ManyToManyMappingPanel extends ReferenceMappingPanel  {
	private ResourceBundle resourceBundle;

	private CollectionIndirectionPanel collectionIndirectionPanel;
	private JCheckBox usesBatchReadingCheckBox;
	private TablePropertiesReferencePageAssociationPanel sourceAssociationPanel;
	private TablePropertiesReferencePageAssociationPanel targetAssociationPanel;
	private ListChooser relationTableChooser;
	private JCheckBox privateOwnedCheckBox;

	private ReferenceChooserPanel sourceTableReferenceChooserPanel;
	private ReferenceChooserPanel targetTableReferenceChooserPanel;
	private JPanel collectionOptionsPanel;
	private CollectionOrderingCriteriaPanel orderingCriteriaPanel;
	private ContainerPolicyPanel collectionTypePanel;

	/**
	 * Watches the database's table collection. When a table is added or removed, it attaches or
	 * detaches updaterListener on that table's references and rebuilds the relation-table chooser.
	 */
	private CollectionChangeListener collectionChangeListener;
	/**
	 * Attached to the references collection of every database table. Any add, remove or content
	 * change rebuilds both the source and the target reference tabs.
	 */
	private CollectionChangeListener updaterListener;
	/**
	 * Holds the project database while listeners are installed; it is set back to null on
	 * uninstall.
	 */
	private PropertyValueModel databaseHolder;
	/**
	 * Adapts the held database's tables into a collection value; its getValue result is cast to an
	 * Iterator over MWTable objects.
	 */
	private CollectionPropertyAdapter tablesHolder;

	/**
	 * Creates a new panel for Many to many mappings
	 */
	public ManyToManyMappingPanel() {
		super();
	}

// ******************** Behavior ****************************************************** 

	/**
	 * Add additional listeners to the underlying many mapping
	 */
	void installListeners()  {
		super.installListeners();

		// Listeners and holders are created once and kept in fields, so later install and
		// uninstall cycles add and remove the very same instances.
		if (collectionChangeListener == null) {
			createCollectionChangeListener();
		}
		if (updaterListener == null) {
			createUpdaterListener();
		}
		if (databaseHolder == null) {
			databaseHolder = new SimplePropertyValueModel(null);
		}
		if (tablesHolder == null) {
			tablesHolder = new CollectionPropertyAdapter(databaseHolder, "tables") {
				public Object getValueInternal() {
					MWDatabase database = (MWDatabase)this.subject;
					return database.tables();
				}
			};
		}
			
		// The database is set before the listener is attached, and the tables present now get
		// updaterListener in the loop below. Tables added later get it through
		// collectionChangeListener.itemAdded.
		databaseHolder.setValue(this.getProject().getDatabase());
		tablesHolder.addCollectionChangeListener("value", this.collectionChangeListener);
		
		for (Iterator iter = (Iterator) tablesHolder.getValue(); iter.hasNext();) {
			MWTable table = (MWTable) iter.next();
			table.addCollectionChangeListener(MWTable.REFERENCES_PROPERTY, updaterListener);
		}			

		// Each mapping property registered here has a matching branch in propertyChange and a
		// matching removal in uninstallListeners.
		this.getMapping().addPropertyChangeListener("relationTable", this);
		this.getMapping().addPropertyChangeListener("privateOwned", this);
		this.getMapping().addPropertyChangeListener("usesBatchReading", this);
		this.getMapping().addPropertyChangeListener("usesIndirection", this);
		this.getMapping().addPropertyChangeListener("usesTransparentIndirection", this);
		this.getMapping().addPropertyChangeListener("orderingCriteria", this);
		// These three listeners sit on the mapping's current ordering-criteria object; if the
		// mapping replaces that object, propertyChange moves them to the new one.
		this.getManyToManyMapping().getOrderingCriteria().addPropertyChangeListener("ascending", this);
		this.getManyToManyMapping().getOrderingCriteria().addPropertyChangeListener("useOrdering", this);
		this.getManyToManyMapping().getOrderingCriteria().addPropertyChangeListener("queryKeyName", this);

	}
	/**
	 * Removes the listeners added in installListeners.
	 */
	void uninstallListeners() {
		super.uninstallListeners();

		// The per-table listeners are removed while databaseHolder still holds the database,
		// because the loop needs tablesHolder to still yield the tables.
		for (Iterator iter = (Iterator) tablesHolder.getValue(); iter.hasNext();) {
			MWTable table = (MWTable) iter.next();				
			table.removeCollectionChangeListener(MWTable.REFERENCES_PROPERTY, updaterListener);
		}
		tablesHolder.removeCollectionChangeListener("value", collectionChangeListener);
			
		// Clearing the holder detaches the adapter from the database until the next
		// installListeners call sets it again.
		databaseHolder.setValue(null);

		this.getMapping().removePropertyChangeListener("relationTable", this);
		this.getMapping().removePropertyChangeListener("privateOwned", this);
		this.getMapping().removePropertyChangeListener("usesBatchReading", this);
		this.getMapping().removePropertyChangeListener("usesIndirection", this);
		this.getMapping().removePropertyChangeListener("usesTransparentIndirection", this);
		this.getMapping().removePropertyChangeListener("orderingCriteria", this);
		this.getManyToManyMapping().getOrderingCriteria().removePropertyChangeListener("ascending", this);
		this.getManyToManyMapping().getOrderingCriteria().removePropertyChangeListener("useOrdering", this);
		this.getManyToManyMapping().getOrderingCriteria().removePropertyChangeListener("queryKeyName", this);

	}

	private void createCollectionChangeListener() {
		this.collectionChangeListener= new CollectionChangeListener() {
			public void collectionContentsChanged(CollectionChangeEvent e) {}

			public void itemRemoved(CollectionChangeEvent e) {

				// short-circuit any changes while we populate the panel;
				// otherwise, several of the items will be changed as we put them
				// in a combo box... (e.g. multiple getDisplayText events)
				if (ManyToManyMappingPanel.this.populating) {
					return;
				}
				
				// The removed table stops feeding updaterListener, and the chooser is rebuilt so
				// the table disappears from the list of relation tables.
				MWTable table = (MWTable) e.getItem();
				table.removeCollectionChangeListener(MWTable.REFERENCES_PROPERTY, ManyToManyMappingPanel.this.updaterListener);
				populateRelationTable();
			}

			public void itemAdded(CollectionChangeEvent e) {

				// short-circuit any changes while we populate the panel;
				// otherwise, several of the items will be changed as we put them
				// in a combo box... (e.g. multiple getDisplayText events)
				if (ManyToManyMappingPanel.this.populating) {
					return;
				}
				
				MWTable table = (MWTable) e.getItem();
				table.addCollectionChangeListener(MWTable.REFERENCES_PROPERTY, ManyToManyMappingPanel.this.updaterListener);
				populateRelationTable();
			}
		};
	}

	private void createUpdaterListener() {
		this.updaterListener = new CollectionChangeListener() {
			public void collectionContentsChanged(CollectionChangeEvent e) {
				// short-circuit any changes while we populate the panel;
				// otherwise, several of the items will be changed as we put them
				// in a combo box... (e.g. multiple getDisplayText events)
				if (ManyToManyMappingPanel.this.populating) {
					return;
				}
				// Each of the three events triggers the same full rebuild of both reference tabs,
				// because a table's references may be among the mapping's possible source or
				// target references.
				populateSourceTableReferencePanel();
				populateTargetTableReferencePanel();
			}

			public void itemRemoved(CollectionChangeEvent e) {
				// short-circuit any changes while we populate the panel;
				// otherwise, several of the items will be changed as we put them
				// in a combo box... (e.g. multiple getDisplayText events)
				if (ManyToManyMappingPanel.this.populating) {
					return;
				}
				populateSourceTableReferencePanel();
				populateTargetTableReferencePanel();
			}

			public void itemAdded(CollectionChangeEvent e) {
				// short-circuit any changes while we populate the panel;
				// otherwise, several of the items will be changed as we put them
				// in a combo box... (e.g. multiple getDisplayText events)
				if (ManyToManyMappingPanel.this.populating) {
					return;
				}
				populateSourceTableReferencePanel();
				populateTargetTableReferencePanel();
			}
		};
	}
	/**
	 * Respond to source events (non visual events).
	 */
	public void propertyChange(PropertyChangeEvent e) {
		
		// short-circuit any changes while we populate the panel;
		// otherwise, several of the items will be changed as we put them
		// in a combo box... (e.g. multiple getDisplayText events)
		if (populating) {
			return;
		}

		// The superclass handles the inherited properties first; each branch below then handles
		// one group of names and returns.
		super.propertyChange(e);

		String propertyName = e.getPropertyName();
		
		// A new relation table changes the chooser selection and also the references offered on
		// both reference tabs, so all three are rebuilt.
		if (propertyName == "relationTable") {
			populateRelationTable();
			populateSourceTableReferencePanel();
			populateTargetTableReferencePanel();
			return;
		}

		if (propertyName == "usesBatchReading") {
			this.populateUsesBatchReading();
			return;
		}
		// Either indirection flag makes the indirection sub-panel reread the mapping.
		if ((propertyName == "usesIndirection") || (propertyName == "usesTransparentIndirection")) {
			this.getCollectionIndirectionPanel().populate();
			return;
		}
		if (propertyName == "privateOwned") {
			this.populatePrivateOwned();
			return;
		}
		if (propertyName == "orderingCriteria" && getOrderingCriteriaPanel().getOrderingCriteria() != null) {
			// Move the criteria listeners from the criteria the panel shows to the mapping's current criteria.
			getOrderingCriteriaPanel().getOrderingCriteria().removePropertyChangeListener("ascending", this);
			getOrderingCriteriaPanel().getOrderingCriteria().removePropertyChangeListener("useOrdering", this);
			getOrderingCriteriaPanel().getOrderingCriteria().removePropertyChangeListener("queryKeyName", this);
			this.getManyToManyMapping().getOrderingCriteria().addPropertyChangeListener("ascending", this);
			this.getManyToManyMapping().getOrderingCriteria().addPropertyChangeListener("useOrdering", this);
			this.getManyToManyMapping().getOrderingCriteria().addPropertyChangeListener("queryKeyName", this);
			getOrderingCriteriaPanel().setOrderingCriteria(this.getManyToManyMapping().getOrderingCriteria());
			return;
		}
		// When the panel already holds a criteria object, "orderingCriteria" was taken by the
		// branch above, so in practice this branch serves the three criteria properties and
		// refreshes the ordering panel from its current criteria.
		if ((propertyName == "orderingCriteria" || propertyName == "ascending" || propertyName == "useOrdering" || propertyName == "queryKeyName") && getOrderingCriteriaPanel().getOrderingCriteria() != null) {
			this.getOrderingCriteriaPanel().populate();
			return;
		}	
	}
	/**
	 * Respond to widget events (visual events)
	 */
	public void actionPerformed(ActionEvent e) {
		
		// short-circuit any changes while we populate the panel;
		// otherwise, several of the items will be changed as we put them
		// in a combo box... (e.g. multiple getDisplayText events)
		if (populating) {
			return;
		}
		super.actionPerformed(e);
		// Sources are matched against this panel's own widgets. An event from any other widget is
		// left to the superclass call above.
		Object source = e.getSource();

		if (source.equals(getPrivateOwnedCheckBox())) {
			// The flag is raised around the model write so the property change the mapping fires
			// in response returns early in propertyChange instead of resetting the check box.
			this.populating = true;
			this.getManyToManyMapping().setPrivateOwned(this.getPrivateOwnedCheckBox().isSelected());
			this.populating = false;
		}
		else if (source.equals(getUsesBatchReadingCheckBox())) {
			this.populating = true;
			this.getManyToManyMapping().setUsesBatchReading(this.getUsesBatchReadingCheckBox().isSelected());
			this.populating = false;
		}
		else if (source == this.getSourceTableReferenceChooserPanel().getTableReferenceChooser()) {
			this.populating = true;
			// The chosen reference is written to the mapping and also shown in the association
			// panel on the same tab.
			MWReference reference = (MWReference) this.getSourceTableReferenceChooserPanel().getTableReferenceChooser().getSelectedItem();
			this.getManyToManyMapping().setSourceReference(reference);
			this.getSourceAssociationPanel().setReference(reference);
			this.populating = false;
		}
		else if (source == this.getTargetTableReferenceChooserPanel().getTableReferenceChooser()) {
			this.populating = true;
			MWReference reference = (MWReference) this.getTargetTableReferenceChooserPanel().getTableReferenceChooser().getSelectedItem();
			this.getManyToManyMapping().setTargetReference(reference);
			this.getTargetAssociationPanel().setReference(reference);
				this.populating = false;
		}
		else if (source == this.getRelationTableChooser()) {		
			MWTable table = (MWTable) this.getRelationTableChooser().getSelectedItem();
			// The mapping is written only when the selection actually differs. The flag covers
			// only the write, so the two reference tabs are rebuilt afterwards for the new table;
			// those populate methods raise the flag themselves.
			if (table != this.getManyToManyMapping().getRelationTable()) { 
				this.populating = true;
				this.getManyToManyMapping().setRelationTable(table);
				this.populating = false;
				this.populateSourceTableReferencePanel();
				this.populateTargetTableReferencePanel();
			}		
		}		
		else if (source == this.referenceDescriptorChooser) {
			if (getOrderingCriteriaPanel().getOrderingCriteria() != null) {
				this.getOrderingCriteriaPanel().populate();
			}
			this.populateTargetTableReferencePanel();
		}
		
	}

// ********************************* Accessors ***************************************
	protected CollectionIndirectionPanel getCollectionIndirectionPanel() {
		return this.collectionIndirectionPanel;
	}

	protected JPanel getCollectionOptionsPanel() {
		return this.collectionOptionsPanel;
	}
	protected ContainerPolicyPanel getCollectionTypePanel() {
		return this.collectionTypePanel;
	}
	public MWManyToManyMapping getManyToManyMapping() {
		// Relies on the panel's mapping being an MWManyToManyMapping; any other mapping type
		// throws ClassCastException here.
		return (MWManyToManyMapping) getMapping();
	}
	
	public CollectionOrderingCriteriaPanel getOrderingCriteriaPanel() {
		return orderingCriteriaPanel;
	}

	protected JCheckBox getPrivateOwnedCheckBox() {
		return privateOwnedCheckBox;
	}
	
	protected ListChooser getRelationTableChooser() {
		return this.relationTableChooser;
	}	

	protected ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	public TablePropertiesReferencePageAssociationPanel getSourceAssociationPanel() {
		return sourceAssociationPanel;
	}

	protected ReferenceChooserPanel getSourceTableReferenceChooserPanel() {
		return sourceTableReferenceChooserPanel;
	}

	public TablePropertiesReferencePageAssociationPanel getTargetAssociationPanel() {
		return targetAssociationPanel;
	}

	protected ReferenceChooserPanel getTargetTableReferenceChooserPanel() {
		return targetTableReferenceChooserPanel;
	}

	public String getTopicID() {
		return "mapping.manyToMany";
	}

	protected JCheckBox getUsesBatchReadingCheckBox() {
		return usesBatchReadingCheckBox;
	}

// ********************************* initialization **********************************

	protected void initialize(){
		// The bundle is assigned first so getResourceBundle already returns it to every tab
		// builder, including initializeGeneralPanel, which reads it.
		this.resourceBundle = Resources.getResourceBundle();
		super.initialize();
		// Tabs are appended after the superclass tabs in this order: collection options, source
		// reference, target reference.
		this.initializeCollectionOptionsPanel();
		this.initializeSourceTableReferenceChooserPanel();
		this.initializeTargetTableReferenceChooserPanel();
	}

	protected void initializeCollectionOptionsPanel() {

		// One constraints object is reused for both rows, so each field that matters is set again
		// before every add.
		GridBagConstraints constraints = new GridBagConstraints();
		
		MappedMappingPanel.HelpTopicPanel panel = new MappedMappingPanel.HelpTopicPanel();
		panel.setBorder(new EmptyBorder (5, 5, 5, 5));
		panel.setTopicID("mapping.manyToMany.collectionOptions");
		panel.setName( this.getResourceBundle().getString("collectionOptions.name"));
		this.setCollectionOptionsPanel(panel);
		// The tab title is the localized name just set on the panel.
		getTabbedPane().addTab(panel.getName(), panel);

		ContainerPolicyPanel collectionTypePanel = new ContainerPolicyPanel();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		// Row 0 holds the container-policy panel, stretched horizontally but given no extra
		// vertical space.
		panel.add(collectionTypePanel, constraints);
		this.setCollectionTypePanel(collectionTypePanel);

		
		CollectionOrderingCriteriaPanel ocPanel = new CollectionOrderingCriteriaPanel();
		this.setOrderingCriteriaPanel(ocPanel);
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		// The ordering panel in row 1 takes all the extra vertical space (weighty 1.0) and is
		// anchored to the top, so the rows stay packed at the top of the tab.
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets(5, 0, 0, 0);
		panel.add(this.getOrderingCriteriaPanel(), constraints);
	}

	protected void initializeGeneralPanel() {

		super.initializeGeneralPanel();
		GridBagConstraints constraints = new GridBagConstraints();
		// The superclass has already filled the general panel; the rows added here go below its
		// rows by taking new row numbers from incrementGridBagVerticalSize.
		MappedMappingPanel.HelpTopicPanel generalPanel = this.getGeneralPanel();		
		generalPanel.setTopicID("mapping.manyToMany.general");

		this.setPrivateOwnedCheckBox(new JCheckBox(this.getResourceBundle().getString("privateOwned"), false));
		this.getPrivateOwnedCheckBox().setMnemonic(this.getResourceBundle().getMnemonic("privateOwned"));
		this.getPrivateOwnedCheckBox().addActionListener(this);
		constraints.gridx = 0;
		constraints.gridy = this.incrementGridBagVerticalSize();
		constraints.gridwidth = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(5, 5, 0, 0);
		generalPanel.add(this.getPrivateOwnedCheckBox(), constraints);

		this.setUsesBatchReadingCheckBox(new JCheckBox(this.getResourceBundle().getString("useBatchReading"), false));
		this.getUsesBatchReadingCheckBox().setMnemonic(this.getResourceBundle().getMnemonic("useBatchReading"));
		this.getUsesBatchReadingCheckBox().addActionListener(this);
		constraints.gridx = 0;
		constraints.gridy = this.incrementGridBagVerticalSize();
		// Only the row and the insets change, so gridwidth, fill and anchor carry over from the
		// private-owned check box.
		constraints.insets = new Insets(0, 5, 0, 0);
		generalPanel.add(this.getUsesBatchReadingCheckBox(), constraints);

		//building collection indirection panel here to keep the order right
		CollectionIndirectionPanel ciPanel = new CollectionIndirectionPanel(this);	
		this.setCollectionIndirectionPanel(ciPanel);
		constraints.gridx = 0;
		constraints.gridy = this.incrementGridBagVerticalSize();
		constraints.gridwidth = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(0, 0, 0, 0);
		generalPanel.add(ciPanel, constraints);

		
		// The relation-table chooser reports selections to actionPerformed, which writes the
		// chosen table to the mapping.
		this.setRelationTableChooser(new ListChooser());
		this.getRelationTableChooser().setLabelText(this.getResourceBundle().getString("relationTable*"));
		this.getRelationTableChooser().setLabelMnemonic(this.getResourceBundle().getMnemonic("relationTable*"));
		this.getRelationTableChooser().setTitle(this.getResourceBundle().getTitle("chooseARelationTable"));
		this.getRelationTableChooser().setListLabelText(this.getResourceBundle().getString("tables"));
		this.getRelationTableChooser().setListLabelMnemonic(this.getResourceBundle().getMnemonic("tables"));
		this.getRelationTableChooser().setInputLabelText(this.getResourceBundle().getString("tableName"));
		this.getRelationTableChooser().setInputLabelMnemonic(this.getResourceBundle().getMnemonic("tableName"));
		this.getRelationTableChooser().addActionListener(this);
		// Table entries are shown through the displayable renderer, which gives each table's
		// display text.
		this.getRelationTableChooser().setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		constraints.gridx = 0;
		constraints.gridy = this.incrementGridBagVerticalSize();
		constraints.gridwidth = 1;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(10, 0, 0, 0);
		generalPanel.add(this.getRelationTableChooser(), constraints);		
	}
	
	protected void initializeSourceTableReferenceChooserPanel() {
		GridBagConstraints constraints = new GridBagConstraints();
		// A BorderLayout wrapper with a help topic lets the reference chooser panel fill the whole
		// tab.
		MappedMappingPanel.HelpTopicPanel panel = new HelpTopicPanel(new BorderLayout());
		panel.setTopicID("mapping.manyToMany.sourceReference");
		panel.setBorder(new EmptyBorder (5, 5, 5, 5));

		this.setSourceTableReferenceChooserPanel(new ReferenceChooserPanel());
		getSourceTableReferenceChooserPanel().setName(this.getResourceBundle().getString("sourceReference.name"));
		getSourceTableReferenceChooserPanel().getTableReferenceChooser().addActionListener(this);
		panel.add(getSourceTableReferenceChooserPanel(), BorderLayout.CENTER);
		this.getTabbedPane().addTab(getSourceTableReferenceChooserPanel().getName(), panel);		
		
		//building the source association panel here to keep the order right
		TablePropertiesReferencePageAssociationPanel associationPanel = new TablePropertiesReferencePageAssociationPanel();
		// The association panel goes in row 1 of the chooser panel, spans two columns and fills in
		// both directions with weight 1.0, so it takes the remaining space.
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(10, 0, 0, 0);
		this.setSourceAssociationPanel(associationPanel);	
		getSourceTableReferenceChooserPanel().add(associationPanel, constraints);
	}

	/**
	 * Mirrors initializeSourceTableReferenceChooserPanel for the target side, with its own help
	 * topic, tab name and association panel.
	 */
	protected void initializeTargetTableReferenceChooserPanel() {
		GridBagConstraints constraints = new GridBagConstraints();
		MappedMappingPanel.HelpTopicPanel panel = new HelpTopicPanel(new BorderLayout());
		panel.setTopicID("mapping.manyToMany.targetReference");
		panel.setBorder(new EmptyBorder (5, 5, 5, 5));

		this.setTargetTableReferenceChooserPanel(new ReferenceChooserPanel());
		getTargetTableReferenceChooserPanel().setName(this.getResourceBundle().getString("targetReference.name"));
		getTargetTableReferenceChooserPanel().getTableReferenceChooser().addActionListener(this);
		panel.add(getTargetTableReferenceChooserPanel(), BorderLayout.CENTER);
		this.getTabbedPane().addTab(getTargetTableReferenceChooserPanel().getName(), panel);		
		
		//building the Target association panel here to keep the order right
		TablePropertiesReferencePageAssociationPanel targetAssociationPanel = new TablePropertiesReferencePageAssociationPanel();
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(10, 0, 0, 0);
		this.setTargetAssociationPanel(targetAssociationPanel);	
		getTargetTableReferenceChooserPanel().add(targetAssociationPanel, constraints);
	}

	/**
	 * Populate this panel.
	 */
	protected void populate()  {
		// The sub-panels are bound to the mapping first, then the simple widgets are filled. The
		// relation table comes before the reference tabs because those tabs read the mapping's
		// possible references.
		super.populate();
		MWManyToManyMapping mtmMapping = this.getManyToManyMapping();
		getCollectionIndirectionPanel().setCollectionMapping(mtmMapping);
		// The panel gets the mapping's current criteria object; propertyChange later moves
		// listeners away from whatever object the panel holds.
		getOrderingCriteriaPanel().setOrderingCriteria(mtmMapping.getOrderingCriteria());
		getCollectionTypePanel().setMapping(mtmMapping);
		this.populatePrivateOwned();
		this.populateUsesBatchReading();
		this.populateRelationTable();
		this.populateSourceTableReferencePanel();
		this.populateTargetTableReferencePanel();
	}

	private void populatePrivateOwned() {
		// The flag makes every handler in this class return early while the check box is set from
		// the model.
		this.populating=true;
		MWManyToManyMapping mtmMapping = this.getManyToManyMapping();
		this.getPrivateOwnedCheckBox().setSelected(mtmMapping.isPrivateOwned());
		this.populating=false;
	}
	
	private void populateUsesBatchReading() {
		this.populating=true;
		MWManyToManyMapping mtmMapping = this.getManyToManyMapping();
		this.getUsesBatchReadingCheckBox().setSelected(mtmMapping.usesBatchReading());
		this.populating=false;

	}
	protected void populateRelationTable() {
		this.populating = true;
		MWManyToManyMapping mtmMapping = this.getManyToManyMapping();
		// The chooser receives a copy of the database's tables, with the mapping's current
		// relation table as the selection.
		this.getRelationTableChooser().setData(mtmMapping.getDatabase().getTablesCopy(), mtmMapping.getRelationTable());
		this.populating = false;
	}
	protected void setCollectionIndirectionPanel(CollectionIndirectionPanel collectionIndirectionPanel) {
		this.collectionIndirectionPanel = collectionIndirectionPanel;
	}
	protected void setCollectionOptionsPanel(JPanel collectionOptionsPanel) {
		this.collectionOptionsPanel = collectionOptionsPanel;
	}
	protected void setCollectionTypePanel(ContainerPolicyPanel collectionTypePanel) {
		this.collectionTypePanel = collectionTypePanel;
	}

	// this is a no-op -- ManyToManyMappingPanel does not use the database field choices panel
	 protected void setDatabaseFieldChoicesEnabled(boolean enabled){
	 	return;
	 }
	public void setOrderingCriteriaPanel(CollectionOrderingCriteriaPanel orderingCriteriaPanel) {
		this.orderingCriteriaPanel = orderingCriteriaPanel;
	}
	protected void setPrivateOwnedCheckBox(JCheckBox privateOwnedCheckBox) {
		this.privateOwnedCheckBox = privateOwnedCheckBox;
	}
	protected void setRelationTableChooser(ListChooser listChooser) {
		this.relationTableChooser = listChooser;
	}

	protected void setSourceAssociationPanel(TablePropertiesReferencePageAssociationPanel sourceAssociationPanel) {
		this.sourceAssociationPanel = sourceAssociationPanel;
	}

	protected void setSourceTableReferenceChooserPanel(ReferenceChooserPanel sourceTableReferenceChooserPanel) {
		this.sourceTableReferenceChooserPanel = sourceTableReferenceChooserPanel;
	}

	protected void setTargetAssociationPanel(TablePropertiesReferencePageAssociationPanel targetAssociationPanel) {
		this.targetAssociationPanel = targetAssociationPanel;
	}

	protected void setTargetTableReferenceChooserPanel(ReferenceChooserPanel targetTableReferenceChooserPanel) {
		this.targetTableReferenceChooserPanel = targetTableReferenceChooserPanel;
	}

	protected void setUsesBatchReadingCheckBox(JCheckBox usesBatchReadingCheckBox) {
		this.usesBatchReadingCheckBox = usesBatchReadingCheckBox;
	}
	/**
	 * Returning true tells the superclass this mapping type shows a bidirectional relationship
	 * panel.
	 */
	public boolean shouldHaveBidirectionalRelationshipPanel() { return true;}

	protected void populateSourceTableReferencePanel(){
		// The flag is set back to false at the end, not to its previous value, so a caller that
		// had raised it finds it cleared afterwards.
		populating = true;

		Collection sourceRefs = getManyToManyMapping().getPossibleSourceReferences();
		MWReference sourceReference = getManyToManyMapping().getSourceReference();

		// The choices are set before the selection so the current reference can be selected from
		// the new list.
		getSourceTableReferenceChooserPanel().setReferenceChoices(sourceRefs);
		getSourceTableReferenceChooserPanel().setReference(sourceReference);
		// The association panel always follows the mapping's source reference, not the chooser's
		// last selection.
		getSourceAssociationPanel().setReference(sourceReference);

		populating = false;
	}

	protected void populateTargetTableReferencePanel(){
		// Same sequence as the source side, using the mapping's possible target references and its
		// current target reference.
		populating = true;

		Collection targetRefs = getManyToManyMapping().getPossibleTargetReferences();
		MWReference targetReference = getManyToManyMapping().getTargetReference();

		getTargetTableReferenceChooserPanel().setReferenceChoices(targetRefs);
		getTargetTableReferenceChooserPanel().setReference(targetReference);
		getTargetAssociationPanel().setReference(targetReference);

		populating = false;		
	}

}
