// Stand-in for the IDE's background task: work run by an AsyncScheduler, which can be cancelled and waited for.
package oracle.javatools.parser.util;

public abstract class AsyncTask implements Runnable
{
  private volatile boolean cancelled;
  private volatile boolean finished;

  /** The work and its result; implementations call bailIfCancelled() now and then. */
  protected abstract Object runImpl() throws CancelledException;

  public final void run()
  {
    try
    {
      if (!isCancelled())
        result = runImpl();
    }
    catch (CancelledException e)
    {
    }
    finally
    {
      synchronized (this)
      {
        finished = true;
        notifyAll();
      }
    }
  }

  public void cancel()
  {
    cancelled = true;
    requestCancelImpl();
  }

  public boolean isCancelled()
  {
    return cancelled || isCancelledImpl();
  }

  public boolean isFinished()
  {
    return finished;
  }

  /** Waits until the task has run (at most millis; 0 waits as long as it takes). */
  public synchronized void waitUntilFinished(long millis) throws InterruptedException
  {
    long end = System.currentTimeMillis() + millis;
    while (!finished)
    {
      if (millis == 0)
        wait();
      else
      {
        long left = end - System.currentTimeMillis();
        if (left <= 0)
          return;
        wait(left);
      }
    }
  }

  private volatile Object result;

  /** Thrown by bailIfCancelled to stop a cancelled task's work. */
  public static class CancelledException extends Exception
  {
  }

  /** Stops the work (CancelledException) once the task is cancelled. */
  protected void bailIfCancelled() throws CancelledException
  {
    if (isCancelled())
      throw new CancelledException();
  }

  /** Called when the task is cancelled: a subclass stops its own work. */
  protected void requestCancelImpl()
  {
  }

  /** A subclass's own cancelled state, besides cancel(). */
  protected boolean isCancelledImpl()
  {
    return false;
  }

  /** What runImpl returned, or null before it has run or when it was cancelled. */
  public Object getResult()
  {
    return result;
  }
}
