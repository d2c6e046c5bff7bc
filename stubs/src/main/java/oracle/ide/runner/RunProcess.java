// Stand-in for the IDE host's process runner: one run (of a program, a build ...) in a context, with its starter, log page and listener.
package oracle.ide.runner;

import java.io.File;

import oracle.ide.Context;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;

public abstract class RunProcess
{
  protected Context context;
  protected Starter starter;
  protected RunProcessListener runProcessListener;
  private LogPage logPage;
  /** Whether the command line of the run is written to its log. */
  protected boolean logCommandString;

  public RunProcess(Context context)
  {
    this.context = context;
  }

  public Context getContext()
  {
    return context;
  }

  /** The page the run logs to, made on first use. */
  public synchronized LogPage getLogPage()
  {
    if (logPage == null)
      logPage = makeLogPage(true);
    return logPage;
  }

  protected LogPage makeLogPage(boolean show)
  {
    return LogManager.getLogManager().getMsgPage();
  }

  /** Chooses the starter (sets the field starter). */
  protected abstract void determineTargetAndStarter();

  public void start()
  {
    determineTargetAndStarter();
    started();
    if (!starter.start())
      finished();
  }

  public void started()
  {
  }

  /** The run has ended: the listener hears of it with the exit code (-1 when there is none). */
  public void finished()
  {
    RunProcessListener l = runProcessListener;
    if (l != null)
    {
      Integer code = starter == null ? null : starter.getExitCode();
      l.processFinished(code == null ? -1 : code.intValue());
    }
  }

  public File getStartDirectory()
  {
    return null;
  }

  public String[] getStartEnvironmentParams()
  {
    return null;
  }
}
