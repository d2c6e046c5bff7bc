// Stand-in for the IDE host's observable folder: a folder of elements whose observers are told of its changes.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps children and observers in lists; add fires a child-added message once canAdd allows,
 * remove fires none, and notifyObservers walks a copy of the observers.
 */
public class ObservableFolder implements Folder, Subject
{
  private final List _children = new ArrayList();
  private final List _observers = new ArrayList();

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    return new ArrayList(_children).iterator();
  }

  public Object getData()
  {
    return this;
  }

  public boolean add(Element child)
  {
    if (!canAdd(child))
      return false;
    _children.add(child);
    UpdateMessage.fireChildAdded(this, child);
    return true;
  }

  public boolean remove(Element child)
  {
    return _children.remove(child);
  }

  public void attach(Observer observer)
  {
    if (!_observers.contains(observer))
      _observers.add(observer);
  }

  public void detach(Observer observer)
  {
    _observers.remove(observer);
  }

  public void notifyObservers(Object source, UpdateMessage message)
  {
    for (Iterator i = new ArrayList(_observers).iterator(); i.hasNext(); )
      ((Observer) i.next()).update(source, message);
  }

  public String getShortLabel()
  {
    return toString();
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public javax.swing.Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }
}
