package oracle.jbo.pool;

import java.lang.ref.WeakReference;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.Stack;
import java.util.TimerTask;

import oracle.adf.share.ADFContext;

/**
 * A ResourcePoolMonitor is the task for a Timer that wakes up the
 * ResourcePools managed by a ResourcePoolManager.
 *
 * A monitor is initialized with a ClassLoader for loading objects in
 * ResourcePools. The ClassLoader is held through a WeakReference so
 * that the monitor does not keep it from being garbage collected.
 */
public class ResourcePoolMonitor
        extends TimerTask
{
  private final ResourcePoolManager mPoolManager;
  private WeakReference mLoaderRef;
  private final long mInterval;

  /**
   * Construct a ResourcePoolMonitor that wakes up all its
   * registered resource pools.
   * @param pPoolManager The ResourcePoolManager registering
   * @param pClassLoader The ClassLoader for the resources in the pools
   * @param pInterval The interval in ms
   */
  protected ResourcePoolMonitor(ResourcePoolManager pPoolManager,
                                ClassLoader pClassLoader,
                                long pInterval)
  {
    mPoolManager = pPoolManager;
    mLoaderRef   = new WeakReference(pClassLoader);
    mInterval    = pInterval;
  }

  /**
   * Run this timer task. Wakes up all resource pools of the pool
   * manager registering.
   */
  public void run()
  {
    // Detach any current ADF context from this timer thread before touching the pools.
    ADFContext.getCurrent().removeAsCurrent();

    Stack s = new Stack();

    try {
      initializeThreadContext(s);

      ResourcePool resourcePool = null;
      Enumeration  enumeration  = mPoolManager.getResourcePools();
      while (enumeration.hasMoreElements()) {
        Object object = enumeration.nextElement();

        if (object instanceof ResourcePool) {
          resourcePool = (ResourcePool)object;

          resourcePool.wakeup(mPoolManager);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
    finally {
      // Runs whether or not a wakeup threw, so createPoolMonitor is called after every run.
      mPoolManager.createPoolMonitor();

      // Pops the loader pushed in initializeThreadContext, which pushes before anything else.
      resetThreadContext(s);
    }
  }

  /**
   * Initialize thread context for this task.
   */
  protected void initializeThreadContext(Stack pContextStack)
  {
    // Save the thread's own loader first so resetThreadContext can put it back.
    pContextStack.push(Thread.currentThread().getContextClassLoader());

    // The weak reference may already be cleared; setLoader then keeps the current loader.
    setLoader((ClassLoader)mLoaderRef.get());
  }

  /**
   * Reset thread context to the one before.
   */
  protected void resetThreadContext(Stack pContextStack)
  {
    setLoader((ClassLoader)pContextStack.pop());
  }

  /**
   * Set thread context class loader.
   */
  private void setLoader(ClassLoader pLoader)
  {
    // A null loader, whether saved or collected, leaves the context loader unchanged.
    if (pLoader != null) {
      // set the thread's context class loader inside a privileged action

      PrivilegedActionAdapter action = new PrivilegedActionAdapter();

      action.loader = pLoader;

      // Under a security manager, setting the context loader needs permission; doPrivileged runs
      // it with this code's own permissions.
      AccessController.doPrivileged(action);
    }
  }

  class PrivilegedActionAdapter
          implements PrivilegedAction
  {
    ClassLoader loader;

    public Object run()
    {
      Thread.currentThread().setContextClassLoader(loader);
      return null;
    }
  }
}
