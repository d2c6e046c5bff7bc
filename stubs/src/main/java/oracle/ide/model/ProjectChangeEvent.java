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
}
