/*
 * Casts the first argument to Comparable and calls its compareTo with the second; instance()
 * returns one shared stateless object.
 */
package oracle.jdevimpl.audit.util;

import java.util.Comparator;

/**
 * Orders Comparable objects by their natural order.
 */
public class ComparableComparator implements Comparator
{
  public static ComparableComparator instance()
  {
    return INSTANCE;
  }

  public int compare(Object a, Object b)
  {
    return ((Comparable)a).compareTo(b);
  }

  private static final ComparableComparator INSTANCE = new ComparableComparator();
}
