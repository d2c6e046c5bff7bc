// Stand-in for the IDE host's multi-valued map (oracle.ide.util.MultiMap): each key holds a list of values, in the order added.
package oracle.ide.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiMap
{
  private final Map<Object, List> map = new LinkedHashMap<Object, List>();

  /** Adds value to the key's list. */
  public void add(Object key, Object value)
  {
    getOrCreate(key).add(value);
  }

  /** Adds the values to the key's list. */
  public void addAll(Object key, Collection values)
  {
    getOrCreate(key).addAll(values);
  }

  /** The key's list, or null when the key has none. */
  public List get(Object key)
  {
    return map.get(key);
  }

  /** The key's list, made empty for it when it has none. */
  public List getOrCreate(Object key)
  {
    List values = map.get(key);
    if (values == null)
      map.put(key, values = new ArrayList());
    return values;
  }

  public Set keySet()
  {
    return map.keySet();
  }
}
