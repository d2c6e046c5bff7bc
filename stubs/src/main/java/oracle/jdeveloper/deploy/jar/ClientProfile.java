// Stand-in for the IDE's deployment framework: the profile of a J2EE application client JAR (its classes and application-client.xml).
package oracle.jdeveloper.deploy.jar;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class ClientProfile extends J2eeProfile
{
  /** A profile packing the project's output at the archive root. */
  public static ClientProfile newDefaultClientProfile()
  {
    ClientProfile profile = new ClientProfile();
    profile.getFileGroups().setGroups(newDefaultArchiveProfile().getFileGroups().getGroups());
    return profile;
  }

  public int getPackagingType()
  {
    return 4;
  }
}
