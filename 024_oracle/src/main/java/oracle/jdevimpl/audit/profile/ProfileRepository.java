package oracle.jdevimpl.audit.profile;

import java.util.Iterator;

import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.Profile;

/**
 * Finds the audit profiles by name among those the audit manager knows.
 */
public class ProfileRepository
{
  private static final ProfileRepository repository = new ProfileRepository();

  private ProfileRepository()
  {
  }

  public static ProfileRepository getRepository()
  {
    return repository;
  }

  /** The profile named name, else the one named defaultName, else null. */
  public Profile getProfile(String name, String defaultName)
  {
    Profile found = find(name);
    return found != null ? found : find(defaultName);
  }

  private Profile find(String name)
  {
    if (name == null)
    {
      return null;
    }
    for (Iterator i = AuditManager.getAuditManager().getProfiles().iterator(); i.hasNext(); )
    {
      Profile profile = (Profile)i.next();
      if (name.equals(profile.getName()))
      {
        return profile;
      }
    }
    return null;
  }
}
