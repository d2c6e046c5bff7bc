// Stand-in for the IDE's refactoring edit command (oracle.jdevimpl.refactoring.TextChangeCommand): applies a refactoring's changes as one undoable command. Kept with the project code it calls (the package has no first-commit files).
package oracle.jdevimpl.refactoring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.controller.Command;
import oracle.jdeveloper.refactoring.changes.RefactoringChange;
import oracle.jdeveloper.refactoring.model.SearchOperation;

public class TextChangeCommand extends Command
{
  private final SearchOperation operation;
  private final List changes;

  public TextChangeCommand(SearchOperation operation, List changes)
  {
    this.operation = operation;
    this.changes = new ArrayList(changes);
    // In change order (creates, text edits by node and offset, ...); done from the last, so an edit never moves the
    // offsets of the edits still to do in its node.
    Collections.sort(this.changes);
  }

  public String getName()
  {
    return operation.getCriteria().getShortTitle();
  }

  public int doit() throws Exception
  {
    for (int i = changes.size() - 1; i >= 0; i--)
      if (!((RefactoringChange) changes.get(i)).doit())
      {
        for (int j = i + 1; j < changes.size(); j++)
          ((RefactoringChange) changes.get(j)).undo();
        return CANCEL;
      }
    return OK;
  }

  public int undo() throws Exception
  {
    for (int i = 0; i < changes.size(); i++)
      ((RefactoringChange) changes.get(i)).undo();
    return OK;
  }
}
