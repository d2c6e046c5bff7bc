// Stand-in for the IDE host's update messages: tells the observers of a node that it was reloaded or its properties changed.
package oracle.ide.model;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateMessage
{
  public static final int OBJECT_RELOADED;
  public static final int PROPERTIES_CHANGED;

  /** Receives the update messages of the objects it observes. */
  public interface Observer
  {
    void update(Object observed, UpdateMessage message);
  }

  private static final Map<String, Integer> ids = new HashMap<String, Integer>();
  private static final Map<Object, List<Observer>> observers = new HashMap<Object, List<Observer>>();

  static
  {
    OBJECT_RELOADED = newMessageID("UpdateMessage.OBJECT_RELOADED");
    PROPERTIES_CHANGED = newMessageID("UpdateMessage.PROPERTIES_CHANGED");
  }

  private final int messageID;
  private final Object source;
  private final PropertyChangeEvent[] events;

  public UpdateMessage(int messageID, Object source, PropertyChangeEvent[] events)
  {
    this.messageID = messageID;
    this.source = source;
    this.events = events;
  }

  /** The id of a named message kind, made the first time the name is asked for. */
  public static synchronized int newMessageID(String name)
  {
    Integer id = ids.get(name);
    if (id == null)
    {
      id = ids.size() + 1;
      ids.put(name, id);
    }
    return id;
  }

  public int getMessageID()
  {
    return messageID;
  }

  /** The object whose change the message reports (the source it came from). */
  public Object getOrigin()
  {
    return getSource();
  }

  public Object getSource()
  {
    return source;
  }

  public PropertyChangeEvent[] getEvents()
  {
    return events;
  }

  public static synchronized void attach(Object observed, Observer observer)
  {
    observers.computeIfAbsent(observed, k -> new ArrayList<Observer>()).add(observer);
  }

  public static synchronized void detach(Object observed, Observer observer)
  {
    List<Observer> list = observers.get(observed);
    if (list != null)
      list.remove(observer);
  }

  public static void fireObjectReloaded(Object observed)
  {
    fire(observed, new UpdateMessage(OBJECT_RELOADED, observed, null));
  }

  public static void firePropertiesChanged(Object observed, PropertyChangeEvent[] events, Object source)
  {
    fire(observed, new UpdateMessage(PROPERTIES_CHANGED, source, events));
  }

  private static void fire(Object observed, UpdateMessage message)
  {
    List<Observer> list;
    synchronized (UpdateMessage.class)
    {
      List<Observer> l = observers.get(observed);
      list = l == null ? new ArrayList<Observer>() : new ArrayList<Observer>(l);
    }
    for (Observer o : list)
      o.update(observed, message);
  }

  public static final int CHILD_ADDED = newMessageID("UpdateMessage.CHILD_ADDED");
  public static final int CHILD_REMOVED = newMessageID("UpdateMessage.CHILD_REMOVED");

  /** Tells the subject's observers that child was added; the message's source is the child. */
  public static void fireChildAdded(Subject subject, Element child)
  {
    subject.notifyObservers(subject, new UpdateMessage(CHILD_ADDED, child, null));
  }

  public static void fireChildRemoved(Subject subject, Element child)
  {
    subject.notifyObservers(subject, new UpdateMessage(CHILD_REMOVED, child, null));
  }

  public static final int CHILD_RENAMED = newMessageID("UpdateMessage.CHILD_RENAMED");
  public static final int PROPERTY_SET = newMessageID("UpdateMessage.PROPERTY_SET");
  public static final int STRUCTURE_CHANGED = newMessageID("UpdateMessage.STRUCTURE_CHANGED");

  private java.util.List addObjects = java.util.Collections.emptyList();
  private java.util.List removeObjects = java.util.Collections.emptyList();
  private java.util.List modifyObjects = java.util.Collections.emptyList();

  /** A message about children added, removed or changed. */
  public UpdateMessage(int messageID, Object source, java.util.List added, java.util.List removed, java.util.List modified)
  {
    this(messageID, source, (PropertyChangeEvent[]) null);
    if (added != null)
      addObjects = added;
    if (removed != null)
      removeObjects = removed;
    if (modified != null)
      modifyObjects = modified;
  }

  public java.util.List getAddObjects()
  {
    return addObjects;
  }

  /** The children a CHILD_REMOVED message is about. */
  public java.util.List getRemoveObjects()
  {
    return removeObjects;
  }

  public void setRemoveObjects(java.util.List removed)
  {
    removeObjects = removed;
  }

  public static final int CAN_RENAME_CHILD = newMessageID("UpdateMessage.CAN_RENAME_CHILD");

  /** Tells the subject's observers that its structure (its children or their content) changed. */
  public static void fireStructureChanged(Subject subject)
  {
    subject.notifyObservers(subject, new UpdateMessage(STRUCTURE_CHANGED, subject, null));
  }

  /** Asks the subject's observers whether child may be renamed: one that throws vetoes it. */
  public static void fireCanRenameChild(Subject subject, Node child) throws oracle.ide.exception.ChangeVetoException // a veto is the one failure (callers catch it)
  {
    subject.notifyObservers(subject, new UpdateMessage(CAN_RENAME_CHILD, child, null));
  }

  public java.util.List getModifyObjects()
  {
    return modifyObjects;
  }

  /** The property named name this message carries: a value set on it, else the change event of that name, or null. */
  public Object getProperty(String name) // a message carries set values too (callers cast)
  {
    if (properties.containsKey(name))
      return properties.get(name);
    if (events != null)
      for (PropertyChangeEvent e : events)
        if (name.equals(e.getPropertyName()))
          return e;
    return null;
  }

  /** Tells the subject's observers that the children were added, in one message listing them. */
  public static void fireChildrenAdded(Subject subject, java.util.List children)
  {
    subject.notifyObservers(subject, new UpdateMessage(CHILD_ADDED, subject, children, null, null));
  }

  /** Tells the subject's observers that the children were removed, in one message listing them. */
  public static void fireChildrenRemoved(Subject subject, java.util.List children)
  {
    subject.notifyObservers(subject, new UpdateMessage(CHILD_REMOVED, subject, null, children, null));
  }

  /** The message an observer of a node gets when the node closes. */
  public static final int OBJECT_CLOSED = newMessageID("UpdateMessage.OBJECT_CLOSED");

  /** Tells the observers of observed that it was closed (its children are let go). */
  public static void fireObjectClosed(Object observed)
  {
    fire(observed, new UpdateMessage(OBJECT_CLOSED, observed, null));
  }

  public UpdateMessage(int messageID, Object source)
  {
    this(messageID, source, null);
  }

  public static final int ATTRIBUTE_CHANGED = newMessageID("UpdateMessage.ATTRIBUTE_CHANGED");
  public static final int CAN_REMOVE_CHILDREN = newMessageID("UpdateMessage.CAN_REMOVE_CHILDREN");

  /** Asks the subject's observers whether children may be removed: one that throws vetoes it. */
  public static void fireCanRemoveChildren(Subject subject, java.util.Collection children)
    throws oracle.ide.exception.ChangeVetoException
  {
    subject.notifyObservers(subject, new UpdateMessage(CAN_REMOVE_CHILDREN, subject, null,
                                                       new java.util.ArrayList(children), null));
  }

  public static final int OBJECT_OPENED = newMessageID("UpdateMessage.OBJECT_OPENED");

  /** Tells the subject's observers that it was opened. */
  public static void fireObjectOpened(Subject subject)
  {
    subject.notifyObservers(subject, new UpdateMessage(OBJECT_OPENED, subject, null));
  }

  /** Sent by a workspace before it closes (the change list detaches its projects). */
  public static final int OBJECT_CLOSING = newMessageID("UpdateMessage.OBJECT_CLOSING");

  public static final int OBJECT_RENAMED = newMessageID("UpdateMessage.OBJECT_RENAMED");

  // the children as any collection
  public static void fireChildrenAdded(Subject subject, java.util.Collection children)
  {
    fireChildrenAdded(subject, new java.util.ArrayList(children));
  }

  // a value carried by the message under a name (the EJB veto messages carry the bean's node)
  private final java.util.Map<String, Object> properties = new java.util.HashMap<String, Object>();

  public void setProperty(String name, Object value)
  {
    properties.put(name, value);
  }

  /** Tells the observers of observed that it was renamed (its URL changed). */
  public static void fireObjectRenamed(Object observed)
  {
    fire(observed, new UpdateMessage(OBJECT_RENAMED, observed, null));
  }

  /** Tells the subject's observers that the structure of the given children changed. */
  /** The structure of subject changed: its children are now children. */
  public static void fireStructureChanged(Subject subject, java.util.List children)
  {
    subject.notifyObservers(subject, new UpdateMessage(STRUCTURE_CHANGED, subject, null, null,
                                                       new java.util.ArrayList(children)));
  }

  public static void fireStructureChanged(Subject subject, java.util.Set children)
  {
    subject.notifyObservers(subject, new UpdateMessage(STRUCTURE_CHANGED, subject, null, null,
                                                       new java.util.ArrayList(children)));
  }

  // whether the message tells of a change of the named property
  public boolean containsProperty(String name)
  {
    if (events != null)
      for (PropertyChangeEvent e : events)
        if (e != null && name.equals(e.getPropertyName()))
          return true;
    return false;
  }
}
