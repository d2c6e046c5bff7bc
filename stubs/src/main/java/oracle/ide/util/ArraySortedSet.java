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

  /** The elements of c, sorted by comparator. */
  public ArraySortedSet(java.util.Collection c, Comparator comparator)
  {
    super(comparator);
    addAll(c);
  }

  /** The element of the set equal (by the set's order) to key, or null. */
  public Object lookup(Object key)
  {
    Object found = floor(key);
    if (found == null)
      return null;
    int c = comparator() != null ? comparator().compare(found, key) : ((Comparable) found).compareTo(key);
    return c == 0 ? found : null;
  }

  /** The array's elements, ordered by comparator. */
  public ArraySortedSet(Object[] elements, Comparator comparator)
  {
    this(java.util.Arrays.asList(elements), comparator);
  }
}
