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

  /** Shows an error; with no screen it is printed. */
  public static void error(Component parent, String message, String title, String helpTopic)
  {
    if (GraphicsEnvironment.isHeadless())
      System.err.println(title + ": " + message);
    else
      JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }

  /** Shows a message; with no screen it is printed. */
  public static void information(Component parent, String message, String title, String helpTopic)
  {
    if (GraphicsEnvironment.isHeadless())
      System.out.println(title + ": " + message);
    else
      JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  /** A confirmation the user can turn off under key; headless (or turned off) it answers yes. */
  public static boolean optionalConfirm(String key, Component parent, String message, String title, String helpTopic)
  {
    if (java.awt.GraphicsEnvironment.isHeadless())
      return true;
    return javax.swing.JOptionPane.showConfirmDialog(parent, message, title, javax.swing.JOptionPane.YES_NO_OPTION)
      == javax.swing.JOptionPane.YES_OPTION;
  }

  private static final DialogPersistence persistence = new DialogPersistence();

  /** Which optional dialogs the user chose not to see again. */
  public static DialogPersistence getPersistence()
  {
    return persistence;
  }

  /** Asks a yes/no question; with no screen the answer is yes. */
  /** Asks a yes/no question; answers yes without asking when no screen is there. */
  public static boolean confirm(Component parent, String message, String title, String helpTopic)
  {
    return confirm(parent, message, title, helpTopic, true);
  }

  /** Asks an OK/Cancel question with the given button texts; answers OK without asking when no screen is there. */
  public static boolean confirm(Component parent, String title, String message, String helpTopic, boolean showAsHTML,
                                String okText, String cancelText)
  {
    if (GraphicsEnvironment.isHeadless())
      return true;
    Object[] options = { okText, cancelText };
    return JOptionPane.showOptionDialog(parent, showAsHTML ? "<html>" + message + "</html>" : message, title,
                                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, okText) == 0;
  }
}
