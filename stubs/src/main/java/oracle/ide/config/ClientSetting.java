// Stand-in for the IDE host's client settings: named data objects kept per settings owner (e.g. "oracle.ide").
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

public class ClientSetting
{
  private static final Map<String, ClientSetting> settings = new HashMap<String, ClientSetting>();

  private final Map<String, Object> data = new HashMap<String, Object>();

  public static synchronized ClientSetting findOrCreate(String owner)
  {
    return settings.computeIfAbsent(owner, k -> {
      ClientSetting setting = new ClientSetting();
      // the host's own settings start with its defaults
      if ("oracle.ide".equals(k))
        setting.putData("HistoryOptions", new oracle.ideimpl.history.HistoryOptions());
      return setting;
    });
  }

  public synchronized Object getData(String key)
  {
    return data.get(key);
  }

  public synchronized void putData(String key, Object value)
  {
    data.put(key, value);
  }
}
