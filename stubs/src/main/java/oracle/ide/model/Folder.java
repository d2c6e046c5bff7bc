// Stand-in for the IDE host's folder: an element that holds other elements (projects, workspaces, packages); its children can be added and removed.
package oracle.ide.model;

public interface Folder extends Element
{
  /** Whether child may be added; any element not there yet, unless the folder says otherwise. */
  default boolean canAdd(Element child)
  {
    return child != null && !containsChild(child);
  }

  /** Adds child; a folder that keeps no children of its own takes none. */
  default boolean add(Element child)
  {
    return false;
  }

  /** Whether child may be removed; any child, unless the folder says otherwise. */
  default boolean canRemove(Element child)
  {
    return containsChild(child);
  }

  default boolean remove(Element child)
  {
    return false;
  }

  default boolean containsChild(Element child)
  {
    for (java.util.Iterator i = getChildren(); i.hasNext(); )
      if (i.next() == child)
        return true;
    return false;
  }

  /** The number of children. */
  default int size()
  {
    int n = 0;
    for (java.util.Iterator i = getChildren(); i.hasNext(); i.next())
      n++;
    return n;
  }

  /** Removes every child; the folder's own remove() is asked for each. */
  default void removeAll()
  {
    java.util.List<Object> children = new java.util.ArrayList<Object>();
    for (java.util.Iterator i = getChildren(); i.hasNext(); )
      children.add(i.next());
    for (Object child : children)
      remove((Element) child);
  }
}
