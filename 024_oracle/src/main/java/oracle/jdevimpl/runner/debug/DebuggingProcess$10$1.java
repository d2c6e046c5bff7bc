package oracle.jdevimpl.runner.debug;

/**
 * Runs on the Swing thread when the connect thread gave up: the process hears of the failure.
 */
public final class DebuggingProcess$10$1
  implements Runnable
{
  final DebuggingProcess$10 connectThread;

  public void run()
  {
    DebuggingProcess.clearLogPageNorthComponent(connectThread.process);
    DebuggingProcess$10.getV$failureRunnable(connectThread).run();
  }

  public DebuggingProcess$10$1(DebuggingProcess$10 connectThread)
  {
    this.connectThread = connectThread;
  }
}
