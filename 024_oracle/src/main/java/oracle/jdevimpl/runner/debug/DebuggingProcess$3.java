/*
 * Timer task that, on the event thread, refreshes the process's normal windows only while it is
 * stopped, not resuming, and still has a pending update task recorded; it then clears the recorded
 * task in every case.
 */
package oracle.jdevimpl.runner.debug;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

public final class DebuggingProcess$3
  extends TimerTask
{
  final DebuggingProcess process;

  public void run()
  {
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          if (DebuggingProcess.isStopped(process) && !DebuggingProcess.isResuming(process))
          {
            if (DebuggingProcess.getTimerTaskUpdateNormalWindows(process) != null)
              DebuggingProcess.updateNormalWindows(process);
          }
          DebuggingProcess.setTimerTaskUpdateNormalWindows(process, null);
        }
      });
  }

  public DebuggingProcess$3(DebuggingProcess process)
  {
    super();
    this.process = process;
  }
}
