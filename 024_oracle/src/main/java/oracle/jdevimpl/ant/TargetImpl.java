package oracle.jdevimpl.ant;

import oracle.jdeveloper.ant.Target;

/**
 * A target of a build file: its name, its description (a target with one is
 * a main target) and whether it comes from an imported build file. Targets
 * sort by name.
 */
public class TargetImpl implements Target, Comparable
{
  private final String _name;
  private final String _description;
  private final boolean _imported;

  public TargetImpl(String name, String description, boolean imported)
  {
    _name = name;
    _description = description;
    _imported = imported;
  }

  public String getName()
  {
    return _name;
  }

  public String getDescription()
  {
    return _description;
  }

  public boolean isImported()
  {
    return _imported;
  }

  private boolean _default;

  /** Whether the build file names this target as its default. */
  public boolean isDefault()
  {
    return _default;
  }

  void setDefault(boolean isDefault)
  {
    _default = isDefault;
  }

  public int compareTo(Object other)
  {
    return _name.compareTo(((TargetImpl)other).getName());
  }

  public String toString()
  {
    return _name;
  }
}
