package oracle.jdevimpl.audit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over the elements of an array, first to last; it cannot remove.
 */
public class ArraysIterator implements Iterator
{
  public ArraysIterator(Object[] array)
  {
    this.array = array;
  }

  public boolean hasNext()
  {
    return next < array.length;
  }

  public Object next()
  {
    if (next >= array.length)
      throw new NoSuchElementException();
    return array[next++];
  }

  public void remove()
  {
    throw new UnsupportedOperationException();
  }

  private final Object[] array;
  private int next;
}
