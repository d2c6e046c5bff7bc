// Stand-in for the IDE host's pattern filters: include/exclude rules deciding which relative paths belong (an exclude wins; no rules: all).
package oracle.ide.util;

import java.util.ArrayList;
import java.util.List;

public class PatternFilters
{
  private final List<PatternFilter> filters;

  public PatternFilters()
  {
    this(new ArrayList<PatternFilter>());
  }

  public PatternFilters(PatternFilter[] filters)
  {
    this(new ArrayList<PatternFilter>(java.util.Arrays.asList(filters)));
  }

  protected PatternFilters(List<PatternFilter> filters)
  {
    this.filters = filters;
  }

  public void addInclude(String pattern)
  {
    add(PatternFilter.newInclude(pattern));
  }

  public void addExclude(String pattern)
  {
    add(PatternFilter.newExclude(pattern));
  }

  protected void add(PatternFilter f)
  {
    if (!filters.contains(f))
      filters.add(f);
  }

  public PatternFilter[] getFilters()
  {
    return filters.toArray(new PatternFilter[filters.size()]);
  }

  /** True when an include rule matches relativePath and no exclude rule does. */
  public boolean isIncluded(String relativePath)
  {
    if (filters.isEmpty())
      return true;
    boolean included = false;
    for (PatternFilter f : filters)
    {
      if (f.matches(relativePath))
      {
        if (f.isExclude())
          return false;
        included = true;
      }
    }
    return included;
  }

  /** True when there is at least one rule. */
  public boolean containsFilters()
  {
    return !filters.isEmpty();
  }

  /** Replaces all rules with rules. */
  public void setFilters(PatternFilter[] rules)
  {
    for (PatternFilter f : getFilters())
      remove(f);
    for (PatternFilter f : rules)
      add(f);
  }

  protected void remove(PatternFilter f)
  {
    filters.remove(f);
  }

  /** Adds an include rule; with first it goes before the others. */
  public void addInclude(String pattern, boolean first)
  {
    if (first)
      filters.add(0, PatternFilter.newInclude(pattern));
    else
      addInclude(pattern);
  }

  public void addExclude(String pattern, boolean first)
  {
    if (first)
      filters.add(0, PatternFilter.newExclude(pattern));
    else
      addExclude(pattern);
  }

  /** The first rule that matches path (its leading '/' ignored), or null. */
  public PatternFilter findMatchingFilter(String path)
  {
    String p = path.startsWith("/") ? path.substring(1) : path;
    for (PatternFilter f : filters)
      if (f.matches(p))
        return f;
    return null;
  }
}
