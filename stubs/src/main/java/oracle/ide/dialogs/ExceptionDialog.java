// Stand-in for the IDE host's exception dialog (oracle.ide.dialogs): shows an exception for a context, through the shared exception dialog (printed when there is no display).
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
