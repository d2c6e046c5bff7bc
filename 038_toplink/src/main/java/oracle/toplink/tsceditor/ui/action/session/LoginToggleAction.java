/*
 * Adds or removes the database login of the selected session through a check-box action in the
 * advanced category. update enables the action only when exactly one node is selected and the type
 * check against the "TSC-Session" literal passes, and checks it when the session already has a
 * login. execute then switches between a login the session creates and null.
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
 * <p>Adds or removes a database login.</p>
 */
public class LoginToggleAction extends AbstractAction {
    /**
     * <p>Execute this action.</p>
     *
     * @see #update
     */
    public void execute() throws Exception {
        TreeView treeView = getTreeView();
        // Relies on the selected object being a SessionEditableObject; any other type raises
        // ClassCastException here.
        SessionEditableObject editableObject = (SessionEditableObject)treeView.getSelectedEditableObject();
        Session session = editableObject.getSession();
        
        // A null login means there is none, so the session creates one and stores it; an existing
        // login is removed by storing null.
        if((session.getLogin() == null)) {
            session.setLogin(session.createLogin());
        }
        else {
            session.setLogin(null);
        }
    }

    /**
     * <p>Initialize this action's properties such as text and icons.</p>
     */
    protected void initialize() {
        super.initialize();

        ResourceBundle resourceBundle = Resources.getResourceBundle();
        IconResource iconResource = getIconResource();

        setActionType("checkBox");
        setCategory("advanced");
        setText(resourceBundle.getString("login"));
        
        setMnemonic(resourceBundle.getMnemonic("login"));
        setToolTipText(resourceBundle.getToolTipText("login"));
        setLongToolTipText(resourceBundle.getLongToolTipText("login"));
        // The icon key loginInfo differs from the text key login used above.
        iconResource.setSmallIcon(IconLibrary.getIconLibrary().getIcon("loginInfo"));
    }

    /**
     * <p>Update this action's properties enabled and selected based on the selected object in the
     * tree view.</p>
     *
     * @see #execute
     */
    public void update() {
        TreeView treeView = getTreeView();

        // Either a multi-selection or a failed test against the "TSC-Session" literal leaves the
        // action unchecked and disabled before any cast is attempted.
        if((treeView.getSelectedNodeCount() != 1) ||
           (treeView.getSelectedEditableObjectType() != "TSC-Session") ) {
            setSelected(false);
            setEnabled(false);
            return;
        }

        SessionEditableObject editableObject = (SessionEditableObject)treeView.getSelectedEditableObject();
        Session session = editableObject.getSession();

        // The selected state mirrors whether a login exists, so the check mark shows which way
        // execute will toggle.
        setSelected(session.getLogin() != null);
        setEnabled(true);  
    }
}
