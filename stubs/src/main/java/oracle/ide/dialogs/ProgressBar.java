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

  private Runnable task;
  private String task_;
  private String step;

  public ProgressBar()
  {
  }

  /** A progress dialog over parent titled title for task (run when started); a busy bar when indeterminate. */
  public ProgressBar(java.awt.Window parent, String title, Runnable task, boolean indeterminate)
  {
    this.task = task;
  }

  /** The stand-in's dialog has no Cancel button. */
  public void setCancelable(boolean cancelable)
  {
  }

  /** Starts the task in its own thread, showing text and detail. */
  public void start(String text, String detail)
  {
    updateProgress(text, detail);
    Thread t = new Thread(task, "ProgressBar " + text);
    t.start();
  }

  /** Blocks until the task has set the done status. */
  public void waitUntilDone()
  {
    synchronized (this)
    {
      while (!done)
      {
        try
        {
          wait(100);
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          return;
        }
      }
    }
  }

  /** Shows the task and step now worked on. */
  public synchronized void updateProgress(String task, String step)
  {
    this.task_ = task;
    this.step = step;
  }
}
