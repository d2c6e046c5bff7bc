package oracle.ord.controls;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class JMDialogWindowListener extends WindowAdapter
{
  final JMDialog dialog;

  /**
   * Closing the window from its frame hands off to JMDialog.closePlayer for the dialog given
   * at construction.
   */
  public void windowClosing(WindowEvent windowevent)
  {
    JMDialog.closePlayer(dialog);
  }

  public JMDialogWindowListener(JMDialog jmdialog)
  {
    super();
    dialog = jmdialog;
  }
}
