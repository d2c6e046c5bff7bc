// Stand-in for the IDE host's subject helper: keeps observers and tells each of an update.
package oracle.ide.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IdeSubject implements Subject
{
  private final List<Observer> observers = new CopyOnWriteArrayList<Observer>();

  public void attach(Observer observer)
  {
    if (!observers.contains(observer))
      observers.add(observer);
  }

  public void detach(Observer observer)
  {
    observers.remove(observer);
  }

  public void notifyObservers(Object source, UpdateMessage message)
  {
    for (Observer o : observers)
      o.update(source, message);
  }
}
