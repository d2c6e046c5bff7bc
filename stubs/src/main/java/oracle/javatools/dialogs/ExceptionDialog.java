// Stand-in for the IDE's exception dialog: shows an exception (with no display, prints it).
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public final class ExceptionDialog
{
  private ExceptionDialog()
  {
  }

  public static void showExceptionDialog(Component parent, Throwable t)
  {
    showExceptionDialog(parent, t, t.getMessage());
  }

  public static void showExceptionDialog(Component parent, Throwable t, String message)
  {
    if (GraphicsEnvironment.isHeadless())
    {
      System.err.println(message);
      t.printStackTrace();
    }
    else
      JOptionPane.showMessageDialog(parent, message + "\n" + t, "Exception", JOptionPane.ERROR_MESSAGE);
  }

  /** As above, with the dialog's title, an optional message (the exception's text when null) and help topic. */
  public static void showExceptionDialog(Component parent, Throwable t, String title, String message, String helpTopic)
  {
    showExceptionDialog(parent, t, (title == null ? "" : title + ": ") + (message != null ? message : String.valueOf(t.getMessage())));
  }

  public static void showExceptionDialog(Component parent, Throwable t, String title, String message)
  {
    showExceptionDialog(parent, t, (title == null ? "" : title + ": ") + (message != null ? message : String.valueOf(t.getMessage())));
  }
}
