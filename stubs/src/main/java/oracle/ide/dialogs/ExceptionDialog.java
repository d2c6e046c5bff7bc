// Stand-in for the IDE host's exception dialog: shows an exception over the IDE's main window for a context.
package oracle.ide.dialogs;

import oracle.ide.Context;
import oracle.ide.Ide;

public final class ExceptionDialog
{
  private ExceptionDialog()
  {
  }

  public static void showExceptionDialog(Context context, Throwable t)
  {
    oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), t);
  }
}
