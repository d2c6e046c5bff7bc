package oracle.jdeveloper.webservices.model;

import oracle.ide.Ide;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.Traversable;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.webservices.WebServicesArb;

/**
 * Reusable warnings.
 */
public class Warning {
    private String m_warningTitle;
    private String m_warningText;
    private boolean m_confirmationRequired;
    private Traversable m_warningDialog;
    private Runnable m_approveAction;

    /**
     * Leaves every field unset. The setters must supply the title and text before isApproved is
     * called.
     */
    public Warning() {
    }

    /**
     * Constructs a new warning which issues either a warning message
     * or prompts for permission to proceed.
     *
     * @param warningTitle A title for the warning.
     * @param warningText Message shown to the user.
     * @param confirmationRequired Determines whether user is prompted with
     *                             a message or issued a warning.
     */
    public Warning(String warningTitle, String warningText, boolean confirmationRequired) {
        setWarningTitle(warningTitle);
        setWarningText(warningText);
        setConfirmationRequired(confirmationRequired);
    }

    /**
     * Creates a warning which uses a panels dialog to gather information
     * or requires one-time confirmation from the user before a certain
     * operation can be performed.
     *
     * @param warningDialog Panels dialog which either obtains information
     *                      from the user or prompts for one-time confirmation.
     * @param approveAction <code>Runnable</code> to which to delegate if the
     *                      user approves the action.  This class only executes
     *                      this <code>Runnable</code> if the user <em>approves</em>
     *                      the proposed action, i.e., clicks OK in the case of
     *                      a confirmation.
     */
    public Warning(Traversable warningDialog, Runnable approveAction) {
        // In this mode isApproved shows the panels dialog and ignores the warning text and the
        // confirmation flag. The title is still used for the dialog.
        m_warningDialog = warningDialog;
        m_approveAction = approveAction;
    }

    /**
     * Set a title for the warning.
     *
     * @param warningTitle Title for the warning, shown in window decorations
     *                     for a dialog.
     */
    public void setWarningTitle(String warningTitle) {
        m_warningTitle = warningTitle;
    }

    /**
     * Sets the warning text.
     *
     * @param warningText Text shown to the user.
     */
    public void setWarningText(String warningText) {
        m_warningText = warningText;
    }

    /**
     * Set whether confirmation of the proposed operation should be sought
     * from the user or merely issue a warning which must be acknowledged.
     *
     * @param confirmationRequired Whether user must confirm the proposed operation.
     */
    public void setConfirmationRequired(boolean confirmationRequired) {
        m_confirmationRequired = confirmationRequired;
    }

    /**
     * Set action to invoke if the user grants permission to the proposed
     * operation.
     *
     * @param approveAction <code>Runnable</code> to invoke upon approval
     *                      of the operation.
     */
    public void setApproveAction(Runnable approveAction) {
        m_approveAction = approveAction;
    }

    /**
     * Check with the user (perhaps indirectly, in the form of a warning)
     * whether a certain action can proceed.
     *
     * @return Whether the action is approved.
     */
    public boolean isApproved() {
        boolean result;

        // Dialog mode takes precedence. The result is whatever the launcher's showDialog returns.
        if (m_warningDialog != null) {
            Namespace data = new Namespace();
            TDialogLauncher launcher = new TDialogLauncher(Ide.getMainWindow(), m_warningTitle, m_warningDialog, data);
            launcher.setPackDialog(true);
            result = launcher.showDialog();
        } else {
            if (m_confirmationRequired) {
                result = MessageDialog.confirm(Ide.getMainWindow(), m_warningText, m_warningTitle, null);
            } else {
                // A plain warning cannot be declined. Once it is acknowledged, the action counts
                // as approved.
                MessageDialog.information(Ide.getMainWindow(), m_warningText, m_warningTitle, null);
                result = true;
            }
        }

        // The approve action runs only after approval. A RuntimeException from it is shown to the
        // user and turns the result into false.
        if (result && m_approveAction != null) {
            try {
                m_approveAction.run();
            } catch (RuntimeException re) {
                Throwable cause = (re.getCause() != null) ? re.getCause() : re;
                MessageDialog.error(Ide.getMainWindow(), cause.getMessage(), WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), null);
                result = false;
            }
        }

        return result;
    }
}
