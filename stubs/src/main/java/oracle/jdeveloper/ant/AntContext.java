// Stand-in for the IDE's Ant API: what is known of one build file (its targets).
package oracle.jdeveloper.ant;

import java.util.List;

public interface AntContext
{
  /** The targets (Target) of the build file. */
  List getTargets();

  /** The target of that name, or null. */
  default Target getTarget(String name)
  {
    for (Object t : getTargets())
      if (((Target) t).getName().equals(name))
        return (Target) t;
    return null;
  }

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
