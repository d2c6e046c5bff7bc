// Stand-in for the IDE's background task: work run by an AsyncScheduler, which can be cancelled and waited for.
package oracle.javatools.parser.util;

public abstract class AsyncTask implements Runnable
{
  private volatile boolean cancelled;
  private volatile boolean finished;

  /** The work; implementations check isCancelled() now and then. */
  protected abstract void runImpl();

  public final void run()
  {
    try
    {
      if (!cancelled)
        runImpl();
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
  }

  public boolean isCancelled()
  {
    return cancelled;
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
}
