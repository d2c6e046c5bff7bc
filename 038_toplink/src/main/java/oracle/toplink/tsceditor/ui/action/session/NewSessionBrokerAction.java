/*
 * Adds a session broker to the sessions configuration selected in the navigator tree. execute
 * collects the configuration's existing broker names and shows a name dialog seeded with a default
 * built from the bundle's base name and those names. On confirmation it adds the broker under the
 * entered name and sets the configuration to use session brokers. initialize supplies the text,
 * icon and ACTION_ID under which SessionActionFactory registers the class.
 */
package oracle.toplink.tsceditor.ui.action.session;

import java.util.Collection;

import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkConfigurationEditableObject;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTreeNode;
import oracle.toplink.tsceditor.ui.utility.NewNameDialogPane;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;

public class NewSessionBrokerAction extends AbstractAction
{
	public static final String ACTION_ID = "#session#newSessionBroker";
    
	// ********** behavior **********

	public void execute()
		throws java.lang.Exception
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		TreeView treeView = this.getTreeView();
		EditableObjectTreeNode node = treeView.getSelectedNode();
		// The cast requires the selected node to hold a configuration editable object; update only
		// ensures that exactly one node is selected.
		TopLinkConfigurationEditableObject topLinkConfigurationEditableObject = (TopLinkConfigurationEditableObject) node.getEditableObject();
		TopLinkConfiguration topLinkConfiguration = topLinkConfigurationEditableObject.getTopLinkConfiguration();
		// Only this configuration's broker names are checked; these become both the dialog's
		// existing-name set and the input to the default name.
		Collection existingSessionBrokerNames = topLinkConfiguration.getSessionBrokerNames();

		NewNameDialogPane dialog = new NewNameDialogPane();
		dialog.setDescription(resourceBundle.getMessage("createSessionBroker"));
		dialog.setDescriptionTitle(resourceBundle.getTitle("createSessionBroker"));
		dialog.setExistingNames(existingSessionBrokerNames);
		dialog.setTitle(resourceBundle.getTitle("new"));
		dialog.setTopicID("dialog.newSessionBroker");
		dialog.setHelpButtonVisible(true);
		String name = resourceBundle.getString("sessionBroker.newName");
		name = StringUtility.uniqueNameFor(name, existingSessionBrokerNames, true);
		dialog.setOriginalName(name);
		// After showDialog returns, a cancelled dialog leaves the configuration untouched.
		dialog.showDialog();

		// check for cancel button
		if (dialog.isCanceled())
			return;
			
		topLinkConfiguration.addSessionBroker(dialog.getNewName());
		// default the  uses session broker preference to true
		topLinkConfiguration.setUsesSessionBrokers(true);
	}
	
	/**
	 * Initialize a new action with its resource bundle information.
	 */
    protected void initialize() {
        super.initialize();

		ResourceBundle resourceBundle = Resources.getResourceBundle();
		IconResource iconResource = this.getIconResource();

		this.setCategory("new");
		this.setActionID(ACTION_ID);
		this.setText(resourceBundle.getString("sessionBroker.new"));
		this.setMnemonic(resourceBundle.getMnemonic("sessionBroker.new"));
		this.setToolTipText(resourceBundle.getToolTipText("sessionBroker.new"));
		this.setLongToolTipText(resourceBundle.getLongToolTipText("sessionBroker.new"));

		iconResource.setSmallIcon(IconLibrary.getIconLibrary().getIcon("sessionBroker"));
    }

	/**
	 * Enabled for exactly one selected node, since execute reads a single selected node.
	 */
	public void update() {
		this.setEnabled(this.getTreeView().getSelectedNodeCount() == 1);
	}
}
