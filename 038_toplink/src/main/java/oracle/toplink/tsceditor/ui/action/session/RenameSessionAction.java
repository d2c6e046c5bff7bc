/*
 * Renames the session selected in the navigator tree. execute casts the session's parent to
 * TopLinkConfiguration, uses that configuration's session names as the existing-name set, and
 * shows a name dialog seeded with the current name. It sets the new name unless the dialog was
 * cancelled. update enables the action only when a single node is selected.
 */
package oracle.toplink.tsceditor.ui.action.session;

import java.util.Collection;

import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionEditableObject;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.utility.NewNameDialogPane;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;

public class RenameSessionAction extends AbstractAction
{
	public RenameSessionAction()
	{
		super();
	}
	
	public void execute()
		throws java.lang.Exception
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		TreeView treeView = this.getTreeView();
		// The selection must be a session editable object, and its parent must be a
		// TopLinkConfiguration, or these casts throw ClassCastException.
		SessionEditableObject editableObject = (SessionEditableObject) treeView.getSelectedEditableObject();
		Session session = editableObject.getSession();
		TopLinkConfiguration topLinkConfiguration = (TopLinkConfiguration) session.getParent();
		// Only names in the owning configuration are checked, a narrower set than the one
		// NewSessionAction gathers from every configuration of the IDE project.
		Collection sessionNames = topLinkConfiguration.getSessionNames();
		String sessionName = session.getName();

		NewNameDialogPane dialog = new NewNameDialogPane();
		dialog.setCanReuseOriginalName(false);
		dialog.setExistingNames(sessionNames);
		dialog.setTitle(resourceBundle.getTitle("session.rename"));
		dialog.setDescription(resourceBundle.getMessage("session.rename"));
		dialog.setDescriptionTitle(resourceBundle.getTitle("session.rename.description", sessionName));
		dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("rename.large"));
		dialog.setOriginalName(sessionName);
		dialog.showDialog();
		// Set before the cancel check, so a cancelled dialog records that no notification is
		// allowed.
		this.setNotifyActionNotifierAllowed(dialog.isConfirmed());

		/* check for cancel button */
		if (dialog.isCanceled())
			return;

		session.setName(dialog.getNewName());
	}

	/**
	 * Initialize a new action with its resource bundle information.
	 */
	protected void initialize()
	{
        super.initialize();

		ResourceBundle resourceBundle = Resources.getResourceBundle();

		// Text, mnemonic and tool tips come from the session.rename bundle entries; the refactor
		// category matches RenameConnectionPoolAction.
		this.setCategory("refactor");
		this.setText(resourceBundle.getString("session.rename"));
		this.setMnemonic(resourceBundle.getMnemonic("session.rename"));
		this.setToolTipText(resourceBundle.getToolTipText("session.rename"));
		this.setLongToolTipText(resourceBundle.getLongToolTipText("session.rename"));
	}

	public void update()
	{
		this.setEnabled(this.getTreeView().getSelectedNodeCount() == 1);
	}
}
