// Stand-in for the IDE host's background worker (oracle.ide.util.SwingWorker): construct() runs on a thread of its own, then finished() on the event thread.
package oracle.ide.util;

import javax.swing.SwingUtilities;

public abstract class SwingWorker
{
  private Thread thread;
  private volatile Object value;

  /** The work, off the event thread; its result is getValue(). */
  public abstract Object construct();

  /** Called on the event thread once construct() has returned. */
  public void finished()
  {
  }

  public Object getValue()
  {
    return value;
  }

  public synchronized void start()
  {
    thread = new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          value = construct();
        }
        finally
        {
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              finished();
            }
          });
        }
      }
    }, "SwingWorker");
    thread.setDaemon(true);
    thread.start();
  }

  public synchronized void interrupt()
  {
    if (thread != null)
      thread.interrupt();
  }

  /** The value construct() returned, waiting for it when the worker is still running. */
  public Object get()
  {
    Thread t = thread;
    if (t != null && t != Thread.currentThread())
    {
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
    return getValue();
  }
}
