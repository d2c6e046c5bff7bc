// Stand-in for the IDE host's project change event: which project's properties changed, and under which key.
package oracle.ide.model;

public class ProjectChangeEvent
{
  private final Project project;
  private final String key;

  public ProjectChangeEvent(Project project, String key)
  {
    this.project = project;
    this.key = key;
  }

  public Project getProject()
  {
    return project;
  }

  public String getKey()
  {
    return key;
  }

  /** What changed under the key: here one change of the key's value. */
  public oracle.javatools.data.ChangeInfo[] getChangeDetails()
  {
    return new oracle.javatools.data.ChangeInfo[] { new oracle.javatools.data.ChangeInfo(oracle.javatools.data.ChangeInfo.CHANGED, key) };
  }
}
