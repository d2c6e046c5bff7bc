// Stand-in for the IDE's deployment framework: the profile of a J2EE connector archive (RAR: its classes and ra.xml).
package oracle.jdeveloper.deploy.jar;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class ConnectorProfile extends J2eeProfile
{
  public int getPackagingType()
  {
    return 5;
  }

  /** A profile packing the project's output at the archive root. */
  public static ConnectorProfile newDefaultConnectorProfile()
  {
    ConnectorProfile profile = new ConnectorProfile();
    profile.getFileGroups().setGroups(newDefaultArchiveProfile().getFileGroups().getGroups());
    return profile;
  }
}
