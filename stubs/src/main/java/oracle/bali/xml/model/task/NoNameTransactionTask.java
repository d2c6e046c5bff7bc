// Stand-in for the IDE's XML library: a model edit run as one transaction without a name of its own; the task may cancel itself.
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;

public abstract class NoNameTransactionTask
{
  private boolean cancelled;

  /** performTask inside a transaction, committed unless the task cancelled itself (then rolled back); a failed commit is thrown on. */
  public void runThrowingXCE(AbstractModel model) throws XmlCommitException
  {
    cancelled = false;
    model.startTransaction(null);
    boolean committed = false;
    try
    {
      performTask(model);
      if (!cancelled)
      {
        model.commitTransaction();
        committed = true;
      }
    }
    finally
    {
      if (!committed)
        model.rollbackTransaction();
    }
  }

  /** As runThrowingXCE, with a failed commit logged rather than thrown. */
  public void run(AbstractModel model)
  {
    try
    {
      runThrowingXCE(model);
    }
    catch (XmlCommitException e)
    {
      java.util.logging.Logger.getLogger(getClass().getName()).log(java.util.logging.Level.WARNING, "commit failed", e);
    }
  }

  /** Drops the task's edits once performTask returns. */
  protected void cancelTask()
  {
    cancelled = true;
  }

  protected abstract void performTask(AbstractModel model) throws XmlCommitException;
}
