// Stand-in for the IDE host's intersected filters: a path belongs when every one of the filter sets (null ones ignored) includes it.
package oracle.ide.util;

import java.util.ArrayList;
import java.util.List;

public class IntersectedFilters
{
  private final List<PatternFilters> sets = new ArrayList<PatternFilters>();

  public IntersectedFilters(PatternFilters filters)
  {
    add(filters);
  }

  public void add(PatternFilters filters)
  {
    if (filters != null)
      sets.add(filters);
  }

  public boolean isIncluded(String relativePath)
  {
    for (PatternFilters f : sets)
      if (!f.isIncluded(relativePath))
        return false;
    return true;
  }
}
