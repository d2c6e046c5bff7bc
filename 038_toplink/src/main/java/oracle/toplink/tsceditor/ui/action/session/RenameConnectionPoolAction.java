/*
 * Renames the connection pool selected in the navigator tree. execute takes the pool's owning
 * Session and uses that session's pool names as the existing-name set. It shows a name dialog
 * seeded with the current name and writes the new name back only when the dialog is confirmed.
 * initialize sets the refactor category, bundle text and small and large rename icons; update
 * enables the action for a single selection.
 */
package oracle.toplink.tsceditor.ui.action.session;

import java.util.Collection;

import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.model.session.ConnectionPoolEditableObject;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.utility.NewNameDialogPane;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.utility.ResourceBundle;

/**
 * "Rename" the selected connection pool.
 */
public class RenameConnectionPoolAction extends AbstractAction
{
	public RenameConnectionPoolAction()
	{
		super();
	}
	
	public void execute()
		throws java.lang.Exception
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		TreeView treeView = this.getTreeView();
		// The selection must be a connection pool editable object, and the pool's parent is then
		// cast to Session, so a pool under any other kind of parent fails here.
		ConnectionPoolEditableObject editableObject = (ConnectionPoolEditableObject) treeView.getSelectedEditableObject();
		ConnectionPool connectionPool = editableObject.getConnectionPool();
		Session session = (Session) connectionPool.getParent();
		// Uniqueness is judged only among the pools of the owning session.
		Collection connectionPoolNames = session.getConnectionPoolNames();
		String connectionPoolName = connectionPool.getName();

		NewNameDialogPane dialog = new NewNameDialogPane();
		dialog.setCanReuseOriginalName(false);
		dialog.setExistingNames(connectionPoolNames);
		dialog.setOriginalName(connectionPool.getName());
		dialog.setTitle(resourceBundle.getTitle("connectionPool.rename"));
		dialog.setDescription(resourceBundle.getMessage("connectionPool.rename"));
		dialog.setDescriptionTitle(resourceBundle.getTitle("connectionPool.rename.description", connectionPoolName));
		dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("rename.large"));
		dialog.showDialog();
		// Set before the rename, so a cancelled dialog records that no notification is allowed.
		this.setNotifyActionNotifierAllowed(dialog.isConfirmed());
		
		// Tests isConfirmed rather than isCanceled, so any close that is not a confirmation leaves
		// the name unchanged.
		if(dialog.isConfirmed())
		{
			connectionPool.setName(dialog.getNewName());
		}
	}

	/**
	 * Initialize a new action with its resource bundle information.
	 */
	protected void initialize()
	{
        super.initialize();

		ResourceBundle resourceBundle = Resources.getResourceBundle();
		IconResource iconResource = this.getIconResource();
		
		this.setCategory("refactor");
		this.setText(resourceBundle.getString("connectionPool.rename"));
		this.setMnemonic(resourceBundle.getMnemonic("connectionPool.rename"));
		this.setToolTipText(resourceBundle.getToolTipText("connectionPool.rename"));
		this.setLongToolTipText(resourceBundle.getLongToolTipText("connectionPool.rename"));

		// The large icon is the same rename.large icon that execute shows as the dialog's
		// description icon.
		iconResource.setSmallIcon(IconLibrary.getIconLibrary().getIcon("rename"));
		iconResource.setLargeIcon(IconLibrary.getIconLibrary().getIcon("rename.large"));
	}

	public void update()
	{
		this.setEnabled(this.getTreeView().getSelectedNodeCount() == 1);
	}
}
