// Stand-in for the IDE host's commit listener: told when a wizard or dialog is finished (it may refuse by throwing), or cancelled.
package oracle.ide.panels;

public interface CommitListener
{
  void checkCommit(ApplyEvent event) throws TraversalException;

  void commit(ApplyEvent event) throws TraversalException;

  void rollback(ApplyEvent event);

  void cancel(ApplyEvent event);
}
