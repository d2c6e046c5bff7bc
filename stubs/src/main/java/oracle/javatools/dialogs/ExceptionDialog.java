// Stand-in for the dialog library's error box: shows an exception to the user (printed when no screen is there).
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
    t.printStackTrace();
    if (!GraphicsEnvironment.isHeadless())
      JOptionPane.showMessageDialog(parent, String.valueOf(t.getMessage()), t.getClass().getSimpleName(),
                                    JOptionPane.ERROR_MESSAGE);
  }
}
