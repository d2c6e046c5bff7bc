// Stand-in for the IDE host's settings base: a settings object that tells its listeners when it changes.
package oracle.ide.config;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class ChangeEventSource
{
  private final EventListenerList listeners = new EventListenerList();

  public void addChangeListener(ChangeListener l)
  {
    listeners.add(ChangeListener.class, l);
  }

  public void removeChangeListener(ChangeListener l)
  {
    listeners.remove(ChangeListener.class, l);
  }

  public void fireChangeEvent()
  {
    ChangeEvent e = new ChangeEvent(this);
    for (ChangeListener l : listeners.getListeners(ChangeListener.class))
      l.stateChanged(e);
  }
}
