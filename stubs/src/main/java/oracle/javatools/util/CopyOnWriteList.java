// Stand-in for the IDE's copy-on-write listener list (oracle.javatools.util.CopyOnWriteList), over java.util.concurrent.CopyOnWriteArrayList.
package oracle.javatools.util;

import java.util.concurrent.CopyOnWriteArrayList;

public class CopyOnWriteList
{
  private final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<Object>();

  public boolean addIfAbsent(Object item)
  {
    return items.addIfAbsent(item);
  }

  public boolean remove(Object item)
  {
    return items.remove(item);
  }

  /** The items at this moment (later changes do not show in the array). */
  public Object[] getItems()
  {
    return items.toArray();
  }
}
