package oracle.jdevimpl.navigator;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.model.Element;
import oracle.ide.model.Folder;

/**
 * A read-only navigator folder standing for a subject (a library, a JDK): its children are worked
 * out by the subclass each time they are asked for.
 */
abstract class SubjectFolder implements Folder
{
  /** The folder's children now. */
  abstract ArrayList getChildrenList();

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    return getChildrenList().iterator();
  }

  public boolean canAdd(Element child)
  {
    return false;
  }

  public boolean add(Element child)
  {
    return false;
  }

  public boolean canRemove(Element child)
  {
    return false;
  }

  public boolean remove(Element child)
  {
    return false;
  }

  public boolean containsChild(Element child)
  {
    return getChildrenList().contains(child);
  }

  public int size()
  {
    return getChildrenList().size();
  }

  public void removeAll()
  {
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public String getToolTipText()
  {
    return getShortLabel();
  }

  public String toString()
  {
    return getShortLabel();
  }
}
