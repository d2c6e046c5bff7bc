// Stand-in for the dialog library's message boxes: asks or tells the user; headless, a question takes its default answer.
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public final class MessageDialog
{
  private MessageDialog()
  {
  }

  /** Asks a yes/no question; answers defaultAnswer without asking when no screen is there. */
  public static boolean confirm(Component parent, String message, String title, String helpTopic,
                                boolean defaultAnswer)
  {
    if (GraphicsEnvironment.isHeadless())
      return defaultAnswer;
    return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION)
      == JOptionPane.YES_OPTION;
  }
}
