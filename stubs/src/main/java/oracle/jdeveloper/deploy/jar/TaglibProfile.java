// Stand-in for the IDE's deployment framework: the deployment profile of a shared tag library (a JAR with its descriptors in META-INF).
package oracle.jdeveloper.deploy.jar;

public class TaglibProfile extends ArchiveProfile
{
  /** A profile packing the project's output (the tag handlers and META-INF's descriptors) at the archive root. */
  public static TaglibProfile newDefaultTaglibProfile()
  {
    TaglibProfile profile = new TaglibProfile();
    profile.getFileGroups().setGroups(newDefaultArchiveProfile().getFileGroups().getGroups());
    return profile;
  }
}
