package oracle.jdevimpl.audit.profile;

import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.Profile;

/**
 * The audit profiles to choose from (those the audit manager knows), one of them selected.
 */
public class ProfileModel extends DefaultComboBoxModel
{
  public ProfileModel()
  {
    List profiles = AuditManager.getAuditManager().getProfiles();
    for (Iterator i = profiles.iterator(); i.hasNext(); )
    {
      addElement(i.next());
    }
  }

  /**
   * The profile named name; failing that the one named defaultName; failing that the first
   * (null when there are none).
   */
  public Profile getProfile(String name, String defaultName)
  {
    Profile found = find(name);
    if (found == null)
    {
      found = find(defaultName);
    }
    if (found == null && getSize() > 0)
    {
      found = (Profile)getElementAt(0);
    }
    return found;
  }

  private Profile find(String name)
  {
    if (name == null)
    {
      return null;
    }
    for (int i = 0; i < getSize(); i++)
    {
      Profile profile = (Profile)getElementAt(i);
      if (name.equals(profile.getName()))
      {
        return profile;
      }
    }
    return null;
  }
}
