package oracle.jdevimpl.deploy;

import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;

/**
 * Helpers of the J2EE deployers.
 */
final class J2eeUtil
{
  private J2eeUtil()
  {
  }

  /**
   * The name the profile's application is deployed as: the one the profile sets, else the name of
   * its EAR file without the suffix.
   */
  static String getOrDefaultAppName(J2eePackaging profile)
  {
    String name = profile.getEnterpriseAppName();
    if (name != null && name.length() > 0)
      return name;
    URL ear = profile.getEarURL();
    return ear != null ? URLFileSystem.getName(ear) : null;
  }
}
