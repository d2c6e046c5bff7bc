// Stands in for the application framework's per-thread context (oracle.adf.share.ADFContext).
package oracle.adf.share;

/**
 * The context current on a thread. getCurrent gives the thread's context, making a fresh one
 * current when the thread has none; removeAsCurrent detaches it from the thread.
 */
public class ADFContext
{
  private static final ThreadLocal sCurrent = new ThreadLocal();

  public static ADFContext getCurrent()
  {
    ADFContext context = (ADFContext)sCurrent.get();
    if (context == null)
    {
      context = new ADFContext();
      sCurrent.set(context);
    }
    return context;
  }

  public void removeAsCurrent()
  {
    if (sCurrent.get() == this)
    {
      sCurrent.remove();
    }
  }
}
