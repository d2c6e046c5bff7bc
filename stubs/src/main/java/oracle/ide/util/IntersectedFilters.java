// Stand-in for the IDE host's filter passing what all its pattern filters pass.
package oracle.ide.util;

public class IntersectedFilters
{
  private final PatternFilters[] filters;

  public IntersectedFilters(PatternFilters... filters)
  {
    this.filters = filters;
  }
}
