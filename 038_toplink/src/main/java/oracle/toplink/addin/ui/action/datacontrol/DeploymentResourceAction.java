/*
 * Asks the user, through DeploymentResourceDialogPane, which deployment resource a data control
 * should use, and keeps the answer. prompt fills the dialog from the stored Context and shows it.
 * Only if the dialog was confirmed does it copy the sessions node, the session name and the
 * descriptor choice into fields that the getters then return.
 */
package oracle.toplink.addin.ui.action.datacontrol;

import oracle.ide.Context;
import oracle.toplink.addin.node.SessionsNode;

public final class DeploymentResourceAction {
    private Context context;
    private String sessionName;
    private SessionsNode sessionsNode;
    private boolean usesTopLinkDeploymentDescriptor;

    public DeploymentResourceAction(Context context) {
        initialize(context);
    }

    public String getSessionName() {
        return sessionName;
    }

    public SessionsNode getSessionsNode() {
        return sessionsNode;
    }

    protected void initialize(Context context) {
        this.context = context;
    }

    /**
     * Cancelling leaves any earlier values in place, so before a confirmed prompt the getters
     * return null and usesSessionsConfiguration returns true.
     */
    public boolean prompt() {
        DeploymentResourceDialogPane dialogPane = 
            new DeploymentResourceDialogPane();
        dialogPane.populate(context);
        dialogPane.showDialog();

        if (dialogPane.isConfirmed()) {
            sessionsNode = dialogPane.getSessionsNode();
            sessionName = dialogPane.getSessionName();
            usesTopLinkDeploymentDescriptor = 
                    dialogPane.usesTopLinkDeploymentDescriptor();
        }

        return dialogPane.isConfirmed();
    }

    public boolean usesSessionsConfiguration() {
        return !usesTopLinkDeploymentDescriptor;
    }

    public boolean usesTopLinkDeploymentDescriptor() {
        return usesTopLinkDeploymentDescriptor;
    }
}
