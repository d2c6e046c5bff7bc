// Stand-in for the IDE's deployment framework: the profile of an EJB JAR, the project's beans and their descriptors.
package oracle.jdeveloper.deploy.ejb;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class EjbProfile extends J2eeProfile
{
  public int getPackagingType()
  {
    return 2;
  }

  /** A profile packing the project's output (its beans) at the archive root. */
  public static EjbProfile newDefaultEjbProfile()
  {
    EjbProfile profile = new EjbProfile();
    oracle.jdeveloper.deploy.common.PackagingFileGroup group =
      oracle.jdeveloper.deploy.common.PackagingFileGroup.newEmptyGroup("project-output", "");
    group.setContributors(new oracle.jdeveloper.deploy.common.Contributor[] {
      new oracle.jdeveloper.deploy.common.Contributor(2, null) });
    profile.getFileGroups().setGroups(new oracle.jdeveloper.deploy.common.FileGroup[] { group });
    return profile;
  }
}
