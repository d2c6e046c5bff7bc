// Stand-in for the IDE host's include/exclude file patterns; with no patterns every file passes.
package oracle.ide.util;

public class PatternFilters
{

  private PatternFilter[] filters = new PatternFilter[0];

  public PatternFilters()
  {
  }

  public PatternFilters(PatternFilter[] filters)
  {
    this.filters = filters;
  }

  /** The patterns, in order. */
  public PatternFilter[] getFilters()
  {
    return filters;
  }
}
