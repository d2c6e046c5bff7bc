// Stand-in for the IDE's deployment framework: the file groups of a profile, in packing order.
package oracle.jdeveloper.deploy.common;

public class FileGroups
{
  private FileGroup[] _groups = new FileGroup[0];

  public FileGroup[] getGroups()
  {
    return _groups;
  }

  public void setGroups(FileGroup[] groups)
  {
    _groups = groups;
  }
}
