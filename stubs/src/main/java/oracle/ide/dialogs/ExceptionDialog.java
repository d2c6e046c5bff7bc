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

  /** Shows the exception over parent. */
  public static void showExceptionDialog(java.awt.Component parent, Throwable t)
  {
    oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog(parent, t);
  }

  // with a title, message and help topic
  public static void showExceptionDialog(Context context, Throwable t, String title, String message, String helpTopic)
  {
    oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), t, title, message, helpTopic);
  }

  // with a title
  public static void showExceptionDialog(Context context, Throwable t, String title)
  {
    oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), t, title, null, null);
  }

  /** Shows t with message over parent. */
  public static void showExceptionDialog(java.awt.Component parent, Throwable t, String message)
  {
    oracle.javatools.dialogs.ExceptionDialog.showExceptionDialog(parent, t, null, message, null);
  }
}
