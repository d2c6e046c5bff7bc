package oracle.jdeveloper.wizard.common;

/**
 * The page of a one-page (Bali) wizard: filled from the wizard's state when the
 * dialog opens, checked and written back when the user presses OK.
 */
public interface BaliWizardPanel
{
  /**
   * Shows the values of the state.
   */
  void initializeFromState(BaliWizardState state);

  /**
   * Checks the values entered and, when they are valid, writes them into the
   * state; false keeps the dialog open.
   */
  boolean validateAndWriteToState(BaliWizardState state);
}
