/*
 * Backs the abstract progress dialog with a plain JProgressBar: setters post their change to the
 * Swing event thread, while getters read the bar at once on the calling thread, so a read right
 * after a set may still see the old value.
 */
package oracle.jdevimpl.vcs.util.progress;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/*---------------------------------------------------------------------------
| ProgressDialog is a simple dialog which displays a progress bar.
+--------------------------------------------------------------------------*/
class ProgressDialog extends AbstractProgressDialog
{
  protected void createProgressBarSpi()
  {
    // Must run before any other method here, since each one uses this bar.
    m_progressBar = new JProgressBar();
  }

  protected JComponent getProgressBarSpi()
  {
    return m_progressBar;
  }

  protected void setMinimumSpi(final int m)
  {
    // invokeLater lets worker threads call this without changing the bar off the event thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_progressBar.setMinimum(m);
      }
    });
  }

  protected int getMinimumSpi()
  {
    return m_progressBar.getMinimum();
  }

  protected void setMaximumSpi(final int m)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_progressBar.setMaximum(m);
      }
    });
  }

  protected int getMaximumSpi()
  {
    return m_progressBar.getMaximum();
  }

  protected void setProgressSpi(final int p)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        m_progressBar.setValue(p);
      }
    });
  }

  protected int getProgressSpi()
  {
    return m_progressBar.getValue();
  }

  protected void startWatchingSpi()
  {
  }

  protected void finishWatchingSpi()
  {
  }

  private JProgressBar m_progressBar;
}
