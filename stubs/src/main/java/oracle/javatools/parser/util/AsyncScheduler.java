// Stand-in for the IDE's background scheduler: runs tasks on a pool of daemon threads.
package oracle.javatools.parser.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncScheduler
{
  private final ExecutorService pool;

  /** A scheduler named name; priority is a hint, threads the number of worker threads. */
  public AsyncScheduler(String name, int priority, int threads)
  {
    pool = Executors.newFixedThreadPool(threads, r -> {
      Thread t = new Thread(r, name);
      t.setDaemon(true);
      return t;
    });
  }

  public void scheduleTask(AsyncTask task)
  {
    pool.execute(task);
  }

  public void cancelTask(AsyncTask task)
  {
    task.cancel();
  }

  // a scheduler with one worker thread
  public AsyncScheduler(String name, int priority)
  {
    this(name, priority, 1);
  }
}
