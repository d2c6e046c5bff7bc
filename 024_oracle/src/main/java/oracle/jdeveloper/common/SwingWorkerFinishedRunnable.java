/*
 * Calls finished() on the worker given to its constructor each time it runs; it holds no other
 * state.
 */
package oracle.jdeveloper.common;

public final class SwingWorkerFinishedRunnable implements Runnable
{
  public  void run()
  {
    worker.finished();
  }

  public SwingWorkerFinishedRunnable(SwingWorker worker)
  {
    this.worker = worker;
  }

  final SwingWorker worker;
} // end of class SwingWorkerFinishedRunnable
