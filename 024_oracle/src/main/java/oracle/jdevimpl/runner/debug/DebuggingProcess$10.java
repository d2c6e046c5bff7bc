/*
 * Background thread that keeps trying to connect a DebuggingProcess to a debuggee through a
 * connector, pausing 250 ms between attempts. On success it clears the process's connection thread
 * and status, logs the success message, lets the vm finish setup with the process's message page
 * if there is one, and posts the rest to the event thread. On failure or interruption it clears
 * the same state and posts one of two runnables, chosen by whether it was interrupted. Static
 * getters expose the stored callbacks to other classes.
 */
package oracle.jdevimpl.runner.debug;

import java.io.IOException;

import javax.swing.SwingUtilities;

import oracle.ide.log.LogPage;
import oracle.ide.log.MessagePage;
import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnector;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public final class DebuggingProcess$10
  extends Thread
{
  private final DebugConnector connector;
  private final DebugConnectArg[] connectArgs;
  private final String successMsg;
  private final Runnable successRunnable;
  private final String tryMsg;
  private final int maxRetries;
  private final Runnable canceledRunnable;
  private final Runnable failureRunnable;
  final DebuggingProcess process;

  public void run()
  {
    int countRetries = 0;
    boolean keepTrying = true;
    boolean canceled = false;

    Character dotCharacter = new Character('.');

    // Start time is recorded on the process before the first attempt.
    DebuggingProcess.setTimeBeforeConnect(process, System.currentTimeMillis());
    while (true)
    {
      try
      {
        DebugVirtualMachine vm = connector.connect(connectArgs);
        DebuggingProcess.setConnectionThread(process, null);
        DebuggingProcess.clearStatus();
        if (successMsg != null)
          process.log(successMsg);
        MessagePage mp = null;
        LogPage lp = process.getLogPage();
        if (lp instanceof MessagePage)
          mp = (MessagePage) lp;
        // Runs on this thread, before the event-thread hand-off.
        vm.afterConnection(mp);
        SwingUtilities.invokeLater(new DebuggingProcess$10$3(this, vm));
        return;
      }
      catch (Exception e)
      {
        // An IOException with exactly this handshake message ends retrying after this attempt,
        // whatever the count.
        if ((e instanceof IOException) &&
            (e.getMessage() != null) &&
            (e.getMessage().equals("Target failed to handshake.")))
          keepTrying = false;

        // One dot is logged per failed attempt, but only when a try message was given.
        if (tryMsg != null)
          process.log(dotCharacter);
        // At most maxRetries + 1 attempts: with maxRetries 4, the fifth failure makes countRetries
        // 5 > 4 and stops. The status message appears past half the budget, here at counts 3 and
        // 4, since 4/2 is 2.
        countRetries++;
        if (countRetries > maxRetries)
          keepTrying = false;

        if (keepTrying)
        {
          if (countRetries > maxRetries/2)
            DebuggingProcess.showStatus(DbgArb.getString(224));

          try
          {
            // An interrupted sleep counts as a cancel: it logs a message, sets canceled and ends
            // the loop.
            Thread.sleep(250);
          }
          catch (InterruptedException ie)
          {
            process.log(DbgArb.getString(202));
            canceled = true;
            keepTrying = false;
          }
        }
        if (!keepTrying)
        {
          // Connection thread and status are cleared before posting, for either outcome.
          DebuggingProcess.setConnectionThread(process, null);
          DebuggingProcess.clearStatus();
          if (canceled)
            SwingUtilities.invokeLater(new DebuggingProcess$10$2(this));
          else
            SwingUtilities.invokeLater(new DebuggingProcess$10$1(this));
          return;
        }
      }
    }
  }

  public DebuggingProcess$10(
                   DebuggingProcess process,
                   String threadName,
                   DebugConnector connector,
                   DebugConnectArg[] connectArgs,
                   String successMsg,
                   Runnable successRunnable,
                   String tryMsg,
                   int maxRetries,
                   Runnable canceledRunnable,
                   Runnable failureRunnable)
  {
    super(threadName);
    this.failureRunnable = failureRunnable;
    this.canceledRunnable = canceledRunnable;
    this.maxRetries = maxRetries;
    this.tryMsg = tryMsg;
    this.successRunnable = successRunnable;
    this.successMsg = successMsg;
    this.connectArgs = connectArgs;
    this.connector = connector;
    this.process = process;
  }

  static Runnable getV$successRunnable(DebuggingProcess$10 connectThread)
  {
    return connectThread.successRunnable;
  }

  static Runnable getV$canceledRunnable(DebuggingProcess$10 connectThread)
  {
    return connectThread.canceledRunnable;
  }

  static Runnable getV$failureRunnable(DebuggingProcess$10 connectThread)
  {
    return connectThread.failureRunnable;
  }
}
