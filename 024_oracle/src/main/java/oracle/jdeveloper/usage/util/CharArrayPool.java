package oracle.jdeveloper.usage.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares one char array among equal names (file names, directories) so that a large file
 * table keeps each distinct name once.
 */
public class CharArrayPool
{
  private final Map _pool = new HashMap();

  /** The pooled array with the characters of value. */
  public synchronized char[] add(String value)
  {
    char[] pooled = (char[])_pool.get(value);
    if (pooled == null)
    {
      pooled = value.toCharArray();
      _pool.put(value, pooled);
    }
    return pooled;
  }

  /** The pooled array equal to value (value itself when it is the first of its kind). */
  public synchronized char[] add(char[] value)
  {
    if (value == null)
    {
      return null;
    }
    String key = new String(value);
    char[] pooled = (char[])_pool.get(key);
    if (pooled == null)
    {
      pooled = value;
      _pool.put(key, pooled);
    }
    return pooled;
  }

  public synchronized int size()
  {
    return _pool.size();
  }
}
