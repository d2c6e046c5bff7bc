// Stand-in for the IDE host's progress dialog: a bar a long task moves and then marks done.
package oracle.ide.dialogs;

public class ProgressBar
{
  private volatile boolean done;

  /** The task has finished: the progress dialog closes. */
  public void setDoneStatus()
  {
    done = true;
  }

  // the dialog that runs a task on its own thread while the caller waits
  private Runnable task;
  private Thread thread;

  public ProgressBar()
  {
  }

  public ProgressBar(java.awt.Component parent, String title, Runnable task, boolean modal)
  {
    this.task = task;
    this.parent = parent;
    this.title = title;
  }

  /** Whether the user may cancel the task; no user cancels here. */
  public void setCancelable(boolean cancelable)
  {
    this.cancelable = cancelable;
  }

  /**
   * Starts the task on its own thread. Started on the event thread, it returns once the task is done
   * (setDoneStatus, or the task has run), the events pumped meanwhile (a modal progress dialog where
   * there is a display): the task may wait on the event thread (invokeAndWait).
   */
  public void start(String progressText, String stepText)
  {
    updateProgress(progressText, stepText);
    thread = new Thread(task, String.valueOf(progressText));
    thread.start();
    if (java.awt.EventQueue.isDispatchThread())
      pumpUntil(() -> done || !thread.isAlive(), true);
  }

  /** Waits until the task has run (on the event thread, pumping its events meanwhile). */
  public void waitUntilDone()
  {
    if (thread != null && java.awt.EventQueue.isDispatchThread())
    {
      pumpUntil(() -> !thread.isAlive(), false);
      return;
    }
    try
    {
      if (thread != null)
        thread.join();
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
  }

  /** Shows the texts in the dialog. */
  public void updateProgress(String progressText, String stepText)
  {
    if (progressText != null)
      this.progressText = progressText;
    this.stepText = stepText;
  }

  private java.awt.Component parent;
  private String title;
  private volatile String progressText;
  private volatile String stepText;
  private volatile int value;
  private int min;
  private int max;

  /**
   * Runs the event thread's events until finished: in a modal dialog showing the texts and the bar
   * (withDialog, where there is a display), else in a secondary loop.
   */
  private void pumpUntil(java.util.function.BooleanSupplier finished, boolean withDialog)
  {
    if (finished.getAsBoolean())
      return;
    final javax.swing.JDialog dialog = withDialog && !java.awt.GraphicsEnvironment.isHeadless()
      ? new javax.swing.JDialog(parent == null ? null : javax.swing.SwingUtilities.getWindowAncestor(parent), title,
                                java.awt.Dialog.ModalityType.APPLICATION_MODAL) : null;
    final java.awt.SecondaryLoop loop = dialog != null ? null
      : java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
    final javax.swing.JLabel progress = new javax.swing.JLabel(" ");
    final javax.swing.JLabel step = new javax.swing.JLabel(" ");
    final javax.swing.JProgressBar bar = new javax.swing.JProgressBar(min, Math.max(min, max));
    bar.setIndeterminate(max <= min);
    javax.swing.Timer timer = new javax.swing.Timer(50, e -> {
      if (finished.getAsBoolean())
      {
        if (dialog != null)
          dialog.setVisible(false);
        else
          loop.exit();
        return;
      }
      progress.setText(progressText == null ? " " : progressText);
      step.setText(stepText == null ? " " : stepText);
      bar.setValue(value);
    });
    timer.start();
    if (dialog != null)
    {
      javax.swing.JPanel content = new javax.swing.JPanel(new java.awt.GridLayout(3, 1, 0, 6));
      content.setBorder(javax.swing.BorderFactory.createEmptyBorder(12, 12, 12, 12));
      content.add(progress);
      content.add(step);
      content.add(bar);
      dialog.setContentPane(content);
      dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
      dialog.setSize(420, 140);
      dialog.setLocationRelativeTo(parent);
      dialog.setVisible(true);
      dialog.dispose();
    }
    else
      loop.enter();
    timer.stop();
  }

  public boolean hasUserCancelled()
  {
    return false;
  }

  /** The task the dialog runs when started. */
  public void setRunnable(Runnable task)
  {
    this.task = task;
  }

  /** Starts the task over the steps min..max and, as the modal dialog does, returns once it has run. */
  public void start(String progressText, String stepText, int min, int max)
  {
    this.min = min;
    this.max = max;
    start(progressText, stepText);
    waitUntilDone();
  }

  /** The task has reached step value. */
  public void updateProgress(int value, String progressText, String stepText)
  {
    this.value = value;
    updateProgress(progressText, stepText);
  }

  private boolean cancelable;

  public boolean isCancelable()
  {
    return cancelable;
  }

  /** Gives the dialog's window a moment to repaint before the task goes on. */
  public void sleepForUIToRepaint()
  {
    Thread.yield();
  }
}
