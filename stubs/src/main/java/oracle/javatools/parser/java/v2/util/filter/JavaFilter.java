// Stand-in for the IDE's Java model filter (oracle.javatools.parser.java.v2.util.filter.JavaFilter): which model elements a query keeps.
package oracle.javatools.parser.java.v2.util.filter;

import oracle.javatools.parser.java.v2.model.JavaElement;

public interface JavaFilter
{
  /** Whether the query keeps item. */
  boolean accepts(JavaElement item);
}
