// Stand-in for the IDE host's connections folder: the system-navigator node that add-ins put their connection folders in.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

public class Connections extends DefaultContainer implements Subject
{
  private final List<Observer> observers = new ArrayList<Observer>();

  public String getShortLabel()
  {
    return "Connections";
  }

  public boolean canAdd(Element child)
  {
    return child != null && !containsChild(child);
  }

  public synchronized void attach(Observer observer)
  {
    observers.add(observer);
  }

  public synchronized void detach(Observer observer)
  {
    observers.remove(observer);
  }

  public void notifyObservers(Object source, UpdateMessage message)
  {
    List<Observer> l;
    synchronized (this)
    {
      l = new ArrayList<Observer>(observers);
    }
    for (Observer o : l)
      o.update(source, message);
  }
}
