// Stand-in for the IDE host's swing worker: runs construct() on a new thread, then finished() on the event thread; get() waits for the value.
package oracle.ide.util;

import javax.swing.SwingUtilities;

public abstract class SwingWorker
{
  private Object value;
  private Thread thread;

  /** The work, done off the event thread; its result is what get() returns. */
  public abstract Object construct();

  /** Called on the event thread once construct() has returned. */
  public void finished()
  {
  }

  public void start()
  {
    thread = new Thread()
    {
      public void run()
      {
        try
        {
          setValue(construct());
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
    };
    thread.start();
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

  private synchronized Object getValue()
  {
    return value;
  }

  private synchronized void setValue(Object value)
  {
    this.value = value;
  }
}
