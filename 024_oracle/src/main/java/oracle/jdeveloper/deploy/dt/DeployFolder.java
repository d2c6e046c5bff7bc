package oracle.jdeveloper.deploy.dt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;

/**
 * An item of a deployment profile's tree that holds other items (a profile holding packages, a
 * package holding procedures). Adding or removing a child marks the folder dirty.
 */
public abstract class DeployFolder extends DeployElement implements Folder, Subject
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

  public boolean add(Element child)
  {
    if (!canAdd(child))
    {
      return false;
    }
    _children.add(child);
    linkEmbeddedDirtyable(child);
    markDirty(true);
    return true;
  }

  public boolean remove(Element child)
  {
    if (!_children.remove(child))
    {
      return false;
    }
    unlinkEmbeddedDirtyable(child);
    markDirty(true);
    return true;
  }

  /** Copies the children (each copied when it is a deploy element) into clone. */
  protected void copyToImpl(DeployFolder clone)
  {
    super.copyToImpl(clone);
    clone._children.clear();
    for (Iterator i = _children.iterator(); i.hasNext(); )
    {
      Object child = i.next();
      Object copy = (child instanceof DeployElement) ? ((DeployElement) child).copyTo(null) : child;
      clone._children.add(copy);
      clone.linkEmbeddedDirtyable(copy);
    }
  }

  /** Whether the children equal rhs's, in order. */
  protected boolean equalsImpl(DeployFolder rhs)
  {
    return super.equalsImpl(rhs) && _children.equals(rhs._children);
  }

  /** The children, in order (a copy). */
  public List getListOfChildren()
  {
    return new ArrayList(_children);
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

  /** Tells each attached observer of the change (a child added or removed ...). */
  public void notifyObservers(Object source, UpdateMessage message)
  {
    for (Iterator i = new ArrayList(_observers).iterator(); i.hasNext(); )
      ((Observer) i.next()).update(source, message);
  }
}
