/*
 * Keeps a lazily created list of ChangeListeners without duplicates. It notifies all of them with
 * a single ChangeEvent whose source is the given object, or this support object by default.
 */
package oracle.jdevimpl.audit.util;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.javatools.util.CopyOnWriteList;

public class ChangeSupport
{
  public ChangeSupport()
  {
    this.source = this;
  }
    
  public ChangeSupport(Object source)
  {
    this.source = source;
  }

  public void addChangeListener(ChangeListener listener)
  {
    if (listeners == null)
      listeners = new CopyOnWriteList();
    listeners.addIfAbsent(listener);
  }

  public void removeChangeListener(ChangeListener listener)
  {
    if (listeners == null)
      return;  
    listeners.remove(listener);
  }

  public void fireStateChanged()
  {
    if (listeners == null)
      return;  
    Object[] list = listeners.getItems();
    if (list.length == 0)
      return;
    // One event is created on the first notification that has listeners and is reused for every
    // later one.
    if (event == null)
      event = new ChangeEvent(source);
    // Listeners are called from the last registered to the first, over the array taken before the
    // loop.
    for (int i = list.length; i-- > 0;)
      ((ChangeListener)list[i]).stateChanged(event);
  }

  private CopyOnWriteList listeners;
  private ChangeEvent event;
  private Object source;
}
