// Stand-in for the IDE's Ant API: what is known of one build file (its targets).
package oracle.jdeveloper.ant;

import java.util.List;

public interface AntContext
{
  /** The targets (Target) of the build file. */
  List getTargets();

  /** The names of the properties the build file (and what it imports) sets, sorted. */
  default List getPropertyNames()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  /** value with the ${name} properties the build file defines replaced (left as written when unknown, or null with nullIfUnresolved). */
  default String resolveProperties(String value, boolean nullIfUnresolved)
  {
    return value;
  }
}
