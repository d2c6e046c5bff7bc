// Stand-in for the IDE host's wizard callbacks: what a wizard page or commit listener may ask of the running wizard.
package oracle.ide.wizard;

public interface WizardCallbacks
{
  /** Enables (TRUE) or disables (FALSE) Back, Next and Finish; null leaves a button as it is. */
  void wizardEnableButtons(Boolean back, Boolean next, Boolean finish);

  /** Gives the component the focus when the page shows (none: the wizard's own choice); the stand-in's wizard leaves the focus as it is. */
  default void wizardSetInitialFocus(java.awt.Component component)
  {
  }
}
