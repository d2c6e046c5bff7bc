package oracle.jdeveloper.usage.util;

import oracle.javatools.parser.util.AsyncScheduler;

/**
 * Runs background tasks on one named queue, letting several requests share one task: each
 * request is a TaskWrapper that waits for the shared task and then keeps its results.
 */
public class TaskMultiplexer
{
  private final AsyncScheduler _scheduler;

  public TaskMultiplexer(String name)
  {
    _scheduler = new AsyncScheduler(name, Thread.NORM_PRIORITY, 1);
  }

  /** Starts the task unless it was started already. */
  void start(BackgroundTask task)
  {
    if (task.markScheduled())
    {
      _scheduler.scheduleTask(task);
    }
  }

  /**
   * One request for the result of a shared background task. A subclass sets its fields and
   * then calls initializeComplete(), which starts (or joins) the shared task.
   */
  public abstract static class TaskWrapper
  {
    private final TaskMultiplexer _multiplexer;
    private BackgroundTask _task;

    protected TaskWrapper(TaskMultiplexer multiplexer)
    {
      _multiplexer = multiplexer;
    }

    /** The task this request shares with others. */
    protected abstract BackgroundTask getSharedBackgroundTask();

    /** Keeps the results of the finished shared task. */
    protected abstract void saveResults(BackgroundTask task);

    protected final void initializeComplete()
    {
      _task = getSharedBackgroundTask();
      _multiplexer.start(_task);
    }

    /** Waits for the shared task, then keeps its results. */
    public void waitUntilFinished()
    {
      _task.waitUntilFinished();
      saveResults(_task);
    }

    public boolean isFinished()
    {
      return _task.isFinished();
    }
  }
}
