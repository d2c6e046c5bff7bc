// Stand-in for the IDE's refactoring event (oracle.jdeveloper.refactoring.events.RefactoringEvent): a step of a search or refactoring (1 started, 2 files chosen, 3 usages found) told to listeners. Kept with the project code it names (the search operation), which the stubs module cannot see.
package oracle.jdeveloper.refactoring.events;

import java.util.EventObject;

public class RefactoringEvent extends EventObject
{
  private final int id;
  private final Object results;

  public RefactoringEvent(int id, Object operation)
  {
    this(id, operation, null);
  }

  public RefactoringEvent(int id, Object operation, Object results)
  {
    super(operation);
    this.id = id;
    this.results = results;
  }

  /** The search or refactoring operation this event is a step of. */
  public oracle.jdeveloper.refactoring.model.SearchOperation getSearchOperation()
  {
    return (oracle.jdeveloper.refactoring.model.SearchOperation) getSource();
  }
}
