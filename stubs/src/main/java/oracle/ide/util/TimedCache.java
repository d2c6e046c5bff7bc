// Stand-in for the IDE host's timed cache: a map whose entries are forgotten a given number of seconds after they were put.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class TimedCache
{
  private final long lifetimeMillis;
  private final Map<Object, Object[]> entries = new HashMap<Object, Object[]>();

  public TimedCache(int seconds)
  {
    lifetimeMillis = seconds * 1000L;
  }

  /** The value put under key, or null when none was put or it has expired. */
  public synchronized Object get(Object key)
  {
    Object[] entry = entries.get(key);
    if (entry == null)
      return null;
    if (System.currentTimeMillis() - ((Long) entry[1]).longValue() > lifetimeMillis)
    {
      entries.remove(key);
      return null;
    }
    return entry[0];
  }

  public synchronized void put(Object key, Object value)
  {
    entries.put(key, new Object[] { value, Long.valueOf(System.currentTimeMillis()) });
  }

  // forgets every entry
  public synchronized void clear()
  {
    entries.clear();
  }
}
