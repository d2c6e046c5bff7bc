package oracle.toplink.uitools.dialog;

/**
 * This wizard page can be displayed at the beginning of the wizard. Usually
 * it describes what the wizard is will do and what it expects from the user.
 * It is not mandatory to provide an introduction page, however, it is
 * recommend to have one. The minimal information that should be display there
 * is an introduction message.
 * 
 *
 * @see WizardPage
 */
public interface WizardIntroductionPage extends WizardPage {

    /**
     * Returns the introduction message that describes the suite to the user
     * when the wizard is first opened.
     * 
     * @return A message describing the process the wizard will go through
     */
    public String getMessage();
}
