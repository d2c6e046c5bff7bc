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
  public abstract Node[] getAffectedNodes(SearchOperation searchOperation,
                                          UsageModel usageModel,
                                          Project project);

  /** False when the changes could not be made; the operation then aborts. */
  public abstract boolean doChanges(SearchOperation searchOperation,
                                    UsageModel usageModel,
                                    Project project);
}
