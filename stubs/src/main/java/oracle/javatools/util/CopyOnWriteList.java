// Stand-in for the IDE's copy-on-write listener list (oracle.javatools.util.CopyOnWriteList), over java.util.concurrent.CopyOnWriteArrayList.
package oracle.javatools.util;

import java.util.concurrent.CopyOnWriteArrayList;

public class CopyOnWriteList extends CopyOnWriteArrayList
{

  private Class itemType = Object.class;

  public CopyOnWriteList()
  {
  }

  /** A list whose getItems() array has the component type itemType. */
  public CopyOnWriteList(Class itemType)
  {
    this.itemType = itemType;
  }

  /** A snapshot of the items (later changes do not show in the array), as an array of the item type. */
  public Object[] getItems()
  {
    return toArray((Object[]) java.lang.reflect.Array.newInstance(itemType, 0));
  }
}
