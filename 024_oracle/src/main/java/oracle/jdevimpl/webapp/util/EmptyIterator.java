/*
 * One shared iterator that never yields: hasNext is always false, next throws
 * NoSuchElementException, and remove throws IllegalStateException because no element was ever
 * returned.
 */
package oracle.jdevimpl.webapp.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing; one instance serves every caller.
 */
public final class EmptyIterator implements Iterator
{
  private static final EmptyIterator INSTANCE = new EmptyIterator();

  private EmptyIterator()
  {
  }

  public static Iterator getInstance()
  {
    return INSTANCE;
  }

  public boolean hasNext()
  {
    return false;
  }

  public Object next()
  {
    throw new NoSuchElementException();
  }

  public void remove()
  {
    throw new IllegalStateException();
  }
}
