package oracle.toplink.uitools.dialog;

import javax.swing.Icon;

import oracle.toplink.uitools.help.HelpTopicID;

/**
 * Represents a series of {@link WizardPage} that helps to complete a task.
 * It allows the definition of different behavior in regard to which pages
 * can be displayed and which pages must be present.
 *  
 *
 * @see WizardPage
 * @see WizardIntroductionPage
 */
public interface WizardSuite
    extends HelpTopicID
{
    /**
     * Inform this wizard suite that it is about to be canceled. This method is
     * called before closing the dialog.
     *
     * @see oracle.toplink.uitools.dialog.ClosingDialogListener#preClosingDialog()
     */
    public void canceled();

    /**
     * Adds the given {@link WizardSuiteListener} to the listener list that
     * will monitor the {@link WizardSuite} actions.
     *
     * @param listener The listener that will observe this wizard suite
     */
    public void addWizardSuiteListener(WizardSuiteListener listener);

    /**
     * Determines if the given {@link WizardPage} can be displayed, otherwise
     * <code>false</code> if it cannot.
     *
     * @param page The page we want to verify if it can be displayed
     * @param goingNext <code>true</code> if we move forward, <code>false</code>
     * if we move backward
     * @param visitedAlready <code>true</code> if this page has been visited
     * within the same wizard session, otherwise <code>false</code> for the
     * first visit
     *
     * @return <code>true</code> if the {@link WizardPage} can be displayed,
     * otherwise <code>false</code>
     */
    public boolean canBeDisplayed(WizardPage page,
                                  boolean goingNext,
                                  boolean visitedAlready);

    /**
     * Returns <code>true</code> if we can go back from the given page,
     * otherwise <code>false</code>.
     *
     * @return <code>true</code> if you can go back from the given page,
     * otherwise <code>false</code>
     */
    public boolean canGoBack(WizardPage page);

    /**
     * Returns <code>true</code> if the <b>Next</b> button should be enabled
     * from the given page, otherwise <code>false</code>.
     *
     * @return <code>true</code> if the <b>Next</b> button should be enabled
     * from the given page, otherwise <code>false</code>
     */
    public boolean canGoNext(WizardPage page);

    /**
     * Returns <code>true</code> if we can finish the wizard from the given
     * page, otherwise <code>false</code>.
     *
     * @param page The page from which you want to finish the wizard
     *
     * @return <code>true</code> if we can finish the wizard from the given
     * page, otherwise <code>false</code>
     */
    public boolean canFinish(WizardPage page);

    /**
     * Inform this wizard suite that it is about to finish. This method is
     * called before closing the dialog.
     *
     * @see oracle.toplink.uitools.dialog.ClosingDialogListener#preClosingDialog()
     */
    public void finished();

    /**
     * Returns the description message to be displayed by default by all pages
     * part of this wizard, however it is possible to define a custom
     * description message for each page.
     *
     * @return The default description message to be displayed at the top of
     * the wizard
     */
    public String getDescription();

    /**
     * Returns the default icon that will be used by each {@link WizardPage}
     * description. It is possible for each {@link WizardPage} to define a
     * custom icon.
     *
     * @return The description icon associated with this {@link WizardSuite}
     * or <code>null</code> if none specified
     */
    public Icon getDescriptionIcon();

    /**
     * Returns the description title used as the default title for each
     * {@link WizardPage} that makes part of this suite. However, it
     * is possible to define a custom descrption title for each page.
     *
     * @return The default desription title to be used by every page
     */
    public String getDescriptionTitle();

    /**
     * Returns the introduction page where the description of the usage
     * of the wizard can be explained.
     *
     * @return The introductory page that will describes what the wizard can
     * do
     *
     * @see WizardIntroductionPage
     */
    public WizardPage getIntroductionPage();

    /**
     * Returns the name of this wizard suite.
     *
     * @return The name of the wizard suite
     */
    public String getName();

    /**
     * Returns the next page in the suite of page that should be displayed,
     * otherwise <code>null</code>.
     *
     * @param page The current visited page
     *
     * @return The next page in the suite of page that should be displayed,
     * otherwise <code>null</code>
     */
    public WizardPage getNextPage(WizardPage page);

    /**
     * Returns the count of all the pages that builds up this wizard.
     *
     * @return The count of all the pages that makes up the wizard
     */
    public int getPageCount();

    /**
     * Returns the previous page in the suite of page that should be displayed,
     * otherwise <code>null</code>.
     *
     * @param page The current visited page
     *
     * @return The previous page in the suite of page that should be displayed,
     * otherwise <code>null</code>
     */
    public WizardPage getPreviousPage(WizardPage page);

    /**
     * Returns the title of the wizard suite.
     *
     * @return The title of the wizard
     */
    public String getTitle();

    /**
     * Inform this wizard suite that it has been visited.
     *
     * @param page The page that has been visited
     * @param goingNext <code>true</code> if you are going to the next page,
     * <code>false</code> if you are going to the previous page
     * @param visitedAlready <code>true</code> if this page has been visited
     * within the same wizard session, otherwise <code>false</code> for the
     * first visit
     */
    public void pageActivated(WizardPage page, boolean goingNext, boolean visitedAlready);

    /**
     * Inform this wizard suite that it has been left.
     *
     * @param page The page the user is about to leave
     * @param goingNext <code>true</code> if you are going to the next page,
     * <code>false</code> if you are going to the previous page
     */
    public void pageDeactivated(WizardPage page, boolean goingNext);

    /**
     * Removes the given {@link WizardSuiteListener} from the listener list,
     * thus it will not be receive any new state.
     *
     * @param listener The listener to be removed from the listener list
     */
    public void removeWizardSuiteListener(WizardSuiteListener listener);

    /**
     * Defines the currently visited page.
     *
     * @param page The visited page
     */
    public void setCurrentPage(WizardPage page);
}
