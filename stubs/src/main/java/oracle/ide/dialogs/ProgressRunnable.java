// Stand-in for the IDE host's progress task: does its work (here on the calling thread, with no dialog), then hands the result to finish.
package oracle.ide.dialogs;

public abstract class ProgressRunnable
{
  private String message;
  private String title;

  /** The work; what it throws reaches the caller of start as a ProgressException. */
  protected abstract Object doWork() throws Exception;

  /** Takes the result of doWork once it has finished without failing. */
  protected void finish(Object result)
  {
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  private boolean cancelable = true;

  /** Whether the dialog offers to cancel the work (the work runs here to its end either way). */
  public void setCancelable(boolean cancelable)
  {
    this.cancelable = cancelable;
  }

  /** Runs the work and returns its result; modal is the dialog's kind in the IDE. */
  public Object start(boolean modal) throws ProgressException
  {
    Object result;
    try
    {
      result = doWork();
    }
    catch (Exception e)
    {
      throw new ProgressException(e);
    }
    finish(result);
    return result;
  }
}
