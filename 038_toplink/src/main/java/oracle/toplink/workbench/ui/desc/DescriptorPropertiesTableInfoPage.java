/*
 * Edits one class descriptor in a Swing page: its primary table, its primary key fields, its
 * read-only and conform-results flags and its cache refresh options, alongside an embedded
 * sequencing subpanel. The descriptor holder feeds a primary-table adapter, which feeds that
 * table's fields into a check list whose selection is diffed into the descriptor's keys. Widget
 * edits reach the descriptor through a shared action handler and the selection listener, while
 * model changes come back through property, list and collection listeners. The inherited
 * populating flag is raised around writes in either direction so the echoed events are ignored.
 * Call initialize, then setModelObject, before installListeners, populate or uninstallListeners.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.uitools.CheckList;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.app.BasicPropertyAdapter;
import oracle.toplink.workbench.tools.app.ListPropertyAdapter;
import oracle.toplink.workbench.tools.app.ListValueModel;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.tools.events.ListChangeEvent;
import oracle.toplink.workbench.tools.events.ListChangeListener;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * installListeners registers this page as the property listener on the descriptor, and
 * propertyChange below does the dispatching.
 */
public class DescriptorPropertiesTableInfoPage extends DescriptorPropertiesSubpanel 
{
	
	/**
	 * A single handler serves every radio button, check box and the table chooser, and it tells
	 * them apart by event source.
	 */
	private ActionHandler actionHandler;

	/**
	 * This listener is shared by the database's table list, the descriptor's associated tables and
	 * the current primary table's fields, and any change it hears rebuilds the whole page.
	 */
	private CollectionChangeListener collectionChangeListener;
	/**
	 * Keeps the check list's selection in step with the descriptor's primaryKeyFields list.
	 */
	private ListChangeListener listChangeListener;
	
	private JCheckBox conformResultsInUOWCheckBox;
	private JRadioButton defaultRefreshCache;
	private MWClassDescriptor descriptor;
	/**
	 * Root of the value-model chain; it holds the descriptor that setModelObject supplies.
	 */
	private PropertyValueModel descriptorHolder;
	/**
	 * Fields of the current primary table, which are the rows of the primary key check list.
	 */
	private ListValueModel itemsHolder;
	private ListChooser primaryTableChooser;
	private PropertyValueModel primaryTableHolder;
	private JCheckBox readOnlyDescriptor;
	private javax.swing.ButtonGroup refreshButtonGroup;
	/**
	 * Selection over the check list's rows; its selected values are read as the descriptor's
	 * primary key fields.
	 */
	private ObjectListSelectionModel selectionModel;
	/**
	 * Set in initialize and used directly by setModelObject, so initialize has to come first.
	 */
	private DescriptorPropertiesSequencingPanel sequencingPanel;
	private JRadioButton shouldAlwaysRefreshCache;
	private JCheckBox shouldDisableCacheHits;
	private JRadioButton shouldOnlyRefreshIfNewerVersion;

	/**
	 * Each kind of collection change gets the same response, a full populate, unless the page is
	 * in the middle of its own write.
	 */
	private CollectionChangeListener buildCollectionChangeListener() 
	{
		return new CollectionChangeListener() 
		{
			public void collectionContentsChanged(CollectionChangeEvent e) 
			{
				if(!populating) 
				{
					populate();
				}
			}
			public void itemAdded(CollectionChangeEvent e) 
			{
				if(!populating) 
				{
					populate();
				}
			}
			public void itemRemoved(CollectionChangeEvent e) 
			{
				if(!populating) 
				{
					populate();
				}
			}
		};
	}
	private ListChangeListener buildListChangeListener() 
	{
		return new ListChangeListener() 
		{
			// Keys added to the descriptor are mirrored into the check list's selection one at a
			// time; a removal event carries only the index, so the selection is taken again.
			public void itemInserted(ListChangeEvent e) 
			{
				// The selection listener fires on this change, but when the insert came from that
				// listener's own loop, populating is up and it returns without diffing again.
				selectionModel.addSelectedValues(new Object[] {e.getItem()});
			}
			public void itemRemoved(ListChangeEvent e) 
			{
				selectionModel.setSelectedValues(descriptor.primaryKeyFields());
			}
			public void itemReplaced(ListChangeEvent e) {}
			public void itemMoved(ListChangeEvent e) {}
			public void listContentsChanged(ListChangeEvent e) 
			{
				// A wholesale list change is handled like a removal, and the whole selection is
				// reset from the descriptor.
				selectionModel.setSelectedValues(descriptor.primaryKeyFields());
			}
		};
	}
	private PropertyValueModel buildDescriptorHolder() 
	{
		// Holds null until setModelObject supplies a descriptor.
		return new SimplePropertyValueModel(null);
	}
	private CellRendererAdapter buildPrimaryKeyCellRendererAdapter() 
	{
		return new CellRendererAdapter() 
		{
			public void format(Object value) 
			{
				// Check list rows are MWDatabaseField values and are shown by field name.
				format.text = ((MWDatabaseField)value).getName();
			}
		};
	}
	private ListValueModel buildPrimaryKeysHolder() 
	{
		// Reads the database fields of whichever table the primary table holder holds, and the
		// adapter is keyed on the table's database fields property.
		return new ListPropertyAdapter(primaryTableHolder, MWTable.DATABASE_FIELDS_PROPERTY)
		{
			public Object getValueInternal()
			{
				return ((MWTable)subject).databaseFields();
			}
			// Left empty, so a move request does nothing to the table's field order.
			public void moveItem(int oldIndex, int newIndex) 
			{
			}
		};
	}
	/**
	 * Pushes check list selection changes into the descriptor's primary key fields.
	 */
	private ListSelectionListener buildPrimaryKeysSelectionListener() 
	{
		return new ListSelectionListener() 
		{
			public void valueChanged(ListSelectionEvent e) 
			{
				// Intermediate adjustments are ignored. Selection changes made while the page is
				// writing are also ignored, such as the ones the list change listener makes during
				// the loops below.
				if(e.getValueIsAdjusting() || populating) 
				{
					return;
				}
				// Raised so that descriptor key changes below do not loop back through the list
				// change listener into another diff.
				populating = true;
			
				Collection existingPrimaryKeys = descriptor.getPrimaryKeyFieldsCopy();
				Collection newPrimaryKeys = CollectionTools.collection(selectionModel.getSelectedValues());
				Collection addPrimaryKeys = new Vector(newPrimaryKeys);
							
				// Example: existing keys {A, B} and checked rows {B, C} give addPrimaryKeys {C}
				// here and removePrimaryKeys {A} below; B, kept and checked, is touched by neither
				// loop.
				addPrimaryKeys.removeAll(existingPrimaryKeys);
								
				Collection removePrimaryKeys = new Vector(existingPrimaryKeys);
				
				removePrimaryKeys.removeAll(newPrimaryKeys);
								
				for(Iterator iter = addPrimaryKeys.iterator(); iter.hasNext();) 
				{
					MWDatabaseField field = (MWDatabaseField)iter.next();
					
					descriptor.addPrimaryKeyField(field);
				}
				for(Iterator iter = removePrimaryKeys.iterator(); iter.hasNext();) 
				{
					MWDatabaseField field = (MWDatabaseField)iter.next();
					
					descriptor.removePrimaryKeyField(field);
				}
								
				populating = false;
			}
		};
	}
	private ObjectListSelectionModel buildPrimaryKeysSelectionModel() 
	{
		// The selection model works over the same items holder the check list shows, so its
		// selected values are the field objects the listener casts.
		return new ObjectListSelectionModel(new CheckList.ListModelAdapter(itemsHolder));
	}
	private BasicPropertyAdapter buildPrimaryTableHolder() 
	{
		// Reads the primary table of whatever descriptor the holder holds, and the adapter is
		// keyed on the descriptor's primaryTable property.
		return new BasicPropertyAdapter(descriptorHolder, "primaryTable") 
		{
			public Object getValueInternal()
			{
				return ((MWClassDescriptor)subject).getPrimaryTable();
			}
		};
	}
	private ActionHandler getActionHandler() 
	{
		return actionHandler;
	}
	private JCheckBox getConformResultsInUOWCheckBox() 
	{
		return conformResultsInUOWCheckBox;
	}
	
	private JRadioButton getDefaultRefreshCache() 
	{
		return defaultRefreshCache;
	}
	private MWClassDescriptor getDescriptor() 
	{
		return descriptor;
	}
	private ListChooser getPrimaryTableChooser() 
	{
		return primaryTableChooser;
	}
	private JCheckBox getReadOnlyDescriptor() 
	{
		return readOnlyDescriptor;
	}
	private javax.swing.ButtonGroup getRefreshButtonGroup() 
	{
		return refreshButtonGroup;
	}
	private DescriptorPropertiesSequencingPanel getSequencingPanel() 
	{
		return sequencingPanel;
	}
	private JRadioButton getShouldAlwaysRefreshCache() 
	{
		return shouldAlwaysRefreshCache;
	}
	private JCheckBox getShouldDisableCacheHits() 
	{
		return shouldDisableCacheHits;
	}
	private JRadioButton getShouldOnlyRefreshIfNewerVersion() 
	{
		return shouldOnlyRefreshIfNewerVersion;
	}
	public String getTopicID() 
	{
		return "descriptor.descriptorInfo";
	}
		
	private void initializeListeners() 
	{
		// These are built before any widget, because initialize hands the action handler to each
		// control and passes itemsHolder and selectionModel to the check list.
		actionHandler = new ActionHandler();
		collectionChangeListener = buildCollectionChangeListener();
		listChangeListener = buildListChangeListener();
		
		// Order matters here, because each holder wraps the one built before it: descriptor, then
		// table, then fields, then selection.
		descriptorHolder = buildDescriptorHolder();
		primaryTableHolder = buildPrimaryTableHolder();
		itemsHolder = buildPrimaryKeysHolder();
		selectionModel = buildPrimaryKeysSelectionModel();
		
		// Registered once here, and its diff runs only while populating is down.
		selectionModel.addListSelectionListener(buildPrimaryKeysSelectionListener());
	}

	/**
	 * Initialize the containment hierarchy of this subpanel.
	 */
	protected void initialize() 
	{
		// Must run first, since the widgets below need the action handler, items holder and
		// selection model to exist already.
		initializeListeners();
	
		ResourceBundle resourceBundle = Resources.getResourceBundle(); 

		// One constraints object is reused for every cell, so each block sets all of its fields
		// again before adding.
		GridBagConstraints constraints = new GridBagConstraints();
		
		// construct the primary table chooser
		primaryTableChooser = new ListChooser();
		primaryTableChooser.setLabelText(resourceBundle.getString("associatedTable*")); // NOT LOCALIZABLE
		primaryTableChooser.setLabelMnemonic(resourceBundle.getMnemonic("associatedTable*")); // NOT LOCALIZABLE
		primaryTableChooser.setDescriptionTitle(resourceBundle.getTitle("chooseAPrimaryTable")); // NOT LOCALIZABLE
		primaryTableChooser.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("table.large"));
		primaryTableChooser.setListLabelText(resourceBundle.getString("tables")); // NOT LOCALIZABLE
		primaryTableChooser.setListLabelMnemonic(resourceBundle.getMnemonic("tables")); // NOT LOCALIZABLE
		primaryTableChooser.setInputLabelText(resourceBundle.getString("tableName")); // NOT LOCALIZABLE
		primaryTableChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("tableName")); // NOT LOCALIZABLE
		primaryTableChooser.addActionListener(this.getActionHandler());
		primaryTableChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);

		// add the primary table chooser
		constraints.gridx = 0;
		// Row 0 of a single column. Rows 1 to 3 below hold the key label, check list and
		// sequencing panel, and initializeOptionsPanel continues from row 4.
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0,0,0,0);
		this.add(primaryTableChooser, constraints);	
		
		// construct the primary keys label
		JLabel label = new JLabel();
		label.setText(resourceBundle.getString("primaryKeys")); // NOT LOCALIZABLE
		label.setDisplayedMnemonic(resourceBundle.getMnemonic("primaryKeys")); // NOT LOCALIZABLE

		// add the primary keys label
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(5,0,0,0);
		this.add(label, constraints);	

		// construct the primary keys selector
		CheckList checkList = new CheckList
		(
			itemsHolder,
			selectionModel, buildPrimaryKeyCellRendererAdapter()
		);
		
		// Width 0 with horizontal fill lets the column decide the width, while equal preferred,
		// minimum and maximum heights hold the list at 200 pixels.
		checkList.setPreferredSize(new Dimension(0, 200));
		checkList.setMinimumSize(new Dimension(0, 200));
		checkList.setMaximumSize(new Dimension(0, 200));

		// add the primary keys selector
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(1,0,0,0);
		this.add(checkList, constraints);	
		// Ties the label's mnemonic to the check list, so pressing the mnemonic moves focus there.
		label.setLabelFor(checkList);
		
		// construct the sequencing panel
		DescriptorPropertiesSequencingPanel sequencingPanel = new DescriptorPropertiesSequencingPanel();
		
		// add the sequencing panel
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(5,0,0,0);
		this.add(sequencingPanel, constraints);	
		// The local variable shadows the field, and this setter is what stores it for
		// setModelObject, populate and the listener methods.
		this.setSequencingPanel(sequencingPanel);
		
		// now put a bunch of options checkboxes at the bottom
		initializeOptionsPanel();
	}

	/**
	 * Initialize the option check boxes and the refresh section.
	 */
	private void initializeOptionsPanel() {
		// A fresh constraints object, whose row numbers continue the ones initialize used.
		GridBagConstraints constraints = new GridBagConstraints();
		final ResourceBundle resourceBundle = Resources.getResourceBundle(); 

		// construct the read-only descriptor check box
		javax.swing.JCheckBox readOnlyDescriptor = new javax.swing.JCheckBox(resourceBundle.getString("readOnlyDescriptor")); // NOT LOCALIZABLE
		readOnlyDescriptor.setMnemonic(resourceBundle.getMnemonic("readOnlyDescriptor")); // NOT LOCALIZABLE
		readOnlyDescriptor.addActionListener(this.getActionHandler());
		constraints.gridx = 0;
		// Rows 4 and 5 hold the two option check boxes, indented 5 pixels, and row 6 holds the
		// refresh panel.
		constraints.gridy = 4;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(5, 5, 0, 0);
		this.add(readOnlyDescriptor, constraints);

		// Stored so the action handler can match it as event source and populateReadOnly can set
		// it.
		this.setReadOnlyDescriptor(readOnlyDescriptor);

		// construct the conform result in unit of work check box
		JCheckBox criuowCheckBox = new JCheckBox(resourceBundle.getString("conformResultsInUnitOfWork")); // NOT LOCALIZABLE
		criuowCheckBox.setMnemonic(resourceBundle.getMnemonic("conformResultsInUnitOfWork")); // NOT LOCALIZABLE
		criuowCheckBox.addActionListener(this.getActionHandler());
		constraints.gridx = 0;
		constraints.gridy = 5;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 5, 0, 0);
		this.add(criuowCheckBox, constraints);
		
		this.setConformResultsInUOWCheckBox(criuowCheckBox);

		// construct refresh cache panel
		javax.swing.JPanel panel = new javax.swing.JPanel(new GridBagLayout());
		
		panel.setBorder
		(
			BorderFactory.createCompoundBorder
			(
				BorderFactory.createTitledBorder(resourceBundle.getString("refreshingCache")), // NOT LOCALIZABLE
				BorderFactory.createEmptyBorder(0, 5, 5, 5)
			)
		);
		
		// add refresh cache panel
		constraints.gridx = 0;
		constraints.gridy = 6;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		// The only cell with vertical weight, so extra height goes to this row while PAGE_START
		// keeps the panel at its top.
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets(5,0,0,0);
		this.add(panel, constraints);	

		// construct default refresh cache radio button
		this.setRefreshButtonGroup(new javax.swing.ButtonGroup());
		JRadioButton defaultRefreshCache = new JRadioButton(resourceBundle.getString("defaultRefreshCache")); // NOT LOCALIZABLE
		defaultRefreshCache.setMnemonic(resourceBundle.getMnemonic("defaultRefreshCache")); // NOT LOCALIZABLE
		defaultRefreshCache.addActionListener(this.getActionHandler());
		constraints.gridx = 0;
		// These are rows 0 to 3 inside the refresh panel. The later buttons change only gridy and
		// insets and carry over the rest of these settings.
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0,0,0,0);
		panel.add(defaultRefreshCache, constraints);
		
		this.setDefaultRefreshCache(defaultRefreshCache);
		this.getRefreshButtonGroup().add(defaultRefreshCache);
		
		// construct always refresh cache radio button
		JRadioButton shouldAlwaysRefreshCache = new JRadioButton(resourceBundle.getString("shouldAlwaysRefreshCache")); // NOT LOCALIZABLE
		shouldAlwaysRefreshCache.setMnemonic(resourceBundle.getMnemonic("shouldAlwaysRefreshCache")); // NOT LOCALIZABLE
		shouldAlwaysRefreshCache.addActionListener(this.getActionHandler());
		constraints.gridy = 1;
		constraints.insets = new Insets(0,0,0,0);
		panel.add(shouldAlwaysRefreshCache, constraints);
		
		this.setShouldAlwaysRefreshCache(shouldAlwaysRefreshCache);
		this.getRefreshButtonGroup().add(shouldAlwaysRefreshCache);

		// construct should disable cache hits check box
		JCheckBox shouldDisableCacheHits = new JCheckBox(resourceBundle.getString("shouldDisableCacheHits")); // NOT LOCALIZABLE
		shouldDisableCacheHits.setMnemonic(resourceBundle.getMnemonic("shouldDisableCacheHits")); // NOT LOCALIZABLE
		shouldDisableCacheHits.addActionListener(this.getActionHandler());
		constraints.gridy = 2;
		// A 15 pixel left inset places this check box under the always-refresh button. That is the
		// only mode in which populateRefreshingCache and the action handler leave it enabled.
		constraints.insets = new Insets(0,15,0,0);
		panel.add(shouldDisableCacheHits, constraints);
		
		// Not added to the button group, so it can be checked alongside a refresh mode.
		this.setShouldDisableCacheHits(shouldDisableCacheHits);
		
		// construct should only refresh if newer version radio button
		JRadioButton shouldOnlyRefreshIfNewerVersion = new JRadioButton(resourceBundle.getString("shouldOnlyRefreshIfNewerVersion")); // NOT LOCALIZABLE
		shouldOnlyRefreshIfNewerVersion.setMnemonic(resourceBundle.getMnemonic("shouldOnlyRefreshIfNewerVersion")); // NOT LOCALIZABLE
		shouldOnlyRefreshIfNewerVersion.addActionListener(this.getActionHandler());
		constraints.gridy = 3;
		constraints.insets = new Insets(0,0,0,0);
		panel.add(shouldOnlyRefreshIfNewerVersion, constraints);
		
		this.setShouldOnlyRefreshIfNewerVersion(shouldOnlyRefreshIfNewerVersion);
		this.getRefreshButtonGroup().add(shouldOnlyRefreshIfNewerVersion);
	}
	public void installListeners() 
	{
		// Every add here has a matching remove in uninstallListeners, and the two must be kept in
		// step. Changes to the table list and to the associated tables both lead to a full
		// populate.
		descriptor.getProject().getDatabase().addCollectionChangeListener("tables", collectionChangeListener);
		descriptor.addCollectionChangeListener("associatedTables", collectionChangeListener);
		descriptor.addListChangeListener("primaryKeyFields", listChangeListener);
		// propertyChange dispatches on these six property names.
		descriptor.addPropertyChangeListener("readOnly", this);
		descriptor.addPropertyChangeListener("conformResultsInUnitOfWork", this);
		descriptor.addPropertyChangeListener("shouldAlwaysRefreshCache", this);
		descriptor.addPropertyChangeListener("shouldDisableCacheHits", this);
		descriptor.addPropertyChangeListener("shouldOnlyRefreshIfNewerVersion", this);
		descriptor.addPropertyChangeListener("primaryTable", this);
		
		// Fields are watched only on the current table. propertyChange and the action handler move
		// this listener whenever the table changes, which lets uninstallListeners remove it from
		// the table current at that time.
		if(descriptor.getPrimaryTable() != null) 
		{
			descriptor.getPrimaryTable().addCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, collectionChangeListener);
		}
		getSequencingPanel().installListeners();
	}

	/**
	 * Reads the widget, not the descriptor; the action handler copies this value into the model,
	 * and isReadOnlyDescriptor works the same way.
	 */
	private boolean isConformResultsInUOW() 
	{
		return this.getConformResultsInUOWCheckBox().isSelected();
	}
	private boolean isReadOnlyDescriptor() 
	{
		return this.getReadOnlyDescriptor().isSelected();
	}

	public void populate() 
	{
		// The chooser comes first, then the option widgets, then the key selection and the
		// sequencing panel. Each helper raises populating around its own widget writes.
		this.populatePrimaryTableChooser();
		this.populateOptions();
		selectionModel.setSelectedValues(descriptor.primaryKeyFields());
		getSequencingPanel().populate();
	}

	private void populateConformResultInUOW() 
	{
		// Raised around the widget write, so handlers that check populating ignore any event it
		// causes instead of writing back to the descriptor.
		populating = true;

		this.getConformResultsInUOWCheckBox().setSelected(this.getDescriptor().isConformResultsInUnitOfWork());

		populating = false;
	}
	private void populateOptions() 
	{
		this.populateReadOnly();
		this.populateConformResultInUOW();
		this.populateRefreshingCache();
	}
	private void populatePrimaryTableChooser() 
	{
		populating = true;

		MWDatabase bldrDatabase = this.getDescriptor().getProject().getDatabase();
		Collection tables = bldrDatabase.getSortedTables();
		// setData replaces the chooser's list with the database's sorted tables and selects the
		// descriptor's table; the raised flag makes the action handler ignore any event this
		// fires.
		this.getPrimaryTableChooser().setData(tables, this.getDescriptor().getPrimaryTable());

		populating = false;

	}
	private void populateReadOnly() 
	{
		populating = true;

		this.getReadOnlyDescriptor().setSelected(this.getDescriptor().isReadOnly());

		populating = false;
	}
	private void populateRefreshingCache() 
	{
		populating = true;

		// Always-refresh wins when both flags are set, and only in that mode is the
		// disable-cache-hits check box enabled. Example: always false and only-if-newer true
		// selects the newer-version button and disables the check box.
		if            (this.getDescriptor().shouldAlwaysRefreshCache()) 
		{
			SwingUtility.setEverythingEnabled(this.getShouldDisableCacheHits());
			this.getShouldAlwaysRefreshCache().setSelected(true);
		}
		else if (this.getDescriptor().shouldOnlyRefreshIfNewerVersion()) 
		{
			SwingUtility.setEverythingDisabled(this.getShouldDisableCacheHits());
			this.getShouldOnlyRefreshIfNewerVersion().setSelected(true);
		}
		else 
		{
			SwingUtility.setEverythingDisabled(this.getShouldDisableCacheHits());
			this.getDefaultRefreshCache().setSelected(true);
		}
		// The check box mirrors the descriptor's flag whatever its enabled state.
		this.getShouldDisableCacheHits().setSelected(this.getDescriptor().shouldDisableCacheHits());

		populating = false;
	}
	public void propertyChange(PropertyChangeEvent e) 
	{
		// Events raised by this page's own writes arrive while populating is up and are dropped.
		if(populating) 
		{
			return;
		} 
		
		String propertyName = e.getPropertyName();
		
		if(propertyName == "primaryTable") 
		{
			MWTable oldTable = (MWTable)e.getOldValue();
			MWTable newTable = (MWTable)e.getNewValue();
			
			// The fields listener follows the table: it is taken off the old one and put on the
			// new, and either side may be null when a table is cleared or first set.
			if(oldTable != null) 
			{
				oldTable.removeCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, collectionChangeListener);
			}
			if(newTable != null) 
			{
				newTable.addCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, collectionChangeListener);
			}
			// The chooser update is wrapped so the action handler ignores any event it fires
			// instead of setting the same table again.
			populating = true;
			primaryTableChooser.setSelectedItem(newTable);
			populating = false;
		}
		else if(propertyName == "readOnly") 
		{
			this.populateReadOnly();
		}
		else if(propertyName == "conformResultsInUnitOfWork") 
		{
			this.populateConformResultInUOW();			
		}
		else if(propertyName == "shouldAlwaysRefreshCache" || 
				propertyName == "shouldDisableCacheHits" || 
				propertyName == "shouldOnlyRefreshIfNewerVersion") 
		{
			// Any of the three refresh flags rebuilds the whole refresh section, because together
			// they decide which button is selected and whether the check box is enabled.
			populateRefreshingCache();
		}
	}
	private void setConformResultsInUOWCheckBox(JCheckBox checkBox) 
	{
		this.conformResultsInUOWCheckBox = checkBox;
	}
	private void setDefaultRefreshCache(JRadioButton defaultRefreshCache) 
	{
		this.defaultRefreshCache = defaultRefreshCache;
	}
	/**
	 * Set the descriptor for this subpanel.
	 */
	public void setModelObject(MWModelObject modelObject) 
	{
		// A model object that is not a class descriptor fails the cast here. Setting the holder
		// re-targets the primary table and key holders; the check list's selection emptied on the
		// way pushes no key into the descriptor.
		descriptor = (MWClassDescriptor)modelObject;
		// the check list follows the new descriptor's table: no key of any descriptor changes
		populating = true;
		descriptorHolder.setValue(descriptor);
		populating = false;
		sequencingPanel.setModelObject(descriptor);
	}
	private void setReadOnlyDescriptor(JCheckBox checkBox) 
	{
		this.readOnlyDescriptor = checkBox;
	}
	private void setRefreshButtonGroup(javax.swing.ButtonGroup refreshButtonGroup) 
	{
		this.refreshButtonGroup = refreshButtonGroup;
	}
	private void setSequencingPanel(DescriptorPropertiesSequencingPanel sequencingPanel) 
	{
		this.sequencingPanel = sequencingPanel;
	}
	private void setShouldAlwaysRefreshCache(JRadioButton shouldAlwaysRefreshCache) 
	{
		this.shouldAlwaysRefreshCache = shouldAlwaysRefreshCache;
	}
	private void setShouldDisableCacheHits(JCheckBox shouldDisableCacheHits) 
	{
		this.shouldDisableCacheHits = shouldDisableCacheHits;
	}
	private void setShouldOnlyRefreshIfNewerVersion(JRadioButton shouldOnlyRefreshIfNewerVersion) 
	{
		this.shouldOnlyRefreshIfNewerVersion = shouldOnlyRefreshIfNewerVersion;
	}
	private boolean shouldAlwaysRefreshCache() 
	{
		return this.getShouldAlwaysRefreshCache().isSelected();
	}
	private boolean shouldDisableCacheHits() 
	{
		return this.getShouldDisableCacheHits().isSelected();
	}
	private boolean shouldOnlyRefreshIfNewerVersion() 
	{
		return this.getShouldOnlyRefreshIfNewerVersion().isSelected();
	}
	public void uninstallListeners() 
	{
		// Mirrors installListeners name for name. It removes from the descriptor field as it
		// stands when called, so call it before setModelObject switches to another descriptor.
		descriptor.getProject().getDatabase().removeCollectionChangeListener("tables", collectionChangeListener);
		descriptor.removeCollectionChangeListener("associatedTables", collectionChangeListener);
		descriptor.removeListChangeListener("primaryKeyFields", listChangeListener);

		descriptor.removePropertyChangeListener("readOnly", this);
		descriptor.removePropertyChangeListener("conformResultsInUnitOfWork", this);
		descriptor.removePropertyChangeListener("shouldAlwaysRefreshCache", this);
		descriptor.removePropertyChangeListener("shouldDisableCacheHits", this);
		descriptor.removePropertyChangeListener("shouldOnlyRefreshIfNewerVersion", this);
		descriptor.removePropertyChangeListener("primaryTable", this);

		// The fields listener sits on whichever table is primary now, because every table change
		// moved it.
		if(descriptor.getPrimaryTable() != null) 
		{
			descriptor.getPrimaryTable().removeCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, collectionChangeListener);
		}
		getSequencingPanel().uninstallListeners();
	}
	private class ActionHandler implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) 
		{
			// A control event caused by populate is ignored. Otherwise the flag stays up for the
			// whole dispatch, so model events fired by the setters below are not fed back into the
			// widgets.
			if (populating) 
			{
				return;
			} else 
			{
				Object source = e.getSource();

				populating = true;

				// Default mode clears all three descriptor flags, then unchecks and disables the
				// cache hits check box.
				if            (source == getDefaultRefreshCache()) 
				{
					getDescriptor().setShouldAlwaysRefreshCache(false);
					getDescriptor().setShouldDisableCacheHits(false);
					getDescriptor().setShouldOnlyRefreshIfNewerVersion(false);
					getShouldDisableCacheHits().setSelected(false);
					SwingUtility.setEverythingDisabled(getShouldDisableCacheHits());
				}
				if (source == getShouldAlwaysRefreshCache()) 
				{
					// Clicking the button selects it, so this stores always true and only-if-newer
					// false. The cache hits flag keeps its earlier value, and its check box
					// becomes editable.
					getDescriptor().setShouldAlwaysRefreshCache(shouldAlwaysRefreshCache());
					getDescriptor().setShouldOnlyRefreshIfNewerVersion(!shouldAlwaysRefreshCache());
					SwingUtility.setEverythingEnabled(getShouldDisableCacheHits());
				}
				else if (source == getShouldDisableCacheHits()) 
				{
					getDescriptor().setShouldDisableCacheHits(shouldDisableCacheHits());
				}
				else if (source == getShouldOnlyRefreshIfNewerVersion()) 
				{
					// Example: selecting this button stores only-if-newer true, disable-cache-hits
					// false and always-refresh false, then clears and disables the check box.
					getDescriptor().setShouldOnlyRefreshIfNewerVersion(shouldOnlyRefreshIfNewerVersion());
					getDescriptor().setShouldDisableCacheHits(!shouldOnlyRefreshIfNewerVersion());
					getDescriptor().setShouldAlwaysRefreshCache(!shouldOnlyRefreshIfNewerVersion());
					getShouldDisableCacheHits().setSelected(false);
					SwingUtility.setEverythingDisabled(getShouldDisableCacheHits());
				}
				else if (source == getReadOnlyDescriptor()) 
				{
					getDescriptor().setReadOnly(isReadOnlyDescriptor());
				}
				else if (source == getConformResultsInUOWCheckBox()) 
				{
					getDescriptor().setConformResultsInUnitOfWork(isConformResultsInUOW());
				}
				else if (source == getPrimaryTableChooser()) 
				{
					// The old table is read before the setter replaces it, so its fields listener
					// can be removed. propertyChange skips any primaryTable event fired while
					// populating is up, which is why this branch moves the listener itself.
					MWTable oldTable = getDescriptor().getPrimaryTable();
					MWTable newTable = (MWTable)getPrimaryTableChooser().getSelectedItem();					
					
					getDescriptor().setPrimaryTable(newTable);
					
					if(oldTable != null) 
					{
						oldTable.removeCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, collectionChangeListener);
					}
					if(newTable != null) 
					{
						newTable.addCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, collectionChangeListener);
					}
					getSequencingPanel().populate();					
				}
				// Lowered only after the branch has run, so every setter call in it counts as part
				// of one write.
				populating = false;
			}
		}
	}	
}
