/*
 * Keeps custom filters and substitutions in two lists guarded by the instance lock, so reads never
 * interleave with a replacement. Callers receive array snapshots, never the lists themselves.
 */
package oracle.jdeveloper.history;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's custom history filters and the variables their expressions may use.
 */
public class CustomFilterManager
{
  private final List _filters = new ArrayList();
  private final List _substitutions = new ArrayList();

  public synchronized CustomFilter[] getFilters()
  {
    return (CustomFilter[]) _filters.toArray(new CustomFilter[_filters.size()]);
  }

  /**
   * Replaces the whole set by clearing first and then copying in array order. A null array throws
   * NullPointerException after the clear, which leaves the list empty.
   */
  public synchronized void setFilters(CustomFilter[] filters)
  {
    _filters.clear();
    for (int i = 0; i < filters.length; i++)
      _filters.add(filters[i]);
  }

  public synchronized CustomFilterSubstitution[] getSubstitutions()
  {
    return (CustomFilterSubstitution[]) _substitutions.toArray(new CustomFilterSubstitution[_substitutions.size()]);
  }
}
