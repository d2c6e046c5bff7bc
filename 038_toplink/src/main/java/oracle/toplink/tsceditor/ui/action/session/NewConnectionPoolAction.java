/*
 * Creates a named connection pool in the selected server session and then selects the new pool's
 * tree node. update enables the action only for a single selected node whose session type passes
 * the "server-session" check. execute collects the existing pool names, passes them to a
 * NewNameDialogPane with a proposed unique name, and on confirmation adds the pool and selects it.
 * getConnectionPoolNames turns the pool collection into the name list that both the dialog and the
 * name generator use.
 */
package oracle.toplink.tsceditor.ui.action.session;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionEditableObject;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTreeNode;
import oracle.toplink.tsceditor.ui.utility.NewNameDialogPane;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;

/**
 * <p>Adds a new connection pool to the selected session.</p>
 */
public class NewConnectionPoolAction extends AbstractAction {
    /**
     * <p>Execute this action.</p>
     *
     * @see #update
     */
    public void execute() throws Exception {
        ResourceBundle resourceBundle = Resources.getResourceBundle();

        TreeView treeView = getTreeView();
        EditableObjectTreeNode node = treeView.getSelectedNode();
        // The node's editable object is taken as a SessionEditableObject. Its session supplies the
        // existing names and also receives the new pool.
        SessionEditableObject editableObject = (SessionEditableObject)node.getEditableObject();
        Session session = editableObject.getSession();

        // Compute names of connection pools in this session.
        Collection connectionPools = session.getConnectionPools();
        Collection connectionPoolNames = getConnectionPoolNames(connectionPools);

        NewNameDialogPane dialog = new NewNameDialogPane();
        // The dialog is given the existing names so it has them while the user edits the name.
        dialog.setExistingNames(connectionPoolNames);
        dialog.setTitle(resourceBundle.getTitle("connectionPool.new"));
        dialog.setDescription(resourceBundle.getMessage("connectionPool.new"));
        dialog.setDescriptionTitle(resourceBundle.getTitle("connectionPool.new.description"));
        dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("connectionPool.add.large"));
        dialog.setTopicID("dialog.newConnectionPool");

        String newConnectionName = resourceBundle.getString("connectionPool.newName");
        // The localized base name, "default" in both bundles shown, is passed to
        // StringUtility.uniqueNameFor along with the existing names and true, and the result
        // becomes the proposed name. With no pools, the name collection is empty.
        newConnectionName = StringUtility.uniqueNameFor(newConnectionName, connectionPoolNames, true);
        dialog.setOriginalName(newConnectionName);

        dialog.showDialog();
        // The notify flag is set from isConfirmed before the cancel check, so a cancelled dialog
        // returns with the flag already set.
        setNotifyActionNotifierAllowed(dialog.isConfirmed());
        if(dialog.isCanceled()) {return;}

        // Add new connection pool to the session.
        String name = dialog.getNewName();
        // The confirmed name goes to the session, which returns the created pool used for the
        // selection steps below.
        ConnectionPool connectionPool = session.addConnectionPool(name);
        
        // Tree nodes are looked up by editable-object wrapper. So the wrapper for the new pool
        // must be fetched from the session's editable object first, and only then can the matching
        // child node be found and selected.
        EditableObject connectionPoolEditableObject = editableObject.getChild(connectionPool);
        node                                        = node.getChild(connectionPoolEditableObject);
        treeView.setSelectionPath(node);
    }
    
    /**
     * Builds a Vector, sized to the pool count, that holds each pool's getName in iteration order.
     * An empty collection yields an empty Vector, and duplicate names are kept.
     */
    protected Collection getConnectionPoolNames(Collection connectionPools) {
        Vector connectionPoolNames = new Vector(connectionPools.size());
        for(Iterator iter = connectionPools.iterator(); iter.hasNext(); ) {
            ConnectionPool connectionPool = (ConnectionPool)iter.next();
            connectionPoolNames.add(connectionPool.getName());
        }
        
        return connectionPoolNames;
    }

    /**
     * <p>Initialize this action's properties such as text and icons.</p>
     */
    protected void initialize() {
        super.initialize();

        ResourceBundle resourceBundle = Resources.getResourceBundle();
        IconResource iconResource = getIconResource();
        IconLibrary iconLibrary = IconLibrary.getIconLibrary();

        // Placed in the new category, with text, mnemonic and tool tips read from the
        // connectionPool.new key family. The small icon is connectionPool, while the dialog in
        // execute uses connectionPool.add.large.
        setCategory("new");
        setText(resourceBundle.getString("connectionPool.new"));
        setMnemonic(resourceBundle.getMnemonic("connectionPool.new"));
        setToolTipText(resourceBundle.getToolTipText("connectionPool.new"));
        setLongToolTipText(resourceBundle.getLongToolTipText("connectionPool.new"));
        iconResource.setSmallIcon(iconLibrary.getIcon("connectionPool"));
    }

    /**
     * <p>Update this action's enabled property based on the selected object in the
     * tree view.</p>
     *
     * @see #execute
     */
    public void update(){
        // The flag starts true only for a single selected node, and only then is the selected
        // object's underlying object cast to Session. A multi-selection therefore never reaches
        // the cast.
        boolean enabled = getTreeView().getSelectedNodeCount()==1;
        if(enabled){
            Session session = (Session)getTreeView().getSelectedEditableObject().getObject();
            // The session type must also pass the check against the "server-session" literal;
            // otherwise the flag drops to false.
            enabled &= session.getSessionType() == "server-session";
        }

        setEnabled(enabled);
    }
}
