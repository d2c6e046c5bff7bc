package oracle.jdevimpl.webservices.util;

import javax.swing.SwingUtilities;

public class ThreadUtil {

  /**
   * Run a routine on the event dispatching thread, and allow exception
   * from the routine to propagate normally.
   * @see SwingUtilities#invokeAndWait
   * @param r the runnable to be run
   * @throws Exception a propagated exception thrown from the
   *   Runnable.run method
   */
  public static void runOnEventThread(ThrowingRunnable r) throws Exception
  {
    // invokeAndWait throws if called on the event thread, so the routine runs directly there and
    // its exceptions propagate unchanged.
    if ( SwingUtilities.isEventDispatchThread() )
    {
      r.run();
    }
    else
    {
      NonThrowingRunnable nr = new NonThrowingRunnable(r);
      // Blocks until the routine finishes. Interruption while waiting propagates as
      // InterruptedException.
      SwingUtilities.invokeAndWait(nr);
      if ( nr.getException() != null )
        throw nr.getException();
    }
  }
  
  private static class NonThrowingRunnable implements Runnable {
    public NonThrowingRunnable(ThrowingRunnable tr)
    {
        m_tr = tr;
    }
    public void run()
    {
      try
      {
        m_tr.run();
      }
      catch (Exception ex)
      {
        // Keeping the Exception lets the caller rethrow the original rather than an
        // InvocationTargetException wrapper. Errors are not caught here.
        m_ex = ex;
      }
    }
    public Exception getException()
    {
      return m_ex;
    }
    private ThrowingRunnable m_tr;
    private Exception m_ex;
  }
  
  public interface ThrowingRunnable {
    void run() throws Exception;
  }
  
}
