package oracle.jdevimpl.style.preferences;

import java.io.File;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.Copyable;

/**
 * The coding style preferences kept in the client settings: the name of the profile that Reformat
 * and the code the wizards write are laid out by (null for the default profile). They are kept with
 * the user's profiles in the system directory.
 */
public class CodingStylePreferences implements Copyable
{
  private static final String PREFERENCES_FILE = "coding-style-preferences.xml";
  private static final String PROFILES_FILE = "coding-style-profiles.xml";

  private String profileName;

  public String getProfileName()
  {
    return profileName;
  }

  public void setProfileName(String profileName)
  {
    this.profileName = profileName;
  }

  public Object copyTo(Object target)
  {
    CodingStylePreferences copy = target != null ? (CodingStylePreferences) target : new CodingStylePreferences();
    copy.profileName = profileName;
    return copy;
  }

  /** Writes the preferences and the user's profiles (the design-time cache's) to the system directory. */
  static void save(CodingStylePreferences preferences) throws Exception
  {
    Object2Dom.newInstance().toDocument(preferences, "preferences", url(PREFERENCES_FILE));
    Object2Dom.newInstance().toDocument(Ide.getDTCache().getData("CodingStyleProfiles"), "profiles", url(PROFILES_FILE));
  }

  /** Puts the preferences and profiles saved in the system directory (if any) into settings and the design-time cache. */
  public static void restore(ClientSetting settings)
  {
    try
    {
      if (URLFileSystem.exists(url(PREFERENCES_FILE)) && URLFileSystem.exists(url(PROFILES_FILE)))
      {
        Ide.getDTCache().putData("CodingStyleProfiles", Object2Dom.newInstance().toObject(url(PROFILES_FILE)));
        settings.putData("CodingStylePreferences", Object2Dom.newInstance().toObject(url(PREFERENCES_FILE)));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private static URL url(String name)
  {
    return URLFactory.newFileURL(new File(Ide.getSystemDirectory(), name));
  }
}
