// Stand-in for the IDE's hierarchical property store: named values, nested HashStructures and ListStructures, reached by '/'-separated paths.
package oracle.javatools.data;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HashStructure
{
  private final Map<String, Object> map = new LinkedHashMap<String, Object>();

  protected HashStructure()
  {
  }

  public static HashStructure newInstance()
  {
    return new HashStructure();
  }

  /** The hash holding the last name of path, created on the way when create is true; else null. */
  private HashStructure parentOf(String path, boolean create)
  {
    HashStructure h = this;
    int slash;
    while ((slash = path.indexOf('/')) >= 0)
    {
      String name = path.substring(0, slash);
      path = path.substring(slash + 1);
      Object o = h.map.get(name);
      if (!(o instanceof HashStructure))
      {
        if (!create)
          return null;
        o = new HashStructure();
        h.map.put(name, o);
      }
      h = (HashStructure) o;
    }
    return h;
  }

  private static String lastName(String path)
  {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public Object getObject(String path)
  {
    HashStructure h = parentOf(path, false);
    return h == null ? null : h.map.get(lastName(path));
  }

  public Object putObject(String path, Object value)
  {
    return parentOf(path, true).map.put(lastName(path), value);
  }

  public boolean containsKey(String path)
  {
    HashStructure h = parentOf(path, false);
    return h != null && h.map.containsKey(lastName(path));
  }

  public Object remove(String path)
  {
    HashStructure h = parentOf(path, false);
    return h == null ? null : h.map.remove(lastName(path));
  }

  /** The names held directly by this hash, in insertion order. */
  public Set<String> keySet()
  {
    return map.keySet();
  }

  public void clear()
  {
    map.clear();
  }

  public HashStructure getHashStructure(String path)
  {
    Object o = getObject(path);
    return o instanceof HashStructure ? (HashStructure) o : null;
  }

  public HashStructure getOrCreateHashStructure(String path)
  {
    HashStructure h = getHashStructure(path);
    if (h == null)
    {
      h = new HashStructure();
      putObject(path, h);
    }
    return h;
  }

  public void putHashStructure(String path, HashStructure hash)
  {
    putObject(path, hash);
  }

  public ListStructure getListStructure(String path)
  {
    Object o = getObject(path);
    return o instanceof ListStructure ? (ListStructure) o : null;
  }

  public ListStructure getOrCreateListStructure(String path)
  {
    ListStructure l = getListStructure(path);
    if (l == null)
    {
      l = ListStructure.newInstance();
      putObject(path, l);
    }
    return l;
  }

  public String getString(String path)
  {
    return getString(path, null);
  }

  public String getString(String path, String defaultValue)
  {
    Object o = getObject(path);
    return o == null ? defaultValue : o.toString();
  }

  public void putString(String path, String value)
  {
    putObject(path, value);
  }

  public URL getURL(String path)
  {
    Object o = getObject(path);
    return o instanceof URL ? (URL) o : null;
  }

  public void putURL(String path, URL url)
  {
    putObject(path, url);
  }

  /** A stored Boolean, or a stored "true"/"false" string; defaultValue when absent. */
  public boolean getBoolean(String path, boolean defaultValue)
  {
    Object o = getObject(path);
    if (o instanceof Boolean)
      return (Boolean) o;
    return o == null ? defaultValue : Boolean.parseBoolean(o.toString());
  }

  public void putBoolean(String path, boolean value)
  {
    putObject(path, Boolean.valueOf(value));
  }

  public int getInt(String path, int defaultValue)
  {
    Object o = getObject(path);
    if (o instanceof Number)
      return ((Number) o).intValue();
    return o == null ? defaultValue : Integer.parseInt(o.toString());
  }

  public void putInt(String path, int value)
  {
    putObject(path, Integer.valueOf(value));
  }

  /** Copies every entry of this hash into target, deeply (nested hashes and lists are copied). */
  public HashStructure copyTo(HashStructure target)
  {
    for (Map.Entry<String, Object> e : map.entrySet())
      target.map.put(e.getKey(), copyValue(e.getValue()));
    return target;
  }

  // copies only the entries named by keys (those this hash holds) into target, deeply
  public HashStructure copyTo(HashStructure target, String[] keys)
  {
    for (String key : keys)
      if (map.containsKey(key))
        target.map.put(key, copyValue(map.get(key)));
    return target;
  }

  static Object copyValue(Object v)
  {
    if (v instanceof HashStructure)
    {
      HashStructure h = new HashStructure();
      ((HashStructure) v).copyTo(h);
      return h;
    }
    if (v instanceof ListStructure)
      return ((ListStructure) v).copy();
    return v;
  }

  public String toString()
  {
    return map.toString();
  }

  /** Stores value at path; a null value with removeIfNull set removes the entry. */
  public void putString(String path, String value, boolean removeIfNull)
  {
    if (value == null && removeIfNull)
      remove(path);
    else
      putObject(path, value);
  }

  public void putURL(String path, URL url, boolean removeIfNull)
  {
    if (url == null && removeIfNull)
      remove(path);
    else
      putObject(path, url);
  }

  /** The URL at path, or defaultValue when none is stored. */
  public URL getURL(String path, URL defaultValue)
  {
    URL u = getURL(path);
    return u != null ? u : defaultValue;
  }

  /** Runs changes as one batch (listeners would hear of them once). */
  public void applyBatchChanges(Runnable changes)
  {
    changes.run();
  }

  public int size()
  {
    return keySet().size();
  }

  public void addStructureChangeListener(ChangeBuffer buffer)
  {
    buffer.startListening(this);
  }

  public void removeStructureChangeListener(ChangeBuffer buffer)
  {
    buffer.stopListening(this);
  }

  /** Applies recorded changes: this structure takes the recorded state. */
  public void applyChanges(HashStructure changes)
  {
    if (changes == null)
      return;
    map.clear();
    changes.copyTo(this);
  }

  // puts a list structure under a path
  public void putListStructure(String path, ListStructure list)
  {
    putObject(path, list);
  }

  // a stored boolean, false when absent
  public boolean getBoolean(String path)
  {
    return getBoolean(path, false);
  }

  // a stored int, 0 when absent
  public int getInt(String path)
  {
    return getInt(path, 0);
  }

  // 1 when a value is stored under the path, 0 when not
  public int keyStatus(String path)
  {
    return containsKey(path) ? 1 : 0;
  }
}
