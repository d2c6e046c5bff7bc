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

  public void addFileGroup(FileGroup group)
  {
    FileGroup[] groups = new FileGroup[_groups.length + 1];
    System.arraycopy(_groups, 0, groups, 0, _groups.length);
    groups[_groups.length] = group;
    _groups = groups;
  }

  /** A copy holding the same groups, made into clone when given. */
  public Object copyTo(Object clone)
  {
    FileGroups copy = clone != null ? (FileGroups) clone : new FileGroups();
    copy.setGroups(_groups.clone());
    return copy;
  }

  /** Equal when they hold the same groups in the same order. */
  public boolean equals(Object o)
  {
    return o instanceof FileGroups && java.util.Arrays.equals(_groups, ((FileGroups) o)._groups);
  }

  public int hashCode()
  {
    return java.util.Arrays.hashCode(_groups);
  }
}
