package oracle.toplink.uitools.dialog;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.toplink.uitools.help.HelpTopicID;

/**
 * The <code>WizardPage</code> is a single page to be displayed in a
 * {@link WizardSuite}. A sequence of {@link WizardPage} defines the
 * {@link WizardSuite}. The {@link WizardPage} can be acted upon as a whole or
 * individually.
 *
 * @see WizardSuite
 * @see WizardIntroductionPage
 */
public interface WizardPage
    extends HelpTopicID
{
    /**
     * Adds the given {@link WizardPageListener} to the listener list that will
     * monitor the {@link WizardPage} actions.
     *
     * @param listener The listener that will follow any change happen to this
     * wizard page
     */
    public void addWizardPageListener(WizardPageListener listener);

    /**
     * Returns <code>true</code> if this {@link WizardPage} can be displayed,
     * otherwise <code>false</code>.
     *
     * @param goingNext <code>true</code> if the {@link WizardPage} can be
     * displayed accessed from a <i>Next</i> action, <code>false</code> if
     * accessed from a <i>Previous</i> action
     * @param visitedAlready <code>true</code> if this wizard page has already
     * been visited, <code>false</code> otherwise
     *
     * @return <code>true</code> if this wizard page allows itself to be
     * displayed, otherwise <code>false</code>
     */
    public boolean canBeDisplayed(boolean goingNext, boolean visitedAlready);

    /**
     * Returns <code>true</code> if this {@link WizardPage} can go to the next
     * {@link WizardPage}, otherwise <code>false</code>.
     *
     * @return <code>true</code> if this {@link WizardPage} can go to the next
     * {@link WizardPage}, otherwise <code>false</code>
     */
    public boolean canGoNext();

    /**
     * Returns the <code>Component</code> in which the fields of the
     * {@link WizardPage} can be filled.
     *
     * @return The component representing the content of the wizard page
     */
    public JComponent getComponent();

    /**
     * Returns the description text associated with this wizard page.
     *
     * @return A description that defines this wizard page
     */
    public String getDescription();

    /**
     * Returns the graphic icon to be displayed in the top-left elbow of the
     * dialog.
     *
     * @return The description icon associated with this wizard page or
     * <code>null</code> if none specified
     */
    public Icon getDescriptionIcon();

    /**
     * Returns the description title associated with this wizard page.
     *
     * @return A bigger description area used to define the content of this page
     */
    public String getDescriptionTitle();

    /**
     * Returns the name of the {@link WizardPage}.
     *
     * @return The name of this wizard page
     */
    public String getName();

    /**
     * Returns the name of the page that is using this task.
     *
     * @return The ID that has been used to register this suite into the
     * {@link WizardTaskManager}
     */
    public String getPageId();

    /**
     * Method called every time the wizard moved to this page.
     *
     * @param goingNext <code>true</code> if this page is being activated
     *  because the user pushed the <b>Next</b> button, <code>false</code> if
     *  the <b>Previous</b> button was pushed
     * @param visitedAlredy <code>true</code> if this page has been visited
     *  within the same wizard session, <code>false</code> for the first visit
     */
    public void pageActivated(boolean goingNext, boolean visitedAlredy);

    /**
     * Method called every time the wizard is moving to a new page.
     *
     * @param goingNext <code>true</code> if this page is being deactivated
     * because the user pushed the <b>Next</b> button, <code>false</code> if
     * the <b>Previous</b> button was pushed
     */
    public void pageDeactivated(boolean goingNext);

    /**
     * Removes the given {@link WizardPageListener} from the listener list that
     * monitors this {@link WizardPage}.
     *
     * @param listener The listener that should be removed
     */
    public void removeWizardPageListener(WizardPageListener listener);
}
