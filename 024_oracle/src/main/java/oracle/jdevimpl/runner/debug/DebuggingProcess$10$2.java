package oracle.jdevimpl.runner.debug;

/**
 * Runs on the Swing thread when the connect thread was interrupted (the user cancelled the
 * connection): the process hears of the cancel.
 */
public final class DebuggingProcess$10$2
  implements Runnable
{
  final DebuggingProcess$10 connectThread;

  public void run()
  {
    DebuggingProcess.clearLogPageNorthComponent(connectThread.process);
    DebuggingProcess$10.getV$canceledRunnable(connectThread).run();
  }

  public DebuggingProcess$10$2(DebuggingProcess$10 connectThread)
  {
    this.connectThread = connectThread;
  }
}
