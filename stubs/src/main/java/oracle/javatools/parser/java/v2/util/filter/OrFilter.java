// Stand-in for the IDE's Java model filter (oracle.javatools.parser.java.v2.util.filter.OrFilter): keeps what any of its filters keeps.
package oracle.javatools.parser.java.v2.util.filter;

import oracle.javatools.parser.java.v2.model.JavaElement;

public class OrFilter implements JavaFilter
{
  private final JavaFilter[] filters;

  public OrFilter(JavaFilter... filters)
  {
    this.filters = filters;
  }

  public boolean accepts(JavaElement item)
  {
    for (JavaFilter f : filters)
      if (f != null && f.accepts(item))
        return true;
    return false;
  }
}
