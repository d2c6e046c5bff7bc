/*
 * Background body of a SwingWorker: under the worker's lock it stores construct()'s result in
 * value, or null if construct throws, clears thread, then schedules the finishing runnable on the
 * event dispatch thread.
 */
package oracle.jdeveloper.common;

import javax.swing.SwingUtilities;

public final class SwingWorkerConstructRunnable implements Runnable
{
  public  void run()
  {
    synchronized(worker)
    {
      try
      {
        worker.value = worker.construct();
      }
      catch(Exception exception)
      {
        exception.printStackTrace();
        worker.value = null;
      }
      worker.thread = null;
    }
    // Posted only after the worker's monitor is released, so the finishing code is not queued
    // while this thread still holds the lock.
    SwingUtilities.invokeLater(doFinished);
  }

  public SwingWorkerConstructRunnable(SwingWorker worker, Runnable runnable)
  {
    doFinished = runnable;
    this.worker = worker;
  }

  private final Runnable doFinished;
  final SwingWorker worker;
} // end of class SwingWorkerConstructRunnable
