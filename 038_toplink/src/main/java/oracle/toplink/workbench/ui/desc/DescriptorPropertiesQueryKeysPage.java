/*
 * Edits a mapping descriptor's query keys: a split pane lists the keys, and its right side holds a
 * database-field chooser for the one selected key. The descriptor given to setModelObject goes
 * into a value holder, and the list model reads the keys through a collection adapter on that
 * holder. Each change of list selection fills the chooser and sets the remove and rename buttons,
 * then moves the property listener to the newly selected key. The page also listens to the
 * descriptor's associated tables and to each table's fields to rebuild the chooser's field list.
 * The inherited populating flag stops these listeners from writing back while the page updates its
 * own widgets.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;

import oracle.toplink.tsceditor.ui.event.ListSelectionHandler;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWAbstractQueryKey;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.desc.MWUserDefinedQueryKey;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.DisplayableListModel;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.app.ValueModel;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.AddRemoveListPanel;
import oracle.toplink.workbench.ui.tools.AddRemoveListSplitPane;
import oracle.toplink.workbench.ui.tools.AddRemoveRenameListener;
import oracle.toplink.workbench.ui.tools.NewNameDialog;

public class DescriptorPropertiesQueryKeysPage extends DescriptorPropertiesSubpanel implements CollectionChangeListener
{
	/**
	 * Set only by setModelObject; populate, installListeners and the add and rename dialogs
	 * dereference it, so it must be set before they run.
	 */
	private MWMappingDescriptor descriptor;
	private PropertyValueModel descriptorHolder;
	private ListChooser fieldChooser;
	/**
	 * The single selected key, or null when zero or several keys are selected; it is the key being
	 * listened to and the target of rename and setField.
	 */
	private MWAbstractQueryKey queryKey;
	private AddRemoveListPanel queryKeyListPanel;
	private ObjectListSelectionModel queryKeyListSelectionModel;

	/**
	 * Start listening to the currently selected query key.
	 */
	private void addListeners()
	{
		if (queryKey != null)
		{
			queryKey.addPropertyChangeListener(this);
		}
	}

	/**
	 * Called to prompt the user for the name of a new query key.
	 * Add a new query key with the specified name.
	 */
	private void addNewQueryKey()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		NewNameDialog dialog = new NewNameDialog();

		dialog.setTitle(resourceBundle.getTitle("addNewQueryKey"));
		dialog.setDescription(resourceBundle.getDescription("addNewQueryKey"));
		dialog.setDescriptionTitle(resourceBundle.getTitle("addNewQueryKey.description"));
		dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("queryKey.large"));
		dialog.setExistingNamesFromModelObjects(descriptor.allQueryKeys());
		dialog.setTopicID("descriptor.queryKeys");

		dialog.showDialog();
		if (dialog.isCanceled())
			return;

		String newQueryKeyName = dialog.getNewName();
		// The new key starts with no field; selecting it fires the selection listener, which fills
		// the right panel so a field can be chosen next.
		MWUserDefinedQueryKey newQueryKey = descriptor.addQueryKey(newQueryKeyName, null);
		queryKeyListSelectionModel.setSelectedValue(newQueryKey);
	}

	/**
	 * The subject is the descriptor; the value is all of its query keys.
	 */
	private ValueModel buildQueryKeysHolder()
	{
		return new CollectionPropertyAdapter(this.descriptorHolder, "userDefinedQueryKeys")
		{
			public Object getValueInternal()
			{
				return ((MWDescriptor) subject).allQueryKeys();
			}
		};
	}

	/**
	 * Fired for the associatedTables collection and for each table's fields, so the chooser is
	 * rebuilt unless the page itself is populating.
	 */
	public void collectionContentsChanged(CollectionChangeEvent e)
	{
		if (!populating)
			populateFieldChooser();
	}

	protected MWMappingDescriptor getDescriptor()
	{
		return descriptor;
	}

	protected ListChooser getFieldChooser()
	{
		return fieldChooser;
	}

	protected ListModel getFieldChooserModel()
	{
		return getFieldChooser().getModel();
	}

	public String getTopicID()
	{
		return "descriptor.queryKeys";
	}

	/**
	 * Runs from the superclass constructor, before this class's field initializers would run, so
	 * fields assigned here must not have initializers.
	 */
	protected void initialize()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		// The holder starts empty because no descriptor exists yet during construction.
		this.descriptorHolder = new SimplePropertyValueModel(null);
		GridBagConstraints constraints = new GridBagConstraints();

		AddRemoveListSplitPane addRemoveList = new AddRemoveListSplitPane();
		addRemoveList.addListSelectionListener(new QueryKeyListSelectionListener());
		addRemoveList.setAddRemoveListener(new AddRemoveRenameQueryKeyListener());
		addRemoveList.setRenameAllowed(true);
		this.queryKeyListPanel = addRemoveList.getAddRemoveListPanel();
		this.queryKeyListPanel.setAccessibleName(resourceBundle.getString("queryKeys"));
		this.queryKeyListPanel.getList().setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		DisplayableListModel listModel = new DisplayableListModel(buildQueryKeysHolder(), null);
		this.queryKeyListPanel.setModel(listModel);
		// The selection model wraps the same list model, so selected values are the query key
		// objects themselves.
		this.queryKeyListSelectionModel = new ObjectListSelectionModel(listModel);
		this.queryKeyListPanel.setSelectionModel(this.queryKeyListSelectionModel);

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(addRemoveList, constraints);

		JPanel selectedQueryKeyPanel = new JPanel(new GridBagLayout());
		addRemoveList.setRightComponent(selectedQueryKeyPanel);

		this.fieldChooser = new ListChooser();
		this.fieldChooser.addActionListener(new SetFieldAction());
		this.fieldChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);

		this.fieldChooser.setLabelText(resourceBundle.getString("field"));
		this.fieldChooser.setLabelMnemonic(resourceBundle.getMnemonic("field"));
		this.fieldChooser.setTitle(resourceBundle.getString("chooseADatabaseField"));
		this.fieldChooser.setListLabelText(resourceBundle.getString("databaseFields"));
		this.fieldChooser.setListLabelMnemonic(resourceBundle.getMnemonic("databaseFields"));
		this.fieldChooser.setInputLabelText(resourceBundle.getString("databaseFieldName"));
		this.fieldChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("databaseFieldName"));
		// The chooser stays disabled and unchoosable until exactly one key is selected.
		this.fieldChooser.setChoosable(false);
		this.fieldChooser.setEnabled(false);

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		selectedQueryKeyPanel.add(this.getFieldChooser(), constraints);
	}

	public void installListeners()
	{
		// Every listener added here must be removed in uninstallListeners, which detaches from the
		// tables associated at that moment.
		descriptor.addCollectionChangeListener("associatedTables", this);
		Iterator iter = descriptor.associatedTables();

		while (iter.hasNext())
		{
			MWTable table = (MWTable) iter.next();
			table.addCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, this);
		}
	}

	public void itemAdded(CollectionChangeEvent e)
	{
		if (populating)
			return;

		String collectionName = e.getCollectionName();

		// Compared by identity, so this matches only when the event carries the same interned
		// string constant.
		if (collectionName == "associatedTables")
		{
			// A newly associated table gets a field listener so that later changes to its fields
			// also refresh the chooser.
			MWTable table = (MWTable) e.getItem();
			table.addCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, this);
		}

		populateFieldChooser();
	}

	public void itemRemoved(CollectionChangeEvent e)
	{
		if (populating)
			return;

		String collectionName = e.getCollectionName();

		if (collectionName == "associatedTables")
		{
			MWTable table = (MWTable) e.getItem();
			table.removeCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, this);
		}

		populateFieldChooser();
	}

	public void populate()
	{
		// The field list is filled first so the selected key's field is present in the chooser
		// when it is selected.
		populateFieldChooser();
		populateSelectedQueryKeyPanel();
	}

	/**
	 * Set the model's list of database fields.
	 */
	private void populateFieldChooser()
	{
		// Raised so that events caused by replacing the chooser's contents return early in
		// setField and the collection handlers.
		this.populating = true;
		getFieldChooserModel().replace(CollectionTools.collection(descriptor.allFields()));
		this.populating = false;
	}

	private void populateSelectedQueryKeyPanel()
	{
		this.populating = true;

		ListChooser listChooser = getFieldChooser();
		Object[] selectedItems = queryKeyListSelectionModel.getSelectedValues();

		if (selectedItems.length == 1)
		{
			queryKey = (MWAbstractQueryKey) selectedItems[0];
		}
		else
		{
			queryKey = null;
		}

		if (selectedItems.length == 1)
		{
			boolean autoGenerated = queryKey.isAutoGenerated();
			listChooser.setSelectedItem(queryKey.getField());
			listChooser.setEnabled(true);
			listChooser.setChoosable(!autoGenerated);
			queryKeyListPanel.getRemoveButton().setEnabled(!autoGenerated);
			queryKeyListPanel.getRenameButton().setEnabled(!autoGenerated);
		}
		else
		{
			// Zero keys disable the chooser; several enable it but clear it and make it
			// unchoosable, and since queryKey is null here, rename is disabled.
			listChooser.setEnabled(selectedItems.length > 0);
			listChooser.setSelectedItem(null);
			listChooser.setChoosable(false);
			listChooser.setEditable(false);
			queryKeyListPanel.getRenameButton().setEnabled(queryKey != null);

			if (selectedItems.length == 0)
			{
				queryKeyListPanel.getRemoveButton().setEnabled(false);
			}
			else
			{
				Iterator iter = CollectionTools.iterator(selectedItems);
				boolean canRemove = true;

				while (iter.hasNext())
				{
					MWAbstractQueryKey queryKey = (MWAbstractQueryKey) iter.next();
					canRemove &= !queryKey.isAutoGenerated();

					if (!canRemove)
					{
						break;
					}
				}

				queryKeyListPanel.getRemoveButton().setEnabled(canRemove);
			}
		}

		this.populating = false;
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		if (populating)
			return;

		String propertyName = e.getPropertyName();

		// Only the key chosen in the selection handler is listened to, so this mirrors that key's
		// new field into the chooser.
		if (propertyName == "databaseFieldChanged")
		{
			getFieldChooser().setSelectedItem(e.getNewValue());
		}
	}

	/**
	 * Stop listening
	 */
	private void removeListeners()
	{
		if (queryKey != null)
		{
			queryKey.removePropertyChangeListener(this);
		}
	}

	/**
	 * Called to remove the selected query keys.
	 */
	private void removeSelectedQueryKeys()
	{
		boolean isAuto = false;
		Collection selectedQueryKeys = CollectionTools.list(queryKeyListSelectionModel.getSelectedValues());
		MWAbstractQueryKey querykey;
		Iterator it = selectedQueryKeys.iterator();

		while (it.hasNext())
		{
			querykey = (MWAbstractQueryKey) it.next();
			if (querykey.isAutoGenerated())
			{
				isAuto = true;
			}
		}

		if (!isAuto)
		{
			it = selectedQueryKeys.iterator();

			while (it.hasNext())
			{
				querykey = (MWAbstractQueryKey) it.next();
				// Removal goes by name through each key's own descriptor.
				querykey.getDescriptor().removeQueryKeyNamed(querykey.getName());
			}
		}
		else
		{
			ResourceBundle resourceBundle = Resources.getResourceBundle();
			OptionPane optionpane = new OptionPane();
			optionpane.setAction("ok");
			optionpane.setTitle(resourceBundle.getString("queryKeyRemove"));
			optionpane.setMessage(resourceBundle.getString("cannotRemoveAutoGenerated"));
			optionpane.setIcon("OptionPane.warningIcon");
			optionpane.showDialog();
		}
	}

	/**
	 * Called to change the name of the currently selected query key.
	 */
	private void renameSelectedQueryKey()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		NewNameDialog dialog = new NewNameDialog();

		// Relies on queryKey being set, which holds only with a single selection, the one case
		// where rename can be enabled.
		dialog.setTitle(resourceBundle.getTitle("renameQueryKey", queryKey.getName()));
		dialog.setDescription(resourceBundle.getMessage("renameQueryKey"));
		dialog.setExistingNamesFromModelObjects(descriptor.allQueryKeys());
		dialog.setOriginalName(queryKey.getName());
		dialog.setCreateDialog(false);

		dialog.showDialog();
		if (dialog.isCanceled())
			return;

		String newQueryKeyName = dialog.getNewName();
		queryKey.setName(newQueryKeyName);
		// Reselecting the renamed key makes the selection listener fill the panel again.
		queryKeyListSelectionModel.setSelectedValue(queryKey);
	}

	/**
	 * Set the user-defined query key field to the field specified in the input pane.
	 */
	private void setField()
	{
		if (populating)
			return;

		MWUserDefinedQueryKey key = (MWUserDefinedQueryKey) queryKey;
		key.setField((MWDatabaseField) getFieldChooser().getSelectedItem());
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWMappingDescriptor) modelObject;
		// Updating the holder switches the list adapter to the new descriptor's keys.
		this.descriptorHolder.setValue(this.descriptor);
	}

	public void uninstallListeners()
	{
		descriptor.removeCollectionChangeListener("associatedTables", this);
		Iterator iter = descriptor.associatedTables();

		while (iter.hasNext())
		{
			MWTable table = (MWTable) iter.next();
			table.removeCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, this);
		}
	}

	/**
	 * Routes the list panel's add, remove and rename buttons to this page's dialogs.
	 */
	protected class AddRemoveRenameQueryKeyListener implements AddRemoveRenameListener
	{
		public void addNewItem()
		{
			addNewQueryKey();
		}

		public void removeSelectedItems()
		{
			removeSelectedQueryKeys();
		}

		public void renameSelectedItem()
		{
			renameSelectedQueryKey();
		}
	}

	protected class QueryKeyListSelectionListener extends ListSelectionHandler
	{
		/**
		 * Order matters: detach from the old key before populating changes queryKey, then attach
		 * to the new one.
		 */
		public void execute()
		{
			removeListeners();
			populateSelectedQueryKeyPanel();
			addListeners();
		}
	}

	/**
	 * A choice in the field chooser is written into the selected key through setField.
	 */
	protected class SetFieldAction implements ActionListener
	{
		public void actionPerformed(ActionEvent ae)
		{
			setField();
		}
	}
}
