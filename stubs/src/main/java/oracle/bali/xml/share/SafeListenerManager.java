// Stand-in for the IDE's XML library listener list: listeners may be added or removed while the list is iterated.
package oracle.bali.xml.share;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class SafeListenerManager
{
  private final CopyOnWriteArrayList<Object> _listeners = new CopyOnWriteArrayList<Object>();

  public void addListener(Object listener)
  {
    _listeners.addIfAbsent(listener);
  }

  public void removeListener(Object listener)
  {
    _listeners.remove(listener);
  }

  public boolean isEmpty()
  {
    return _listeners.isEmpty();
  }

  /** A snapshot: changes made while iterating are not seen. */
  public Iterator iterator()
  {
    return _listeners.iterator();
  }
}
