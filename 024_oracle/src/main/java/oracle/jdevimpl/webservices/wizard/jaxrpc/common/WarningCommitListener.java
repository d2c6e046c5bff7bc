// Stand-in for the web service wizards' commit listener that asks the user to approve the warnings of a WarningChecker before the wizard finishes (its package holds no file of the code base, and it is kept beside the model classes it uses, which the stubs module cannot see): one warning declined keeps the wizard open.
package oracle.jdevimpl.webservices.wizard.jaxrpc.common;

import java.util.List;

import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.webservices.model.Warning;
import oracle.jdeveloper.webservices.model.WarningChecker;

public class WarningCommitListener implements CommitListener
{
  private final WarningChecker checker;

  public WarningCommitListener(WarningChecker checker)
  {
    this.checker = checker;
  }

  public void checkCommit(ApplyEvent event) throws TraversalException
  {
    List warnings = checker.getWarnings();
    for (int i = 0; i < warnings.size(); i++)
      if (!((Warning) warnings.get(i)).isApproved())
        throw new TraversalException(null);
  }

  public void commit(ApplyEvent event)
  {
  }

  public void rollback(ApplyEvent event)
  {
  }

  public void cancel(ApplyEvent event)
  {
  }
}
