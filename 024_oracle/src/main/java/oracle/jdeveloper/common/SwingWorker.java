package oracle.jdeveloper.common;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own and then finished() on the event dispatch thread;
 * get() waits for the value construct() returned.
 */
public abstract class SwingWorker
{
  /** The value construct() returned; set while holding this worker's lock. */
  Object value;
  /** The working thread, or null once construct() has returned. */
  Thread thread;

  protected SwingWorker()
  {
    Runnable doFinished = new SwingWorkerFinishedRunnable(this);
    thread = new Thread(new SwingWorkerConstructRunnable(this, doFinished), "SwingWorker");
  }

  /** Computes the value, on the working thread. */
  public abstract Object construct();

  /** Runs on the event dispatch thread after construct() has returned. */
  public void finished()
  {
  }

  public void start()
  {
    Thread t;
    synchronized (this)
    {
      t = thread;
    }
    if (t != null)
    {
      t.start();
    }
  }

  /** Stops the working thread. */
  public void interrupt()
  {
    Thread t;
    synchronized (this)
    {
      t = thread;
    }
    if (t != null)
    {
      t.interrupt();
    }
  }

  /** Waits for construct() to return and gives its value; null when interrupted. */
  public Object get()
  {
    for (;;)
    {
      Thread t;
      synchronized (this)
      {
        t = thread;
        if (t == null)
        {
          return value;
        }
      }
      try
      {
        t.join();
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
        return null;
      }
    }
  }
}
