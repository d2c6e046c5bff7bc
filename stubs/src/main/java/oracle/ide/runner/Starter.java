// Stand-in for the IDE host's process runner: starts the work of one RunProcess and reports how it ended.
package oracle.ide.runner;

public abstract class Starter
{
  protected RunProcess runProcess;
  private Exception startException;
  private Integer exitCode;

  public Starter(RunProcess runProcess)
  {
    this.runProcess = runProcess;
  }

  /** Starts the work; false when it could not start. */
  public abstract boolean start();

  /** Blocks until the work has ended; returns its exit code. */
  public abstract int waitForProcess();

  public boolean canTerminate()
  {
    return false;
  }

  public void terminate()
  {
  }

  /** Called once the work has ended. */
  public void finished()
  {
  }

  public Exception getStartException()
  {
    return startException;
  }

  protected void setStartException(Exception e)
  {
    startException = e;
  }

  public Integer getExitCode()
  {
    return exitCode;
  }

  protected void setExitCode(Integer code)
  {
    exitCode = code;
  }
}
