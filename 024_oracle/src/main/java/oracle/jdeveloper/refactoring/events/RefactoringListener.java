// Stand-in for the IDE's refactoring listener: told before and after a refactoring's changes are made or undone. Kept with the refactoring event it takes, which names project code.
package oracle.jdeveloper.refactoring.events;

import java.util.EventListener;

public interface RefactoringListener extends EventListener
{
  void beforeDo(RefactoringEvent event);

  void afterDo(RefactoringEvent event);

  void beforeUndo(RefactoringEvent event);

  void afterUndo(RefactoringEvent event);
}
