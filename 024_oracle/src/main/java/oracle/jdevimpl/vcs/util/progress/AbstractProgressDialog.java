package oracle.jdevimpl.vcs.util.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * A dialog showing the progress of work on a target. Subclasses supply the progress component
 * (the ...Spi methods); showDialog opens it over a parent, titled and naming the target, and
 * starts the watching.
 */
abstract class AbstractProgressDialog
{
  protected abstract void createProgressBarSpi();

  protected abstract JComponent getProgressBarSpi();

  protected abstract void startWatchingSpi();

  private JDialog m_dialog;

  /** Opens the dialog (not modal) over parent's window. */
  void showDialog(Component parent, String title, Object target)
  {
    createProgressBarSpi();
    Window owner = parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
    m_dialog = new JDialog(owner, title);
    m_dialog.getContentPane().add(new JLabel(String.valueOf(target)), BorderLayout.NORTH);
    m_dialog.getContentPane().add(getProgressBarSpi(), BorderLayout.CENTER);
    m_dialog.pack();
    m_dialog.setLocationRelativeTo(parent);
    m_dialog.setVisible(true);
    startWatchingSpi();
  }
}
