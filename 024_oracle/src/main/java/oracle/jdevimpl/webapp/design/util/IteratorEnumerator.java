package oracle.jdevimpl.webapp.design.util;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An Enumeration over an Iterator: the design-time servlet and filter configurations hand out
 * their init parameter names through it.
 */
public class IteratorEnumerator implements Enumeration
{
  private final Iterator _iterator;

  public IteratorEnumerator(Iterator iterator)
  {
    _iterator = iterator;
  }

  public boolean hasMoreElements()
  {
    return _iterator.hasNext();
  }

  public Object nextElement()
  {
    return _iterator.next();
  }
}
