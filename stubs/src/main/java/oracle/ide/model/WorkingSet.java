// Stand-in for the IDE host's working set: a named subset of a project's files, given by pattern filters.
package oracle.ide.model;

import oracle.ide.util.PatternFilters;

public class WorkingSet
{
  private final String name;

  public WorkingSet(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /** The filters of this set (none: every file). */
  public PatternFilters getPatternFilters()
  {
    return new PatternFilters();
  }
}
