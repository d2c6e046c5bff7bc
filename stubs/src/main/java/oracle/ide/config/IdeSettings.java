// Stand-in for the IDE host's settings: named settings objects the add-ins read and register.
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

public class IdeSettings
{
  private final Map<String, Object> data = new HashMap<String, Object>();

  /** The host's own settings: its web proxy's, under "proxy-options". */
  public IdeSettings()
  {
    data.put("proxy-options", oracle.ide.webbrowser.ProxyOptions.getProxyOptions());
  }

  /** The settings object of key; the extensions' own settings (ClientSetting) are part of them. */
  public synchronized Object getData(String key)
  {
    return data.containsKey(key) ? data.get(key) : ClientSetting.findData(key);
  }

  public synchronized void setData(String key, Object value)
  {
    data.put(key, value);
  }

  /** Settings live in memory only in this stand-in; saving keeps them. */
  public void save()
  {
  }

  /** Adds a top-level page to the preferences. */
  public static void registerUI(oracle.ide.panels.Navigable page)
  {
    ClientSetting.registerUI(page);
  }

  // the global ignore list is one of the host's settings
  {
    data.put("global-ignore-list", new GlobalIgnoreList());
  }

  private final oracle.ide.keyboard.KeyStrokeOptions keyStrokeOptions = new oracle.ide.keyboard.KeyStrokeOptions();

  /** The key map settings. */
  public oracle.ide.keyboard.KeyStrokeOptions getKeyStrokeOptions()
  {
    return keyStrokeOptions;
  }

  /**
   * Opens the preferences dialog (every registered page) on the page path names (category, then
   * page). A page reads the settings object of a name as a copy; OK copies each copy back into the
   * settings, Cancel drops them. With no display nothing is shown.
   */
  public void showDialog(oracle.ide.IdeMainWindow parent, String[] path)
  {
    final Map<String, Object> originals = new HashMap<String, Object>();
    final oracle.ide.util.Namespace copies = new oracle.ide.util.Namespace()
    {
      public Object find(String name)
      {
        if (name != null && !containsKey(name))
        {
          Object original = getData(name);
          if (original instanceof oracle.javatools.util.Copyable)
          {
            originals.put(name, original);
            put(name, ((oracle.javatools.util.Copyable) original).copyTo(null));
          }
          else if (original != null)
            put(name, original);
        }
        return super.find(name);
      }
    };
    new oracle.ide.panels.SettingsDialog("Preferences", ClientSetting.getRegisteredUI(), copies).show(parent, path, () -> {
      for (Map.Entry<String, Object> e : originals.entrySet())
        ((oracle.javatools.util.Copyable) copies.get(e.getKey())).copyTo(e.getValue());
    });
  }

  /** The namespace of the IDE settings file. */
  public static final String NAMESPACE_URI = "urn:ide-settings";
}
