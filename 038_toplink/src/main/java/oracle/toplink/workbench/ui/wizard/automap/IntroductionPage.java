/*
 * Supplies the wizard's fixed first page, whose view shows only the introduction text. It sets its
 * id, description and help topic from the automap resources and keeps no state.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import javax.swing.JComponent;

import oracle.toplink.uitools.dialog.AbstractWizardPage;
import oracle.toplink.uitools.dialog.WizardIntroductionPage;
import oracle.toplink.utility.ResourceBundle;

/**
 * The first page in the automap wizard suite.
 */
public class IntroductionPage extends AbstractWizardPage implements WizardIntroductionPage {

    /** This page's unique id within the wizard suite. */
    public static final String PAGE_ID = "introduction";

    /**
     * Creates a new <code>IntroductionPage</code>.
     */
    public IntroductionPage() {
        super();
    }

    protected JComponent createPage() {
            return new IntroductionView();
    }

    /**
     * The introduction has nothing to validate, so moving on is always allowed.
     */
    public boolean canGoNext() {
        return true;
    }


    public String getMessage() {
        return null;
    }

    protected void initialize() {
        super.initialize();

        ResourceBundle resources = Resources.getResourceBundle();

        setDescription(resources.getDescription("introductionPage"));
        setDescriptionTitle(resources.getTitle("introductionPage"));
        setPageId(PAGE_ID);
        setTopicID("wizard.automap.welcome");
    }

    /**
     * Activation and deactivation need no work here because the page keeps no state.
     */
    public void pageActivated(boolean gotoNextPage, boolean wasVisited) {}

    public void pageDeactivated(boolean gotoNextPage) {}
}
