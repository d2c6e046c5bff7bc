// Stand-in for the IDE host's design-time cache (oracle.ide.config.DTCache): values kept by key for the session.
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

public class DTCache
{
  private final Map<String, Object> values = new HashMap<String, Object>();

  public synchronized void putData(String key, Object value)
  {
    values.put(key, value);
  }

  public synchronized Object getData(String key)
  {
    return values.get(key);
  }

  public void putBoolean(String key, boolean value)
  {
    putData(key, Boolean.valueOf(value));
  }

  public void putInteger(String key, int value)
  {
    putData(key, Integer.valueOf(value));
  }

  public synchronized String getString(String key)
  {
    Object v = values.get(key);
    return v == null ? null : v.toString();
  }

  public synchronized void putString(String key, String value)
  {
    values.put(key, value);
  }

  public synchronized Object get(String key)
  {
    return values.get(key);
  }

  public synchronized void put(String key, Object value)
  {
    values.put(key, value);
  }

  public synchronized int getInteger(String key, int defaultValue)
  {
    Object v = get(key);
    return (v instanceof Integer) ? ((Integer) v).intValue() : defaultValue;
  }

  public synchronized boolean getBoolean(String key, boolean defaultValue)
  {
    Object v = get(key);
    return (v instanceof Boolean) ? ((Boolean) v).booleanValue() : defaultValue;
  }

  // S6-H6: a URL kept by key (the EJB import wizards' last descriptor, jar and source folder)
  public synchronized java.net.URL getURL(String key)
  {
    Object v = get(key);
    return (v instanceof java.net.URL) ? (java.net.URL) v : null;
  }

  public synchronized void putURL(String key, java.net.URL value)
  {
    put(key, value);
  }
}
