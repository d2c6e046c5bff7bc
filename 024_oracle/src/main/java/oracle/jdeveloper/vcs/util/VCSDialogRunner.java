package oracle.jdeveloper.vcs.util;

import oracle.bali.ewt.dialog.JEWTDialog;

/**
 * Runs the dialogs of version control operations.
 */
public final class VCSDialogRunner
{
  private VCSDialogRunner()
  {
  }

  /** Shows the dialog modally; true when the user confirmed it. */
  public static boolean runDialog(JEWTDialog dialog)
  {
    try
    {
      return dialog.runDialog();
    }
    finally
    {
      dialog.dispose();
    }
  }
}
