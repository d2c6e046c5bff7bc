// Stand-in for the IDE host's update message: what changed in a subject (children added or removed).
package oracle.ide.model;

public class UpdateMessage
{
  public static final int CHILD_ADDED = 1;
  public static final int CHILD_REMOVED = 2;

  private final int id;
  private final Object child;

  public UpdateMessage(int id, Object child)
  {
    this.id = id;
    this.child = child;
  }

  public int getMessageID()
  {
    return id;
  }

  public Object getChild()
  {
    return child;
  }

  public static void fireChildAdded(Subject subject, Element child)
  {
    subject.notifyObservers(subject, new UpdateMessage(CHILD_ADDED, child));
  }

  public static void fireChildRemoved(Subject subject, Element child)
  {
    subject.notifyObservers(subject, new UpdateMessage(CHILD_REMOVED, child));
  }
}
