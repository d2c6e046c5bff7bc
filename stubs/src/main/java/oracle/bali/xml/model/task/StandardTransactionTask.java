// Stand-in for the IDE's XML library: a model edit run as one named transaction, only when the task finds it is needed.
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;

public abstract class StandardTransactionTask
{
  /** When requiresTask(model) says so: performTask inside a transaction named computeTransactionName, committed, or rolled back if it fails. */
  public void run(AbstractModel model)
  {
    if (!requiresTask(model))
      return;
    model.startTransaction(computeTransactionName(model));
    boolean committed = false;
    try
    {
      performTask(model);
      model.commitTransaction();
      committed = true;
    }
    catch (XmlCommitException e)
    {
      model.getLogger().log(java.util.logging.Level.WARNING, computeTransactionName(model), e);
    }
    finally
    {
      if (!committed)
        model.rollbackTransaction();
    }
  }

  protected abstract boolean requiresTask(AbstractModel model);

  protected abstract void performTask(AbstractModel model) throws XmlCommitException;

  protected abstract String computeTransactionName(AbstractModel model);
}
