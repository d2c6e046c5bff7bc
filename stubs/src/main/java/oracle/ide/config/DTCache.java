// Stand-in for the IDE host's design-time cache (oracle.ide.config.DTCache): values kept by key, a boolean's and a number's also from one start to the next.
package oracle.ide.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.ide.Ide;
import oracle.ide.cmd.ExitCommand;

public class DTCache
{
  private Map<String, Object> values;

  /**
   * The values, with those an earlier IDE saved in dtcache.properties in the system directory (read at the first
   * use, the IDE that was up writing its booleans and integers there when it exits, as "type:value"; a text, as
   * the active version control's id that its extension sets at each start, is not kept).
   */
  private synchronized Map<String, Object> values()
  {
    if (values != null)
      return values;
    values = new HashMap<String, Object>();
    final File file = new File(Ide.getSystemDirectory(), "dtcache.properties");
    Properties saved = new Properties();
    try (InputStream in = new FileInputStream(file))
    {
      saved.load(in);
    }
    catch (IOException e)
    {
      // none saved yet
    }
    for (String key : saved.stringPropertyNames())
    {
      String[] typed = saved.getProperty(key).split(":", 2);
      values.put(key, typed[0].equals("Boolean") ? (Object) Boolean.valueOf(typed[1]) : Integer.valueOf(typed[1]));
    }
    ExitCommand.saveAfterShutdown("IDE design-time cache", () -> save(file));
    return values;
  }

  private synchronized void save(File file)
  {
    Properties saved = new Properties();
    for (Map.Entry<String, Object> e : values.entrySet())
      if (e.getValue() instanceof Boolean || e.getValue() instanceof Integer)
        saved.setProperty(e.getKey(), e.getValue().getClass().getSimpleName() + ":" + e.getValue());
    try (OutputStream out = new FileOutputStream(file))
    {
      saved.store(out, "the design-time cache");
    }
    catch (IOException e)
    {
      System.err.println("The design-time cache is not written to " + file + ": " + e);
    }
  }

  public synchronized void putData(String key, Object value)
  {
    values().put(key, value);
  }

  public synchronized Object getData(String key)
  {
    return values().get(key);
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
    Object v = values().get(key);
    return v == null ? null : v.toString();
  }

  public synchronized void putString(String key, String value)
  {
    values().put(key, value);
  }

  public synchronized Object get(String key)
  {
    return values().get(key);
  }

  public synchronized void put(String key, Object value)
  {
    values().put(key, value);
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

  /** The URL kept under key (kept as its text); null when none. */
  public synchronized java.net.URL getURL(String key)
  {
    Object v = values().get(key);
    try
    {
      return v == null ? null : v instanceof java.net.URL ? (java.net.URL) v : new java.net.URL(v.toString());
    }
    catch (java.net.MalformedURLException e)
    {
      return null;
    }
  }

  public synchronized void putURL(String key, java.net.URL url)
  {
    values().put(key, url == null ? null : url.toExternalForm());
  }
}
