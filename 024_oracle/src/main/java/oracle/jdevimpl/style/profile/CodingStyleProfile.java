package oracle.jdevimpl.style.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * A named coding style profile: the settings (by name) of the formatting,
 * imports, naming and member order it stands for. It is a bean, so profiles
 * are read from and written to XML.
 */
public class CodingStyleProfile
{
  private String name;
  private Map settings = new HashMap();

  public CodingStyleProfile()
  {
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public Map getSettings()
  {
    return settings;
  }

  public void setSettings(Map settings)
  {
    this.settings = (settings != null) ? settings : new HashMap();
  }

  /**
   * Gives other this profile's name and a copy of its settings.
   */
  public void copyTo(CodingStyleProfile other)
  {
    other.name = name;
    other.settings = new HashMap(settings);
  }
}
