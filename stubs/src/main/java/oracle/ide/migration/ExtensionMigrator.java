// Stand-in for the IDE host's settings migrator: copies an extension's listed settings from the settings of an earlier install into the current ones.
package oracle.ide.migration;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.config.ClientSetting;

public abstract class ExtensionMigrator
{
  /** The keys of the settings to carry over. */
  protected abstract List getSettingKeys();

  /** The extension whose settings these are. */
  protected abstract String getExtensionID();

  /** Puts into the extension's settings each listed setting the earlier install had; returns how many. */
  public int migrate(Map earlierSettings)
  {
    ClientSetting settings = ClientSetting.findOrCreate(getExtensionID());
    int copied = 0;
    for (Iterator i = getSettingKeys().iterator(); i.hasNext(); )
    {
      Object key = i.next();
      if (earlierSettings.containsKey(key))
      {
        settings.putData((String) key, earlierSettings.get(key));
        copied++;
      }
    }
    return copied;
  }
}
