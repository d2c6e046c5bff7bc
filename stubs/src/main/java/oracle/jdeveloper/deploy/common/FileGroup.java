// Stand-in for the IDE's deployment framework: a named group of files a profile packs.
package oracle.jdeveloper.deploy.common;

public abstract class FileGroup
{
  private String _name;

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public String getDisplayName()
  {
    return _name;
  }

  /** The kind of group: 1 packaging (contributors and filters), 2 the project's files, 3 libraries. */
  public int type()
  {
    return 0;
  }
}
