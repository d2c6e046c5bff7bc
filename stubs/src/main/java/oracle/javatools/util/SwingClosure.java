// Stand-in for the IDE's Swing closure: a piece of work to run on the event thread, whose failure is handed back to the caller.
package oracle.javatools.util;

public abstract class SwingClosure
{
  private final boolean async;
  private Exception failure;

  /** async: whether the caller does not wait for the work. */
  public SwingClosure(boolean async)
  {
    this.async = async;
  }

  protected abstract void runImpl() throws Exception;

  /** Runs the work on the event thread (waiting for it unless asynchronous); a failure is kept for getException. */
  public void run()
  {
    Runnable r = new Runnable()
    {
      public void run()
      {
        try
        {
          runImpl();
        }
        catch (Exception e)
        {
          failure = e;
        }
      }
    };
    if (javax.swing.SwingUtilities.isEventDispatchThread())
      r.run();
    else if (async)
      javax.swing.SwingUtilities.invokeLater(r);
    else
    {
      try
      {
        javax.swing.SwingUtilities.invokeAndWait(r);
      }
      catch (Exception e)
      {
        failure = e;
      }
    }
  }

  public Exception getException()
  {
    return failure;
  }
}
