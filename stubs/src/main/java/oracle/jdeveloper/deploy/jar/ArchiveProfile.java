// Stand-in for the IDE's deployment framework: a simple archive (JAR) deployment profile: its file groups, options and target file.
package oracle.jdeveloper.deploy.jar;

import java.net.URL;

import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;

public class ArchiveProfile implements JarPackaging, oracle.jdeveloper.deploy.common.Interdependency
{
  private FileGroups _fileGroups = new FileGroups();
  private ArchiveOptions _archiveOptions = new ArchiveOptions();
  private URL _jarURL;

  /** A profile packing the project's output (its compiled classes and resources) at the archive root. */
  public static ArchiveProfile newDefaultArchiveProfile()
  {
    ArchiveProfile profile = new ArchiveProfile();
    PackagingFileGroup group = PackagingFileGroup.newEmptyGroup("project-output", "");
    group.setContributors(new Contributor[] { new Contributor(2, null) });
    profile.getFileGroups().setGroups(new FileGroup[] { group });
    return profile;
  }

  public FileGroups getFileGroups()
  {
    return _fileGroups;
  }

  public void setFileGroups(FileGroups fileGroups)
  {
    _fileGroups = fileGroups;
  }

  public ArchiveOptions getArchiveOptions()
  {
    return _archiveOptions;
  }

  public void setArchiveOptions(ArchiveOptions archiveOptions)
  {
    _archiveOptions = archiveOptions;
  }

  public URL getJarURL()
  {
    return _jarURL;
  }

  public void setJarURL(URL jarURL)
  {
    _jarURL = jarURL;
  }

  private oracle.jdeveloper.deploy.common.ProfileDep[] _profileDeps;

  /** The profiles (of other projects) this one needs deployed first. */
  public oracle.jdeveloper.deploy.common.ProfileDep[] getProfileDeps()
  {
    return _profileDeps;
  }

  public void setProfileDeps(oracle.jdeveloper.deploy.common.ProfileDep[] profileDeps)
  {
    _profileDeps = profileDeps;
  }
}
