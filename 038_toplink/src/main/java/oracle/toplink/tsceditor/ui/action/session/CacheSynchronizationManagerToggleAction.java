/*
 * Toggles whether the selected session has a cache synchronization manager, through a check-box
 * action in the advanced category. update sets the enabled and selected flags from the current
 * tree selection, and execute flips the state. Both methods read the session through the
 * SessionEditableObject of the selected node.
 */
package oracle.toplink.tsceditor.ui.action.session;

import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionEditableObject;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.utility.ResourceBundle;

/**
 * <p>Adds or removes a cache synchronziation manager.</p>
 */
public class CacheSynchronizationManagerToggleAction extends AbstractAction {
    /**
     * <p>Execute this action.</p>
     *
     * @see #update
     */
    public void execute() throws Exception {
        TreeView treeView = getTreeView();
        // Assumes the selection is a single SessionEditableObject. Any other selected object type
        // fails this cast with ClassCastException.
        SessionEditableObject editableObject = (SessionEditableObject)treeView.getSelectedEditableObject();
        Session session = editableObject.getSession();
        
        // A null manager means there is none, so the session creates one and stores it; otherwise
        // storing null removes it.
        if((session.getCacheSynchronizationManager() == null)) {
            session.setCacheSynchronizationManager(session.createCacheSynchronizationManager());
        }
        else {
            session.setCacheSynchronizationManager(null);
        }
    }

    /**
     * <p>Initialize this action's properties such as text and icons.</p>
     */
    protected void initialize() {
        super.initialize();

        ResourceBundle resourceBundle = Resources.getResourceBundle();
        IconResource iconResource = getIconResource();

        // Registered as a check-box action, and update below sets its selected state.
        setActionType("checkBox");
        setCategory("advanced");
        setText(resourceBundle.getString("cacheSynchronizationManager"));
        setMnemonic(resourceBundle.getMnemonic("cacheSynchronizationManager"));
        setToolTipText(resourceBundle.getToolTipText("cacheSynchronizationManager"));
        setLongToolTipText(resourceBundle.getLongToolTipText("cacheSynchronizationManager"));
        iconResource.setSmallIcon(IconLibrary.getIconLibrary().getIcon("cacheSynchronizationManager"));
    }

    /**
     * <p>Update this action's properties enabled and selected based on the selected object in the
     * tree view.</p>
     *
     * @see #execute
     */
    public void update() {
        TreeView treeView = getTreeView();

        // With zero or several nodes selected, both flags are cleared and the method stops before
        // reading any selected object.
        if (treeView.getSelectedNodeCount() != 1) {
            setSelected(false);
            setEnabled(false);
            return;
        }

        SessionEditableObject editableObject = (SessionEditableObject)treeView.getSelectedEditableObject();
        Session session = editableObject.getSession();

        // The action is checked exactly when a manager exists, which matches the branch execute
        // would take next.
        setSelected(session.getCacheSynchronizationManager() != null);
        setEnabled(true);
    }
}
