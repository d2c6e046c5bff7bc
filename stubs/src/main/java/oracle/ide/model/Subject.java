// Stand-in for the IDE host's observable model object: tells its observers of updates.
package oracle.ide.model;

public interface Subject
{
  void attach(Observer observer);

  void detach(Observer observer);

  void notifyObservers(Object source, UpdateMessage message);
}
