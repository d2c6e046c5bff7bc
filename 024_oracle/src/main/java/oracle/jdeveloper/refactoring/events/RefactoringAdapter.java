// Stand-in for the IDE's refactoring adapter: a refactoring listener that ignores every event. Kept with the refactoring event it takes, which names project code.
package oracle.jdeveloper.refactoring.events;

public class RefactoringAdapter implements RefactoringListener
{
  public void beforeDo(RefactoringEvent event)
  {
  }

  public void afterDo(RefactoringEvent event)
  {
  }

  public void beforeUndo(RefactoringEvent event)
  {
  }

  public void afterUndo(RefactoringEvent event)
  {
  }
}
