package oracle.jdevimpl.webservices.uddi.util;

import oracle.ide.model.DefaultFolder;
import oracle.ide.model.IdeSubject;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;

/**
 * A navigator folder of the UDDI browser that its views can observe: refresh tells them to
 * read the folder's children again.
 */
public class DefaultFolderSubject extends DefaultFolder implements Subject
{
  private final IdeSubject m_subject = new IdeSubject();

  public void attach(Observer observer)
  {
    m_subject.attach(observer);
  }

  public void detach(Observer observer)
  {
    m_subject.detach(observer);
  }

  public void notifyObservers(Object subject, UpdateMessage change)
  {
    m_subject.notifyObservers(subject, change);
  }

  /** Subclasses drop what they loaded first; the observers then reload the children. */
  public void refresh()
  {
    notifyObservers(this, new UpdateMessage(UpdateMessage.OBJECT_RELOADED, this, null));
  }
}
