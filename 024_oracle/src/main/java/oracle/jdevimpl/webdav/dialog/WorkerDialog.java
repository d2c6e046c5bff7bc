/*
 * Runs a Runnable on a new thread while an indeterminate progress monitor is shown; the monitor is
 * started before the thread and finished by the thread in a finally block, so it ends even if the
 * task throws. The monitor's parent is the given component, else the active modal window, else the
 * IDE main window.
 */
package oracle.jdevimpl.webdav.dialog;

import java.awt.Component;

import oracle.ide.Ide;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.progress.IndeterminateProgressMonitor;

/**
 * Runs a task on a worker thread while showing a progress dialog.
 */
public final class WorkerDialog {

  private final IndeterminateProgressMonitor m_progress;
  private final String                       m_title;
  private final Component                    m_parent;

  public WorkerDialog(String title, String message) {
    this(title, message, null);
  }

  public WorkerDialog(String title, String message, Component parent) {
    m_title= title;
    m_parent= (parent != null)? parent: findParent();
    m_progress =
        new IndeterminateProgressMonitor(m_parent, title, message, null);
    m_progress.setMillisToPopup(5000);
  }

  /**
   * Each call reuses the one monitor and starts a fresh thread; synchronized serialises starting
   * the monitor and thread but does not wait for the task to end.
   */
  public final synchronized void show(Runnable r) {
    Thread thread= new WorkerThread(r);
    getProgressWatcher().start();
    thread.start();
  }

  private final IndeterminateProgressMonitor getProgressWatcher() {
    return m_progress;
  }

  private final Component findParent() {
    Component parent= IdeUtil.findActiveModalWindow();
    return (parent != null)? parent: Ide.getMainWindow();
  }

  private final class WorkerThread extends Thread {
    private Runnable m_r;

    private WorkerThread(Runnable r) {
      m_r= r;
    }

    public final void run() {
      try {
        m_r.run();
      } finally {
        getProgressWatcher().finish();
      }
    }
  }
}
