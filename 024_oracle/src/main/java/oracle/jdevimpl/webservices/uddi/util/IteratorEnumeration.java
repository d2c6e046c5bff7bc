package oracle.jdevimpl.webservices.uddi.util;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An Enumeration over an Iterator, for the tree nodes whose children are kept in a list.
 */
public final class IteratorEnumeration implements Enumeration
{
  private final Iterator m_iterator;

  public IteratorEnumeration(Iterator iterator)
  {
    m_iterator = iterator;
  }

  public boolean hasMoreElements()
  {
    return m_iterator.hasNext();
  }

  public Object nextElement()
  {
    return m_iterator.next();
  }
}
