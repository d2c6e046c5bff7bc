package oracle.jbo.pool;

import java.util.Enumeration;
import java.util.Timer;
import java.util.Vector;

/**
 * Keeps the resource pools and the timer that wakes them up: each ResourcePoolMonitor runs once
 * after the monitor interval and then asks for the next one through createPoolMonitor.
 */
public class ResourcePoolManager
{
  private final Vector mResourcePools = new Vector();
  private final long mMonitorInterval;
  private final ClassLoader mClassLoader;
  private Timer mTimer;

  /**
   * @param pMonitorInterval The interval in ms between two wake-ups of the pools
   */
  public ResourcePoolManager(long pMonitorInterval)
  {
    mMonitorInterval = pMonitorInterval;
    mClassLoader = Thread.currentThread().getContextClassLoader();
  }

  /** Adds a pool; the first pool starts the monitor. */
  public synchronized void addResourcePool(ResourcePool pPool)
  {
    mResourcePools.addElement(pPool);
    if (mTimer == null)
    {
      mTimer = new Timer(true);
      createPoolMonitor();
    }
  }

  public Enumeration getResourcePools()
  {
    return ((Vector)mResourcePools.clone()).elements();
  }

  /** Schedules the next wake-up of the pools, one interval from now. */
  public synchronized void createPoolMonitor()
  {
    if (mTimer != null)
    {
      mTimer.schedule(new ResourcePoolMonitor(this, mClassLoader, mMonitorInterval),
                      mMonitorInterval);
    }
  }
}
