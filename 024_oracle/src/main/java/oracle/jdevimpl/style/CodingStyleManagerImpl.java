package oracle.jdevimpl.style;

import oracle.ide.config.ClientSetting;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdevimpl.style.preferences.CodingStylePreferences;
import oracle.jdevimpl.style.profile.CodingStyleProfile;
import oracle.jdevimpl.style.profile.ProfileRepository;

/**
 * The coding-style manager of the IDE: reads the formatting settings from the profile that the
 * preferences the add-in keeps in the client settings name (the default profile when they name none).
 */
final class CodingStyleManagerImpl extends CodingStyleManager
{
  public int getIndentSize()
  {
    Object prefs = ClientSetting.findOrCreate(CodingStyleAddin.getExtensionID()).getData("CodingStylePreferences");
    ProfileRepository repository = ProfileRepository.getProfileRepository();
    String name = prefs instanceof CodingStylePreferences ? ((CodingStylePreferences) prefs).getProfileName() : null;
    CodingStyleProfile profile = repository.getProfile(name != null ? name : repository.getDefaultProfile().getName());
    Object size = profile != null ? profile.getSettings().get("indent.size") : null;
    // a profile that sets no size has the Format tab's default
    return size instanceof Integer ? ((Integer) size).intValue() : 2;
  }
}
