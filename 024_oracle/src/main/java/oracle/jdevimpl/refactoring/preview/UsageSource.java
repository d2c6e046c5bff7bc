package oracle.jdevimpl.refactoring.preview;

import oracle.jdeveloper.refactoring.model.UsageModel;

/**
 * What a usages page shows and runs: a search's usages under its title, and the refactoring that
 * changes them.
 */
public interface UsageSource
{
  UsageModel getUsageModel();

  String getShortTitle();

  String getLongTitle();

  boolean doRefactoring();
}
