// Stand-in for the IDE's weak cache: values kept while their keys are in use elsewhere.
package oracle.javatools.util;

import java.util.Map;
import java.util.WeakHashMap;

public class WeakCache
{
  private final Map<Object, Object> map = new WeakHashMap<Object, Object>();

  public synchronized Object get(Object key)
  {
    return map.get(key);
  }

  public synchronized Object put(Object key, Object value)
  {
    return map.put(key, value);
  }

  /** The values cached now (a snapshot). */
  public synchronized java.util.Iterator iterator()
  {
    return new java.util.ArrayList<Object>(map.values()).iterator();
  }
}
