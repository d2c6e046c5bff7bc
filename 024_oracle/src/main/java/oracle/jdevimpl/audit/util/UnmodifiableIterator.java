/*
 * Delegates hasNext and next to the wrapped iterator, so running past its end fails as that
 * iterator does; only removal is blocked.
 */
package oracle.jdevimpl.audit.util;

import java.util.Iterator;

/**
 * An iterator over another that cannot remove.
 */
public class UnmodifiableIterator implements Iterator
{
  public UnmodifiableIterator(Iterator iterator)
  {
    this.iterator = iterator;
  }

  public boolean hasNext()
  {
    return iterator.hasNext();
  }

  public Object next()
  {
    return iterator.next();
  }

  public void remove()
  {
    throw new UnsupportedOperationException();
  }

  private final Iterator iterator;
}
