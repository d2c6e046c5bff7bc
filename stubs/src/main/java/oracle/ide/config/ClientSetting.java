// Stand-in for the IDE host's per-extension settings: named data kept in memory for this session.
package oracle.ide.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.panels.Navigable;

public class ClientSetting
{
  private static final Map<String, ClientSetting> settings = new HashMap<String, ClientSetting>();
  private static final List<Navigable> pages = new ArrayList<Navigable>();

  private final Map<String, Object> data = new HashMap<String, Object>();

  /** The settings of the extension id, made the first time (the host's own, "oracle.ide", with its defaults). */
  public static synchronized ClientSetting findOrCreate(String id)
  {
    ClientSetting s = settings.get(id);
    if (s == null)
    {
      s = new ClientSetting();
      if ("oracle.ide".equals(id))
        s.putData("HistoryOptions", new oracle.ideimpl.history.HistoryOptions());
      settings.put(id, s);
    }
    return s;
  }

  /** Adds a top-level page to the preferences. */
  public static synchronized void registerUI(Navigable page)
  {
    pages.add(page);
  }

  public synchronized boolean hasData(String key)
  {
    return data.containsKey(key);
  }

  public synchronized Object getData(String key)
  {
    return data.get(key);
  }

  public synchronized void putData(String key, Object value)
  {
    data.put(key, value);
  }

  /** The data of key in any extension's settings, or null. */
  static synchronized Object findData(String key)
  {
    for (ClientSetting s : settings.values())
      if (s.hasData(key))
        return s.getData(key);
    return null;
  }

  /** The top-level preference pages registered, in order. */
  public static synchronized List<Navigable> getRegisteredUI()
  {
    return new ArrayList<Navigable>(pages);
  }
}
