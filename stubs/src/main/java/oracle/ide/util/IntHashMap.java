// Stand-in for the IDE's int-keyed hash map (oracle.ide.util.IntHashMap): a map from int keys to values.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IntHashMap
{
  public Object get(int key)
  {
    return map.get(Integer.valueOf(key));
  }

  public Object put(int key, Object value)
  {
    return map.put(Integer.valueOf(key), value);
  }

  /**
   * Iterates the values.
   */
  public Iterator iterator()
  {
    return map.values().iterator();
  }

  public void clear()
  {
    map.clear();
  }

  private final Map map = new HashMap();

  public IntHashMap()
  {
  }

  /** An empty map (the capacity is a hint). */
  public IntHashMap(int initialCapacity)
  {
  }

  public int size()
  {
    return map.size();
  }
}
