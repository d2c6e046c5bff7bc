// Stand-in for the IDE host's project content: the files of a project (here its child nodes).
package oracle.ide.model;

public class ProjectContent
{
  private final Project project;

  private ProjectContent(Project project)
  {
    this.project = project;
  }

  public static ProjectContent getInstance(Project project)
  {
    return new ProjectContent(project);
  }

  public ContentSet getAllContents()
  {
    return new ContentSet(project);
  }
}
