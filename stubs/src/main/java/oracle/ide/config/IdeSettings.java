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

  /** Opens the preferences dialog on the page path names (category, then page): the host stand-in has no such dialog. */
  public void showDialog(oracle.ide.IdeMainWindow parent, String[] path)
  {
  }

  /** The namespace of the IDE settings file. */
  public static final String NAMESPACE_URI = "urn:ide-settings";
}
