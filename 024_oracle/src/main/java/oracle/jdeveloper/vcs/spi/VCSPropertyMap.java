package oracle.jdeveloper.vcs.spi;

import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * A version-control system's own data, kept by a profile under a key: a map of properties whose
 * listeners hear when it is replaced.
 */
public class VCSPropertyMap
{
  private Map _map = new HashMap();
  private final EventListenerList _listeners = new EventListenerList();

  public Map getMap()
  {
    return _map;
  }

  /** Replaces the properties and tells the listeners. */
  public void setMap(Map map)
  {
    _map = map;
    ChangeEvent e = new ChangeEvent(this);
    ChangeListener[] l = _listeners.getListeners(ChangeListener.class);
    for (int i = 0; i < l.length; i++)
      l[i].stateChanged(e);
  }

  public void addChangeListener(ChangeListener l)
  {
    _listeners.add(ChangeListener.class, l);
  }

  public void removeChangeListener(ChangeListener l)
  {
    _listeners.remove(ChangeListener.class, l);
  }
}
