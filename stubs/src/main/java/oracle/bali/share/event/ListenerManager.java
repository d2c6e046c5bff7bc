// Stand-in for the shared listener list: listeners added once, handed out in order.
package oracle.bali.share.event;

import java.util.Enumeration;
import java.util.Vector;

public class ListenerManager
{
  private final Vector _listeners = new Vector();

  public synchronized void addListener(Object listener)
  {
    if (!_listeners.contains(listener))
      _listeners.add(listener);
  }

  public synchronized void removeListener(Object listener)
  {
    _listeners.remove(listener);
  }

  /** The listeners, or null when there are none. */
  public synchronized Enumeration getListeners()
  {
    return _listeners.isEmpty() ? null : new Vector(_listeners).elements();
  }
}
