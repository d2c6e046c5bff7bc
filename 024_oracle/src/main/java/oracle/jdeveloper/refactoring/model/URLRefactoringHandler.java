package oracle.jdeveloper.refactoring.model;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * A URL handler that also makes the refactoring's changes in the usages it found: first the
 * operation asks which nodes will change (to make their files writable), then has it change them.
 */
public abstract class URLRefactoringHandler
  extends URLHandler
{
  /** The nodes the changes will touch; by default none beyond the files of the usages. */
  public Node[] getAffectedNodes(SearchOperation searchOperation,
                                 UsageModel usageModel,
                                 Project project)
  {
    return new Node[0];
  }

  /** False when the changes could not be made; the operation then aborts. */
  public abstract boolean doChanges(SearchOperation searchOperation,
                                    UsageModel usageModel,
                                    Project project);
}
