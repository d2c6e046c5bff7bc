package oracle.toplink.uitools.dialog;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashSet;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JDialog;

import oracle.toplink.uitools.CursorConstants;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/**
 * The <code>WizardDialogPane</code> is a concrete implementation of
 * {@link DialogPane} which helps to mimic a wizard type of dialog. A wizard is
 * a dialog that provides a guided way to accomplish a complex task. A series of
 * pages contains fields and validation controls that, when taken together,
 * define the steps that a user must take to complete the process.
 * <p>
 * The wizard and the dialog are tied together, making it impossible to reuse the
 * wizard inside a different UI, for example, in a tab control or a panel. It is
 * recommended to have one wizard per dialog.
 *
 * @see WizardSuite
 * @see WizardPage
 * @see OptionDialogPane
 *
 */
public class WizardDialogPane
    extends OptionDialogPane
{
    /** Holds onto the current wizard page being displayed. */
    private WizardPage currentPage;

    /** Keeps track of the wizard suite that is linked to this dialog pane. */
    private WizardSuite wizardSuite;

    /** Main listener used to follow all events fired from the wizard. */
    private WizardSuiteListener wizardSuiteListener;

    /**
     * Keeps track of all the {@link WizardPage} that were visited in order to
     * provide an history so that the user can navigate the wizard in any
     * direction.
     */
    private HashSet visitedPage;

    /** This action is used when the finish button is pressed. */
    public static final String FINISH = "finish";

    /** This action is used when the next button is pressed. */
    public static final String NEXT = "next";

    /** This action is used when the previous button is pressed. */
    public static final String PREVIOUS = "previous";

    /**
     * Two buttons, <i>previous</i> and <i>next</i>, are added to the button
     * panel.
     */
    public static final String PREVIOUS_NEXT = "previous next";

    /**
     * Four buttons, <b>previous</b>, <b>next</b>, <b>finish</b> and
     * <b>cancel</b>, are added to the button panel. Of course there is space
     * between the <i>previous</i> and <i>next</i> buttons and the <i>finish</i>
     * and <i>cancel</i> buttons.
     */
    public static final String PREVIOUS_NEXT_FINISH_CANCEL = "previous next space finish space cancel";

    /**
     * Creates a new <code>WizardDialogPane</code>.
     */
    public WizardDialogPane() {
        super();
    }

    /**
     * Creates a new <code>WizardDialogPane</code> with its title initialized.
     */
    public WizardDialogPane(String title) {
        super(title);
    }

    /**
     * {@inheritDoc}
     * <p>
     * This method will delegate the processing to {@link WizardSuite#canceled()}.
     */
    protected void canceled() {
        getWizardSuite().canceled();
    }

    /**
     *  {@inheritDoc}
     */
    protected String checkActionType(String actionType)
    {
	    // The base class is asked first, so its action types keep priority and only strings it
	    // does not know fall through to the wizard ones. Matching ignores case but always returns
	    // the constant itself, so callers can compare the result by reference. An unknown type
	    // yields null.
	    String superActionType = super.checkActionType(actionType);

	    if (superActionType != null) {
	        return superActionType;
	    }
	    if (PREVIOUS.equalsIgnoreCase(actionType)) {
	        return PREVIOUS;
	    }
	    if (NEXT.equalsIgnoreCase(actionType)) {
	        return NEXT;
	    }
	    if (PREVIOUS_NEXT.equalsIgnoreCase(actionType)) {
	        return PREVIOUS_NEXT;
	    }
	    if (PREVIOUS_NEXT_FINISH_CANCEL.equalsIgnoreCase(actionType)) {
	        return PREVIOUS_NEXT_FINISH_CANCEL;
	    }

	    return null;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Creates a {@link ClosingDialogListener} that is responsible for listening
     * to the dialog button action performed.
     *
     * @see #createWizardSuiteListener()
     */
    protected ClosingDialogListener createActionListener() {
        return new ActionHandler();
    }

    /**
     * Clears the wizard history information, which is the set of pages
     * that were visited.
     */
    protected void clearHistory() {
        getVisitedPage().clear();
    }

    /**
     * Creates the listener that is responsible to relay every event fired by
     * the {@link WizardSuite} in order to be updated the user interface.
     *
     * @see #getWizardSuiteListener()
     */
    protected WizardSuiteListener createWizardSuiteListener() {
        return new WizardSuiteHandler();
    }

    /**
     * Engages when the user presses the finish button. This method will delegate
     * the processing to {@link WizardSuite#finished()}.
     */
    protected void finished() {
        try {
            // The dialog may not exist yet, so the cursor change is guarded; the finally block
            // puts the default cursor back even if the suite throws.
            if (getDialog() != null) {
                getDialog().setCursor(CursorConstants.WAIT_CURSOR);
            }

            getWizardSuite().finished();
        }
        finally {
            if (getDialog() != null) {
                getDialog().setCursor(CursorConstants.DEFAULT_CURSOR);
            }
        }
    }

    /**
     * Returns the last {@link WizardPage} set into this panel.
     *
     * @return The last valid wizard page that was set into this dialog pane
     */
    protected WizardPage getCurrentPage() {
        return currentPage;
    }

    /**
     * {@inheritDoc}
     * <p>
     * This method will also try to get its topic ID directly from the
     * {@link WizardSuite} if it exists and from the current {@link WizardPage}.
     */
    public String getTopicID() {
        // Lookup order is this pane's own topic, then the suite's, then the current page's; the
        // first non-null value wins.
        String topicID = super.getTopicID();

        if ((topicID == null) && (getWizardSuite() != null)) {
            topicID = getWizardSuite().getTopicID();
        }

        if ((topicID == null) && (getCurrentPage() != null)) {
            topicID = getCurrentPage().getTopicID();
        }

        return topicID;
    }

    /**
     * Returns the {@link HashSet} that contains all the {@link WizardPage} that
     * were visited.
     *
     * @return The {@link HashSet} that contains all the {@link WizardPage} that
     * were visited
     */
    protected HashSet getVisitedPage() {
        return visitedPage;
    }

    /**
     * Returns the main {@link WizardSuite} that is driving this
     * {@link WizardDialogPane}.
     *
     * @return The wizard suite that drives this wizard dialog pane
     */
    public WizardSuite getWizardSuite() {
        return wizardSuite;
    }

    /**
     * Returns the listener, creating it lazily through
     * {@link #createWizardSuiteListener()} the first time it is requested.
     *
     * @return The concrete listener created for this pane implementation
     */
    protected WizardSuiteListener getWizardSuiteListener() {
        // Created once and reused, so setWizardSuite hands the same listener object to both the
        // add and the remove call.
        if (wizardSuiteListener == null) {
            wizardSuiteListener = createWizardSuiteListener();
        }

        return wizardSuiteListener;
    }

    /** {@inheritDoc} */
    protected void initialize() {
        super.initialize();

        addClosingDialogListener(createActionListener());

        setAction(PREVIOUS_NEXT_FINISH_CANCEL, 4);
        setPreferredSize(700, 500);

        // The history set must exist before the first setPage call, which reads it through
        // wasVisited.
        visitedPage = new HashSet();
        // Previous starts disabled; showDialog always opens on the introduction page.
        getAction(PREVIOUS).setEnabled(false);
    }

    /**
     * Returns <code>true</code> if the finish action was pressed, <code>false</code>
     * otherwise.
     *
     * @return <code>true</code> if the Finish action was pressed,
     * <code>false</code> otherwise
     */
    public boolean isFinished() {
        // Compared by reference, so the response has to be the FINISH constant itself, not an
        // equal string; the same holds for isNext and isPrevious.
        return (getResponse() == FINISH);
    }

    /**
     * Returns <code>true</code> it the next action was pressed, <code>false</code>
     * otherwise.
     *
     * @return <code>true</code> if the Next action was pressed,
     * <code>false</code> otherwise
     */
    public boolean isNext() {
        return (getResponse() == NEXT);
    }

    /**
     * Returns <code>true</code> if the previous action was pressed, <code>false</code>
     * otherwise.
     *
     * @return <code>true</code> if the Previous action was pressed,
     * <code>false</code> for any other action
     */
    public boolean isPrevious() {
        return (getResponse() == PREVIOUS);
    }

    /**
     * Notifies the triggering of the <b>Next</b> button.
     */
    protected void next() {
        WizardSuite suite = getWizardSuite();
        WizardPage page = getCurrentPage();

        // Skips forward over pages the suite refuses to display. The loop stops at the first
        // displayable page or when the suite has no next page (null). With no current page it does
        // not run at all.
        while (page != null) {
            page = suite.getNextPage(page);

            if ((page == null) || suite.canBeDisplayed(page, true, wasVisited(page))) {
                break;
            }
        }

        setPage(page, true);
    }

    /** {@inheritDoc} */
    protected void prepareDialog(JDialog dialog) {
        super.prepareDialog(dialog);
        // The title always comes from the suite, so a suite must be set before the dialog is
        // prepared.
        dialog.setTitle(getWizardSuite().getTitle());
    }

    /**
     * Notifies the triggering of the <b>Previous</b> button.
     */
    protected void previous() {
        WizardSuite suite = getWizardSuite();
        WizardPage page = getCurrentPage();

        // Mirror of next(): walks backward, asking the suite with goingNext false.
        while (page != null) {
            page = suite.getPreviousPage(page);

            if ((page == null) || suite.canBeDisplayed(page, false, wasVisited(page))) {
                break;
            }
        }

        setPage(page, false);
    }

    /**
     * {@inheritDoc}
     * <p>
     * The history information will be cleared by calling {@link #clearHistory()}.
     */
    protected void postCanceled() {
        clearHistory();
    }

    /**
     * {@inheritDoc}
     * <p>
     * The history information will be cleared by calling {@link #clearHistory()}.
     */
    protected void postFinished() {
        clearHistory();
    }

    /**
     * Sets the current dialog page that is displayed when the dialog is shown.
     *
     * @param currentPage New <code>WizardPage</code> that should be displayed
     */
    protected void setCurrentPage(WizardPage currentPage) {
        WizardPage oldCurrentPage = getCurrentPage();

        // The old page's component is taken out first, so the option panel only ever holds one
        // page.
        if (oldCurrentPage != null) {
            getOptionPanel().remove(oldCurrentPage.getComponent());
        }

        GridBagConstraints constraints = new GridBagConstraints();

        this.currentPage = currentPage;

        // A single cell at 0,0 that stretches both ways with no insets, so the page fills the
        // whole option panel.
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);

        getOptionPanel().add(currentPage.getComponent(), constraints);
        // Revalidate, then repaint, so the swapped component is laid out and drawn right away.
        getOptionPanel().revalidate();
        getOptionPanel().repaint();
    }

    /**
     * Sets the new page to be displayed.
     *
     * @param page A valid wizard page
     * @param next <code>true</code> if direction was forwards (pressed <i>Next</i>),
     * <code>false</code> if direction was backward (pressed <i>Previous</i>)
     */
    protected void setPage(WizardPage page, boolean next) {
        try {
            if (getDialog() != null) {
                getDialog().setCursor(CursorConstants.WAIT_CURSOR);
            }

            WizardSuite suite = getWizardSuite();
            WizardPage currentPage = getCurrentPage();
            // Read before the page is added to the history further down, so a first visit reports
            // false to pageActivated.
            boolean wasVisited = wasVisited(page);

            if (currentPage != null) {
                // The page being left is deactivated before the new one is installed or activated.
                suite.pageDeactivated(currentPage, next);
            }

            setCurrentPage(page);

            // Description, icon and title each fall back to the suite's default on their own
            // whenever the page returns null.
            String description = page.getDescription();

            if (description == null) {
                description = suite.getDescription();
            }

            setDescription(description);

            Icon descriptionIcon = page.getDescriptionIcon();

            if (descriptionIcon == null) {
                descriptionIcon = suite.getDescriptionIcon();
            }

            setDescriptionIcon(descriptionIcon);

            String descriptionTitle = page.getDescriptionTitle();

            if (descriptionTitle == null) {
                descriptionTitle = suite.getDescriptionTitle();
            }

            setDescriptionTitle(descriptionTitle);

            // The suite's current page is updated before pageActivated runs.
            suite.setCurrentPage(page);
            suite.pageActivated(page, next, wasVisited);

            // Previous is never enabled on the introduction page, whatever canGoBack would answer.
            if (page == suite.getIntroductionPage()) {
                getAction(PREVIOUS).setEnabled(false);
            }
            else {
                getAction(PREVIOUS).setEnabled(suite.canGoBack(page));
            }

            // Only a forward move asks the suite about Next. After a backward move Next is enabled
            // without asking.
            if (next) {
                getAction(NEXT).setEnabled(suite.canGoNext(page));
            }
            else {
                getAction(NEXT).setEnabled(true);
            }

            getAction(FINISH).setEnabled(suite.canFinish(page));

            // Only pages reached going forward enter the history; moving back never marks a page
            // as visited.
            if (next) {
                getVisitedPage().add(page);
            }
        }
        finally {
            // Always restores the default cursor, even when a suite or page callback throws.
            if (getDialog() != null) {
                getDialog().setCursor(CursorConstants.DEFAULT_CURSOR);
            }
        }
    }

    /**
     * Sets the main {@link WizardSuite} that is driving this
     * {@link WizardDialogPane}.
     *
     * @param wizardSuite The new wizard suite that drives this
     * {@link WizardDialogPane}
     */
    public void setWizardSuite(WizardSuite wizardSuite) {
        WizardSuite oldWizardSuite = getWizardSuite();

        if (oldWizardSuite != null) {
            oldWizardSuite.removeWizardSuiteListener(getWizardSuiteListener());
        }

        this.wizardSuite = wizardSuite;

        // A null suite is accepted here; the old suite is only detached.
        if (wizardSuite != null) {
            wizardSuite.addWizardSuiteListener(getWizardSuiteListener());
        }
    }

    /**
     * Sets up the wizard so that the first page is display when the dialog is
     * shown.
     *
     * @exception NullPointerException Cannot display this dialog without a
     * valid {@link WizardSuite}.
     *
     * @see DialogPane#showDialog()
     */
    public void showDialog() {
        if (wizardSuite == null) {
            throw new NullPointerException("This Wizard dialog cannot start with a <code>null</code> suite");
        }

        // Now set all the values that should be set
        setWizardSuite(wizardSuite);
        // Every showing starts on the introduction page as a forward move, which also records it
        // in the history.
        setPage(wizardSuite.getIntroductionPage(), true);
        setDefaultFocus(FINISH);
        super.showDialog();
    }

    /** {@inheritDoc} */
    protected void updateAction(String actionType, Action action)
    {
        super.updateAction(actionType, action);

	    // Each constant serves as the resource key for the text and the mnemonic, and also as the
	    // "action" value.
	    ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();

        if (FINISH.equalsIgnoreCase(actionType))
	    {
            action.putValue("text",     resourceBundle.getString(FINISH));
            action.putValue("mnemonic", resourceBundle.getMnemonicAsInteger(FINISH));
            action.putValue("action",   FINISH);
        }
	    else if (NEXT.equalsIgnoreCase(actionType))
	    {
            action.putValue("text",     resourceBundle.getString(NEXT));
            action.putValue("mnemonic", resourceBundle.getMnemonicAsInteger(NEXT));
            action.putValue("action",   NEXT);
        }
	    else if (PREVIOUS.equalsIgnoreCase(actionType))
	    {
            action.putValue("text",     resourceBundle.getString(PREVIOUS));
            action.putValue("mnemonic", resourceBundle.getMnemonicAsInteger(PREVIOUS));
            action.putValue("action",   PREVIOUS);
        }
    }

    /**
     * Determines if the given {@link WizardPage} already visited, in other
     * words, it will check if the user already asked the page to be displayed.
     * Each time a page is reached through the <b>Next</b> button the page is
     * marked as being visited, thus it is added to the history.
     *
     * @param page The wizard page that is asked to be displayed
     *
     * @return <code>true</code> if the given page is present in the history,
     * <code>false</code> otherwise
     */
    protected boolean wasVisited(WizardPage page) {
        return getVisitedPage().contains(page);
    }

    /**
     * The action handler is responsible for updating the wizard dialog look
     * when the user presses one of the buttons. It also tells the page that it
     * is about to be closed so it can transfer any data and also notifies
     * the page that it is about to be opened.
     */
    protected class ActionHandler implements ClosingDialogListener
    {
        /**
         * Creates a new <code>ActionHandler</code>.
         */
        protected ActionHandler()
        {
            super();
        }

        /** {@inheritDoc} */
        public boolean preClosingDialog() {
            // Only Finish and Cancel return true and let the dialog close. Next and Previous
            // switch the page and return false, so the dialog stays open. Finish is tested before
            // Cancel.
            if (isFinished()) {
                finished();
                return true;
            }

            if (isCanceled()) {
                canceled();
                return true;
            }

            if (isNext()) {
                next();
            }
            else if (isPrevious()) {
                previous();
            }

            return false;
        }

        /** {@inheritDoc} */
        public void postClosingDialog() {
            // The history is cleared only here, after the dialog has actually closed.
            if (isFinished()) {
                postFinished();
            }
            else if (isCanceled()) {
                postCanceled();
            }
        }
    }

    /**
     * This listener is use to follow every wizard step in order to one again
     * update the button availability.
     */
    protected class WizardSuiteHandler implements WizardSuiteListener
    {
        /**
         * Creates a new <code>WizardSuiteHandler</code>.
         */
        protected WizardSuiteHandler()
        {
            super();
        }

        /** {@inheritDoc} */
        public void stateChanged(WizardSuiteEvent event) {
            // Only CAN_FINISH and CAN_GO_NEXT drive buttons; any other id is ignored, and Previous
            // is never changed by these events.
            if (event.getId() == WizardSuiteEvent.CAN_FINISH) {
                getAction(FINISH).setEnabled(event.getValue());
            }
            if (event.getId() == WizardSuiteEvent.CAN_GO_NEXT) {
                getAction(NEXT).setEnabled(event.getValue());
            }
        }
    }
}
