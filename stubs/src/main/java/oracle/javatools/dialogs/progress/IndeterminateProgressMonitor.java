// Stand-in for the dialog library's indeterminate progress monitor: a busy dialog with a message while work of unknown length runs (nothing shows when headless).
package oracle.javatools.dialogs.progress;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

public class IndeterminateProgressMonitor
{
  private final Component parent;
  private final String title;
  private final String message;
  private int millisToPopup = 2000;
  private JDialog dialog;

  public IndeterminateProgressMonitor(Component parent, String title, String message, Object helpTopic)
  {
    this.parent = parent;
    this.title = title;
    this.message = message;
  }

  public void setMillisToPopup(int millis)
  {
    millisToPopup = millis;
  }

  /** Shows the busy dialog (not modal). */
  public void start()
  {
    if (GraphicsEnvironment.isHeadless() || dialog != null)
      return;
    JProgressBar bar = new JProgressBar();
    bar.setIndeterminate(true);
    dialog = new JOptionPane(new Object[] { message, bar }, JOptionPane.INFORMATION_MESSAGE,
                             JOptionPane.DEFAULT_OPTION, null, new Object[0]).createDialog(parent, title);
    dialog.setModal(false);
    dialog.setVisible(true);
  }

  public void close()
  {
    if (dialog != null)
      dialog.dispose();
    dialog = null;
  }
}
