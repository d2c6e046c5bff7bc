package oracle.jdevimpl.style.profile;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set of coding style profiles by name (the defaults shipped, or the
 * user's). It is a bean, so the set is read from and written to XML.
 */
public class CodingStyleProfiles
{
  private Map profileMap = new LinkedHashMap();

  public CodingStyleProfiles()
  {
  }

  /**
   * The profiles by name, live.
   */
  public Map getProfileMap()
  {
    return profileMap;
  }

  public void setProfileMap(Map profileMap)
  {
    this.profileMap = (profileMap != null) ? profileMap : new LinkedHashMap();
  }

  /**
   * Gives other copies of these profiles (in place of its own).
   */
  public void copyTo(CodingStyleProfiles other)
  {
    Map copy = new LinkedHashMap();
    for (Iterator i = profileMap.values().iterator(); i.hasNext();)
    {
      CodingStyleProfile profile = (CodingStyleProfile) i.next();
      CodingStyleProfile c = new CodingStyleProfile();
      profile.copyTo(c);
      copy.put(c.getName(), c);
    }
    other.profileMap = copy;
  }
}
