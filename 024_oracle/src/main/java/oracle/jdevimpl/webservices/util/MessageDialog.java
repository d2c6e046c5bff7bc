package oracle.jdevimpl.webservices.util;

import java.awt.Component;

/**
 * The message boxes of the web services tools, shown through the IDE's dialogs.
 */
public final class MessageDialog
{
  private MessageDialog()
  {
  }

  public static void showMessageDialog(Component parent, String title, String message)
  {
    oracle.ide.dialogs.MessageDialog.error(parent, message, title, null);
  }

  /** A message with the standard title. */
  public static void showMessageDialog(Component parent, String message)
  {
    showMessageDialog(parent, "Message", message);
  }

  /** Asks a yes/no question; true for yes. */
  public static boolean showConfirmDialog(Component parent, String title, String message)
  {
    return oracle.ide.dialogs.MessageDialog.confirm(parent, message, title, null);
  }
}
