// Stand-in for the IDE host's connections node: the container under the system node that holds connection nodes.
package oracle.ide.model;

public class Connections extends DefaultContainer implements Subject
{

  private final java.util.List<Observer> observers = new java.util.ArrayList<Observer>();

  /** Adds child unless it is already there and tells the observers; true when added. */
  public boolean add(Element child)
  {
    if (!super.add(child))
      return false;
    UpdateMessage.fireChildAdded(this, child);
    return true;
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
    java.util.List<Observer> l;
    synchronized (this)
    {
      l = new java.util.ArrayList<Observer>(observers);
    }
    for (Observer o : l)
      o.update(source, message);
  }
}
