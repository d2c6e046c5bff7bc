// Stand-in for the IDE host's progress dialog: a bar a long task moves and then marks done.
package oracle.ide.dialogs;

public class ProgressBar
{
  private boolean done;

  /** The task has finished: the progress dialog closes. */
  public void setDoneStatus()
  {
    done = true;
  }

  // H52: the dialog that runs a task on its own thread while the caller waits
  private Runnable task;
  private Thread thread;

  public ProgressBar()
  {
  }

  public ProgressBar(java.awt.Component parent, String title, Runnable task, boolean modal)
  {
    this.task = task;
  }

  /** Whether the user may cancel the task; no user cancels here. */
  public void setCancelable(boolean cancelable)
  {
    this.cancelable = cancelable;
  }

  /** Starts the task on its own thread. */
  public void start(String progressText, String stepText)
  {
    thread = new Thread(task, String.valueOf(progressText));
    thread.start();
  }

  /** Waits until the task has run. */
  public void waitUntilDone()
  {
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

  public void updateProgress(String progressText, String stepText)
  {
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
    start(progressText, stepText);
    waitUntilDone();
  }

  /** The task has reached step value. */
  public void updateProgress(int value, String progressText, String stepText)
  {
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
