package oracle.jbo.pool;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import oracle.adf.share.ADFContext;

import org.junit.jupiter.api.Test;

class ResourcePoolMonitorTest
{
  @Test
  void managerWakesEveryPoolAgainAndAgain() throws Exception
  {
    CountDownLatch first = new CountDownLatch(3);
    CountDownLatch second = new CountDownLatch(3);
    ResourcePoolManager manager = new ResourcePoolManager(10);
    manager.addResourcePool(m -> { assertSame(manager, m); first.countDown(); });
    manager.addResourcePool(m -> second.countDown());

    // Three wake-ups of each pool: every run schedules the next one.
    assertTrue(first.await(5, TimeUnit.SECONDS));
    assertTrue(second.await(5, TimeUnit.SECONDS));
  }

  /** A manager that counts the reschedules instead of scheduling. */
  static class CountingManager extends ResourcePoolManager
  {
    int monitors;

    CountingManager()
    {
      super(1000);
    }

    public synchronized void createPoolMonitor()
    {
      monitors++;
    }
  }

  @Test
  void runUsesTheMonitorsLoaderDetachesTheContextAndReschedulesAfterAFailure()
  {
    ClassLoader own = Thread.currentThread().getContextClassLoader();
    ClassLoader poolLoader = new URLClassLoader(new URL[0], own);
    ADFContext before = ADFContext.getCurrent();
    List seen = new ArrayList();

    CountingManager manager = new CountingManager();
    manager.addResourcePool(m -> {
      seen.add(Thread.currentThread().getContextClassLoader());
      throw new IllegalStateException("pool failed");
    });
    manager.addResourcePool(m -> seen.add("second"));

    new ResourcePoolMonitor(manager, poolLoader, 1000).run();

    // The failing pool stops the round, but the next monitor is still asked for.
    assertEquals(List.of(poolLoader), seen);
    assertEquals(2, manager.monitors); // one from the first addResourcePool, one from run
    assertSame(own, Thread.currentThread().getContextClassLoader());
    assertNotSame(before, ADFContext.getCurrent());
  }
}
