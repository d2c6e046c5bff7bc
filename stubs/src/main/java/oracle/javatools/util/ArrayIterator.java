// Stand-in for the IDE's array iterator (oracle.javatools.util.ArrayIterator): iterates over the elements of an array in order.
package oracle.javatools.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements Iterator
{
  private final Object[] array;
  private int next;

  public ArrayIterator(Object[] array)
  {
    this.array = array;
  }

  public boolean hasNext()
  {
    return next < array.length;
  }

  public Object next()
  {
    if (!hasNext())
      throw new NoSuchElementException();
    return array[next++];
  }

  public void remove()
  {
    throw new UnsupportedOperationException();
  }
}
