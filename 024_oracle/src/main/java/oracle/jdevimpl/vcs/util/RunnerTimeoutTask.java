package oracle.jdevimpl.vcs.util;

import oracle.ide.runner.RunProcess;

/**
 * Ends a process whose output stays silent for too long: run waits while restart keeps being
 * called (RunnerOutputTask calls it for each chunk of output read) and terminates the process once
 * the timeout passes without one; setExitFlag stops the watching.
 */
public class RunnerTimeoutTask implements Runnable
{
  private final RunProcess _process;
  private final long _timeoutMillis;
  private long _lastRestart = System.currentTimeMillis();
  private boolean _exit;

  public RunnerTimeoutTask(RunProcess process, long timeoutMillis)
  {
    _process = process;
    _timeoutMillis = timeoutMillis;
  }

  public synchronized void restart()
  {
    _lastRestart = System.currentTimeMillis();
    notifyAll();
  }

  public synchronized void setExitFlag()
  {
    _exit = true;
    notifyAll();
  }

  public synchronized void run()
  {
    try
    {
      while (!_exit)
      {
        long left = _lastRestart + _timeoutMillis - System.currentTimeMillis();
        if (left <= 0)
        {
          RunnerOutputTask.terminateRunProcess(_process);
          return;
        }
        wait(left);
      }
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
  }
}
