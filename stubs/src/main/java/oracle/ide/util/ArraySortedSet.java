// Stand-in for the IDE host's sorted set (an array kept in order): the JDK's TreeSet.
package oracle.ide.util;

import java.util.TreeSet;

public class ArraySortedSet extends TreeSet
{
  public ArraySortedSet()
  {
  }

  /** capacity is the expected size (a hint). */
  public ArraySortedSet(int capacity)
  {
  }
}
