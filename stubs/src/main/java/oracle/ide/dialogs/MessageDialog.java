// Stand-in for the IDE's message dialogs: shows an error to the user (printed when there is no display).
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public final class MessageDialog
{
  private MessageDialog()
  {
  }

  public static void error(Component parent, String message, String title, String helpTopic)
  {
    if (GraphicsEnvironment.isHeadless())
      System.err.println(title + ": " + message);
    else
      JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }

  /** True when the user answers yes; with no display the answer is yes. */
  public static boolean confirm(Component parent, String message, String title, String helpTopic, boolean defaultYes)
  {
    if (GraphicsEnvironment.isHeadless())
      return true;
    return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }

  /** True when the user answers yes; with no display the answer is yes. */
  public static boolean confirm(Component parent, String message, String title, String helpTopic)
  {
    return confirm(parent, message, title, helpTopic, true);
  }

  /** An error whose message is any object (shown as its text). */
  public static void error(Component parent, Object message, String title, String helpTopic)
  {
    error(parent, String.valueOf(message), title, helpTopic);
  }

  /** A message for the user (printed when there is no display). */
  public static void information(Component parent, String message, String title, String helpTopic)
  {
    if (GraphicsEnvironment.isHeadless())
      System.out.println(title + ": " + message);
    else
      JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  /** A message for the user given as a component (its text printed when there is no display). */
  public static void information(Component parent, Component message, String title, String helpTopic)
  {
    if (GraphicsEnvironment.isHeadless())
      System.out.println(title + ": " + message);
    else
      JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  /** True when the user takes the yes button (yesText); the message is a component. With no display the answer is yes. */
  public static boolean confirm(Component parent, Component message, String title, String helpTopic, boolean defaultYes,
                                String yesText, String noText)
  {
    if (GraphicsEnvironment.isHeadless())
      return true;
    Object[] options = { yesText, noText };
    return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                                        null, options, defaultYes ? options[0] : options[1]) == 0;
  }

  /** The yes/no question with its buttons named, the message given as text. */
  public static boolean confirm(Component parent, String message, String title, String helpTopic, boolean defaultYes,
                                String yesText, String noText)
  {
    return confirm(parent, (Component) new javax.swing.JLabel(message), title, helpTopic, defaultYes, yesText, noText);
  }

  // a yes/no/cancel question
  /** Asks the question: 1 for yes, 0 for no, -1 for cancel (cancel when there is no display). */
  public static int confirmOrCancel(Component parent, String message, String title, String helpTopic, boolean defaultYes)
  {
    if (GraphicsEnvironment.isHeadless())
      return -1;
    int answer = JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_CANCEL_OPTION);
    return answer == JOptionPane.YES_OPTION ? 1 : answer == JOptionPane.NO_OPTION ? 0 : -1;
  }
}
