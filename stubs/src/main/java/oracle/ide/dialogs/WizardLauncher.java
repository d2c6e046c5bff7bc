// Stand-in for the IDE host's dialog launcher: runs a dialog modally and says whether it ended with OK.
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public final class WizardLauncher
{
  private WizardLauncher()
  {
  }

  public static boolean runDialog(JEWTDialog dialog)
  {
    return dialog.runDialog();
  }

  /** Runs the wizard dialog; true when it was finished. With no display nothing is shown (see WizardDialog.runDialog). */
  public static boolean runDialog(oracle.bali.ewt.wizard.WizardDialog dialog)
  {
    return dialog.runDialog();
  }
}
