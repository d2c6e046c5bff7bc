// Stand-in for the IDE host's settings base: a settings object that tells its change listeners when it changes.
package oracle.ide.config;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ChangeEventSource
{
  private transient List<ChangeListener> listeners;

  public synchronized void addChangeListener(ChangeListener listener)
  {
    if (listeners == null)
      listeners = new ArrayList<ChangeListener>();
    if (!listeners.contains(listener))
      listeners.add(listener);
  }

  public synchronized void removeChangeListener(ChangeListener listener)
  {
    if (listeners != null)
      listeners.remove(listener);
  }

  /** Tells each listener this object changed. */
  public void fireChangeEvent()
  {
    List<ChangeListener> copy;
    synchronized (this)
    {
      if (listeners == null)
        return;
      copy = new ArrayList<ChangeListener>(listeners);
    }
    ChangeEvent event = new ChangeEvent(this);
    for (ChangeListener l : copy)
      l.stateChanged(event);
  }
}
