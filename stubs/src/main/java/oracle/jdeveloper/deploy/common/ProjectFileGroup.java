// Stand-in for the IDE's deployment framework: a file group packing the files a project holds.
package oracle.jdeveloper.deploy.common;

public class ProjectFileGroup extends FileGroup
{

  public ProjectFileGroup()
  {
  }

  public ProjectFileGroup(String name)
  {
    setName(name);
  }

  public int type()
  {
    return 2;
  }
}
