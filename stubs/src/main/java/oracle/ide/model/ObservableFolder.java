// Stand-in for the IDE host's observable folder: a folder whose observers hear of its updates.
package oracle.ide.model;

public class ObservableFolder extends DefaultFolder implements Subject
{
  private final IdeSubject subject = new IdeSubject();

  public void attach(Observer observer)
  {
    subject.attach(observer);
  }

  public void detach(Observer observer)
  {
    subject.detach(observer);
  }

  public void notifyObservers(Object source, UpdateMessage message)
  {
    subject.notifyObservers(source, message);
  }
}
