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
}
