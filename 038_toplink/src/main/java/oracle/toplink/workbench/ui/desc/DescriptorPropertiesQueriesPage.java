/*
 * Shows the named queries of a class descriptor's query manager in a list with add, remove and
 * rename, next to a QueryPanel for the selected query. The list reads the queries through a value
 * holder that setModelObject loads with the descriptor's query manager, so switching descriptors
 * refills the list. The selection model is shared with QueryPanel, and every selection change
 * updates which buttons are enabled. The split pane drives add, remove and rename through
 * QueryListListener, which forwards to the page's methods.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryManager;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.DisplayableListModel;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.query.AddQueryDialog;
import oracle.toplink.workbench.ui.query.QueryPanel;
import oracle.toplink.workbench.ui.tools.AddRemoveListPanel;
import oracle.toplink.workbench.ui.tools.AddRemoveListSplitPane;
import oracle.toplink.workbench.ui.tools.AddRemoveRenameListener;
import oracle.toplink.workbench.ui.tools.NewNameDialog;

/**
 * The named queries page of a class descriptor: the descriptor's queries on the left (add,
 * remove, rename), the selected query's type, parameters, format and options on the right
 * (QueryPanel).
 */
public class DescriptorPropertiesQueriesPage extends DescriptorPropertiesSubpanel
{
	private MWClassDescriptor descriptor;
	/**
	 * Holds the current query manager (null without a descriptor); the list model reads through
	 * it.
	 */
	private PropertyValueModel queryManagerHolder;
	private AddRemoveListPanel queryListPanel;
	/**
	 * Shared with QueryPanel, which is given this model along with the page.
	 */
	private ObjectListSelectionModel queryListSelectionModel;

	public MWClassDescriptor getDescriptor()
	{
		return this.descriptor;
	}

	public ObjectListSelectionModel getQueryListSelectionModel()
	{
		return this.queryListSelectionModel;
	}

	public AddRemoveListPanel getQueryListPanel()
	{
		return this.queryListPanel;
	}

	public String getTopicID()
	{
		return "descriptor.queryManager.namedQueries";
	}

	protected void initialize()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		this.queryManagerHolder = new SimplePropertyValueModel(null);

		AddRemoveListSplitPane splitPane = new AddRemoveListSplitPane();
		splitPane.setRenameAllowed(true);
		splitPane.setAddRemoveListener(new QueryListListener());
		this.queryListPanel = splitPane.getAddRemoveListPanel();
		this.queryListPanel.setAccessibleName(resourceBundle.getString("queryList"));
		this.queryListPanel.getList().setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		DisplayableListModel listModel = new DisplayableListModel(
			new CollectionPropertyAdapter(this.queryManagerHolder, MWQueryManager.QUERY_COLLECTION) {
				// Answers the held manager's queries as the list contents; the adapter is bound to
				// that manager's QUERY_COLLECTION property.
				public Object getValueInternal() {
					return ((MWQueryManager) subject).queries();
				}
			}, null);
		this.queryListPanel.setModel(listModel);
		this.queryListSelectionModel = new ObjectListSelectionModel(listModel);
		this.queryListPanel.setSelectionModel(this.queryListSelectionModel);
		this.queryListSelectionModel.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				updateButtons();
			}
		});
		splitPane.setRightComponent(new QueryPanel(this, this.queryListSelectionModel));

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(splitPane, constraints);
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWClassDescriptor) modelObject;
		// A null descriptor empties the holder rather than reaching getQueryManager.
		this.queryManagerHolder.setValue((this.descriptor == null) ? null : this.descriptor.getQueryManager());
	}

	public void populate()
	{
		this.updateButtons();
	}

	/**
	 * Remove works on any non-empty selection and rename on exactly one. Example: three selected
	 * queries enable remove and disable rename; none disables both.
	 */
	private void updateButtons()
	{
		Object[] selected = this.queryListSelectionModel.getSelectedValues();
		this.queryListPanel.getRemoveButton().setEnabled(selected.length > 0);
		this.queryListPanel.getRenameButton().setEnabled(selected.length == 1);
	}

	// ********** add / remove / rename **********

	private void addNewQuery()
	{
		AddQueryDialog dialog = new AddQueryDialog(this.descriptor);
		dialog.showDialog();
		// A canceled dialog adds nothing.
		if (dialog.isCanceled()) {
			return;
		}
		String name = dialog.getQueryName();
		// A finder or EJB select name only brings up a notice; the query is still added.
		if (MWQuery.isFinderName(name) || MWQuery.isEjbSelectName(name)) {
			ResourceBundle resourceBundle = Resources.getResourceBundle();
			OptionPane optionPane = new OptionPane();
			optionPane.setAction("ok");
			optionPane.setTitle(resourceBundle.getTitle("finderOrSelectorName"));
			optionPane.setMessage(resourceBundle.getMessage("nameIsFinderOrSelector"));
			optionPane.setIcon("OptionPane.informationIcon");
			optionPane.showDialog();
		}
		this.addQuery(name);
	}

	/** Add a named query and select it. */
	MWQuery addQuery(String name)
	{
		MWQuery query = this.descriptor.getQueryManager().addQuery(name);
		// cleared first: the list may have put the new query at the index already selected, and
		// the query panel must hear that the selected query changed
		this.queryListSelectionModel.clearSelection();
		this.queryListSelectionModel.setSelectedValue(query);
		this.updateButtons();
		return query;
	}

	private void removeSelectedQueries()
	{
		// The selected queries are read into an array once, then each is removed from the manager.
		Object[] queries = this.queryListSelectionModel.getSelectedValues();
		for (int i = 0; i < queries.length; i++) {
			this.descriptor.getQueryManager().removeQuery((MWQuery) queries[i]);
		}
		this.updateButtons();
	}

	private void renameSelectedQuery()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		// Rename is enabled only for a single selection (updateButtons), so exactly one selected
		// query is expected here.
		MWQuery query = (MWQuery) this.queryListSelectionModel.getSelectedValue();
		// Reserved finders get a warning and the rename dialog never opens.
		if (query.isTopLinkReservedFinder()) {
			OptionPane optionPane = new OptionPane();
			optionPane.setAction("ok");
			optionPane.setTitle(resourceBundle.getTitle("renameQuery"));
			optionPane.setMessage(resourceBundle.getMessage("cannotRenameQuery"));
			optionPane.setIcon("OptionPane.warningIcon");
			optionPane.showDialog();
			return;
		}
		NewNameDialog dialog = new NewNameDialog();
		dialog.setTitle(resourceBundle.getTitle("renameQuery"));
		dialog.setDescriptionTitle(resourceBundle.getTitle("renameQuery.description"));
		dialog.setDescription(resourceBundle.getDescription("renameQuery"));
		dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("query.large"));
		dialog.setExistingNamesFromModelObjects(this.descriptor.getQueryManager().queries());
		dialog.setOriginalName(query.getName());
		dialog.setCreateDialog(false);
		dialog.showDialog();
		if (dialog.isCanceled()) {
			return;
		}
		// The new name is applied only when the dialog was not canceled, and the query is then
		// selected again.
		query.setName(dialog.getNewName());
		this.queryListSelectionModel.setSelectedValue(query);
	}

	/**
	 * Receives the split pane's add, remove and rename requests and forwards each to the matching
	 * page method.
	 */
	private class QueryListListener implements AddRemoveRenameListener
	{
		public void addNewItem()
		{
			addNewQuery();
		}

		public void removeSelectedItems()
		{
			removeSelectedQueries();
		}

		public void renameSelectedItem()
		{
			renameSelectedQuery();
		}
	}
}
