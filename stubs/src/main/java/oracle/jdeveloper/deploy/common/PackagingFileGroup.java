// Stand-in for the IDE's deployment framework: a file group packing the files of its contributors under a target directory of the archive.
package oracle.jdeveloper.deploy.common;

public class PackagingFileGroup extends FileGroup
{
  private Contributor[] _contributors;
  private String _targetDirectory = "";

  /** A group named name that packs its contributors' files under targetDirectory. */
  public static PackagingFileGroup newEmptyGroup(String name, String targetDirectory)
  {
    PackagingFileGroup group = new PackagingFileGroup();
    group.setName(name);
    group.setTargetDirectory(targetDirectory);
    group.setContributors(new Contributor[0]);
    return group;
  }

  public Contributor[] getContributors()
  {
    return _contributors;
  }

  public void setContributors(Contributor[] contributors)
  {
    _contributors = contributors;
  }

  /** The directory of the archive the files go to ("" the root, else ending in "/"). */
  public String getTargetDirectory()
  {
    return _targetDirectory;
  }

  public void setTargetDirectory(String targetDirectory)
  {
    _targetDirectory = targetDirectory;
  }

  // the directory named as the 9.0.x WAR generator names it (without the closing "/")
  public void setTargetWithinJar(String target)
  {
    setTargetDirectory(target.length() == 0 || target.endsWith("/") ? target : target + "/");
  }

  /** The default group: the project's output at the archive root. */
  public static PackagingFileGroup newDefaultGroup()
  {
    PackagingFileGroup group = newEmptyGroup("project-output", "");
    group.setContributors(new Contributor[] { new Contributor(2, null) });
    return group;
  }

  public int type()
  {
    return 1;
  }

  /** The default group (the project's output) named name, under targetDirectory (null: the archive root). */
  public static PackagingFileGroup newDefaultGroup(String name, String targetDirectory)
  {
    PackagingFileGroup group = newDefaultGroup();
    group.setName(name);
    group.setTargetDirectory(targetDirectory != null ? targetDirectory : "");
    return group;
  }

  private SelectionRules _filters;

  /** Which of the contributors' files the group packs (at first: all). */
  public SelectionRules getFilters()
  {
    if (_filters == null)
      _filters = new SelectionRules();
    return _filters;
  }

  public void setFilters(SelectionRules filters)
  {
    _filters = filters;
  }

  public void addContributor(Contributor contributor)
  {
    Contributor[] old = _contributors != null ? _contributors : new Contributor[0];
    Contributor[] grown = java.util.Arrays.copyOf(old, old.length + 1);
    grown[old.length] = contributor;
    _contributors = grown;
  }
}
