/*
 * Runs on the event thread after a successful connect: it stores the vm on the process, clears the
 * log page's north component, tells the debugger the process connected, then runs the success
 * callback.
 */
package oracle.jdevimpl.runner.debug;

import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public final class DebuggingProcess$10$3
  implements Runnable
{
  private final DebugVirtualMachine vm;
  final DebuggingProcess$10 connectThread;

  public void run()
  {
    connectThread.process.vm = vm;
    DebuggingProcess.clearLogPageNorthComponent(connectThread.process);
    JDebugger.getInstance().debuggingProcessAfterConnecting(connectThread.process);
    DebuggingProcess$10.getV$successRunnable(connectThread).run();
  }

  public DebuggingProcess$10$3(DebuggingProcess$10 connectThread, DebugVirtualMachine vm)
  {
    this.vm = vm;
    this.connectThread = connectThread;
  }
}
