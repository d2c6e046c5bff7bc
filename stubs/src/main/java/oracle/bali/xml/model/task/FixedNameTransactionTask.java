// Stand-in for the IDE's XML library: a model edit run as one transaction of a fixed name; true when it was committed.
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;

public abstract class FixedNameTransactionTask
{
  private final String name;

  public FixedNameTransactionTask(String name)
  {
    this.name = name;
  }

  /** performTask inside a transaction of the task's name, committed, or rolled back if it fails. */
  public boolean run(AbstractModel model)
  {
    model.startTransaction(name);
    boolean committed = false;
    try
    {
      performTask(model);
      model.commitTransaction();
      committed = true;
    }
    catch (XmlCommitException e)
    {
      model.getLogger().log(java.util.logging.Level.WARNING, name, e);
    }
    finally
    {
      if (!committed)
        model.rollbackTransaction();
    }
    return committed;
  }

  // the same, the failure of the commit thrown to the caller
  public void runThrowingXCE(AbstractModel model) throws XmlCommitException
  {
    model.startTransaction(name);
    boolean committed = false;
    try
    {
      performTask(model);
      model.commitTransaction();
      committed = true;
    }
    finally
    {
      if (!committed)
        model.rollbackTransaction();
    }
  }

  protected abstract void performTask(AbstractModel model) throws XmlCommitException;
}
