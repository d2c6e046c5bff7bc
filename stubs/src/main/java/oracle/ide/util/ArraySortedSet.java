// Stand-in for the IDE host's array-backed sorted set (oracle.ide.util.ArraySortedSet), over java.util.TreeSet.
package oracle.ide.util;

import java.util.Comparator;
import java.util.TreeSet;

public class ArraySortedSet extends TreeSet
{
  public ArraySortedSet()
  {
  }

  public ArraySortedSet(Comparator comparator)
  {
    super(comparator);
  }

  /** capacity is the expected size (a hint). */
  public ArraySortedSet(int capacity)
  {
  }
}
