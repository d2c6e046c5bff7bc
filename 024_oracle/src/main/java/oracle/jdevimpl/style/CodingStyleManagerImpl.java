package oracle.jdevimpl.style;

import oracle.ide.config.ClientSetting;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdevimpl.style.preferences.CodingStylePreferences;

/**
 * The coding-style manager of the IDE: reads the formatting settings from the preferences the
 * add-in keeps in the client settings.
 */
final class CodingStyleManagerImpl extends CodingStyleManager
{
  public int getIndentSize()
  {
    Object prefs = ClientSetting.findOrCreate(CodingStyleAddin.getExtensionID()).getData("CodingStylePreferences");
    return prefs instanceof CodingStylePreferences ? ((CodingStylePreferences) prefs).getIndentSize() : 2;
  }
}
