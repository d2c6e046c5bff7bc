package oracle.jdeveloper.vcs.changelist;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the ChangeListEvents posted for a change list (by its IdeObserver and by the list itself)
 * and hands each, in order, to the registered ChangeListEventListeners on the queue's own thread:
 * eventDispatched to every listener, then eventProcessed to every listener.
 */
public class ChangeListEventQueue
{
  private final LinkedList _events = new LinkedList();
  private final List _listeners = new ArrayList();
  private Thread _thread;
  private boolean _busy;

  public void addEventListener(ChangeListEventListener listener)
  {
    synchronized (_listeners)
    {
      _listeners.add(listener);
    }
  }

  public void removeEventListener(ChangeListEventListener listener)
  {
    synchronized (_listeners)
    {
      _listeners.remove(listener);
    }
  }

  public synchronized void enqueue(ChangeListEvent event)
  {
    _events.addLast(event);
    if (_thread == null)
    {
      _thread = new Thread(new Runnable()
      {
        public void run()
        {
          dispatchEvents();
        }
      }, "ChangeListEventQueue");
      _thread.setDaemon(true);
      _thread.start();
    }
    notifyAll();
  }

  /** True while events wait or one is being dispatched. */
  public synchronized boolean isBusy()
  {
    return _busy || !_events.isEmpty();
  }

  /** Waits until every event posted so far has been processed, or the time is up. */
  public synchronized boolean waitUntilIdle(long millis) throws InterruptedException
  {
    long end = System.currentTimeMillis() + millis;
    while (isBusy())
    {
      long left = end - System.currentTimeMillis();
      if (left <= 0)
        return false;
      wait(left);
    }
    return true;
  }

  private void dispatchEvents()
  {
    while (true)
    {
      ChangeListEvent event;
      synchronized (this)
      {
        _busy = false;
        notifyAll();
        while (_events.isEmpty())
        {
          try
          {
            wait();
          }
          catch (InterruptedException e)
          {
            _thread = null;
            return;
          }
        }
        event = (ChangeListEvent) _events.removeFirst();
        _busy = true;
      }
      ChangeListEventListener[] listeners;
      synchronized (_listeners)
      {
        listeners = (ChangeListEventListener[]) _listeners.toArray(new ChangeListEventListener[0]);
      }
      try
      {
        for (int i = 0; i < listeners.length; i++)
          listeners[i].eventDispatched(event);
        for (int i = 0; i < listeners.length; i++)
          listeners[i].eventProcessed(event);
      }
      catch (RuntimeException e)
      {
        e.printStackTrace();
      }
    }
  }
}
